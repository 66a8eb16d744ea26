/*
 * Sets up the process-wide services when the application is created. It builds the app component
 * over a Store of the app's private preferences named after the package, then publishes that
 * component for Kotlin callers. It then starts Koin with the app module and initializes Fresco.
 * The instance is kept in a static field so isOnline can reach the connectivity service without a
 * Context, and getMainIntent builds the intent that opens MainActivity.
 */
package com.eltevel.appcore;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.eltevel.appcore.dagger.AppComponent;
import com.eltevel.appcore.dagger.AppComponentKt;
import com.eltevel.appcore.dagger.DaggerAppComponent;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.fenneza.eltevel.AppModuleKt;
import com.fenneza.eltevel.MainActivity;
import com.obsavo.android.dagger.Store;

import kotlin.Unit;

import org.koin.android.ext.koin.KoinExtKt;
import org.koin.core.context.DefaultContextExtKt;

public class ApplicationBase extends Application {
    /**
     * Set in onCreate; calling isOnline before that throws NullPointerException on the null
     * instance.
     */
    private static ApplicationBase instance;

    private AppComponent daggerComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        daggerComponent = new DaggerAppComponent(this, new Store(getSharedPreferences(getPackageName(), MODE_PRIVATE)));
        AppComponentKt.setDaggerAppComponent(daggerComponent);
        // The Kotlin lambda must return Unit, hence Unit.INSTANCE from Java.
        DefaultContextExtKt.startKoin(koin -> {
            KoinExtKt.androidContext(koin, this);
            koin.modules(AppModuleKt.getAppModule());
            return Unit.INSTANCE;
        });
        // Image memory on the Java heap: works without Fresco's native libraries, which the host lacks.
        Fresco.initialize(this, ImagePipelineConfig.newBuilder(this).setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY).build());
    }

    public AppComponent getDaggerComponent() {
        return daggerComponent;
    }

    public static boolean isOnline() {
        ConnectivityManager manager = (ConnectivityManager) instance.getSystemService(Context.CONNECTIVITY_SERVICE);
        // This is null when there is no active network, which counts as offline.
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    public static Intent getMainIntent(Context context) {
        return new Intent(context, MainActivity.class);
    }
}
