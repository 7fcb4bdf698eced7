package com.privelor.launcherhsdprosdio.core

import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.viewbinding.ViewBindings
import app.media.DialogClickListener
import app.wallpaper4.HomeGuideTipBinding
import com.privelor.launcherhsdprosdio.R
import com.blankj.utilcode.util.LogUtils

class HomeGuideTipDialogActivity : AppCompatActivity() {

    var binding: HomeGuideTipBinding? = null

    companion object {

        const val DEFAULT_VALUE = 0

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
                requestedOrientation =
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        } catch (e: Exception) {
        }
        enableEdgeToEdge()
        val view = layoutInflater.inflate(2131558437, null, false)
        // Each required child is checked in turn; the id of the first missing one is reported below
        var missingId = 2131363124
        if (ViewBindings.findChildViewById<ImageView>(view, 2131363124) != null) {
            missingId = 2131363128
            if (ViewBindings.findChildViewById<ImageView>(view, 2131363128) != null) {
                missingId = 2131363129
                if (ViewBindings.findChildViewById<ImageView>(view, 2131363129) != null) {
                    missingId = 2131363135
                    if (ViewBindings.findChildViewById<ImageView>(view, 2131363135) != null) {
                        missingId = 2131363163
                        if (ViewBindings.findChildViewById<TextView>(view, 2131363163) != null) {
                            val layout = view as ConstraintLayout
                            missingId = 2131363821
                            val childView = ViewBindings.findChildViewById<View>(view, 2131363821)
                            if (childView != null) {
                                missingId = 2131363853
                                if (ViewBindings.findChildViewById<TextView>(view, 2131363853) != null) {
                                    binding = HomeGuideTipBinding(layout, childView, 2)
                                    setContentView(layout)
                                    ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.root_main)) {
                                            v: View, windowInsets: WindowInsetsCompat ->
                                        val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
                                        v.setPadding(insets.left, insets.top, insets.right, insets.bottom)
                                        WindowInsetsCompat.CONSUMED
                                    }
                                    LogUtils.d("HomeGuideTipDialogActivity", "   启动提示弹窗")
                                    binding?.root?.setOnClickListener { DialogClickListener.onDefaultRequestYes(this) }
                                    return
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

}
