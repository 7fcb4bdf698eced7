/*
 * LiveData whose observers get a value only if it was set since the last delivery. The
 * compareAndSet lets one observer take each value.
 */
package app.network

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import java.util.concurrent.atomic.AtomicBoolean

import androidx.lifecycle.Observer as LiveDataObserver

class FlaggedLiveData<T> : MutableLiveData<Any?>() {
    val valueSet = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in Any?>) {
        super.observe(owner, LiveDataObserver {
            // deliver each set value only once
            if (valueSet.compareAndSet(true, false)) {
                observer.onChanged(it)
            }
        })
    }

    override fun setValue(value: Any?) {
        // The flag is raised before super.setValue, because that call dispatches to active
        // observers at once, and they must already see it.
        valueSet.set(true)
        super.setValue(value)
    }
}
