/*
 * Dagger members injector that sets SplashscreenActivity.serversProvider, taking a fresh value
 * from its Provider on each injectMembers call.
 */
package com.eltevel.appcore;

import com.eltevel.appcore.dagger.ServersProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashscreenActivity_MembersInjector implements MembersInjector<SplashscreenActivity> {
  private final Provider<ServersProvider> serversProvider;

  public SplashscreenActivity_MembersInjector(Provider<ServersProvider> serversProvider) {
    this.serversProvider = serversProvider;
  }

  public static MembersInjector<SplashscreenActivity> create(
      Provider<ServersProvider> serversProvider) {
    return new SplashscreenActivity_MembersInjector(serversProvider);
  }

  @Override
  public void injectMembers(SplashscreenActivity instance) {
    injectServersProvider(instance, serversProvider.get());
  }

  public static void injectServersProvider(SplashscreenActivity instance,
      ServersProvider serversProvider) {
    // Writes the package-private field directly, so this class has to share the activity's
    // package.
    instance.serversProvider = serversProvider;
  }
}
