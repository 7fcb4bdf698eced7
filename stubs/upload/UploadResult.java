package upload;

/** Stand-in for the OT pub-sub analytics SDK's upload outcome: sent, or worth a retry. */
public class UploadResult {
    public final boolean success;
    public final boolean retry;

    public UploadResult(boolean success, boolean retry) {
        this.success = success;
        this.retry = retry;
    }
}
