/*
 * Shows a weather page in a full-screen WebView with edge-to-edge layout. The URL comes from the
 * "WEATHER_URL" preference, falling back to a string resource when that value is empty. The
 * binding is built by hand, and the missing web view raises an exception that names its resource.
 */
package com.privelor.launcherhsdprosdio.page.protocol

import android.text.TextUtils
import android.webkit.WebView

import androidx.activity.enableEdgeToEdge
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBindings

import com.privelor.launcherhsdprosdio.R
import com.privelor.launcherhsdprosdio.base.BaseActivity
import com.blankj.utilcode.util.SPUtils

import app.pelbevan.databinding.WeatherBinding

import app.ui2.ActionDispatcher

import webclient.WeatherWebViewClient

// 天气
class WeatherActivity: BaseActivity<WeatherBinding>() {
    companion object {
        const val defaultType = 0
    }

    override fun createBinding(): WeatherBinding {
        // Runs before the layout is inflated, so the window is already edge-to-edge when the
        // content is built.
        enableEdgeToEdge()
        val view = layoutInflater.inflate(2131558463, null, false)
        val root = view as ConstraintLayout
        val web = ViewBindings.findChildViewById<WebView>(view, 2131364008)
        if (web == null) {
            val resourceName = view.resources.getResourceName(2131364008)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        // The root is passed twice, so the binding's container is the root layout itself.
        return WeatherBinding(root, root, web)
    }

    override fun initView() {}

    override fun initData() {
        val container = binding!!.container
        // Window insets on the root container are handled by ActionDispatcher(29).
        ViewCompat.setOnApplyWindowInsetsListener(container, ActionDispatcher(29))
        val showWebUrl = SPUtils.getInstance().getString("WEATHER_URL")
        // TextUtils.isEmpty treats both null and "" as unset, so either one falls back to the
        // default URL.
        val url = if (TextUtils.isEmpty(showWebUrl)) {
            resources.getString(R.string.default_weather_url)
        } else {
            showWebUrl
        }
        // apply returns the WebView, so loadUrl runs only after the client is set and therefore
        // sees the first navigation.
        binding!!.web.apply {
            settings.javaScriptEnabled = true
            webViewClient = WeatherWebViewClient(1)
        }.loadUrl(url)
    }


}
