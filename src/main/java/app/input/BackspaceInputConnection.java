/*
 * Makes a soft keyboard's one-character backward delete reach the view as a DEL key press and
 * release instead of a direct text edit. Every other delete request goes to the base connection
 * unchanged.
 */
package app.input;

import android.os.SystemClock;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;

public final class BackspaceInputConnection extends BaseInputConnection {
    public BackspaceInputConnection(View view, boolean fullEditor) {
        super(view, fullEditor);
    }

    @Override
    public final boolean deleteSurroundingText(int beforeLength, int afterLength) {

        // A single-character delete is delivered as a DEL key press and release.
        if (beforeLength == 1 && afterLength == 0) {
            // Both events share this down time, so the view sees them as one key stroke. The up
            // event gets a fresh event time.
            long now = SystemClock.uptimeMillis();
            sendKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN,
                    KeyEvent.KEYCODE_DEL, 0, 0, KeyCharacterMap.VIRTUAL_KEYBOARD, 0,
                    KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE));
            sendKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), now, KeyEvent.ACTION_UP,
                    KeyEvent.KEYCODE_DEL, 0, 0, KeyCharacterMap.VIRTUAL_KEYBOARD, 0,
                    KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE));
            return true;
        }

        // Other lengths, such as (2, 0) or (0, 1), edit the text through the base implementation.
        return super.deleteSurroundingText(beforeLength, afterLength);
    }
}
