/*
 * Builds the help center list screen. After edge-to-edge setup and inset padding, each topic row
 * is looked up by id, gets its inner txtTitle filled from a string resource, and gets a
 * HelpCenterClickListener with its own code. Codes 3 to 10 run down the topic rows. Code 0 goes to
 * the password management row, 1 to the more-problems text and 2 to the back button.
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
import app.ui2.HelpCenterClickListener

class HelpCenterActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_help_center)
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Pads the root by the system bar insets so content clears the bars drawn over it. The
            // insets are returned, so children still receive them.
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        // The second argument selects the action run on click
        findViewById<View>(R.id.ivBack).setOnClickListener(HelpCenterClickListener(this, 2))

        val linLockScreenPassword = findViewById<View>(R.id.linLockScreenPassword)
        (linLockScreenPassword.findViewById<View>(R.id.txtTitle) as TextView).setText(getString(
            R.string.lock_screen_password))
        linLockScreenPassword.setOnClickListener(HelpCenterClickListener(this, 3))

        val linPowerSaving = findViewById<View>(R.id.linPowerSaving)
        (linPowerSaving.findViewById<View>(R.id.txtTitle) as TextView).setText(getString(
            R.string.power_saving))
        linPowerSaving.setOnClickListener(HelpCenterClickListener(this, 4))

        val linAppProtection = findViewById<View>(R.id.linAppProtection)
        (linAppProtection.findViewById<View>(R.id.txtTitle) as TextView).setText(getString(
            R.string.app_protection))
        linAppProtection.setOnClickListener(HelpCenterClickListener(this, 5))

        val linVideoManagement = findViewById<View>(R.id.linVideoManagement)
        (linVideoManagement.findViewById<View>(R.id.txtTitle) as TextView).setText(getString(
            R.string.video_management))
        linVideoManagement.setOnClickListener(HelpCenterClickListener(this, 6))

        val linVideoList = findViewById<View>(R.id.linVideoList)
        (linVideoList.findViewById<View>(R.id.txtTitle) as TextView).setText(getString(R.string.video_list))
        linVideoList.setOnClickListener(HelpCenterClickListener(this, 7))

        val linLoginManagement = findViewById<View>(R.id.linLoginManagement)
        (linLoginManagement.findViewById<View>(R.id.txtTitle) as TextView).setText(getString(R.string.login_management))
        linLoginManagement.setOnClickListener(HelpCenterClickListener(this, 8))

        val linGoldManagement = findViewById<View>(R.id.linGoldManagement)
        (linGoldManagement.findViewById<View>(R.id.txtTitle) as TextView).setText(getString(R.string.gold_management))
        linGoldManagement.setOnClickListener(HelpCenterClickListener(this, 9))

        // This row, with pay record in its id, shows the video_order_list title. Code 10 is bound
        // to the row view, whatever title it shows.
        val linPayRecord = findViewById<View>(R.id.linPayRecord)
        (linPayRecord.findViewById<View>(R.id.txtTitle) as TextView).setText(getString(
            R.string.video_order_list))
        linPayRecord.setOnClickListener(HelpCenterClickListener(this, 10))

        val linPasswordManagement = findViewById<View>(R.id.linPasswordManagement)
        (linPasswordManagement.findViewById<View>(R.id.txtTitle) as TextView).setText(getString(
            R.string.password_management))
        // The password management row is set up last but takes code 0, so the codes do not follow
        // the order in which rows are set up.
        linPasswordManagement.setOnClickListener(HelpCenterClickListener(this, 0))

        findViewById<View>(R.id.txtMoreProblem).setOnClickListener(HelpCenterClickListener(this, 1))
    }

    companion object {
        /**
         * JvmField exposes the value to Java callers as a plain static field instead of through a
         * companion getter.
         */
        @JvmField
        val DEFAULT_TYPE: Int = 0
    }
}
