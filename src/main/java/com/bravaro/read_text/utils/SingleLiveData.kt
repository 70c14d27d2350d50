/*
 * Wraps each observer so that a value passes only while the pending flag set by setValue is still
 * up.
 */
package com.bravaro.read_text.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * LiveData for one-off events: each value set is delivered once, and not again to a new observer.
 */
class SingleLiveData<T> : MediatorLiveData<T>() {

    private val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner) {
            // The first wrapper to run clears the flag, so with several observers only one gets
            // the value. A value replayed to a newly added observer is dropped.
            if (pending.compareAndSet(true, false))
                observer.onChanged(it)
        }
    }

    override fun setValue(value: T?) {
        // Set before super.setValue, whose dispatch runs the wrappers; postValue also ends in
        // setValue.
        pending.set(true)
        super.setValue(value)
    }
}
