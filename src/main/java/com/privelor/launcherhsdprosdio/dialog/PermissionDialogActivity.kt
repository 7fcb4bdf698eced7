package com.privelor.launcherhsdprosdio.dialog

import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.media.DialogClickListener
import com.privelor.launcherhsdprosdio.R

class PermissionDialogActivity : AppCompatActivity() {

    companion object {

        const val DEFAULT_VALUE = 0

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.permission_guide)
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.root_main)) {
                v: View, windowInsets: WindowInsetsCompat ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(insets.left, insets.top, insets.right, insets.bottom)
            WindowInsetsCompat.CONSUMED
        }
        findViewById<View>(R.id.root_main).setOnClickListener { DialogClickListener.onPermissionYes(this) }
    }
}
