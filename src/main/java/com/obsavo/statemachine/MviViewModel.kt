package com.obsavo.statemachine

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.obsavo.viewmodel.executor.PostExecutionThread
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * Keeps a state that each event turns into the next one through reduce; every new state,
 * starting with the initial one, is published on the post execution thread.
 */
abstract class MviViewModel<S : Any, E>(
    initialState: S,
    private val postExecutionThread: PostExecutionThread
) : ViewModel() {

    private val lock = Any()
    private var state: S = initialState
    /**
     * The subject replays the latest state, so a binding made later still starts from the current
     * one.
     */
    private val states = BehaviorSubject.createDefault(initialState)
    private val disposables = CompositeDisposable()

    abstract fun reduce(state: S, event: E): S

    /**
     * Reduces at once on the calling thread; events are reduced one at a time, in order.
     */
    operator fun invoke(event: E) {
        // onNext runs inside the lock, so states are published in reduce order even when events
        // come from several threads.
        synchronized(lock) {
            state = reduce(state, event)
            states.onNext(state)
        }
    }

    /**
     * Gives the mapped value of every published state; a null from the mapper leaves the value
     * as it was.
     */
    protected fun <T> bindState(mapper: (S) -> T?): LiveData<T> {
        val data = MutableLiveData<T>()
        disposables.add(
            states.observeOn(postExecutionThread.scheduler)
                .subscribe { mapper(it)?.let { value -> data.value = value } }
        )
        return data
    }

    override fun onCleared() {
        // Ends every bindState subscription; the LiveData objects keep their last value.
        disposables.clear()
        super.onCleared()
    }
}
