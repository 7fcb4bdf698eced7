/* Stand-in for the OT analytics SDK's upload engine (the SDK is not served): only the members this app calls. */
package upload;

public class UploadEngine {
    public TrackingStore store = TrackingStore.getInstance();
}
