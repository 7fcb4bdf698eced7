/*
 * Shows a web page whose address is chosen by the TYPE extra: 0 loads the outer_privacy_policy
 * string and 1 the outer_user_agreement string. A missing extra closes the screen at once.
 * Otherwise the back button gets DialogClickListener code 29, and the WebView loads the address
 * with JavaScript and DOM storage turned on.
 */
package com.privelor.lib_manual

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.privelor.launcherhsdprosdio.R
import app.media.DialogClickListener

class ProtocolActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_protocol)
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        val type = getIntent().getIntExtra("TYPE", -1)
        if (type == -1) {
            // The return is needed because finish only schedules closing. Without it, onCreate
            // would go on to set up and load the web view.
            finish()
            return
        }

        // Only types 0 and 1 assign url; any other value reaches loadUrl with this initial value.
        var url: String = ""
        when (type) {
            0 -> {
                url = getString(R.string.outer_privacy_policy)
            }

            1 -> {
                url = getString(R.string.outer_user_agreement)
            }
        }

        findViewById<View>(R.id.ivBack).setOnClickListener(DialogClickListener(this, 29))
        val webViewProtocol = findViewById<WebView>(R.id.webViewProtocol)
        val webSettings = webViewProtocol.settings
        // Both settings are applied before loadUrl, so the first page load already runs with them.
        webSettings.javaScriptEnabled = true
        webSettings.setDomStorageEnabled(true)
        webViewProtocol.loadUrl(url)
    }

    companion object {
        @JvmField
        val DEFAULT_TYPE: Int = 0
    }
}
