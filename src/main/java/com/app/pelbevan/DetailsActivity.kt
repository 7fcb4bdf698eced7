/*
 * Shows one wallpaper, described by a JSON map in the "data" intent extra. It loads a preview
 * image, a native ad and analytics, plus a looping video preview unless lw_type is "image". The
 * cache key "datainit" links onBackPressed and onCreate: clearing it on back leaves the progress
 * views visible next time. The companion helpers take the activity as a parameter. openPreview
 * either opens a bottom sheet or shows the loading overlay and downloads a zip, and applyWallpaper
 * writes a decoded bitmap to the lock and/or home screen. Request code 1100 copies the preview
 * path and short name into the saved wallpaper keys.
 */
package com.app.pelbevan

import android.animation.ObjectAnimator
import android.app.WallpaperManager
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.collection.ArrayMap
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.DialogFragment
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.privelor.ad_library.libbase_admob.adsheader.AdsHelper
import com.privelor.ad_library.libbase_admob.commo.MyAnalyticsHelper
import com.privelor.launcherhsdprosdio.R
import com.blankj.utilcode.util.CacheDoubleUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.gson.Gson
import com.moloco.sdk.internal.i_2
import com.smaato.sdk.core.ui.a_2
import com.wave.helper.MultiprocessPreferences
import app.http.CallbackDispatcher
import app.onboarding.AnimationListener
import app.wallpaper4.ActivityDetailsBinding
import app.wallpaper4.ApplyWallpaper
import app.wallpaper4.BottomSheetBindingFragment
import app.wallpaper4.DetailsClickListener
import app.wallpaper4.PlayerErrorListener
import listeners.ActivityClickListener
import ads.util.logDebug
import java.io.IOException

class DetailsActivity : AppCompatActivity() {
    lateinit var binding: ActivityDetailsBinding
    private val tag = DetailsActivity::class.java.name
    @JvmField var retryCount = 3
    /**
     * Read by applyWallpaper to tag the success event as "VIP" or "Default".
     */
    var isVip = false

    override fun onBackPressed() {
        // An empty value makes the next onCreate skip the branch that hides the progress bar and
        // Lottie view.
        CacheDoubleUtils.getInstance()
            .put("datainit", "")
        super.onBackPressed()
    }

    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityDetailsBinding.inflate(getLayoutInflater())
        setContentView(binding.root)
        LogUtils.d("NativeAdShow", "DetailsActivity")

        // The native ad request is tied to this activity's lifecycle.
        AdsHelper.getNativeAdAsync(this.lifecycle, CallbackDispatcher(this, 25)::invoke)

        ViewCompat.setOnApplyWindowInsetsListener(
            binding.llwDetail
        ) { v: View?, insets: WindowInsetsCompat? ->
            val systemBars = insets!!.getInsets(WindowInsetsCompat.Type.systemBars())
            // enableEdgeToEdge lets content draw under the system bars, so their sizes are added
            // back as padding. The insets are returned unconsumed.
            v!!.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        val getdata = getIntent().getStringExtra("data")
        val gson = Gson()
        // Throws if the extra is missing or holds JSON null. Gson turns JSON booleans into Boolean
        // and numbers into Double, which the comparisons below depend on.
        val data = gson.fromJson(getdata, Map::class.java)!! as Map<String, Any?>
        Log.e(tag, "setView: " + data.get("ad"))

        binding.rlLoading.setOnClickListener(a_2(6))
        // The overlay starts hidden; openPreview shows it while a zip downloads.
        binding.rlLoading.setVisibility(View.GONE)

        binding.ivBack.setOnClickListener(ActivityClickListener(this, 3))
        // The share button uses the (activity, data) argument order, while the apply button below
        // uses (data, activity), which selects a different constructor.
        binding.shareBtn.setOnClickListener(DetailsClickListener(this, data))

        val data_init = CacheDoubleUtils.getInstance().getString("datainit", "")
        // A non-empty cached value means earlier data was loaded, so the progress views are hidden
        // at once.
        if (!data_init.isEmpty()) {
            binding.progressBar.visibility = View.GONE
            binding.btLottie.visibility = View.GONE
        }

        // Any lw_type other than "image", including none, keeps the video view visible.
        binding.videoBg.visibility =
            if (data.get("lw_type") == "image") View.GONE else View.VISIBLE
        // Only a JSON true shows the ad slot; the string "true" does not.
        binding.svAd.visibility = if (data.get("ad") == true) View.VISIBLE else View.GONE

        // A missing preview_img gives the string "null" after baseUrl, and the placeholder then
        // shows as the error image.
        Glide.with(this)
            .load(Utli.baseUrl + data.get("preview_img"))
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(R.drawable.thumb_placeholder)
            .error(R.drawable.thumb_placeholder)
            .into(binding.ivPrewiew)

        val rotate =
            ObjectAnimator.ofFloat(binding.ivLoading, "rotation", 360f, 0f).setDuration(500)
        rotate.setInterpolator(LinearInterpolator())
        rotate.setRepeatCount(6)
        rotate.addListener(AnimationListener(this, 1))
        rotate.start()

        // Apply wallpaper
        binding.btnApply.setOnClickListener(DetailsClickListener(data, this))

        val hmap = ArrayMap<String, Any?>()
        val theme = MainActivity.currentTheme
        hmap.put("Type", theme)
        val uuid = data.get("uuid")
        hmap.put("id", uuid)
        // Type comes from MainActivity.currentTheme and id from the map's uuid. Either value may
        // be null despite the cast.
        MyAnalyticsHelper.logEvent("Wallpaper_Load_Show", hmap as Map<String, Any>)

        if (data.get("lw_type") == "image") {
            // Image wallpapers return here, so no player exists and onDestroy finds none on
            // videoBg.
            return
        }

        val exoPlayer = ExoPlayer.Builder(this).build()
        val errorListener: Player.Listener? = PlayerErrorListener(this)
        exoPlayer.addListener(errorListener!!)
        // Loops the one preview clip with no on-screen controls.
        exoPlayer.setRepeatMode(Player.REPEAT_MODE_ONE)
        binding.videoBg.setPlayer(exoPlayer)
        binding.videoBg.setUseController(false)

        // The player is built without media. The callback holding this activity and the player is
        // handed to Utli.getFile along with the preview_video value, which becomes "null" if it is
        // absent, and the ".mp4" suffix.
        Utli.getFile(data.get("preview_video").toString(), ".mp4", i_2(this, exoPlayer, 4))
    }

    override fun onRestart() {
        super.onRestart()
        LogUtils.d(tag, "===========onRestart")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request 1100 with RESULT_OK is handled; every other result is ignored.
        if (requestCode == 1100) {
            if (resultCode == RESULT_OK) {
                val wallpaperPreVideopath: String? = MultiprocessPreferences.d(this)
                    .r("pref_key_unity_wallpaper_preview_path", "")
                val shortId: String? = MultiprocessPreferences.d(this)
                    .r("pref_key_unity_wallpaper_preview_shortname", "")
                val pathEditor = MultiprocessPreferences.d(this).n()
                // Copies the preview path into the non-preview key, storing "" when no preview
                // path was saved.
                pathEditor.values.put("pref_key_unity_wallpaper_path", wallpaperPreVideopath)
                pathEditor.commit()
                val shortNameEditor = MultiprocessPreferences.d(this).n()
                shortNameEditor.values.put("pref_key_unity_wallpaper_shortname", shortId)
                shortNameEditor.commit()
                logDebug("UserSettings", "saveUnityWallpaperShortName " + shortId)
                logDebug("saveUnityPreviewToLiveWallpaper", "shortname " + shortId)
            }
        }
    }

    override fun onDestroy() {
        try {
            // The player exists only for non-image wallpapers. The try keeps a release failure
            // from stopping super.onDestroy.
            if (binding.videoBg.getPlayer() != null) {
                binding.videoBg.getPlayer()!!.release()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDestroy()
    }

    companion object {
        const val DEFAULT_FLAG = 0

        @JvmStatic
        fun applyWallpaper(
            detailsActivity: DetailsActivity,
            path: String?,
            which: Int?,
            uuid: String?
        ) {
            // Decodes the whole file at full size into memory.
            val bitmap = BitmapFactory.decodeFile(path)
            val wallpaperManager: WallpaperManager = WallpaperManager.getInstance(detailsActivity)
            try {
                val flag =
                    if (which == null || which == 0) WallpaperManager.FLAG_LOCK else if (which != null && which == 1) WallpaperManager.FLAG_SYSTEM else WallpaperManager.FLAG_LOCK
                wallpaperManager.setBitmap(bitmap, null, false, flag)
                if (which == null) {
                    wallpaperManager.setBitmap(bitmap, null, false, WallpaperManager.FLAG_SYSTEM)
                }
                Toast.makeText(detailsActivity, R.string.apply_wallpaper_success, Toast.LENGTH_SHORT)
                    .show()
                val hmap = ArrayMap<String, Any?>()
                hmap.put("Type", if (detailsActivity.isVip) "VIP" else "Default")
                hmap.put("id", uuid)
                MyAnalyticsHelper.logEvent("WallPaper_Apply_Success", hmap as Map<String, Any>)
                // Success finishes the activity and records the flag in SPUtils. On IOException
                // only a failure toast is shown and the activity stays open.
                detailsActivity.finish()
                SPUtils.getInstance().put("SP_WALLPAPER_APPLY_SUCCESS", true)
            } catch (e: IOException) {
                Toast.makeText(detailsActivity, R.string.apply_wallpaper_failed, Toast.LENGTH_SHORT)
                    .show()
                e.printStackTrace()
            }
        }

        /**
         * 进入预览界面 APPLY
         */
        @JvmStatic
        fun openPreview(detailsActivity: DetailsActivity, data: Map<*, *>) {
            if (data.get("lw_type") == "image") {
                val bottomSheet: DialogFragment =
                    BottomSheetBindingFragment(ApplyWallpaper(detailsActivity, data as Map<String, Any>, 1))
                // Showing the sheet is skipped once the activity is finishing or destroyed, where
                // a fragment transaction would fail.
                if (!detailsActivity.isFinishing && !detailsActivity.isDestroyed) {
                    bottomSheet.show(detailsActivity.supportFragmentManager, "ModalBottomSheet")
                }
                return
            } else {
                detailsActivity.binding.rlLoading.visibility = View.VISIBLE
                // The zip path is built from the resource value. The ApplyWallpaper callback gets
                // mode 0 here and mode 1 for the image sheet above.
                Utli.getFile(
                    "/api/theme-zip/v3/" + data.get("resource"),
                    ".zip",
                    ApplyWallpaper(detailsActivity, data as Map<String, Any>, 0)
                )
            }
        }

        @JvmStatic
        fun noOp(view: View?) {
        }
    }
}
