package com.privelor.launcherhsdprosdio

import androidx.work.impl.WorkManagerImpl
import com.blankj.utilcode.util.CacheDoubleUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.SPUtils
import org.junit.After
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Base of the tests that run the real App: Robolectric makes a new App for each test in one
 * process, and App initialises WorkManager, whose instance is static; it is dropped after each test,
 * and so are the saved preferences and cache, which static helpers hold. The server stand-in runs
 * for the whole run: ApiClient and Utli keep the base URL they read first.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    @After
    fun dropWorkManager() {
        WorkManagerImpl.setDelegate(null)
        SPStaticUtils.clear()
        SPUtils.getInstance("Utils").clear()
        CacheDoubleUtils.getInstance().clear()
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            System.setProperty("app.api.baseUrl", server.StubServer.start(0))
        }
    }
}
