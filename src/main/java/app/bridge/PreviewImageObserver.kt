/*
 * Observes a String value for PreviewActivity and reacts according to type. For type 0 the value
 * is a file path: the image is decoded, scaled to the screen height, stored in wallpaperBitmap and
 * shown in binding.icon2, and the loading view is then hidden. For any other type the value is
 * ignored and the loading animation is started.
 */
package app.bridge

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import com.privelor.launcherhsdprosdio.page.wallpaper.PreviewActivity
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ScreenUtils
import java.io.FileInputStream

class PreviewImageObserver(activity: PreviewActivity, type: Int) : Observer<String> {
    private var activity: PreviewActivity

    private var type: Int
    init {
        this.activity = activity
        this.type = type
    }

    override fun onChanged(value: String) {

        with(activity) {


            when (type) {

                /**
                 * Decodes the image file at the given path, scales it to the screen height
                 * and shows it in the preview.
                 */
                0 -> {
                    try{
                    val inputStream = FileInputStream(value)
                    with(inputStream){
                        try {
                        fd?.let {


                            BitmapFactory.Options().run {
                                // RGB_565 uses two bytes per pixel instead of four, which halves
                                // the memory for a large wallpaper but drops alpha.
                                inPreferredConfig = Bitmap.Config.RGB_565
                                val bitmap = BitmapFactory.decodeFileDescriptor(it,
                                    null,
                                    this)
                                // The same factor on both axes keeps the aspect ratio. A
                                // 1200-pixel-tall image on a 2400-pixel screen gives 2.0, so a
                                // 1000x1200 bitmap becomes 2000x2400.
                                val scale1 = ScreenUtils.getScreenHeight().toFloat() / bitmap.height
                                wallpaperBitmap = ImageUtils.compressByScale(
                                    bitmap,
                                    scale1,
                                    scale1
                                )

                                binding.icon2.setImageBitmap(wallpaperBitmap)
                            }
                        }
                        } finally {
                        // Closes the stream even if decoding or scaling throws.
                        close()
                        }
                    }}
                    catch (ex:Exception){
                        Log.e("PreviewActivity", "initData: ", ex)
                    }
                    // Sits outside the try, so the loading view is hidden whether the image loaded
                    // or the error was only logged.
                    binding.loading.root?.visibility = View.GONE

                }

                else -> {
                    binding.loading.start()

                }
            }
        }
    }
}
