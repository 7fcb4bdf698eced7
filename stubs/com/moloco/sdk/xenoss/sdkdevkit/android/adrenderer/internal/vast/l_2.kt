// Stands in for the Moloco SDK internal VAST pipeline l_2: i() loads the VAST document (fetching it when given an http url),
// h() prepares the loaded ad within the time limit.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast

import android.content.Context
import com.moloco.sdk.internal.l0_2
import com.moloco.sdk.internal.m0_2
import com.moloco.sdk.internal.n0_2
import java.net.URL
import kotlin.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

class l_2(@JvmField val a: Context) {
    suspend fun i(adm: String, mtid: String, b: Boolean): n0_2<String, Throwable> = withContext(Dispatchers.IO) {
        try {
            if (adm.startsWith("http")) m0_2(URL(adm).readText()) else m0_2(adm)
        } catch (t: Throwable) {
            l0_2(t)
        }
    }

    suspend fun h(vast: String, timeout: Duration): n0_2<String, String> {
        val result = withTimeoutOrNull(timeout) { vast }
        return if (result != null) m0_2(result) else l0_2("timeout")
    }
}
