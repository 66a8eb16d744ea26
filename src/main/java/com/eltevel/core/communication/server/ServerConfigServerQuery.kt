/*
 * A query that fetches the server config through ServerRepository. createCall turns a
 * ServerConfigParam into the repository's getServers call for its URL, and definition is a factory
 * function that builds the query from a callback.
 */
package com.eltevel.core.communication.server

import com.eltevel.core.communication.BaseServerQuery
import com.eltevel.core.models.response.ServerResponse
import com.eltevel.core.repositories.retrofit.ServerRepository
import com.obsavo.operators.callbacks.ActionCallback
import pl.obsavo.network.NetworkFailure
import retrofit2.Call

class ServerConfigServerQuery(callback: ActionCallback<ServerResponse, NetworkFailure>) :
    BaseServerQuery<ServerConfigParam, ServerResponse, ServerRepository>(ServerRepository::class.java, callback) {

    override fun createCall(service: ServerRepository, param: ServerConfigParam): Call<ServerResponse> =
        service.getServers(param.url)

    companion object {
        val definition: (ActionCallback<ServerResponse, NetworkFailure>) -> ServerConfigServerQuery =
            { callback -> ServerConfigServerQuery(callback) }
    }
}
