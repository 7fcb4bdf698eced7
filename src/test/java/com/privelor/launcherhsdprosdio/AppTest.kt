package com.privelor.launcherhsdprosdio

import androidx.work.impl.WorkManagerImpl
import org.junit.After
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Base of the tests that run the real App: Robolectric makes a new App for each test in one
 * process, and App initialises WorkManager, whose instance is static; it is dropped after each test.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    @After
    fun dropWorkManager() {
        WorkManagerImpl.setDelegate(null)
    }
}
