/* The app's own picture download for PreviewActivity, under an optimizer's name in AppLovin's package.
   Fetches the image at url into the file (when asked to re-download or when the file is missing) and emits it decoded. */
package com.applovin.impl.sdk.ad;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class h_2 implements SingleOnSubscribe<Bitmap> {
    private final String path;
    private final boolean reDownload;
    private final String url;

    public h_2(String path, boolean reDownload, String url) {
        this.path = path;
        this.reDownload = reDownload;
        this.url = url;
    }

    @Override
    public void subscribe(SingleEmitter<Bitmap> emitter) {
        try {
            File file = new File(path);
            if (reDownload || !file.isFile()) {
                download(file);
            }
            Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
            if (bitmap == null) {
                emitter.onError(new IOException("Cannot decode " + file));
            } else {
                emitter.onSuccess(bitmap);
            }
        } catch (Exception e) {
            emitter.onError(e);
        }
    }

    private void download(File file) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } finally {
            connection.disconnect();
        }
    }
}
