// Stands in for Unity Ads' ClientProperties application context (this copy names it AppContextHolder.context).
package appcontext

import android.content.Context

object AppContextHolder {
    @JvmStatic
    lateinit var context: Context
}
