/* Stand-in for ThinkingData's crash-file cleaner (the SDK is not served): only the members this app calls.
   Deletes a crash file older than the given number of days. */
package crash;

import java.io.File;

public class CrashFileVisitor {
    private final int keepDays;

    public CrashFileVisitor(int keepDays) {
        this.keepDays = keepDays;
    }

    public void onFile(File file) {
        if (System.currentTimeMillis() - file.lastModified() > keepDays * 86400000L) {
            file.delete();
        }
    }
}
