/*
 * Declares the app-wide dependencies and keeps the single component in a top-level lateinit
 * property, set by setDaggerAppComponent and read through either accessor.
 */
package com.eltevel.appcore.dagger

import android.content.Context
import com.eltevel.appcore.SplashscreenActivity
import com.obsavo.android.dagger.Store

interface AppComponent {
    val context: Context
    val serversProvider: ServersProvider
    val retrofitBuilder: RetrofitBuilder
    val okHttpBuilder: OkHttpBuilder
    val adsTimeProvider: AdsTimeProvider
    val adsPatternProvider: AdsPatternProvider
    val store: Store

    fun inject(activity: SplashscreenActivity)
}

private lateinit var appComponent: AppComponent

/**
 * Set by ApplicationBase.onCreate; the component read before it throws.
 */
fun setDaggerAppComponent(component: AppComponent) {
    appComponent = component
}

fun getDaggerAppComponent(): AppComponent = appComponent

val daggerAppComponent: AppComponent
    /**
     * Without the JvmName, this getter would compile to getDaggerAppComponent() and clash with the
     * function above.
     */
    @JvmName("daggerAppComponent") get() = appComponent
