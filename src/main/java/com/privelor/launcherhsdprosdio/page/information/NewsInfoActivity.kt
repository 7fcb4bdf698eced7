/*
 * Shows a page in a full-screen WebView; the address comes from the "URL" intent extra.
 * createBinding checks the layout's views. initData applies insets, a transparent status bar and
 * hardware acceleration, and wires the back icon. Only when a URL is present does it set up the
 * WebView with JavaScript and its clients, load the page, play an animated GIF in the second icon
 * and show the panel. The system back action steps back through the WebView's history before
 * leaving the screen.
 */
package com.privelor.launcherhsdprosdio.page.information

import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.enableEdgeToEdge
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.pelbevan.databinding.WebImageBinding
import app.information.NewsWebViewClient
import app.information.ProgressWebChromeClient
import com.privelor.launcherhsdprosdio.base.BaseActivity
import com.blankj.utilcode.util.BarUtils
import com.bumptech.glide.Glide

class NewsInfoActivity : BaseActivity<WebImageBinding>() {
    val TAG = "NewsInfoActivity"

    // Inflates the layout and looks up every required child view; the first missing one fails.
    override fun createBinding(): WebImageBinding {
        enableEdgeToEdge()
        val view = layoutInflater.inflate(2131558449, null, false)
        var id = 2131362541
        if (ViewBindings.findChildViewById<ConstraintLayout>(view, id) != null) {
            id = 2131363118
            val icon1 = ViewBindings.findChildViewById<ImageView>(view, id)
            if (icon1 != null) {
                id = 2131363151
                val icon2 = ViewBindings.findChildViewById<ImageView>(view, id)
                if (icon2 != null) {
                    val root = view as ConstraintLayout
                    id = 2131363892
                    if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                        id = 2131363969
                        val panel = ViewBindings.findChildViewById<ConstraintLayout>(view, id)
                        if (panel != null) {
                            id = 2131364008
                            val web = ViewBindings.findChildViewById<WebView>(view, id)
                            if (web != null) {
                                return WebImageBinding(root, icon1, icon2, panel, web)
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
        // Pads the root view by the system bar insets.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById<View>(2131363275)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        BarUtils.transparentStatusBar(this@NewsInfoActivity)

        // Both arguments carry the same flag, so only hardware acceleration is switched on and no
        // other window flag changes.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
            WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
        )

        binding!!.icon1.setOnClickListener {
            finish()
        }

        val url = intent.getStringExtra("URL")

        // Without a URL the method stops here, so the WebView is not configured, no GIF is loaded
        // and the panel keeps its layout visibility.
        if (TextUtils.isEmpty(url)) return

        binding!!.web.apply {

            settings.apply {

                javaScriptEnabled = true
            }

            // Both the page client and the progress client receive this activity; here
            // ProgressWebChromeClient gets 0, while SearchWebActivity passes 1.
            webViewClient = NewsWebViewClient(this@NewsInfoActivity)

            webChromeClient = ProgressWebChromeClient(this@NewsInfoActivity, 0)

            // Checked again because Kotlin cannot tell that TextUtils.isEmpty already ruled out
            // null, and loadUrl needs a non-null String.
            if (url != null) {
                loadUrl(url)
            }
        }

        intent

        // The resource is decoded as an animated GIF and played in the second icon.
        Glide.with(this@NewsInfoActivity)
            .asGif()
            .load(2131231874)
            .into(binding!!.icon2)

        binding!!.panel.visibility = View.VISIBLE
    }

    override fun onBackPressed() {
        // While the WebView has history, back goes to the previous page; only on its first page
        // does back reach the activity and close it.
        if (binding!!.web.canGoBack()) {
            binding!!.web.goBack()
        } else {
            super.onBackPressed()
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
