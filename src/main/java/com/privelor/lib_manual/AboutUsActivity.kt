/*
 * Builds the about screen. It draws edge to edge and pads the root by the system bar insets. It
 * gives the back button and the three document rows their own AboutUsClickListener codes, 0 to 3,
 * and shows the installed version.
 */
package com.privelor.lib_manual

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.privelor.launcherhsdprosdio.R
import app.ui2.AboutUsClickListener

class AboutUsActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_about_us)
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Edge-to-edge drawing puts content under the bars, so the root is padded by their
            // size. The insets are returned unconsumed, so child views still receive them.
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        // The second argument selects the action run on click
        findViewById<View>(R.id.ivBack).setOnClickListener(AboutUsClickListener(this, 0))
        findViewById<View>(R.id.linUserAgreement).setOnClickListener(AboutUsClickListener(this, 1))
        findViewById<View>(R.id.linPrivacyPolicy).setOnClickListener(AboutUsClickListener(this, 2))
        findViewById<View>(R.id.linLegalStatement).setOnClickListener(AboutUsClickListener(this, 3))
        val packageInfo = packageManager.getPackageInfo(packageName, 0)
        // The shown text is the app_version string followed directly by versionName, with no
        // separator added. A null versionName would append the text null.
        findViewById<TextView>(R.id.txtVersion).setText(getString(
            R.string.app_version) + packageInfo.versionName)
    }

    companion object {
        @JvmField
        val DEFAULT_TYPE: Int = 0
    }
}
