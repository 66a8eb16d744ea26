/*
 * Builds the app's dependency graph by hand: the constructor takes the application Context and a
 * Store, and each getter returns a field created with the component. Field initializers build the
 * argument-free providers, while the pattern provider is built in the constructor from the store.
 * inject passes a SplashscreenActivity to a members injector that gets the servers provider
 * through a lambda.
 */
package com.eltevel.appcore.dagger;

import android.content.Context;

import com.eltevel.appcore.PatternValueHolder;
import com.eltevel.appcore.SplashscreenActivity;
import com.eltevel.appcore.SplashscreenActivity_MembersInjector;
import com.obsavo.android.dagger.Store;

import dagger.MembersInjector;

/**
 * Written by hand in the form of a generated component: every dependency is one instance for the
 * app.
 */
public final class DaggerAppComponent implements AppComponent {
    private final Context context;
    private final Store store;
    private final ServersProvider serversProvider = new ServersProvider();
    private final RetrofitBuilder retrofitBuilder = new RetrofitBuilder();
    private final OkHttpBuilder okHttpBuilder = new OkHttpBuilder();
    private final AdsTimeProvider adsTimeProvider = new AdsTimeProvider();
    private final AdsPatternProvider adsPatternProvider;
    /**
     * The lambda reads the serversProvider field whenever it is called, so the injected activity
     * gets this component's instance.
     */
    private final MembersInjector<SplashscreenActivity> splashscreenActivityMembersInjector =
            SplashscreenActivity_MembersInjector.create(() -> serversProvider);

    public DaggerAppComponent(Context context, Store store) {
        this.context = context;
        this.store = store;
        // Built here rather than at the field because it needs the store passed in.
        this.adsPatternProvider = new AdsPatternProvider(new PatternValueHolder(store));
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public ServersProvider getServersProvider() {
        return serversProvider;
    }

    @Override
    public RetrofitBuilder getRetrofitBuilder() {
        return retrofitBuilder;
    }

    @Override
    public OkHttpBuilder getOkHttpBuilder() {
        return okHttpBuilder;
    }

    @Override
    public AdsTimeProvider getAdsTimeProvider() {
        return adsTimeProvider;
    }

    @Override
    public AdsPatternProvider getAdsPatternProvider() {
        return adsPatternProvider;
    }

    @Override
    public Store getStore() {
        return store;
    }

    @Override
    public void inject(SplashscreenActivity activity) {
        splashscreenActivityMembersInjector.injectMembers(activity);
    }
}
