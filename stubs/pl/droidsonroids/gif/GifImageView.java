/* Stand-in for android-gif-drawable's GifImageView (its decoder is native code the JVM can't run): a plain ImageView. */
package pl.droidsonroids.gif;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GifImageView extends ImageView {
    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
