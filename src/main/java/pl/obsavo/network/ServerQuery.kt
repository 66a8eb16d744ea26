package pl.obsavo.network

import android.os.Handler
import android.os.Looper
import com.obsavo.operators.actions.ParametrizedAction
import com.obsavo.operators.callbacks.ActionCallback
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

/**
 * Runs the call that createCall builds for the param in the background, and hands the response
 * body, or a NetworkFailure for an error response, an empty body or no response, to the callback
 * on the main thread.
 */
abstract class ServerQuery<P, R, S>(
    private val retrofit: Retrofit,
    private val service: Class<S>,
    private val callback: ActionCallback<R, NetworkFailure>
) : ParametrizedAction<P> {

    abstract fun createCall(service: S, param: P): Call<R>

    override fun execute(param: P) {
        // Each run creates a fresh service proxy. enqueue runs the call on Retrofit's threads.
        createCall(retrofit.create(service), param).enqueue(object : Callback<R> {
            override fun onResponse(call: Call<R>, response: Response<R>) {
                val body = response.body()
                // An empty body on a 2xx response is reported as a failure carrying that code.
                if (response.isSuccessful && body != null) {
                    deliver { callback.onSuccess(body) }
                } else {
                    deliver { callback.onFailure(NetworkFailure(response.code(), null)) }
                }
            }

            override fun onFailure(call: Call<R>, t: Throwable) {
                deliver { callback.onFailure(NetworkFailure(null, t)) }
            }
        })
    }

    private fun deliver(action: () -> Unit) {
        // Posts to the main looper from whatever thread Retrofit called back on, so callbacks
        // always run on the main thread, after the current message.
        Handler(Looper.getMainLooper()).post { action() }
    }
}
