/* Stand-in for Verve HyBid's PNBitmapDownloader (the HyBid SDK is not served): only the members this app calls. */
package net.pubnative.lite.sdk.utils;

import android.graphics.Bitmap;

public class PNBitmapDownloader {
    /** The download-finished lambda; the stand-in has no listener to tell. */
    public static void a(PNBitmapDownloader downloader, Bitmap bitmap) {
    }

    /** The download-failed lambda; the stand-in has no listener to tell. */
    public static void b(PNBitmapDownloader downloader, Exception exception) {
    }
}
