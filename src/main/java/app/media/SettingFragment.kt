/*
 * Builds the quick-settings screen: fourteen items in a three-column grid, a seek bar and a torch
 * handle. setupData first logs a page-view event flagged first or later by a persisted boolean. It
 * then stores a CacheConfig holding the camera manager and first camera id in flashlight,
 * registers an attribution callback, and attaches the seek-bar listener and the adapter, all of
 * which receive this fragment. onDestroy turns the torch off and clears flashlight, and onResume
 * resets the seek bar to zero.
 */
package app.media

import android.content.Context
import android.hardware.camera2.CameraManager

import androidx.collection.ArrayMap
import androidx.recyclerview.widget.GridLayoutManager

import app.http.CallbackDispatcher
import app.config.CacheConfig
import com.privelor.launcherhsdprosdio.R
import app.pelbevan.databinding.EmergencyListBinding

import com.privelor.ad_library.libbase_admob.commo.MyAnalyticsHelper
import com.privelor.ad_library.libbase_admob.commo.UserAttribution
import com.privelor.launcherhsdprosdio.entity.SettingItem
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils

import wallpaper.BindingFragment

class SettingFragment : BindingFragment<EmergencyListBinding>() {
    val logTag = "SettingFragment"
    /**
     * Null until setupData runs with a context, and null again after onDestroy, so every reader
     * has to check it.
     */
    var flashlight: CacheConfig? = null
    var adapter: SettingAdapter? = null
    /**
     * Each id equals the item's position, and SettingClickListener selects its analytics label by
     * this id.
     */
    val items = mutableListOf(
        SettingItem(0, R.string.email, R.mipmap.icon_email),
        SettingItem(1, R.string.camera, R.mipmap.icon_camera),
        SettingItem(2, R.string.flashlight, R.mipmap.icon_flashlight),
        SettingItem(3, R.string.internet, R.mipmap.icon_internet),
        SettingItem(4, R.string.bluetooth, R.mipmap.icon_bluetooth),
        SettingItem(5, R.string.airplane, R.mipmap.icon_airplane),
        SettingItem(6, R.string.messages, R.mipmap.icon_messages),
        SettingItem(7, R.string.brightness, R.mipmap.icon_brightness),
        SettingItem(8, R.string.device_info, R.mipmap.icon_deviceinfo),
        SettingItem(9, R.string.contacts, R.mipmap.icon_contacts),
        SettingItem(10, R.string.settings, R.mipmap.icon_settings),
        SettingItem(11, R.string.about_us, R.mipmap.icon_about_us),
        SettingItem(12, R.string.help_center, R.mipmap.icon_help_center),
        SettingItem(13, R.string.uninstall_app, R.mipmap.icon_uninstall),
    )

    override fun createBinding(): EmergencyListBinding {
        return EmergencyListBinding.inflate(layoutInflater)
    }

    override fun setupViews() {

    }

    override fun setupData() {
        // Read before the write below, so the flag is false only on the very first show: that
        // event carries First_Launch and every later one After_Launch.
        val before = SPUtils.getInstance().getBoolean("Quck_Setting_Page_Show", false)
        val map = ArrayMap<String,String>().apply {
            if (before){
                put("Launch", "After_Launch")
            }else{
                put("Launch", "First_Launch")
            }
        }
        MyAnalyticsHelper.logEvent("Quck_Setting_Page_Show", map)
        SPUtils.getInstance().put("Quck_Setting_Page_Show", true)
        // Prepare the camera torch and apply its initial state
        this@SettingFragment.flashlight = context?.let {
            val config = CacheConfig()
            val manager = it.getSystemService(Context.CAMERA_SERVICE) as CameraManager
            config.cameraManager = manager
            try {
                // With no camera the default cameraId in CacheConfig is kept; any exception from
                // setTorchMode is only logged, and the config is still returned.
                if (manager.cameraIdList.isNotEmpty()) {
                    config.cameraId = manager.cameraIdList[0]
                }
                manager.setTorchMode(config.cameraId, config.torchOn)
            } catch (e: Exception) {
                LogUtils.e(e)
            }
            config
        }

        UserAttribution.addAttributionListener(
            CallbackDispatcher(
                this@SettingFragment, 1
            )::invoke
        )
        binding.seekBar.setOnSeekBarChangeListener(EmergencySeekBarListener(this@SettingFragment))

        val clickListener = SettingClickListener(this@SettingFragment)
        this@SettingFragment.adapter = SettingAdapter(clickListener).apply {
            setItems(this@SettingFragment.items)
        }

        binding.list.apply {
            // Three columns, so the fourteen items fill four full rows and a fifth row of two.
            layoutManager = GridLayoutManager(this@SettingFragment.context, 3)
            adapter = this@SettingFragment.adapter
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        this@SettingFragment.flashlight?.let {
            try {
                // Sent even if the torch was never switched on; a failure is logged so that
                // teardown still completes.
                it.cameraManager.setTorchMode(it.cameraId, false)
            } catch (e: Exception) {
                LogUtils.e(e)
            }
        }
        this@SettingFragment.flashlight = null
    }

    override fun onResume() {
        super.onResume()
        // Passing false sets the position without animation, so the bar is back at zero each time
        // the screen resumes.
        this@SettingFragment.binding.seekBar.setProgress(
            0, false
        )
    }
}
