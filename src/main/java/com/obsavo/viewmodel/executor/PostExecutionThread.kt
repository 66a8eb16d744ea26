package com.obsavo.viewmodel.executor

import io.reactivex.rxjava3.core.Scheduler

/**
 * The thread on which results are handed to the UI.
 */
interface PostExecutionThread {
    /**
     * bindState observes on this scheduler before it sets LiveData values.
     */
    val scheduler: Scheduler
}
