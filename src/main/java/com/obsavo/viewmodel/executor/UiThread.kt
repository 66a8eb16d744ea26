/*
 * The post execution thread for the UI, which is Android's main thread scheduler from RxAndroid.
 */
package com.obsavo.viewmodel.executor

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler

class UiThread : PostExecutionThread {
    override val scheduler: Scheduler = AndroidSchedulers.mainThread()
}
