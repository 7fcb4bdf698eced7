/*
 * Predicate over a pair holding a weak activity reference: it is true when that reference is
 * cleared, or the activity is destroyed or finishing.
 */
package app.ads

import androidx.activity.ComponentActivity

import java.lang.ref.WeakReference

import kotlin.Pair

internal object ActivityAliveFilter : (Pair<WeakReference<ComponentActivity?>, *>) -> Boolean {
    override fun invoke(p: Pair<WeakReference<ComponentActivity?>, *>): Boolean {
        return p.first.get() == null || p.first.get()?.isDestroyed == true || p.first.get()?.isFinishing == true
    }
}
