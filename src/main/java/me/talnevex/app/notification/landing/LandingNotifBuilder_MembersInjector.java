package me.talnevex.app.notification.landing;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills LandingNotifBuilder's package-visible mContext field; the provider is asked for a Context
 * on every injection.
 */
public final class LandingNotifBuilder_MembersInjector implements MembersInjector<LandingNotifBuilder> {
    private final Provider<Context> mContextProvider;

    public LandingNotifBuilder_MembersInjector(Provider<Context> mContextProvider) {
        this.mContextProvider = mContextProvider;
    }

    public static MembersInjector<LandingNotifBuilder> create(Provider<Context> mContextProvider) {
        return new LandingNotifBuilder_MembersInjector(mContextProvider);
    }

    @Override
    public void injectMembers(LandingNotifBuilder instance) {
        injectMContext(instance, mContextProvider.get());
    }

    public static void injectMContext(LandingNotifBuilder instance, Context mContext) {
        instance.mContext = mContext;
    }
}
