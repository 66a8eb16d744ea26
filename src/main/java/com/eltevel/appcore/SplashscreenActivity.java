/*
 * Shows a splash screen while a server-config request runs, then opens the screen from
 * ApplicationBase.getMainIntent and finishes itself. onCreate injects serversProvider through the
 * application's Dagger component, sets the layout and starts runPingTask. refreshAction and
 * onNetworkConnect start the same task again. The failure path only reports lost connectivity, and
 * onDestroy clears the shared CompositeDisposable.
 */
package com.eltevel.appcore;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.eltevel.appcore.dagger.AppComponent;
import com.eltevel.appcore.dagger.AppComponentKt;
import com.eltevel.appcore.dagger.ServersProvider;
import com.eltevel.appcore.util.BaseActivity;
import com.eltevel.core.StaticValues;
import com.eltevel.core.communication.server.ServerConfigLoader;
import com.eltevel.core.communication.server.ServerConfigParam;
import com.eltevel.core.communication.server.ServerConfigServerQuery;
import com.eltevel.core.communication.wallpapers.WallpaperHolder;
import com.eltevel.core.models.response.ServerResponse;
import com.obsavo.operators.actions.ParametrizedAction;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Inject;

import pl.obsavo.network.NetworkFailure;
import pl.obsavo.network.experimental.builder.OperationBuilderImpl;

public class SplashscreenActivity extends BaseActivity {
    @Inject
    ServersProvider serversProvider;

    /**
     * Passed to every ServerConfigLoader created in runPingTask and cleared in onDestroy.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    protected boolean isCardApp() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((ApplicationBase)getApplication()).getDaggerComponent().inject(this);
        setContentView(R.layout.activity_splashscreen);
        runPingTask();
    }


    private void runPingTask(){
        // Success opens the main screen. Failure shows the no-internet message only when
        // ApplicationBase.isOnline is false; otherwise nothing happens until refreshAction or
        // onNetworkConnect calls this again. The last callback ignores its argument.
        new ServerConfigLoader(disposables, () -> runMainActivity().execute(null), ()-> {
            if(!ApplicationBase.isOnline()){
                showNoInternetMessage();
            }
        }, b -> {}).execute(null);
    }

    Runnable runnable = new Runnable () {
        @Override
        public void run() {
            Intent intent = ApplicationBase.getMainIntent(SplashscreenActivity.this);
            startActivity(intent);
            finish();
        }
    };

    /**
     * Fetches the server config from actualServer and falls back at most once to nextServer.
     */
    private void downloadData(String actualServer, String nextServer, Context context){
        ServerConfigParam param = new ServerConfigParam(actualServer);
        new OperationBuilderImpl().forQuery(ServerConfigServerQuery.Companion.getDefinition())
                .onResult(new ParametrizedAction<ServerResponse>() {
                    @Override
                    public void execute(ServerResponse response) {
                        // The response's wallpaper lists go into WallpaperHolder under the keys
                        // "new" and "top" before the main screen is started.
                        WallpaperHolder.INSTANCE.addWallpapers("new", response.getNewWallpapers());
                        WallpaperHolder.INSTANCE.addWallpapers("top", response.getTopWallpapers());

                        StaticValues.setServerConfig(response);
                        serversProvider.setCurrentServer(response.defaultServer);
                        serversProvider.setServers(response.serverAddressList);

                        // Applies the response's ad break length in seconds and its ad display
                        // pattern to the app-wide ad providers.
                        AppComponent appComponent = AppComponentKt.getDaggerAppComponent();
                        appComponent.getAdsTimeProvider().changeDefaultBreak(response.getReklama_full_opcja_przerwa_sekund());
                        appComponent.getAdsPatternProvider().changePattern(response.getReklama_full_opcja_pokaz());

                        runMainActivity().execute(null);
                    }
                })
                .onFailure(new ParametrizedAction<NetworkFailure>() {
                    @Override
                    public void execute(NetworkFailure failure) {
                        if(!ApplicationBase.isOnline()) {
                            showNoInternetMessage();
                        } else if(actualServer != nextServer){
                            downloadData(nextServer, nextServer, context);
                        }
                    }
                })
                .skipProgress()
                .build()
                .execute(param);
    }

    @Override
    protected void refreshAction() {
        runPingTask();
    }

    /**
     * The response argument is ignored, so the action can run with null, as both callers here do.
     */
    private ParametrizedAction<ServerResponse> runMainActivity() {
        return response -> {
            Intent intent = ApplicationBase.getMainIntent(this);
            // NO_ANIMATION suppresses the transition, and finish removes the splash from the back
            // stack so Back does not return to it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
            finish();
        };
    }

    @Override
    public void onNetworkConnect() {
        super.onNetworkConnect();
        runPingTask();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes every subscription held in disposables; unlike dispose, clear leaves the
        // container usable.
        disposables.clear();
    }
}
