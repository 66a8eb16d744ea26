/*
 * Base for server queries; the secondary constructor takes Retrofit from the app's dagger
 * component (its default server), so subclasses pass only the service interface and callback.
 */
package com.eltevel.core.communication

import com.eltevel.appcore.dagger.daggerAppComponent
import com.obsavo.operators.callbacks.ActionCallback

import pl.obsavo.network.NetworkFailure
import pl.obsavo.network.ServerQuery

import retrofit2.Retrofit

abstract class BaseServerQuery<P, R, S>(
    retrofit: Retrofit,
    service: Class<S>,
    callback: ActionCallback<R, NetworkFailure>
) :
    ServerQuery<P, R, S>(retrofit, service, callback) {

    constructor(service: Class<S>, callback: ActionCallback<R, NetworkFailure>) : this(
        daggerAppComponent.retrofitBuilder.defaultServer,
        service,
        callback
    )
}
