/*
 * Handles a choice in the wallpaper target dialog of PreviewActivity. The type code from
 * PreviewClickListener (0, 1 or anything else) sets the activity's currentUrl to homeScreenKey,
 * lockScreenKey or an empty string. A new MultiSdkManager for the activity then gets a
 * ManagerRunnable posted to its handler. Meanwhile, the shared Ref.ObjectRef holders are used to
 * show the dialog's progress bar and hide the option panel.
 */
package app.bridge

import android.view.View
import android.widget.ProgressBar
import wallpaper.WallpaperTask as ManagerRunnable
import com.privelor.launcherhsdprosdio.page.wallpaper.PreviewActivity
import kotlin.jvm.internal.Ref

class WallpaperTypeClickListener(activity: PreviewActivity, progressView: Ref.ObjectRef<ProgressBar>,
                                 wallpaperType: Ref.ObjectRef<View>,
                                 type: Int) : View.OnClickListener {

    private var activity: PreviewActivity
    private var progressView: Ref.ObjectRef<ProgressBar> = Ref.ObjectRef<ProgressBar>()
    private var wallpaperType: Ref.ObjectRef<View> = Ref.ObjectRef<View>()
    private var type: Int = 0


    init {
        this.activity = activity
        this.progressView = progressView
        this.wallpaperType = wallpaperType
        this.type = type
    }

    override fun onClick(view: View) {

        activity.run {
            progressView.run {


                wallpaperType.run {

                    // The only branch is else, so the clicked view's id never changes the outcome
                    // and type alone decides.
                    when (view.id) {

                        else -> {

                            type.let {

                                when (type) {

                                    0 -> {


                                        // Set before the task is posted, so the value is in place
                                        // by the time the queued task runs.
                                        currentUrl = homeScreenKey

                                        val thisF = MultiSdkManager(activity)

                                        // post queues the task on the handler's looper instead of
                                        // running it here, so onClick returns first.
                                        thisF.handler.post(ManagerRunnable(thisF, 0))

                                        progressView.element.visibility = View.VISIBLE
                                        // INVISIBLE rather than GONE keeps the panel's space, so
                                        // the dialog keeps its size while the progress bar shows.
                                        wallpaperType.element.visibility = View.INVISIBLE

                                    }

                                    1 -> {

                                        currentUrl = lockScreenKey

                                        val thisF = MultiSdkManager(activity)

                                        thisF.handler.post(ManagerRunnable(thisF, 0))

                                        progressView.element.visibility = View.VISIBLE
                                        wallpaperType.element.visibility = View.INVISIBLE

                                    }

                                    else -> {

                                        currentUrl = ""

                                        val thisF = MultiSdkManager(activity)

                                        thisF.handler.post(ManagerRunnable(thisF, 0))

                                        progressView.element.visibility = View.VISIBLE
                                        wallpaperType.element.visibility = View.INVISIBLE


                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
