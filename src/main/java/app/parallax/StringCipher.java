package app.parallax;

import android.util.Log;

/**
 * Main-thread runnables of the scenes. Case 0: posted once the first frame has been drawn.
 */
public final class StringCipher implements Runnable {
    public final int kind;

    public StringCipher(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                Log.d("SceneAppListener", "first frame drawn");
                break;
        }
    }
}
