/*
 * Shows a one-screen summary of external storage use and battery state. createBinding checks that
 * every required view exists. initData, which dereferences that binding, makes the status bar
 * transparent with dark icons, wires the back button to finish, and fills the text views in one
 * pass. Storage figures come from SDCardUtils, and battery figures come from BatteryManager and
 * the sticky battery-changed broadcast. Nothing is refreshed after that pass, so the values are a
 * snapshot from when initData runs.
 */
package com.privelor.launcherhsdprosdio.page.deviceinfo

import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.pelbevan.databinding.DeviceInfoBinding
import com.privelor.launcherhsdprosdio.base.BaseActivity
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SDCardUtils

class DeviceInfoActivity : BaseActivity<DeviceInfoBinding>() {
    // Inflates the layout and looks up every required child view; the first missing one fails.
    override fun createBinding(): DeviceInfoBinding {
        val view = layoutInflater.inflate(2131558432, null, false)
        // id always holds the last ID looked up, so when a lookup fails the exception at the end
        // names exactly that view.
        var id = 2131362648
        // This view and several others below only have to exist; they are not passed into
        // DeviceInfoBinding.
        if (ViewBindings.findChildViewById<CardView>(view, id) != null) {
            id = 2131362655
            if (ViewBindings.findChildViewById<CardView>(view, id) != null) {
                id = 2131363118
                val backButton = ViewBindings.findChildViewById<ImageView>(view, id)
                if (backButton != null) {
                    // The inflated root must be a ConstraintLayout; any other root type throws
                    // ClassCastException here.
                    val root = view as ConstraintLayout
                    id = 2131363854
                    if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                        id = 2131363855
                        val voltageTemp = ViewBindings.findChildViewById<TextView>(view, id)
                        if (voltageTemp != null) {
                            id = 2131363856
                            val batteryLevelText = ViewBindings.findChildViewById<TextView>(view, id)
                            if (batteryLevelText != null) {
                                id = 2131363857
                                if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                                    id = 2131363878
                                    if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                                        id = 2131363879
                                        val batteryHealth = ViewBindings.findChildViewById<TextView>(view, id)
                                        if (batteryHealth != null) {
                                            id = 2131363883
                                            val storageSize = ViewBindings.findChildViewById<TextView>(view, id)
                                            if (storageSize != null) {
                                                id = 2131363895
                                                if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                                                    id = 2131363910
                                                    if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                                                        id = 2131363911
                                                        val storagePercent =
                                                            ViewBindings.findChildViewById<TextView>(view, id)
                                                        if (storagePercent != null) {
                                                            return DeviceInfoBinding(
                                                                root,
                                                                backButton,
                                                                voltageTemp,
                                                                batteryLevelText,
                                                                batteryHealth,
                                                                storageSize,
                                                                storagePercent
                                                            )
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
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initView() {

    }

    override fun initData() {

        BarUtils.transparentStatusBar(this@DeviceInfoActivity)
        BarUtils.setStatusBarLightMode(this@DeviceInfoActivity, true)

        binding!!.backButton.setOnClickListener {
            finish()
        }

        // Both sizes are in bytes and are read once, so later changes in storage are not shown.
        val totalStorage = SDCardUtils.getExternalTotalSize()
        val availableStorage = SDCardUtils.getExternalAvailableSize()
        // Used space as a percentage of total: with 68,719,476,736 bytes total and 17,179,869,184
        // available, 51,539,607,552 / 68,719,476,736 = 0.75, which becomes 75 and is shown as
        // "75%" because %.0f prints no decimals.
        val percent = (totalStorage - availableStorage).toFloat() / totalStorage.toFloat() * 100
        val percentText = String.format("%.0f%%", percent)

        binding!!.storagePercent.text = percentText

        // Each size is divided by 1024 three times with Long integer division, so the fraction is
        // dropped: 1,900,000,000 bytes shows as 1 GiB.
        binding!!.storageSize.text = getString(2131952644) + "${totalStorage / 1024 / 1024 / 1024} GiB | " +
                getString(2131952418) + "${availableStorage / 1024 / 1024 / 1024} GiB"

        val batteryManager = getSystemService(BATTERY_SERVICE) as BatteryManager
        // BATTERY_PROPERTY_CAPACITY is the remaining charge as a whole percentage.
        val batteryLevel = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
        binding!!.batteryLevelText.text = "$batteryLevel%"

        val ifilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        // Passing a null receiver registers nothing; the call only returns the last sticky
        // ACTION_BATTERY_CHANGED intent, or null if there is none.
        val batteryStatus = registerReceiver(null, ifilter)
        val voltage = batteryStatus?.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0)
        // EXTRA_TEMPERATURE is in tenths of a degree Celsius, and div(10) truncates, so 312
        // becomes 31; a null battery intent gives 0.
        val temperature = batteryStatus?.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0)?.div(10) ?: 0
        binding!!.voltageTemp.text = getString(2131952654) + "$voltage mV | " + getString(2131952634) + "$temperature°C"

        val health = batteryStatus?.getIntExtra(BatteryManager.EXTRA_HEALTH, 0)
        // Any health code not listed falls to "Unknown". This includes the 0 default for a missing
        // extra and the null from a missing intent.
        val healthText = when (health) {
            BatteryManager.BATTERY_HEALTH_COLD -> "Cold"
            BatteryManager.BATTERY_HEALTH_DEAD -> "Dead"
            BatteryManager.BATTERY_HEALTH_GOOD -> "Good"
            BatteryManager.BATTERY_HEALTH_OVERHEAT -> "Overheat"
            BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE -> "Over Voltage"
            else -> "Unknown"
        }
        binding!!.batteryHealth.text = healthText

    }
    companion object {
        const val DEFAULT_INDEX = 0
    }
}
