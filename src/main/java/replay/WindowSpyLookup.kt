/*
 * Each instance is a callable reflection lookup into Android window internals, and its integer
 * type picks the target. The targets are the WindowManagerGlobal class, its getInstance result, or
 * its mViews field; the window callback wrapper class or its mWrapped field; the DecorView class;
 * or the phone window class's mWindow field. Several cases build on values read through
 * WindowManagerSpy, WindowCallbackSpy and WindowSpy. Five of the seven cases catch lookup failures
 * and return null.
 */
package replay

import android.os.Build
import android.util.Log
import androidx.appcompat.view.WindowCallbackWrapper

class WindowSpyLookup(val type: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (type) {
            // The safe calls give null when the WindowManagerGlobal class value is null; otherwise
            // the private mViews field is made readable.
            2 ->
                WindowManagerSpy.windowManagerGlobal.value?.getDeclaredField("mViews")?.apply {
                    isAccessible = true
                }
            // getInstance is static, so it is invoked with a null receiver.
            4 -> WindowManagerSpy.windowManagerGlobal.value?.getMethod("getInstance")?.invoke(null)
            3 -> {
                try {
                    Class.forName("android.view.WindowManagerGlobal")
                } catch (e: Throwable) {
                    Log.w("WindowManagerSpy", e)
                    null
                }
            }
            // The AndroidX class is tried first. If referencing it throws, the support-library
            // name is loaded by string, and the result is null if neither loads.
            1 -> {
                try {
                    WindowCallbackWrapper::class.java
                } catch (e: Throwable) {
                    try {
                        Class.forName("android.support.v7.view.WindowCallbackWrapper")
                    } catch (e: Throwable) {
                        null
                    }
                }
            }
            // The result is null when the wrapper class is unknown or has no mWrapped field.
            0 ->
                WindowCallbackSpy.wrapperClass.value?.let { wrapperClass ->
                    try {
                        wrapperClass.getDeclaredField("mWrapped").apply { isAccessible = true }
                    } catch (e: Throwable) {
                        null
                    }
                }
            5 ->
                try {
                    Class.forName("com.android.internal.policy.DecorView")
                } catch (e: Throwable) {
                    Log.d(
                        "WindowSpy",
                        "Unexpected exception loading com.android.internal.policy.DecorView on API ${Build.VERSION.SDK_INT}",
                        e
                    )
                    null
                }
            else ->
                WindowSpy.phoneWindowClass.value?.let { phoneWindowClass ->
                    try {
                        // This covers type 6 and any other value. A missing mWindow field is
                        // logged and gives null, while other exception types are not caught here.
                        phoneWindowClass.getDeclaredField("mWindow").apply {
                            isAccessible = true
                        }
                    } catch (e: NoSuchFieldException) {
                        Log.d(
                            "WindowSpy",
                            "Unexpected exception retrieving ${phoneWindowClass}#mWindow on API ${Build.VERSION.SDK_INT}",
                            e
                        )
                        null
                    }
                }
        }
    }

    /**
     * One shared instance exists for each type code from 0 to 6, so callers use a named field
     * instead of a raw number.
     */
    companion object {
        @JvmField
        val viewsField = WindowSpyLookup(2)
        @JvmField
        val windowManagerInstance = WindowSpyLookup(4)
        @JvmField
        val windowManagerGlobalClass = WindowSpyLookup(3)
        @JvmField
        val windowCallbackWrapperClass = WindowSpyLookup(1)
        @JvmField
        val wrappedField = WindowSpyLookup(0)
        @JvmField
        val decorViewClass = WindowSpyLookup(5)
        @JvmField
        val windowField = WindowSpyLookup(6)
    }
}
