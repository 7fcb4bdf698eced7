/*
 * Plays a scan-progress PAG animation loaded from assets, with a repeat count of 3, and hands its
 * events to a ProcessAnimationListener. That listener shares a mutable flag with this activity,
 * starting true. The back key is always consumed. While pagView2 is not playing, a back press
 * stops pagView1, logs an exit event and shows a confirm dialog. The dialog's AdEventHandler
 * callback receives the progress pagView1 had reached when it was stopped.
 */
package com.privelor.launcherhsdprosdio.page.scan

import android.view.KeyEvent
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.privelor.ad_library.libbase_admob.commo.MyAnalyticsHelper
import com.privelor.launcherhsdprosdio.R
import com.privelor.launcherhsdprosdio.base.BaseActivity
import com.blankj.utilcode.util.BarUtils
import app.pelbevan.databinding.PagBinding
import app.ui.DialogHelper
import app.ads2.AdEventHandler
import app.pag.ProcessAnimationListener
import kotlin.jvm.internal.Ref
import org.libpag.PAGFile

class ScanProcessActivity : BaseActivity<PagBinding>() {
    companion object {
        /**
         * 默认值：0
         */
        const val DEFAULT_VALUE = 0
    }

    override fun createBinding(): PagBinding {
        return PagBinding.inflate(layoutInflater)
    }

    override fun initView() {

    }

    override fun initData() {
        enableEdgeToEdge()
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val statusBars = insets.getInsets(WindowInsetsCompat.Type.statusBars())
            v.setPadding(0, statusBars.top, 0, 0)
            WindowInsetsCompat.CONSUMED
        }
        BarUtils.transparentStatusBar(this)

        val pag = PAGFile.Load(assets, "pag_scan_process.pag")
        binding.pagView1.setComposition(pag)
        binding.pagView1.setRepeatCount(3)
        binding.pagView1.play()
        // Ref.BooleanRef is a mutable boolean box, so the listener holds a flag it can change
        // after construction.
        val isFirst = Ref.BooleanRef()
        isFirst.element = true
        binding.pagView1.addListener(ProcessAnimationListener(isFirst, this))

    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!binding.pagView2.isPlaying) {
                // Progress is read before stop() so the dialog callback receives the point the
                // animation had reached.
                val progress = binding.pagView1.progress
                binding.pagView1.stop()
                MyAnalyticsHelper.logEvent("Scan_Process_Exit_Show")
                val callback = AdEventHandler(this, progress, 2)
                DialogHelper.showConfirmDialog(
                    this,
                    R.drawable.ic_stay_dialog_scan,
                    getString(R.string.app_info00016),
                    getString(R.string.app_info00040),
                    getString(R.string.app_info00005),
                    callback
                )
            }
            // Back is consumed even while pagView2 plays, so in that state the press has no
            // effect.
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
