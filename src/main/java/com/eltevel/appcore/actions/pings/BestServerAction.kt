/*
 * Starts a PingQuery on the shared thread pool so the best-server search runs off the main thread.
 */
package com.eltevel.appcore.actions.pings

import android.os.AsyncTask
import com.eltevel.appcore.dagger.ServersProvider
import com.obsavo.operators.actions.ParametrizedAction

class BestServerAction : ParametrizedAction<ServersProvider> {
    override fun execute(param: ServersProvider) {
        PingQuery().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, param)
    }
}
