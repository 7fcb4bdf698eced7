/*
 * Runs a web search or opens a typed address in a WebView. initView lets an optional "Search_Link"
 * value replace the search prefix, then loads the "QUERY" intent extra through urlFor. initData
 * wires the close icon and a back-press callback and configures the WebView's settings, clients
 * and third-party cookies. It also hands the edit box's editor actions to
 * SearchEditorActionListener. onNewIntent replaces the stored intent and reruns initView, so a new
 * query reloads this same screen.
 */
package com.privelor.launcherhsdprosdio.page.information

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.webkit.CookieManager
import android.webkit.URLUtil
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.pelbevan.databinding.WebEditBinding
import app.information.ProgressWebChromeClient
import app.information.SearchBackPressCallback
import app.information.SearchEditorActionListener
import app.information.SearchWebViewClient
import com.privelor.ad_library.libbase_admob.commo.FBVal
import com.privelor.launcherhsdprosdio.App
import com.privelor.launcherhsdprosdio.base.BaseActivity

class SearchWebActivity : BaseActivity<WebEditBinding>() {
    /**
     * The URL-encoded query is appended to this prefix.
     */
    var searchUrl = "https://www.google.com/search?q="

    /**
     * An http:// or https:// address is loaded as a URL. Otherwise "cats" becomes searchUrl +
     * "cats", with the query URL-encoded.
     */
    fun urlFor(query: String) = if (URLUtil.isNetworkUrl(query)) query else searchUrl + Uri.encode(query)

    // Inflates the layout and looks up every required child view; the first missing one fails.
    override fun createBinding(): WebEditBinding {
        val view = layoutInflater.inflate(2131558459, null, false)
        var id = 2131362714
        val editText = ViewBindings.findChildViewById<EditText>(view, id)
        if (editText != null) {
            id = 2131363118
            val icon = ViewBindings.findChildViewById<ImageView>(view, id)
            if (icon != null) {
                val root = view as ConstraintLayout
                id = 2131363615
                val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, id)
                if (progressBar != null) {
                    id = 2131363975
                    if (ViewBindings.findChildViewById<LinearLayout>(view, id) != null) {
                        id = 2131364008
                        val web = ViewBindings.findChildViewById<WebView>(view, id)
                        if (web != null) {
                            return WebEditBinding(root, editText, icon, progressBar, web)
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initView() {
        // The prefix is replaced only when this value is non-empty; otherwise the default stays.
        val linkSearch = FBVal.getString("Search_Link", "")
        if (!TextUtils.isEmpty(linkSearch)) {
            searchUrl = linkSearch
        }


        // Without a QUERY extra nothing is loaded.
        val query = intent.getStringExtra("QUERY") ?: return

        binding!!.web.loadUrl(urlFor(query))


    }

    /**
     * Created together with the activity, added to the back dispatcher in initData and removed in
     * onDestroy.
     */
    val backPressCallback = SearchBackPressCallback(this)

    override fun initData() {
        binding!!.icon.setOnClickListener {
            finish()
        }
        // With the activity as lifecycle owner, the callback is active only while the activity is
        // started.
        onBackPressedDispatcher.addCallback(this@SearchWebActivity, backPressCallback)
        val webView = binding!!.web

        webView.apply {

            isFocusableInTouchMode = true

            isFocusable = true

            importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_YES


            isScrollbarFadingEnabled = true

            setSaveEnabled(true)

            setNetworkAvailable(true)

            val setting = settings
            setting.apply {

                mediaPlaybackRequiresUserGesture = true

                // Compatibility mode lets an https page load some http resources, as the WebView
                // decides.
                mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE

                domStorageEnabled = true
                databaseEnabled = true
                // Pages are always fetched from the network, never from the WebView cache.
                cacheMode = WebSettings.LOAD_NO_CACHE

                setSupportZoom(true)

                // Pinch zoom works, while displayZoomControls false hides the on-screen zoom
                // buttons.
                builtInZoomControls = true


                displayZoomControls = false

                allowContentAccess = true

                @Suppress("DEPRECATION")
                allowFileAccess = true

                // Pages loaded from file URLs may not read other file URLs or any other origin.
                allowFileAccessFromFileURLs = false

                allowUniversalAccessFromFileURLs = false

                javaScriptEnabled = true

                javaScriptCanOpenWindowsAutomatically = true

                loadWithOverviewMode = true

                @Suppress("DEPRECATION")
                useWideViewPort = true
                layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL

                defaultTextEncodingName = "UTF-8"
            }

            // Set after the block to the platform's default user agent, taken with the context
            // from App.instance.
            setting.userAgentString = WebSettings.getDefaultUserAgent(App.instance)
        }


        webView.webChromeClient = ProgressWebChromeClient(this@SearchWebActivity, 1)

        webView.webViewClient = SearchWebViewClient(this@SearchWebActivity)


        val cookieManager = CookieManager.getInstance()

        // Third-party cookies are accepted for this WebView only.
        cookieManager.setAcceptThirdPartyCookies(binding!!.web, true)

        binding!!.editText.setOnEditorActionListener(
            SearchEditorActionListener(
                this@SearchWebActivity
            )
        )


    }

    companion object {
        @JvmStatic
        fun getBinding(activity: SearchWebActivity): WebEditBinding {
            return activity.binding!!
        }

        const val DEFAULT_INDEX = 0
    }

    override fun onDestroy() {
        super.onDestroy()
        backPressCallback.remove()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The intent is replaced first because initView reads QUERY from the current intent;
        // otherwise the old query would load again.
        setIntent(intent)
        initView()
    }
}
