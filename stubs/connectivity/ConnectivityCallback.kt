// Stands in for Unity Ads' ConnectivityNetworkCallback (this copy names it ConnectivityCallback): the one registered
// network callback; it reports nothing.
package connectivity

import android.net.ConnectivityManager

class ConnectivityCallback : ConnectivityManager.NetworkCallback() {
    companion object {
        @JvmStatic
        var instance: ConnectivityCallback? = null
    }
}
