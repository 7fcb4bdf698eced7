/*
 * Shows the installed third-party apps in a list beside the device's current memory use, and
 * counts how many of them are gone when the user comes back to the screen. createBinding inflates
 * the layout and checks every required view. initData fills the memory labels, wires the click
 * listeners and creates the adapter, while initView loads the app list into that adapter.
 * processList and remainingCount are shared state: initView and onResume rewrite them from
 * AppsManager, and showExitDialog reads remainingCount to decide whether back closes the screen at
 * once or asks first. The back key reaches that dialog through onKeyDown.
 */
package com.privelor.launcherhsdprosdio.page.scan

import android.app.ActivityManager
import android.util.Log
import android.view.KeyEvent
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.activity.enableEdgeToEdge
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import adapters.ProcessAdapter
import app.launcher.AppsManager
import app.http.CallbackDispatcher
import com.privelor.ad_library.libbase_admob.commo.MyAnalyticsHelper
import com.privelor.launcherhsdprosdio.R
import com.privelor.launcherhsdprosdio.base.BaseActivity
import com.blankj.utilcode.util.BarUtils
import com.smaato.sdk.core.remoteconfig.publisher.d_2
import app.pelbevan.databinding.ImageTextBinding
import app.ui.DialogHelper
import app.pag.ManageProcessClickListener
import app.pag.ScanWindowInsetsListener

class ManageProcessActivity : BaseActivity<ImageTextBinding>() {
    /**
     * Last app list read from AppsManager. onResume compares a fresh read against its size, so it
     * has to stay in step with what the adapter shows.
     */
    private val processList = ArrayList<Any>()
    /**
     * Stays null until initData creates it, so the safe calls in initView and onResume do nothing
     * before then.
     */
    var adapter: ProcessAdapter? = null

    private var remainingCount = 0   // ⭐ 当前剩余 App 数

    companion object {
        const val DEFAULT_VALUE = 0
    }

    private val tag = "ManageProcessActivity"

    override fun createBinding(): ImageTextBinding {
        // Bind the views by hand; a missing view fails with its resource name
        val view = layoutInflater.inflate(2131558447, null, false)
        // id always holds the view being looked up, so when a lookup fails the error below names
        // that view. Views that are checked only for presence must exist in the layout but are not
        // passed into the binding.
        var id = 2131362542
        if (ViewBindings.findChildViewById<ConstraintLayout>(view, 2131362542) != null) {
            id = 2131363118
            val icon = ViewBindings.findChildViewById<ImageView>(view, 2131363118)
            if (icon != null) {
                val root = view as ConstraintLayout
                id = 2131363621
                val list = ViewBindings.findChildViewById<RecyclerView>(view, 2131363621)
                if (list != null) {
                    id = 2131363871
                    val text1 = ViewBindings.findChildViewById<TextView>(view, 2131363871)
                    if (text1 != null) {
                        id = 2131363911
                        val text2 = ViewBindings.findChildViewById<TextView>(view, 2131363911)
                        if (text2 != null) {
                            id = 2131363912
                            val text3 = ViewBindings.findChildViewById<TextView>(view, 2131363912)
                            if (text3 != null) {
                                id = 2131363913
                                if (ViewBindings.findChildViewById<TextView>(view, 2131363913) != null) {
                                    id = 2131363972
                                    if (ViewBindings.findChildViewById<ProgressBar>(view, 2131363972) != null) {
                                        return ImageTextBinding(root, icon, list, text1, text2, text3)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initView() {
        // Clearing before adding keeps repeated calls from duplicating entries. The adapter's own
        // items are also cleared before setData.
        processList.clear()
        processList.addAll(AppsManager.getInstalledThirdPartyApps(this))
        adapter?.items?.clear()
        adapter?.setData(processList)
        
        // ⭐ 初始化当前剩余 App 数
        remainingCount = processList.size
    }

    override fun initData() {
        enableEdgeToEdge()
        ViewCompat.setOnApplyWindowInsetsListener(
            findViewById(R.id.root),
            ScanWindowInsetsListener(mode = 1)
        )

        BarUtils.transparentStatusBar(this)

        val manager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
        val memInfo = ActivityManager.MemoryInfo()
        manager.getMemoryInfo(memInfo)
        val totalMem = memInfo.totalMem
        val availableMem = memInfo.availMem
        // Used memory as a whole percent, truncated by toInt. For example, 8 GB total with 2 GB
        // free gives 6/8*100 = 75.
        val n = ((totalMem - availableMem) / totalMem.toFloat() * 100).toInt()
        binding.text2.text = "$n"
        // Dividing bytes by 1024 three times gives GiB with one decimal. For example, 2147483648
        // free bytes shows as "2.0GB".
        binding.text3.text =
            "${String.format("%.1f", (availableMem / 1024f / 1024f / 1024f))}GB/${String.format("%.1f", (totalMem / 1024f / 1024f / 1024f))}GB"
        // The icon and text1 get the same listener type, told apart by the values 0 and 1.
        with(binding.icon) { setOnClickListener(ManageProcessClickListener(this@ManageProcessActivity,DEFAULT_VALUE)) }
        with(binding.text1) { setOnClickListener(ManageProcessClickListener(this@ManageProcessActivity,1)) }
        adapter = ProcessAdapter()
        adapter?.listener = d_2(this@ManageProcessActivity,13)

        // Inside apply, a bare adapter would mean the RecyclerView's own property, so the
        // activity's field is reached through the qualified this.
        binding.list.apply {
            layoutManager = LinearLayoutManager(this@ManageProcessActivity)
            adapter = this@ManageProcessActivity.adapter
        }
    }
    /**
     * Adds up the size drop found on each resume; nothing else in this class changes it.
     */
    var totalStopped = 0   // ⭐ 共停止多少个
    /** back 退出逻辑收敛在一个方法中 */
    fun showExitDialog() {

        Log.d(tag, "onBack#noStopNum: ${remainingCount}")

        // With no apps left, back closes the screen without showing the dialog or logging the
        // analytics event.
        if (remainingCount < 1) {
            finish()
            return
        }

        MyAnalyticsHelper.logEvent("Clean_Process_Exit_Show")
        // The dialog title carries remainingCount. The confirm action is handed to
        // CallbackDispatcher with code 28.
        DialogHelper.showConfirmDialog(
            this,
            2131231910,
            getString(R.string.left_app_dialog_title, remainingCount.toString()),
            getString(R.string.exit_dia_tip),
            getString(R.string.exit_dia_yes),
            { CallbackDispatcher(this, 28).invoke(it) }
        )
    }
    /**
     * Back is intercepted here so that every back press goes through showExitDialog.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showExitDialog()
            return true  // 🔥 吞掉系统返回，不再走 onBackPressed()
        }
        return super.onKeyDown(keyCode, event)
    }


    override fun onResume() {
        super.onResume()
        // 停止完成后返回
        val stopedList = AppsManager.getInstalledThirdPartyApps(this)
        // Any change in the number of installed apps counts as apps having been stopped. When the
        // sizes match, nothing is updated or logged.
        if (stopedList.size != processList.size) {

            MyAnalyticsHelper.logEvent("Clean_Process_Stop_Finish")
            Log.d(tag,"onResume: Clean_Process_Stop_Finish")
            
            // ⭐ 累加停止计数
            val stoppedCount = processList.size - stopedList.size
            totalStopped += stoppedCount
            
            // ⭐ 更新剩余未停止的 App 列表
            processList.clear()
            processList.addAll(stopedList)
            remainingCount = processList.size

            // The adapter is refilled from the fresh list so the screen shows only the apps that
            // remain.
            adapter?.items?.clear()
            adapter?.setData(processList)
        }
    }
}
