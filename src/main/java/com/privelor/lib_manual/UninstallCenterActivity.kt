/*
 * Builds the uninstall center list. After edge-to-edge inset padding, it gives the back button
 * UninstallCenterClickListener code 0 and five rows codes 1 to 5, in the order they are set up.
 * Each row is a view found by id whose inner txtTitle gets an uninstall_ string.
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
import app.ui2.UninstallCenterClickListener

class UninstallCenterActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_uninstall_center)
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Pads the root by the system bar insets so content clears the bars drawn over it. The
            // insets are returned, so children still receive them.
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        // The second argument selects the action run on click
        findViewById<View>(R.id.ivBack)
            .setOnClickListener(UninstallCenterClickListener(this,
                0))

        // Local names follow the titles, not the view ids: linAppProtection here carries the login
        // management title and code 1. Search by view id, not local name, when changing a row.
        val linLoginManagement = findViewById<View>(R.id.linAppProtection)
        (linLoginManagement.findViewById<View>(R.id.txtTitle) as TextView).setText(getString(R.string.uninstall_login_management))
        linLoginManagement.setOnClickListener(UninstallCenterClickListener(this,
            1))

        val linPasswordManagement = findViewById<View>(R.id.linUninstallPassword)
        (linPasswordManagement.findViewById<View>(R.id.txtTitle) as TextView).setText(getString(
            R.string.uninstall_password_management))
        linPasswordManagement.setOnClickListener(UninstallCenterClickListener(this,
            2))

        // linVideoManagement hosts the lock screen password entry and receives code 3.
        val linLockScreenPassword = findViewById<View>(R.id.linVideoManagement)
        (linLockScreenPassword.findViewById<View>(R.id.txtTitle) as TextView).setText(getString(
            R.string.uninstall_lock_screen_password))
        linLockScreenPassword.setOnClickListener(UninstallCenterClickListener(this,
            3))

        val linAppProtection = findViewById<View>(R.id.linUninstallProtection)
        (linAppProtection.findViewById<View>(R.id.txtTitle) as TextView).setText(getString(
            R.string.uninstall_app_protection))
        linAppProtection.setOnClickListener(UninstallCenterClickListener(this,
            4))

        // linVideoList hosts the uninstall_app entry and receives the last code, 5.
        val linUninstallApp = findViewById<View>(R.id.linVideoList)
        (linUninstallApp.findViewById<View>(R.id.txtTitle) as TextView).setText(getString(
            R.string.uninstall_app))
        linUninstallApp.setOnClickListener(UninstallCenterClickListener(this,
            5))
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
