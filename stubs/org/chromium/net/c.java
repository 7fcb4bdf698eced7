/* Stand-in for Cronet's internal file-channel provider c (Cronet is not served): only the members this app calls or overrides. */
package org.chromium.net;

import java.io.IOException;
import java.nio.channels.FileChannel;

public interface c {
    FileChannel getChannel() throws IOException;
}
