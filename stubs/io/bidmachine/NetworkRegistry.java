/* Stand-in for BidMachine's internal NetworkRegistry (the SDK is not served): only the members this app calls. */
package io.bidmachine;

public final class NetworkRegistry {

    private NetworkRegistry() {
    }

    /** Body of the registry's posted task; no networks are registered in the stand-in. */
    public static void b(NetworkRegistryCallback callback) {
    }
}
