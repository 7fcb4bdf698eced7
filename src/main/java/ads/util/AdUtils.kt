/*
 * Collects unrelated helpers: a Compose wrapper that builds a countdown-button lambda inside a
 * replaceable group, a union of two comma-separated strings, a suspend wait for a lifecycle to
 * reach STARTED, a reflective method lookup, and an integer system-property read with a fallback.
 * Only findMethod uses shared state: it reads methodCache, which must be assigned before any call,
 * because the `!!` on it throws when it is null.
 */
@file:JvmName("AdUtils")

package ads.util

import android.text.TextUtils
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import app.net.ResumeOnStartedObserver
import com.moloco.sdk.internal.ortb.model.i_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.a0_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.k_2
import com.unity3d.splash.services.core.webview.bridge.WebViewCallback
import java.lang.reflect.Method
import kotlinx.coroutines.suspendCancellableCoroutine

// Class name -> method name -> hash of the parameter types -> method
@JvmField
var methodCache: HashMap<String, HashMap<String, HashMap<Int, Method>>>? = null

/**
 * Builds the composable lambda whose content is k_2, which captures every layout, timing and
 * callback argument, and returns it for the caller to invoke.
 */
fun countdownButton(alignment: Alignment, padding: PaddingValues, maxWaitMillis: Long, animateMillis: Long, afterAnimateMillis: Long,
    afterCountdownButtonPart: a0_2,
    buttonType: com.moloco.sdk.xenoss.sdkdevkit.android.core.services.c, prog: (() -> Unit)?, closeBtnRatio: i_2?,
    composer: Composer, changed: Int): ComposableLambda {
    // Opens a group that must be closed by the endReplaceableGroup below on every path, or the
    // composer's group stack is left unbalanced.
    composer.startReplaceableGroup(803707432)
    if (isTraceInProgress()) {
        // Trace events are emitted only while a trace is running, and each start is paired with
        // the traceEventEnd after the lambda is built.
        traceEventStart(803707432, changed, -1,
            "com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.adCountdownButton (AdCountdownButton.kt:43)")
    }
    // The key 1575255135 identifies this lambda across recompositions, and `true` marks it as
    // tracked so that it can be invalidated.
    val lambda = composableLambda(composer, 1575255135, true,
        k_2(alignment, padding, buttonType, changed, afterCountdownButtonPart, prog, maxWaitMillis, animateMillis,
            afterAnimateMillis, closeBtnRatio))
    if (isTraceInProgress()) {
        traceEventEnd()
    }
    composer.endReplaceableGroup()
    return lambda
}

/**
 * Splits each non-empty string on commas and adds the pieces to one set, so duplicates collapse:
 * "a,b," and "b,c" give {a, b, c}. Trailing empty pieces are dropped, but an inner empty piece, as
 * in "a,,b", adds "" to the set.
 */
fun mergeParams(s: String?, s2: String?): HashSet<String> {
    val hashSet = java.util.HashSet<String>()
    try {
        var split2: Array<String>? = null
        val split: Array<String>?
        if (TextUtils.isEmpty(s)) {
            split = null
        } else {
            split = s!!.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        }
        if (split != null && split.size > 0) {
            hashSet.addAll(listOf(*split))
        }

        if (!TextUtils.isEmpty(s2)) {
            split2 = s2!!.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        }
        if (split2 != null && split2.size > 0) {
            hashSet.addAll(listOf(*split2))
        }
    } catch (e: Exception) {
        // On failure the error is logged, and the pieces added so far are still returned.
        LogUtil.logError("com.ot.pubsub.util.s", "mergeParams error: " + e.message)
    }
    return hashSet
}

/**
 * Suspends the calling coroutine (without blocking) until the [Lifecycle] is at least
 * [Lifecycle.State.STARTED].
 */
suspend fun Lifecycle.awaitAtLeastStarted() {
    // Already at STARTED or later, so the function returns without suspending or registering
    // anything.
    if (currentState.isAtLeast(Lifecycle.State.STARTED)) {
        return
    }
    var lifecycleObserver: LifecycleObserver? = null
    try {
        suspendCancellableCoroutine<Unit> { continuation ->
            lifecycleObserver = ResumeOnStartedObserver(continuation)
            // The observer is created and registered inside the suspend block so that it holds
            // this coroutine's continuation.
            addObserver(lifecycleObserver!!)
        }
    } finally {
        // Runs on resume, cancellation or failure, so the observer is not left on the lifecycle.
        // It is null only if the block never ran.
        lifecycleObserver?.let {
            removeObserver(it)
        }
    }
}

/**
 * Looks up a method by class name, then by method name, then by the hash of the argument classes
 * with WebViewCallback appended. An unknown class or method name throws, while an unknown
 * signature returns null.
 */
@Throws(NoSuchMethodException::class)
fun findMethod(s: String?, s1: String?, objArr: Array<Any?>?): Method? {
    if (!methodCache!!.containsKey(s)) {
        throw NoSuchMethodException()
    }
    val hashMap = methodCache!![s]!!
    if (!hashMap.containsKey(s1)) {
        throw NoSuchMethodException()
    }
    val hashMap2 = hashMap[s1]

    // The callback is always the last parameter of a bridged method
    val clsArr = arrayOfNulls<Class<*>>(if (objArr == null) 1 else objArr.size + 1)
    // Uses each argument's runtime class. With arguments ("x", 5), the key array is [String,
    // Integer, WebViewCallback]. A null argument element throws at `!!`.
    if (objArr != null) {
        for (i in objArr.indices) {
            clsArr[i] = objArr[i]!!.javaClass
        }
    }
    clsArr[clsArr.size - 1] = WebViewCallback::class.java
    // contentDeepHashCode combines the class hashes in order, so the same classes in another order
    // give a different key.
    return hashMap2!![clsArr.contentDeepHashCode()]
}

/**
 * Reads "io.ktor.utils.io." + name. With the property set to "16", it returns 16, and an absent or
 * non-numeric value returns i.
 */
fun getIntProperty(i: Int, name: String): Int = try {
    System.getProperty("io.ktor.utils.io.$name")?.toIntOrNull() ?: i
} catch (e: SecurityException) {
    // A security manager that denies property access also falls back to the default.
    i
}
