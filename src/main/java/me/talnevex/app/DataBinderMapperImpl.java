/*
 * Turns Android layout resource ids and root-view tags into instances of the binding classes
 * imported below, for the Android data binding library's DataBinderMapper contract. Two static
 * tables are filled when their classes initialize and are only read afterwards.
 * INTERNAL_LAYOUT_ID_LOOKUP turns an R.layout id into a small dense code that drives a switch, and
 * InnerLayoutIdLookup maps tag strings back to R.layout ids. getDataBinder takes a layout id,
 * resolves its code, checks that the view's tag names the expected layout variant and builds the
 * matching binding, while getLayoutId goes the other way, from a tag to a layout id.
 * convertBrIdToString reads a third table that gives a name to each numeric id from 0 to 31.
 */
package me.talnevex.app;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.talnevex.app.databinding.ActivityEducAppsBindingImpl;
import me.talnevex.app.databinding.ActivityFunAppsBindingImpl;
import me.talnevex.app.databinding.ActivityLockFunBindingImpl;
import me.talnevex.app.databinding.ActivityMainNewBindingImpl;
import me.talnevex.app.databinding.ActivityProfileBindingImpl;
import me.talnevex.app.databinding.AppListGroupHeaderBindingImpl;
import me.talnevex.app.databinding.AppListHeaderBindingImpl;
import me.talnevex.app.databinding.AppListHeaderLandingBindingImpl;
import me.talnevex.app.databinding.DayStatsListItemNewBindingImpl;
import me.talnevex.app.databinding.FragmentAboutBindingImpl;
import me.talnevex.app.databinding.FragmentApplicationsLandingBindingImpl;
import me.talnevex.app.databinding.FragmentAvatarDialogBindingImpl;
import me.talnevex.app.databinding.FragmentEditCoinsBindingImpl;
import me.talnevex.app.databinding.FragmentEditProfileBindingImpl;
import me.talnevex.app.databinding.FragmentKidsBindingImpl;
import me.talnevex.app.databinding.FragmentKidsBindingV19Impl;
import me.talnevex.app.databinding.FragmentProfileStatsBindingImpl;
import me.talnevex.app.databinding.FragmentSettingsBindingImpl;
import me.talnevex.app.databinding.ItemMainKidsListDescriptionBindingImpl;
import me.talnevex.app.databinding.KidsCardItemBindingImpl;
import me.talnevex.app.databinding.KidsListEditNewItemBindingImpl;
import me.talnevex.app.databinding.LandingKidsListItemBindingImpl;
import me.talnevex.app.databinding.MainKidsListTopBarBindingImpl;
import me.talnevex.app.databinding.MonthStatsListItemNewBindingImpl;
import me.talnevex.app.databinding.SettingsKidsListItemBindingImpl;
import me.talnevex.app.databinding.StatsDayChartBindingImpl;
import me.talnevex.app.databinding.StatsDayDescriptionBindingImpl;
import me.talnevex.app.databinding.StatsListItemBindingImpl;
import me.talnevex.app.databinding.StatsMonthDescriptionBindingImpl;
import me.talnevex.app.databinding.StatsYearDescriptionBindingImpl;
import me.talnevex.app.databinding.StickerCountdownTimerBindingImpl;
import me.talnevex.app.databinding.StickerStartStopEducNewBindingImpl;
import me.talnevex.app.databinding.StickerStartStopFunNewBindingImpl;
import me.talnevex.app.databinding.ToolbarMainBindingImpl;
import me.talnevex.app.databinding.ToolbarMainOldBindingImpl;
import me.talnevex.app.databinding.TopBarItemBindingImpl;

/**
 * Holds no instance fields. Every override reads only static tables that are complete once class
 * initialization ends, so results do not depend on which instance is used.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Internal codes run from 1 to 35 without gaps, one per layout. 0 is left unused because
     * SparseIntArray.get returns 0 for a missing key, and getDataBinder reads 0 as "layout not
     * handled here". Adding a layout needs a new constant, a put in the static block, a case in
     * getDataBinder and a tag entry in InnerLayoutIdLookup.
     */
    private static final int LAYOUT_ACTIVITYEDUCAPPS = 1;

    private static final int LAYOUT_ACTIVITYFUNAPPS = 2;

    private static final int LAYOUT_ACTIVITYLOCKFUN = 3;

    private static final int LAYOUT_ACTIVITYMAINNEW = 4;

    private static final int LAYOUT_ACTIVITYPROFILE = 5;

    private static final int LAYOUT_APPLISTGROUPHEADER = 6;

    private static final int LAYOUT_APPLISTHEADER = 7;

    private static final int LAYOUT_APPLISTHEADERLANDING = 8;

    private static final int LAYOUT_DAYSTATSLISTITEMNEW = 9;

    private static final int LAYOUT_FRAGMENTABOUT = 10;

    private static final int LAYOUT_FRAGMENTAPPLICATIONSLANDING = 11;

    private static final int LAYOUT_FRAGMENTAVATARDIALOG = 12;

    private static final int LAYOUT_FRAGMENTEDITCOINS = 13;

    private static final int LAYOUT_FRAGMENTEDITPROFILE = 14;

    /**
     * One code covers both fragment_kids variants; getDataBinder tells them apart by tag, not by
     * layout id.
     */
    private static final int LAYOUT_FRAGMENTKIDS = 15;

    private static final int LAYOUT_FRAGMENTPROFILESTATS = 16;

    private static final int LAYOUT_FRAGMENTSETTINGS = 17;

    private static final int LAYOUT_ITEMMAINKIDSLISTDESCRIPTION = 18;

    private static final int LAYOUT_KIDSCARDITEM = 19;

    private static final int LAYOUT_KIDSLISTEDITNEWITEM = 20;

    private static final int LAYOUT_LANDINGKIDSLISTITEM = 21;

    private static final int LAYOUT_MAINKIDSLISTTOPBAR = 22;

    private static final int LAYOUT_MONTHSTATSLISTITEMNEW = 23;

    private static final int LAYOUT_SETTINGSKIDSLISTITEM = 24;

    private static final int LAYOUT_STATSDAYCHART = 25;

    private static final int LAYOUT_STATSDAYDESCRIPTION = 26;

    private static final int LAYOUT_STATSLISTITEM = 27;

    private static final int LAYOUT_STATSMONTHDESCRIPTION = 28;

    private static final int LAYOUT_STATSYEARDESCRIPTION = 29;

    private static final int LAYOUT_STICKERCOUNTDOWNTIMER = 30;

    private static final int LAYOUT_STICKERSTARTSTOPEDUCNEW = 31;

    private static final int LAYOUT_STICKERSTARTSTOPFUNNEW = 32;

    private static final int LAYOUT_TOOLBARMAIN = 33;

    private static final int LAYOUT_TOOLBARMAINOLD = 34;

    private static final int LAYOUT_TOPBARITEM = 35;

    /**
     * Keys are R.layout ids and values are the LAYOUT_ codes. The initial capacity of 35 matches
     * the number of puts in the static block below.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(35);

    static {
        // Each put pairs a resource id with its internal code. A layout left out here makes
        // getDataBinder return null even if the switch has a case for it, because the lookup then
        // yields 0.
        INTERNAL_LAYOUT_ID_LOOKUP.put(me.talnevex.app.R.layout.activity_educ_apps, LAYOUT_ACTIVITYEDUCAPPS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(me.talnevex.app.R.layout.activity_fun_apps, LAYOUT_ACTIVITYFUNAPPS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(me.talnevex.app.R.layout.activity_lock_fun, LAYOUT_ACTIVITYLOCKFUN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(me.talnevex.app.R.layout.activity_main_new, LAYOUT_ACTIVITYMAINNEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(me.talnevex.app.R.layout.activity_profile, LAYOUT_ACTIVITYPROFILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(me.talnevex.app.R.layout.app_list_group_header, LAYOUT_APPLISTGROUPHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(me.talnevex.app.R.layout.app_list_header, LAYOUT_APPLISTHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(me.talnevex.app.R.layout.app_list_header_landing, LAYOUT_APPLISTHEADERLANDING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(me.talnevex.app.R.layout.day_stats_list_item_new, LAYOUT_DAYSTATSLISTITEMNEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(me.talnevex.app.R.layout.fragment_about, LAYOUT_FRAGMENTABOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(me.talnevex.app.R.layout.fragment_applications_landing, LAYOUT_FRAGMENTAPPLICATIONSLANDING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(me.talnevex.app.R.layout.fragment_avatar_dialog, LAYOUT_FRAGMENTAVATARDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(me.talnevex.app.R.layout.fragment_edit_coins, LAYOUT_FRAGMENTEDITCOINS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(me.talnevex.app.R.layout.fragment_edit_profile, LAYOUT_FRAGMENTEDITPROFILE);
        // fragment_kids gets a single entry even though two tag strings are accepted for it,
        // because both variants share this one R.layout id.
        INTERNAL_LAYOUT_ID_LOOKUP.put(me.talnevex.app.R.layout.fragment_kids, LAYOUT_FRAGMENTKIDS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(me.talnevex.app.R.layout.fragment_profile_stats, LAYOUT_FRAGMENTPROFILESTATS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(me.talnevex.app.R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(me.talnevex.app.R.layout.item_main_kids_list_description, LAYOUT_ITEMMAINKIDSLISTDESCRIPTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(me.talnevex.app.R.layout.kids_card_item, LAYOUT_KIDSCARDITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(me.talnevex.app.R.layout.kids_list_edit_new_item, LAYOUT_KIDSLISTEDITNEWITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(me.talnevex.app.R.layout.landing_kids_list_item, LAYOUT_LANDINGKIDSLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(me.talnevex.app.R.layout.main_kids_list_top_bar, LAYOUT_MAINKIDSLISTTOPBAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(me.talnevex.app.R.layout.month_stats_list_item_new, LAYOUT_MONTHSTATSLISTITEMNEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(me.talnevex.app.R.layout.settings_kids_list_item, LAYOUT_SETTINGSKIDSLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(me.talnevex.app.R.layout.stats_day_chart, LAYOUT_STATSDAYCHART);
        INTERNAL_LAYOUT_ID_LOOKUP.put(me.talnevex.app.R.layout.stats_day_description, LAYOUT_STATSDAYDESCRIPTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(me.talnevex.app.R.layout.stats_list_item, LAYOUT_STATSLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(me.talnevex.app.R.layout.stats_month_description, LAYOUT_STATSMONTHDESCRIPTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(me.talnevex.app.R.layout.stats_year_description, LAYOUT_STATSYEARDESCRIPTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(me.talnevex.app.R.layout.sticker_countdown_timer, LAYOUT_STICKERCOUNTDOWNTIMER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(me.talnevex.app.R.layout.sticker_start_stop_educ_new, LAYOUT_STICKERSTARTSTOPEDUCNEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(me.talnevex.app.R.layout.sticker_start_stop_fun_new, LAYOUT_STICKERSTARTSTOPFUNNEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(me.talnevex.app.R.layout.toolbar_main, LAYOUT_TOOLBARMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(me.talnevex.app.R.layout.toolbar_main_old, LAYOUT_TOOLBARMAINOLD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(me.talnevex.app.R.layout.top_bar_item, LAYOUT_TOPBARITEM);
    }

    /**
     * Builds a new one-element list on every call, holding a new mapper from the
     * com.android.databinding.library.baseAdapters package as the only other mapper this one
     * declares.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Gives the name for a numeric id straight from InnerBrLookup, with no fallback; for example,
     * 3 gives "kid" and 0 gives "_all".
     */
    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get yields null for a key it lacks, so an id outside 0 to 31, such as 32 or
        // -1, returns null rather than throwing.
        String localizedName = InnerBrLookup.sKeys.get(localId);
        return localizedName;
    }

    /**
     * Builds the binding for a single root view, with three outcomes besides success. It returns
     * null when layoutId is not one of the 35 mapped resource ids, throws RuntimeException when
     * the id is mapped but the view has no tag, and throws IllegalArgumentException when the tag
     * does not equal the string expected for that layout. On success it builds a new binding
     * object on each call, passing bindingComponent and view through.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // An unmapped layoutId yields the SparseIntArray default of 0. Example:
        // R.layout.activity_profile maps to 5, so control reaches case LAYOUT_ACTIVITYPROFILE,
        // while any id not put in the static block maps to 0 and goes straight to the final return
        // null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read only after the layout is known to be mapped, so an unmapped layout
            // never needs its view to carry a tag.
            final Object tag = view.getTag();
            // A missing tag gets its own RuntimeException, kept apart from the
            // IllegalArgumentException used for a tag that is present but does not match.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Every case follows one pattern: compare the tag with that layout's string literal,
            // build the binding on a match and throw otherwise. Each case ends in return or throw,
            // so none falls through. Because the literal's equals is called, a tag that is not a
            // String never matches and ends in the exception.
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYEDUCAPPS: {
                    // Example: a view tagged "layout/activity_educ_apps_0" yields an
                    // ActivityEducAppsBindingImpl. A tag of "layout/activity_fun_apps_0" throws
                    // here, even though it is valid for another layout, because the tag must match
                    // the layoutId argument.
                    if ("layout/activity_educ_apps_0".equals(tag)) {
                        return new ActivityEducAppsBindingImpl(bindingComponent, view);
                    }
                    // The received tag is joined into the message by string concatenation, which
                    // calls its toString, so the message shows whatever value was found.
                    throw new IllegalArgumentException("The tag for activity_educ_apps is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYFUNAPPS: {
                    if ("layout/activity_fun_apps_0".equals(tag)) {
                        return new ActivityFunAppsBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_fun_apps is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYLOCKFUN: {
                    if ("layout/activity_lock_fun_0".equals(tag)) {
                        return new ActivityLockFunBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_lock_fun is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYMAINNEW: {
                    if ("layout/activity_main_new_0".equals(tag)) {
                        return new ActivityMainNewBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main_new is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYPROFILE: {
                    if ("layout/activity_profile_0".equals(tag)) {
                        return new ActivityProfileBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
                }
                case  LAYOUT_APPLISTGROUPHEADER: {
                    if ("layout/app_list_group_header_0".equals(tag)) {
                        return new AppListGroupHeaderBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for app_list_group_header is invalid. Received: " + tag);
                }
                case  LAYOUT_APPLISTHEADER: {
                    if ("layout/app_list_header_0".equals(tag)) {
                        return new AppListHeaderBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for app_list_header is invalid. Received: " + tag);
                }
                case  LAYOUT_APPLISTHEADERLANDING: {
                    if ("layout/app_list_header_landing_0".equals(tag)) {
                        return new AppListHeaderLandingBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for app_list_header_landing is invalid. Received: " + tag);
                }
                case  LAYOUT_DAYSTATSLISTITEMNEW: {
                    if ("layout/day_stats_list_item_new_0".equals(tag)) {
                        return new DayStatsListItemNewBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for day_stats_list_item_new is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTABOUT: {
                    if ("layout/fragment_about_0".equals(tag)) {
                        return new FragmentAboutBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_about is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTAPPLICATIONSLANDING: {
                    if ("layout/fragment_applications_landing_0".equals(tag)) {
                        return new FragmentApplicationsLandingBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_applications_landing is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTAVATARDIALOG: {
                    if ("layout/fragment_avatar_dialog_0".equals(tag)) {
                        return new FragmentAvatarDialogBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_avatar_dialog is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTEDITCOINS: {
                    if ("layout/fragment_edit_coins_0".equals(tag)) {
                        return new FragmentEditCoinsBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_edit_coins is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTEDITPROFILE: {
                    if ("layout/fragment_edit_profile_0".equals(tag)) {
                        return new FragmentEditProfileBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_edit_profile is invalid. Received: " + tag);
                }
                // The only case that accepts two tags. The layout-v19 tag yields
                // FragmentKidsBindingV19Impl and the plain layout tag yields
                // FragmentKidsBindingImpl. Both share one layout id, so the tag on the view alone
                // decides which class is built.
                case  LAYOUT_FRAGMENTKIDS: {
                    if ("layout-v19/fragment_kids_0".equals(tag)) {
                        return new FragmentKidsBindingV19Impl(bindingComponent, view);
                    }
                    // Reached only when the tag is not the v19 string. The two literals differ, so
                    // the order of these checks does not change any result.
                    if ("layout/fragment_kids_0".equals(tag)) {
                        return new FragmentKidsBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_kids is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTPROFILESTATS: {
                    if ("layout/fragment_profile_stats_0".equals(tag)) {
                        return new FragmentProfileStatsBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_profile_stats is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSETTINGS: {
                    if ("layout/fragment_settings_0".equals(tag)) {
                        return new FragmentSettingsBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMMAINKIDSLISTDESCRIPTION: {
                    if ("layout/item_main_kids_list_description_0".equals(tag)) {
                        return new ItemMainKidsListDescriptionBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_main_kids_list_description is invalid. Received: " + tag);
                }
                case  LAYOUT_KIDSCARDITEM: {
                    if ("layout/kids_card_item_0".equals(tag)) {
                        return new KidsCardItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for kids_card_item is invalid. Received: " + tag);
                }
                case  LAYOUT_KIDSLISTEDITNEWITEM: {
                    if ("layout/kids_list_edit_new_item_0".equals(tag)) {
                        return new KidsListEditNewItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for kids_list_edit_new_item is invalid. Received: " + tag);
                }
                case  LAYOUT_LANDINGKIDSLISTITEM: {
                    if ("layout/landing_kids_list_item_0".equals(tag)) {
                        return new LandingKidsListItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for landing_kids_list_item is invalid. Received: " + tag);
                }
                case  LAYOUT_MAINKIDSLISTTOPBAR: {
                    if ("layout/main_kids_list_top_bar_0".equals(tag)) {
                        return new MainKidsListTopBarBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for main_kids_list_top_bar is invalid. Received: " + tag);
                }
                case  LAYOUT_MONTHSTATSLISTITEMNEW: {
                    if ("layout/month_stats_list_item_new_0".equals(tag)) {
                        return new MonthStatsListItemNewBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for month_stats_list_item_new is invalid. Received: " + tag);
                }
                case  LAYOUT_SETTINGSKIDSLISTITEM: {
                    if ("layout/settings_kids_list_item_0".equals(tag)) {
                        return new SettingsKidsListItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for settings_kids_list_item is invalid. Received: " + tag);
                }
                case  LAYOUT_STATSDAYCHART: {
                    if ("layout/stats_day_chart_0".equals(tag)) {
                        return new StatsDayChartBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for stats_day_chart is invalid. Received: " + tag);
                }
                case  LAYOUT_STATSDAYDESCRIPTION: {
                    if ("layout/stats_day_description_0".equals(tag)) {
                        return new StatsDayDescriptionBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for stats_day_description is invalid. Received: " + tag);
                }
                case  LAYOUT_STATSLISTITEM: {
                    if ("layout/stats_list_item_0".equals(tag)) {
                        return new StatsListItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for stats_list_item is invalid. Received: " + tag);
                }
                case  LAYOUT_STATSMONTHDESCRIPTION: {
                    if ("layout/stats_month_description_0".equals(tag)) {
                        return new StatsMonthDescriptionBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for stats_month_description is invalid. Received: " + tag);
                }
                case  LAYOUT_STATSYEARDESCRIPTION: {
                    if ("layout/stats_year_description_0".equals(tag)) {
                        return new StatsYearDescriptionBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for stats_year_description is invalid. Received: " + tag);
                }
                case  LAYOUT_STICKERCOUNTDOWNTIMER: {
                    if ("layout/sticker_countdown_timer_0".equals(tag)) {
                        return new StickerCountdownTimerBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for sticker_countdown_timer is invalid. Received: " + tag);
                }
                case  LAYOUT_STICKERSTARTSTOPEDUCNEW: {
                    if ("layout/sticker_start_stop_educ_new_0".equals(tag)) {
                        return new StickerStartStopEducNewBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for sticker_start_stop_educ_new is invalid. Received: " + tag);
                }
                case  LAYOUT_STICKERSTARTSTOPFUNNEW: {
                    if ("layout/sticker_start_stop_fun_new_0".equals(tag)) {
                        return new StickerStartStopFunNewBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for sticker_start_stop_fun_new is invalid. Received: " + tag);
                }
                case  LAYOUT_TOOLBARMAIN: {
                    if ("layout/toolbar_main_0".equals(tag)) {
                        return new ToolbarMainBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for toolbar_main is invalid. Received: " + tag);
                }
                case  LAYOUT_TOOLBARMAINOLD: {
                    if ("layout/toolbar_main_old_0".equals(tag)) {
                        return new ToolbarMainOldBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for toolbar_main_old is invalid. Received: " + tag);
                }
                // Last case. The switch has no default and needs none, because localizedLayoutId
                // can only be one of the 35 values put into the lookup, and each of them has a
                // case.
                case  LAYOUT_TOPBARITEM: {
                    if ("layout/top_bar_item_0".equals(tag)) {
                        return new TopBarItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for top_bar_item is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for a layoutId absent from INTERNAL_LAYOUT_ID_LOOKUP, since every mapped id
        // either returns a binding or throws inside the switch.
        return null;
    }

    /**
     * Overload that takes the root as several views. It returns null for a null or empty array,
     * and throws when the layoutId is mapped and the first view has no tag. In every other case,
     * including a mapped layout whose tag is present, it builds no binding and returns null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // The length check runs before views[0] is read, so an empty array cannot raise
        // ArrayIndexOutOfBoundsException.
        if(views == null || views.length == 0) {
            return null;
        }
        // Same lookup as the single-view overload: 0 marks a layout not mapped here, and the tag
        // is checked only for mapped layouts.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is examined; the tags of any later views are never read.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // Returned for every input that gets past the checks above, whether the layout is mapped
        // or not.
        return null;
    }

    /**
     * The reverse of the tag check in getDataBinder: turns a tag string into its R.layout id, with
     * 0 standing for an unknown tag, the same 0 that getDataBinder reads as "not handled".
     */
    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0 without touching the map.
        if (tag == null) {
            return 0;
        }
        // The lookup is exact and case-sensitive. For example, "layout/toolbar_main_0" gives
        // R.layout.toolbar_main, while "layout/toolbar_main" or "Layout/toolbar_main_0" gives 0.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // A miss makes the map return null, which becomes 0 here instead of raising a
        // NullPointerException on unboxing.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Nested holder class whose table is built when sKeys is first accessed, which happens on the
     * first getLayoutId call with a non-null tag, not when the outer class loads.
     */
    private static class InnerLayoutIdLookup {
        /**
         * Holds 36 entries, one per accepted tag string: the 35 layouts, with fragment_kids listed
         * twice.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(36);

        static {
            // Each key is the exact tag string that getDataBinder compares for the same layout.
            // The two tables must be edited together, or getLayoutId and getDataBinder will
            // disagree about which tags are valid.
            sKeys.put("layout/activity_educ_apps_0", me.talnevex.app.R.layout.activity_educ_apps);
            sKeys.put("layout/activity_fun_apps_0", me.talnevex.app.R.layout.activity_fun_apps);
            sKeys.put("layout/activity_lock_fun_0", me.talnevex.app.R.layout.activity_lock_fun);
            sKeys.put("layout/activity_main_new_0", me.talnevex.app.R.layout.activity_main_new);
            sKeys.put("layout/activity_profile_0", me.talnevex.app.R.layout.activity_profile);
            sKeys.put("layout/app_list_group_header_0", me.talnevex.app.R.layout.app_list_group_header);
            sKeys.put("layout/app_list_header_0", me.talnevex.app.R.layout.app_list_header);
            sKeys.put("layout/app_list_header_landing_0", me.talnevex.app.R.layout.app_list_header_landing);
            sKeys.put("layout/day_stats_list_item_new_0", me.talnevex.app.R.layout.day_stats_list_item_new);
            sKeys.put("layout/fragment_about_0", me.talnevex.app.R.layout.fragment_about);
            sKeys.put("layout/fragment_applications_landing_0", me.talnevex.app.R.layout.fragment_applications_landing);
            sKeys.put("layout/fragment_avatar_dialog_0", me.talnevex.app.R.layout.fragment_avatar_dialog);
            sKeys.put("layout/fragment_edit_coins_0", me.talnevex.app.R.layout.fragment_edit_coins);
            sKeys.put("layout/fragment_edit_profile_0", me.talnevex.app.R.layout.fragment_edit_profile);
            // Both fragment_kids tags map to the same resource id, so getLayoutId cannot tell the
            // two variants apart; only getDataBinder separates them, by tag.
            sKeys.put("layout-v19/fragment_kids_0", me.talnevex.app.R.layout.fragment_kids);
            sKeys.put("layout/fragment_kids_0", me.talnevex.app.R.layout.fragment_kids);
            sKeys.put("layout/fragment_profile_stats_0", me.talnevex.app.R.layout.fragment_profile_stats);
            sKeys.put("layout/fragment_settings_0", me.talnevex.app.R.layout.fragment_settings);
            sKeys.put("layout/item_main_kids_list_description_0", me.talnevex.app.R.layout.item_main_kids_list_description);
            sKeys.put("layout/kids_card_item_0", me.talnevex.app.R.layout.kids_card_item);
            sKeys.put("layout/kids_list_edit_new_item_0", me.talnevex.app.R.layout.kids_list_edit_new_item);
            sKeys.put("layout/landing_kids_list_item_0", me.talnevex.app.R.layout.landing_kids_list_item);
            sKeys.put("layout/main_kids_list_top_bar_0", me.talnevex.app.R.layout.main_kids_list_top_bar);
            sKeys.put("layout/month_stats_list_item_new_0", me.talnevex.app.R.layout.month_stats_list_item_new);
            sKeys.put("layout/settings_kids_list_item_0", me.talnevex.app.R.layout.settings_kids_list_item);
            sKeys.put("layout/stats_day_chart_0", me.talnevex.app.R.layout.stats_day_chart);
            sKeys.put("layout/stats_day_description_0", me.talnevex.app.R.layout.stats_day_description);
            sKeys.put("layout/stats_list_item_0", me.talnevex.app.R.layout.stats_list_item);
            sKeys.put("layout/stats_month_description_0", me.talnevex.app.R.layout.stats_month_description);
            sKeys.put("layout/stats_year_description_0", me.talnevex.app.R.layout.stats_year_description);
            sKeys.put("layout/sticker_countdown_timer_0", me.talnevex.app.R.layout.sticker_countdown_timer);
            sKeys.put("layout/sticker_start_stop_educ_new_0", me.talnevex.app.R.layout.sticker_start_stop_educ_new);
            sKeys.put("layout/sticker_start_stop_fun_new_0", me.talnevex.app.R.layout.sticker_start_stop_fun_new);
            sKeys.put("layout/toolbar_main_0", me.talnevex.app.R.layout.toolbar_main);
            sKeys.put("layout/toolbar_main_old_0", me.talnevex.app.R.layout.toolbar_main_old);
            sKeys.put("layout/top_bar_item_0", me.talnevex.app.R.layout.top_bar_item);
        }
    }

    /**
     * A second holder class, built when convertBrIdToString first reads sKeys. Its keys run from 0
     * to 31 without gaps, with one name per id.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(33);

        static {
            // Id 0 maps to "_all" and each of the keys 1 to 31 maps to one name.
            sKeys.put(0, "_all");
            sKeys.put(1, "showSwitch");
            sKeys.put(2, "year");
            sKeys.put(3, "kid");
            sKeys.put(4, "groupId");
            sKeys.put(5, "boughtByDonate");
            sKeys.put(6, "tracking");
            sKeys.put(7, "trial");
            sKeys.put(8, "consolidatedTime");
            sKeys.put(9, "subscribed");
            sKeys.put(10, "changeMinutes");
            sKeys.put(11, "subsManager");
            sKeys.put(12, "isDialog");
            sKeys.put(13, "stats");
            sKeys.put(14, "adminMode");
            sKeys.put(15, "kidsManager");
            // "AppListAdapter" at 16 and "appListAdapter" at 27 are separate entries that differ
            // only in the case of the first letter, so names from this table must be compared
            // case-sensitively.
            sKeys.put(16, "AppListAdapter");
            sKeys.put(17, "locked");
            sKeys.put(18, "day");
            sKeys.put(19, "androidId");
            sKeys.put(20, "trackedManager");
            sKeys.put(21, "settings");
            sKeys.put(22, "version");
            sKeys.put(23, "appsCount");
            sKeys.put(24, "statsList");
            sKeys.put(25, "kidViewModel");
            sKeys.put(26, "month");
            sKeys.put(27, "appListAdapter");
            sKeys.put(28, "settingsManager");
            sKeys.put(29, "viewModel");
            sKeys.put(30, "serviceManager");
            // 31 is the highest key, so convertBrIdToString returns null for any larger id.
            sKeys.put(31, "isAvatarChanged");
        }
    }
}
