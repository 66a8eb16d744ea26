package com.obsavo.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A LiveData for events: each value set is delivered once to each observer registered at the
 * time, and an observer that subscribes later does not get the old value.
 */
open class SingleLiveEvent<T> : MutableLiveData<T>() {

    private val observers = CopyOnWriteArraySet<PendingObserver<T>>()

    /**
     * Each registration gets its own wrapper, so an observer added twice is wrapped twice.
     */
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        val pendingObserver = PendingObserver<T>(observer)
        observers.add(pendingObserver)
        super.observe(owner, pendingObserver)
    }

    override fun removeObserver(observer: Observer<in T>) {
        // Matches the wrapper as well as the wrapped observer, because LiveData's removal by owner
        // passes the registered wrapper.
        val pendingObserver = observers.firstOrNull { it === observer || it.observer === observer }
        pendingObserver?.let { observers.remove(it) }
        if (pendingObserver != null) super.removeObserver(pendingObserver) else super.removeObserver(observer)
    }

    override fun setValue(value: T?) {
        // The flags are set before super dispatches, so each present wrapper lets this value
        // through once. postValue also ends here, on the main thread.
        observers.forEach { it.pending.set(true) }
        super.setValue(value)
    }

    private class PendingObserver<T>(val observer: Observer<in T>) : Observer<T> {
        val pending = AtomicBoolean(false)

        override fun onChanged(t: T) {
            // compareAndSet clears the flag, so a redelivery when the owner becomes active again
            // is dropped.
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        }
    }
}

/**
 * Fires an event that carries no value.
 */
fun SingleLiveEvent<Unit>.call() {
    value = Unit
}
