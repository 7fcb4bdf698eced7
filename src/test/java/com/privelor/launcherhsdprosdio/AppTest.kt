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
 * process, and App initialises WorkManager, whose instance is static; it is dropped after each test
 * (both the delegate and the default instance, which initialize would otherwise hand back with the
 * previous test's App as its context), and so are the saved preferences and cache, which static
 * helpers hold. The server stand-in runs for the whole run: ApiClient keeps the base URL it reads first.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    @After
    fun dropStaticState() {
        WorkManagerImpl.setDelegate(null)
        WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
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
