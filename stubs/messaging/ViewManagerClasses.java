/* Stand-in for the OT pub-sub analytics SDK's network access record store (this copy names it ViewManagerClasses): the date format of its
   daily file names, its directory, and whether a record was saved. */
package messaging;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class ViewManagerClasses {
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.US);
    public static volatile boolean dataSaved;

    /** The records' directory: under java.io.tmpdir, which Android sets to the app's cache directory. */
    public static File getDirectory() {
        return new File(System.getProperty("java.io.tmpdir"), "ot_pubsub");
    }
}
