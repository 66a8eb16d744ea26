/*
 * Loads the server configuration: it asks both configured settings servers, takes the first answer
 * that carries a config and applies it to the app-wide providers on the main thread. The progress
 * view is turned on at the start and off after both success and failure. The subscription goes
 * into the supplied CompositeDisposable, so its owner can cancel it.
 */
package com.eltevel.core.communication.server

import com.eltevel.appcore.R
import com.eltevel.appcore.actions.pings.BestServerAction
import com.eltevel.appcore.dagger.daggerAppComponent
import com.eltevel.core.StaticValues
import com.eltevel.core.communication.wallpapers.WallpaperHolder
import com.obsavo.operators.actions.Action
import com.obsavo.operators.actions.ParametrizedAction

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable

class ServerConfigLoader(
    private val disposables: CompositeDisposable,
    private val onSuccess: Action,
    private val onFailure: Action,
    private val progressView: ParametrizedAction<Boolean>
) : ParametrizedAction<Void?> {

    /**
     * Created on the first successful load only.
     */
    private val serverPing by lazy { BestServerAction() }

    private val repo = DownloadServerSettingUseCase()

    override fun execute(param: Void?) {
        progressView.execute(true)
        // The order here is only the subscribe order; both requests run on the shared scheduler,
        // so the first to return a config wins.
        val list = listOf(
            daggerAppComponent.context.getString(R.string.server1),
            daggerAppComponent.context.getString(R.string.server2)
        )
        disposables.add(
            Observable.just(list)
                .flatMap { Observable.fromIterable(it) }
                .flatMap { repo.rxDownloadConfig(it) }
                // skip servers that failed, so the first working one is used
                .filter { it.value != null }
                .firstOrError()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Safe to assert, since the filter above let through only non-null values.
                    val value = it.value!!

                    WallpaperHolder.addWallpapers("new", value.newWallpapers)
                    WallpaperHolder.addWallpapers("top", value.topWallpapers)

                    // The providers are updated before the ping and callbacks, so those see the
                    // new servers.
                    StaticValues.setServerConfig(value)
                    val serversProvider = daggerAppComponent.serversProvider
                    serversProvider.currentServer = value.defaultServer
                    serversProvider.setServers(value.serverAddressList)

                    serversProvider.setIsDownloadEnabled(value.isEnableDownloadButton())

                    daggerAppComponent.adsPatternProvider.changePattern(value.reklama_full_opcja_pokaz)
                    daggerAppComponent.adsTimeProvider.changeDefaultBreak(value.reklama_full_opcja_przerwa_sekund)
                    // Runs after setServers so it checks the address list that was just received.
                    serverPing.execute(daggerAppComponent.serversProvider)
                    onSuccess.execute()
                    progressView.execute(false)
                }, {
                    // Reached when both servers failed: their errors became empty values that were
                    // filtered out, so firstOrError fails when the stream completes.
                    onFailure.execute()
                    progressView.execute(false)
                })
        )
    }

}
