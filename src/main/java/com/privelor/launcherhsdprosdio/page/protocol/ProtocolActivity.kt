/*
 * Shows the privacy policy or the terms of use in a WebView, chosen by the "TYPE" intent extra.
 * The view binding is built by hand from integer resource IDs. A required view that is missing
 * causes an exception that names it.
 */
package com.privelor.launcherhsdprosdio.page.protocol

import android.webkit.WebView
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings

import app.pelbevan.databinding.WebViewBinding

import com.privelor.launcherhsdprosdio.base.BaseActivity

class ProtocolActivity : BaseActivity<WebViewBinding>() {
    companion object {
        const val defaultType = 0
    }

    override fun createBinding(): WebViewBinding {
        val view = layoutInflater.inflate(2131558453, null, false)
        // Holds the ID reported if binding fails; it moves on to the web view's ID once the icon
        // is found.
        var missingId = 2131363118
        val icon = ViewBindings.findChildViewById<ImageView>(view, 2131363118)
        if (icon != null) {
            val root = view as ConstraintLayout
            val web = ViewBindings.findChildViewById<WebView>(view, 2131364008)
            if (web != null) {
                return WebViewBinding(root, icon, web)
            }
            missingId = 2131364008
        }
        // The resource's full name makes the failure message readable.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initView() {}

    override fun initData() {
        // 隐私政策，使用协议
        val type = intent.getIntExtra("TYPE", -1)
        // Without a TYPE extra the screen closes before anything is wired up.
        if (type == -1) {
            finish()
            return
        }
        // Type 0 loads the policy page and type 1 the terms; any other value loads an empty
        // string.
        val url = when (type) {
            0 -> "https://app.example/privacypolicy.html"
            1 -> "https://app.example/termsofuse.html"
            else -> ""
        }
        binding!!.icon.setOnClickListener {
            finish()
        }
        // Scripts and DOM storage are enabled before loadUrl, so the first page load already has
        // them.
        binding!!.web.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
        }
        binding!!.web.loadUrl(url)
    }

}
