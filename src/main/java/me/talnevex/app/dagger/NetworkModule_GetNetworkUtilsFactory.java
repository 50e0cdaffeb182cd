/*
 * Supplies PinRecoverUtil objects to Dagger by calling NetworkModule's getNetworkUtils on the held
 * module. get() serves Factory users, and the static proxy runs the same null-checked call on a
 * module instance passed in.
 */
package me.talnevex.app.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import me.talnevex.app.network.PinRecoverUtil;

public final class NetworkModule_GetNetworkUtilsFactory implements Factory<PinRecoverUtil> {
  private final NetworkModule module;

  public NetworkModule_GetNetworkUtilsFactory(NetworkModule module) {
    this.module = module;
  }

  /**
   * Calls the module on every request, so each result is a fresh object; null would throw
   * NullPointerException with the message below.
   */
  @Override
  public PinRecoverUtil get() {
    return Preconditions.checkNotNull(
        module.getNetworkUtils(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static form of the constructor.
   */
  public static NetworkModule_GetNetworkUtilsFactory create(NetworkModule module) {
    return new NetworkModule_GetNetworkUtilsFactory(module);
  }

  /**
   * Same checked call, no factory needed.
   */
  public static PinRecoverUtil proxyGetNetworkUtils(NetworkModule instance) {
    return Preconditions.checkNotNull(
        instance.getNetworkUtils(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
