package pl.obsavo.network.experimental.builder

import com.obsavo.operators.actions.ParametrizedAction
import com.obsavo.operators.callbacks.ActionCallback
import pl.obsavo.network.NetworkFailure

/**
 * Builds an operation from a query definition: a function that makes the query (such as a
 * ServerQuery) for a callback. Each run of the built action makes a new query and runs it with
 * the param, sending its result to onResult and its failure to onFailure.
 */
class OperationBuilderImpl {

    fun <P, R> forQuery(definition: (ActionCallback<R, NetworkFailure>) -> ParametrizedAction<P>) =
        QueryOperationBuilder(definition)

    class QueryOperationBuilder<P, R>(
        private val definition: (ActionCallback<R, NetworkFailure>) -> ParametrizedAction<P>
    ) {
        // Left null when unset, and results or failures then go nowhere.
        private var resultAction: ParametrizedAction<R>? = null
        private var failureAction: ParametrizedAction<NetworkFailure>? = null

        fun onResult(action: ParametrizedAction<R>) = apply { resultAction = action }

        fun onFailure(action: ParametrizedAction<NetworkFailure>) = apply { failureAction = action }

        /**
         * This builder shows no progress view, so the operation always runs without one.
         */
        fun skipProgress() = this

        fun build(): ParametrizedAction<P> {
            val callback = object : ActionCallback<R, NetworkFailure> {
                override fun onSuccess(result: R) {
                    // The callback reads the actions when it is called, so onResult or onFailure
                    // set after build still apply.
                    resultAction?.execute(result)
                }

                override fun onFailure(failure: NetworkFailure) {
                    failureAction?.execute(failure)
                }
            }
            // definition is called on every run, so each run gets a new query, and all runs share
            // this one callback.
            return ParametrizedAction { definition(callback).execute(it) }
        }
    }
}
