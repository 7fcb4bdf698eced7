/*
 * Activity that draws edge to edge and pads its root view by the system bar insets. Its button
 * opens MainActivity and then immediately starts this activity again with
 * FLAG_ACTIVITY_BROUGHT_TO_FRONT. onNewIntent only logs, and it is reached when the launch mode
 * makes that second start reuse this instance.
 */
package com.privelor.launcherhsdprosdio.page

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.privelor.launcherhsdprosdio.R

class HomeActivity : AppCompatActivity() {
    companion object{
        const val defaultValue = 0
    }
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_home)
        // The insets are returned unconsumed, so child views still receive them after the root has
        // been padded.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        Log.d("TAG", "HomeActivity#onCreate: ")
        findViewById<View>(R.id.open_main).setOnClickListener{
            startActivity(Intent(this, MainActivity::class.java))
            // This is started right after MainActivity in the same click handler, so the second
            // start is the one that ends up in front.
            startActivity(Intent(this, HomeActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT)
            })

        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        Log.d("TAG", "HomeActivity#onNewIntent: ")
    }
}
