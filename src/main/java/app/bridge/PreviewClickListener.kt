/*
 * Handles the buttons of PreviewActivity: type 0 closes the activity, and any other type opens a
 * bottom dialog offering home screen, lock screen or both. Each option gets a
 * WallpaperTypeClickListener with code 0, 1 or 2. All three share two Ref.ObjectRef holders, one
 * for the dialog's progress bar and one for its option panel, so the chosen option can swap them.
 * The dialog is stored in the activity's loadingDialog field.
 */
package app.bridge

import android.app.AlertDialog
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import com.privelor.launcherhsdprosdio.R
import com.privelor.launcherhsdprosdio.page.wallpaper.PreviewActivity
import kotlin.jvm.internal.Ref

class PreviewClickListener(activity: PreviewActivity, type: Int) : View.OnClickListener {

    private var activity: PreviewActivity? = null

    private var type: Int = 0

    init {
        this.activity = activity
        this.type = type
    }

    override fun onClick(view: View) {


        activity?.run {

            type.let {

                when (type) {

                    0 -> {
                        finish()
                    }


                    else -> {

                        // Bottom dialog for choosing where the wallpaper is applied
                        val view: View = LayoutInflater.from(this).inflate(R.layout.dialog_loading, null)

                        // The holders are filled once here and passed by reference, so all three
                        // listeners act on the same two views of this dialog.
                        val progressView = Ref.ObjectRef<ProgressBar>()

                        progressView.element = view.findViewById(R.id.progress_view)

                        val wallpaperType = Ref.ObjectRef<View>()

                        wallpaperType.element = view.findViewById(R.id.wallpaper_type)
                        val builder = AlertDialog.Builder(this)

                        view.findViewById<View>(R.id.img_home_screen).setOnClickListener(

                            WallpaperTypeClickListener(this,
                                progressView,
                                wallpaperType,
                                0
                            )
                        )

                        view.findViewById<View>(R.id.img_lock_screen).setOnClickListener(

                            WallpaperTypeClickListener(this,
                                progressView,
                                wallpaperType,
                                1
                            )
                        )

                        view.findViewById<View>(R.id.img_home_lock_screen).setOnClickListener(

                            WallpaperTypeClickListener(this, progressView, wallpaperType, 2)
                        )

                        builder.setView(view)

                        // Stored on the activity rather than in a local, so each click that opens
                        // a dialog replaces the previous reference.
                        loadingDialog = builder.create()



                        // Window changes come after create(), which builds the window, and before
                        // show(), so the dialog first appears at the bottom with its custom
                        // background.
                        loadingDialog?.window?.setGravity(Gravity.BOTTOM)

                        loadingDialog?.window?.decorView?.apply {

                            setBackgroundResource(R.drawable.shape_img_loading_bkg)
                        }
                        loadingDialog?.show()


                    }
                }
            }
        }

    }
}
