package com.privelor.launcherhsdprosdio

import android.os.Looper
import androidx.work.impl.WorkManagerImpl
import com.adjust.sdk.AdjustTestHooks
import com.blankj.utilcode.util.CacheDoubleUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.SPUtils
import com.privelor.ad_library.libbase_admob.commo.UserAttribution
import org.junit.After
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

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
        AdjustTestHooks.reset()
    }

    /** An attributed install, as attribution reports it at the app's start: the user counts as promoted. */
    protected fun promoteUser() {
        AdjustTestHooks.setAttribution("test_network", "test_campaign")
        UserAttribution::class.java.getDeclaredField("isInitialized").apply { isAccessible = true }.setBoolean(null, false)
        UserAttribution.init(RuntimeEnvironment.getApplication(), "test")
    }

    /** Runs the main looper (network answers come on other threads) until [done] or 5 s; returns [done]'s last answer. */
    protected fun waitFor(done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
        return done()
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            System.setProperty("app.api.baseUrl", server.StubServer.start(0))
        }
    }
}
