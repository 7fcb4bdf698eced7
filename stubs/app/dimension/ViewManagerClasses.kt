// Stands in for Unity Ads' IConnectivityListener (this copy of its connectivity monitor names it ViewManagerClasses):
// told when the network connects, disconnects or changes.
package app.dimension

interface ViewManagerClasses {
    fun onConnected()

    fun onDisconnected()
}
