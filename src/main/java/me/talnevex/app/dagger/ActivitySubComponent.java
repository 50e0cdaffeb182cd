/*
 * Declares a subcomponent, scoped to ActivityScope and built on ActivityModule, whose inject
 * methods fill the @Inject fields of activities, adapters, a view model and fragments. As a
 * subcomponent it also reaches the bindings of the component it is created from, so injected
 * objects can receive those alongside the activity-scoped stats holders. Objects injected through
 * the same instance of this interface share one KidStatsHolder and one MainStatsHolder, while a
 * separate instance has its own pair. Each target must call its inject method before reading any
 * injected field, since the fields stay null until then.
 */
package me.talnevex.app.dagger;

import dagger.Subcomponent;

import me.talnevex.app.activities.BaseActivity;
import me.talnevex.app.activities.BaseAdminActivity;
import me.talnevex.app.activities.BaseAdminWoPermissionsActivity;
import me.talnevex.app.activities.EducAppsActivity;
import me.talnevex.app.activities.FunAppsActivity;
import me.talnevex.app.activities.InstalledAppsBaseActivity;
import me.talnevex.app.activities.LandingActivity;
import me.talnevex.app.activities.LoginActivity;
import me.talnevex.app.activities.ParentActivity;
import me.talnevex.app.activities.ProfileActivity;
import me.talnevex.app.activities.RecommendedActivity;
import me.talnevex.app.activities.StartActivity;
import me.talnevex.app.activities.SubscriptionActivity;
import me.talnevex.app.activities.redesign.MainActivity;
import me.talnevex.app.activities.redesign.TrackingSwitchActivity;
import me.talnevex.app.adapters.AppRecyclerAdapter;
import me.talnevex.app.adapters.AppsSortedListAdapter;
import me.talnevex.app.adapters.CalendarPagerAdapter;
import me.talnevex.app.adapters.InstalledAppsAdapter;
import me.talnevex.app.adapters.KidsCardsRecyclerAdapter;
import me.talnevex.app.adapters.MainToolbarManger;
import me.talnevex.app.adapters.RecommRecyclerAdapter;
import me.talnevex.app.adapters.view_model.DescriptionViewModel;
import me.talnevex.app.fragments.AboutFragment;
import me.talnevex.app.fragments.ApplicationsFragment;
import me.talnevex.app.fragments.BalanceFragment;
import me.talnevex.app.fragments.EducationalInstalledFragment;
import me.talnevex.app.fragments.ProfileStatsFragment;
import me.talnevex.app.fragments.RecommendedFragment;
import me.talnevex.app.fragments.SettingsFragment;
import me.talnevex.app.fragments.landing.ApplicationsLandingFragment;
import me.talnevex.app.fragments.landing.BlockFragment;
import me.talnevex.app.fragments.landing.EducationalFragment;
import me.talnevex.app.fragments.landing.EmailFragment;
import me.talnevex.app.fragments.landing.FunFragment;
import me.talnevex.app.fragments.landing.KidsFragment;
import me.talnevex.app.fragments.landing.PermissionsFragment;
import me.talnevex.app.fragments.landing.PinFragment;
import me.talnevex.app.fragments.landing.SubscriptionFragment;
import me.talnevex.app.fragments.landing.WellcomeFragment;
import me.talnevex.app.fragments.redesign.EditCoinsFragment;
import me.talnevex.app.fragments.redesign.EditProfileFragment;
import me.talnevex.app.fragments.redesign.MainKidsListFragment;

@ActivityScope
@Subcomponent(modules = {ActivityModule.class})
public interface ActivitySubComponent {
    // Members injection follows the parameter's declared type, so passing a subclass here fills
    // only fields declared in BaseActivity and its superclasses.
    void inject(BaseActivity baseActivity);

    // A subclass with its own @Inject fields needs an overload of its own, like those below, for
    // those fields to be filled.
    void inject(BaseAdminActivity baseAdminActivity);

    void inject(BaseAdminWoPermissionsActivity baseAdminWoPermissionsActivity);

    void inject(EducAppsActivity educAppsActivity);

    void inject(FunAppsActivity funAppsActivity);

    void inject(InstalledAppsBaseActivity installedAppsBaseActivity);

    void inject(LandingActivity landingActivity);

    void inject(LoginActivity loginActivity);

    void inject(ParentActivity parentActivity);

    void inject(ProfileActivity profileActivity);

    void inject(RecommendedActivity recommendedActivity);

    void inject(StartActivity startActivity);

    void inject(SubscriptionActivity subscriptionActivity);

    // The overload is chosen by the argument's static type at the call site, so an activity must
    // pass itself typed as its own class to reach its own method.
    void inject(MainActivity mainActivity);

    void inject(TrackingSwitchActivity trackingSwitchActivity);

    // Adapters share the activity-scoped holders with their host only when injected through that
    // same component instance; a different instance gives them a separate pair.
    void inject(AppRecyclerAdapter appRecyclerAdapter);

    void inject(AppsSortedListAdapter appsSortedListAdapter);

    void inject(CalendarPagerAdapter calendarPagerAdapter);

    void inject(InstalledAppsAdapter installedAppsAdapter);

    void inject(KidsCardsRecyclerAdapter kidsCardsRecyclerAdapter);

    void inject(MainToolbarManger mainToolbarManger);

    void inject(RecommRecyclerAdapter recommRecyclerAdapter);

    void inject(DescriptionViewModel descriptionViewModel);

    void inject(AboutFragment aboutFragment);

    void inject(ApplicationsFragment applicationsFragment);

    void inject(BalanceFragment balanceFragment);

    void inject(EducationalInstalledFragment educationalInstalledFragment);

    void inject(ProfileStatsFragment profileStatsFragment);

    void inject(RecommendedFragment recommendedFragment);

    void inject(SettingsFragment settingsFragment);

    void inject(ApplicationsLandingFragment applicationsLandingFragment);

    void inject(BlockFragment blockFragment);

    void inject(EducationalFragment educationalFragment);

    void inject(EmailFragment emailFragment);

    void inject(FunFragment funFragment);

    void inject(KidsFragment kidsFragment);

    void inject(PermissionsFragment permissionsFragment);

    void inject(PinFragment pinFragment);

    void inject(SubscriptionFragment subscriptionFragment);

    void inject(WellcomeFragment wellcomeFragment);

    void inject(EditCoinsFragment editCoinsFragment);

    void inject(EditProfileFragment editProfileFragment);

    // Only the types listed here can be injected through this component; any other class needs a
    // new method added.
    void inject(MainKidsListFragment mainKidsListFragment);
}
