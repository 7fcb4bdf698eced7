/* Stand-in for libpag's PAGFile (libpag is not served, and its native renderer cannot run on the JVM): only the members this app calls.
   A loaded file only remembers its asset path; nothing is parsed. */
package org.libpag;

import android.content.res.AssetManager;

public class PAGFile {
    private final String path;

    private PAGFile(String path) {
        this.path = path;
    }

    /** A file for the asset at path. */
    public static PAGFile Load(AssetManager assets, String path) {
        return new PAGFile(path);
    }
}
