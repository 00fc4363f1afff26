package com.ralmetor.event_livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A LiveData for one-shot events: each value set is delivered once, and not again to an observer
 * that starts observing later (a screen rotated or reopened).
 */
open class EventLiveData<T> {

    protected val mLiveData = MutableLiveData<T>()
    private val mPending = AtomicBoolean(false)

    /**
     * A null value is taken as delivered and not handed on.
     */
    fun observe(owner: LifecycleOwner, onEvent: (T & Any) -> Unit) {
        mLiveData.observe(owner) {
            if (mPending.compareAndSet(true, false) && it != null) {
                onEvent(it)
            }
        }
    }

    fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        mLiveData.observe(owner) {
            if (mPending.compareAndSet(true, false)) {
                observer.onChanged(it)
            }
        }
    }

    protected fun markPending() {
        mPending.set(true)
    }
}

class MutableEventLiveData<T> : EventLiveData<T>() {

    /** From any thread; the value reaches the observers on the main thread. */
    fun postValue(value: T) {
        markPending()
        mLiveData.postValue(value)
    }
}
