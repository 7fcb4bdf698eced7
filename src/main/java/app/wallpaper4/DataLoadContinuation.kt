package app.wallpaper4

import com.app.pelbevan.Utli
import com.blankj.utilcode.util.LogUtils
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

// Hands the loaded result to the callback; false marks it as not coming from an error
fun <T : Any> deliverResult(
    callback: (T, Boolean) -> Unit,
    result: Ref.ObjectRef<T>
): suspend CoroutineScope.() -> Unit = {
    callback(result.element, false)
}

// Same as deliverResult, for results that may be null
fun <T> deliverNullableResult(
    callback: (T, Boolean) -> Unit,
    result: Ref.ObjectRef<T>
): suspend CoroutineScope.() -> Unit = {
    callback(result.element, false)
}

// Logs a data loading failure and runs the error handler
fun reportLoadError(
    error: Exception,
    onError: () -> Unit
): suspend CoroutineScope.() -> Unit = {
    LogUtils.d(Utli.TAG, "getData#Err: $error")
    LogUtils.e(error)
    onError()
}
