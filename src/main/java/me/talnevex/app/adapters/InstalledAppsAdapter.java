/*
 * Feeds a RecyclerView with one kid's installed apps, filtered to either the fun or the
 * educational group. The list is framed by a header sentence, an edit-list button row and, when no
 * app matches, an alert row. The constructor injects the managers and builds the package list, and
 * updateList rebuilds it on demand. Adapter positions map onto that list with an offset of one for
 * the header, and getItemCount, getItemViewType and onBindViewHolder all depend on that layout.
 * While any row is attached, the adapter listens to RecommendedAppsManager and patches the list in
 * place as apps are installed or removed.
 */
package me.talnevex.app.adapters;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import autodagger.AutoInjector;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import me.talnevex.app.App;
import me.talnevex.app.Constants;
import me.talnevex.app.R;
import me.talnevex.app.dagger.ActivityModule;
import me.talnevex.app.dagger.ActivitySub;
import me.talnevex.app.managers.AppListManager;
import me.talnevex.app.managers.KidsManager;
import me.talnevex.app.managers.RecommendedAppsManager;
import me.talnevex.app.managers.SettingsManager;
import me.talnevex.app.managers.TrackedAppsManager;
import me.talnevex.app.models.KidViewModel;
import me.talnevex.app.widgets.glide.GlideApp;

/**
 * Row layout: position 0 is the header, positions 1 to n are the n apps, and the edit button
 * follows. With no apps, position 1 is the empty alert and the button moves to 2.
 */
@AutoInjector(ActivitySub.class)
public class InstalledAppsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements RecommendedAppsManager.OnAppInstallListener {

    /**
     * View type ids returned by getItemViewType and switched on in onCreateViewHolder. Only their
     * distinctness matters.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_EDIT_LIST_BUTTON = 2;
    private static final int TYPE_EMPTY = 3;

    @Inject Context mContext;
    @Inject TrackedAppsManager mTrackedManager;
    @Inject AppListManager mApListManager;
    @Inject SettingsManager mSettingsManager;
    @Inject RecommendedAppsManager mRecommendedManager;
    @Inject KidsManager mKidsManager;

    /**
     * Optional receiver for taps on the coins phrase in the header. While it is null, those taps
     * do nothing.
     */
    private OpenSettingsRequestListener mOpenSettingsRequestListener;

    /**
     * Package names shown as rows, in the order of AppListManager's package list. The same list
     * object is reused across rebuilds and is changed in place by the install and remove
     * callbacks.
     */
    private List<String> mInstalledApps;
    private PackageManager mPackageManager;
    private int mKidId;
    /**
     * Selects the group filter, the sign, the colour and the texts. True selects the fun group and
     * also makes onAppInstall ignore new installs.
     */
    private boolean mIsFun;
    /**
     * Number of this adapter's rows currently attached to a window. It is used to stay registered
     * with RecommendedAppsManager only while something is shown.
     */
    private int mAttachedViewCount;

    public InstalledAppsAdapter(boolean isFun, int kidId) {
        // Injection has to come first, because mContext and the managers read by initInstalledList
        // are null until it runs.
        App.getAppComponent()
                .plusActivitySubComponent(new ActivityModule())
                .inject(this);
        mIsFun = isFun;
        mKidId = kidId;
        mPackageManager = mContext.getPackageManager();
        initInstalledList();
    }

    /**
     * Assembles the header sentence from separately styled pieces: a bold kid name, the spend or
     * earn verb coloured by group, and a coins phrase that is underlined, bold and clickable.
     */
    private void bindHeaderHolder(final InstalledHeaderHolder holder, String stringCoinsRatio, float coinsRatio) {
        KidViewModel kidViewModel = mKidsManager.getKidModel(mKidId);
        // Falls back to the generic user string when KidsManager has no model for this kid id.
        String kidName = mContext.getString(R.string.user);
        if (kidViewModel != null)  kidName = mKidsManager.getKidModel(mKidId).getObservableName().get();
        String description =  mContext.getString(R.string.using_this_applications);

        SpannableString name = new SpannableString(kidName);
        name.setSpan(new StyleSpan(Typeface.BOLD), 0, kidName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        String will = mContext.getString(R.string.will);

        String spendOrEarn;
        if (mIsFun) {
            spendOrEarn = mContext.getString(R.string.spend);
        } else {
            spendOrEarn = mContext.getString(R.string.earn);
        }

        int color;
        if (mIsFun) {
            color = mContext.getResources().getColor(R.color.color_fun);
        } else {
            color = mContext.getResources().getColor(R.color.color_educational);
        }

        SpannableString spendOrEarnSpannable = new SpannableString(spendOrEarn);
        spendOrEarnSpannable.setSpan(new ForegroundColorSpan(color), 0, spendOrEarnSpannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        String coins;
        if (coinsRatio >= 1) {
            // The plural form is chosen from the ratio rounded the same way as the shown number,
            // so a ratio of 2.7 selects the form for 3.
            coins = mContext.getResources().getQuantityString(R.plurals.earn_spend_coins, (int) Math.rint(coinsRatio), stringCoinsRatio);
        } else {
            // Below one coin per minute the text is a fraction such as 1/4, so the plural form is
            // fixed at quantity 2 instead of being taken from the ratio.
            coins = mContext.getResources().getQuantityString(R.plurals.earn_spend_coins_fraction, 2, stringCoinsRatio);
        }

        SpannableString coinsSpannable = new SpannableString(coins);
        coinsSpannable.setSpan(new UnderlineSpan(), 0, coins.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        coinsSpannable.setSpan(new StyleSpan(Typeface.BOLD), 0, coins.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // A tap anywhere in the coins phrase is forwarded to the settings listener, if one is set.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View textView) {
                notifyOpenBalanceSettingsRequestListener();
            }
        };
        coinsSpannable.setSpan(clickableSpan, 0, coins.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        String inMinute = mContext.getString(R.string.in_minute);

        // Clearing first matters because the holder may be recycled, and appending to its old text
        // would repeat the sentence.
        holder.getDescription().setText("");
        holder.getDescription().append(description);
        holder.getDescription().append(" ");
        holder.getDescription().append(name);
        holder.getDescription().append(" ");
        holder.getDescription().append(will);
        holder.getDescription().append(" ");
        holder.getDescription().append(spendOrEarnSpannable);
        holder.getDescription().append(" ");
        holder.getDescription().append(coinsSpannable);
        holder.getDescription().append(" ");
        holder.getDescription().append(inMinute);
        // LinkMovementMethod routes touches on the TextView to the ClickableSpan. Without it the
        // coins phrase would not react to taps.
        holder.getDescription().setMovementMethod(LinkMovementMethod.getInstance());
        // Sets the link colour to the view's normal text colour, so the clickable phrase is marked
        // only by its underline and bold.
        holder.description.setLinkTextColor(holder.getDescription().getTextColors().getDefaultColor());
    }

    private void bindEmptyHolder(final InstalledEmptyHolder holder) {
        if (mIsFun) {
            holder.getTvAlert().setText(R.string.unfortunately_there_is_nothing);
        } else {
            holder.getTvAlert().setText(R.string.unfortunately_there_is_nothing_recommended_tab);
        }
    }

    /**
     * pos is an index into mInstalledApps, already shifted down by one from the adapter position.
     * The row shows the icon, the cached label and the sign joined to the amount, for example "-1"
     * for fun or "+1/4" for an educational ratio of 0.25.
     */
    private void bindItemHolder(final InstalledItemHolder holder, final int pos,
                                String stringOperation, String stringCoins) {
        final String curPackage = mInstalledApps.get(pos);
        GlideApp.with(mContext)
                .load(Uri.parse("icon://" + curPackage))
                .error(R.mipmap.ic_image_not_found)
                .into(holder.getIvIcon());
        holder.tvAppName.setText(mApListManager.getCachedLabel(curPackage));
        String coins = String.format(Locale.getDefault(), "%s%s", stringOperation, stringCoins);
        holder.tvOne.setText(coins);
        if (!mIsFun) {
            holder.tvOne.setTextColor(mContext.getResources().getColor(R.color.color_educational));
        } else {
            holder.tvOne.setTextColor(mContext.getResources().getColor(R.color.color_fun));
        }
        // A tap on the row starts the app through the launch intent that PackageManager reports
        // for that package.
        holder.getHolderView().setOnClickListener(view -> {
                Intent intent = mPackageManager.getLaunchIntentForPackage(curPackage);
                mContext.startActivity(intent);
        });
    }

    /**
     * Rebuilds mInstalledApps in place by walking AppListManager's package list and keeping each
     * package that TrackedAppsManager maps to this adapter's group id. Untracked packages and
     * packages of the other group are dropped.
     */
    private void initInstalledList() {
        // tracked app type: 1 for fun apps, 2 for educational apps
        int appType = mIsFun ? Constants.ID_GROUP_FUN : Constants.ID_GROUP_EDUC;
        if (mInstalledApps == null) {
            mInstalledApps = new ArrayList<>();
        }
        mInstalledApps.clear();
        List<String> cachedAppsList = mApListManager.getAppPkgList();
        for (String appPackage : cachedAppsList) {
            if (mTrackedManager.getTrackedAppList().containsKey(appPackage)) {
                if (mTrackedManager.getTrackedAppList().get(appPackage) == appType) {
                    mInstalledApps.add(appPackage);
                }
            }
        }
    }

    /**
     * Replaces any earlier listener; null stops delivery of header taps.
     */
    public void setOpenSettingsRequestListener(OpenSettingsRequestListener listener) {
        this.mOpenSettingsRequestListener = listener;
    }

    private void notifyOpenBalanceSettingsRequestListener() {
        if (mOpenSettingsRequestListener != null)  mOpenSettingsRequestListener.onOpenBalanceInSettingsRequest();
    }

    @Override
    public int getItemCount() {
        // The count is the header, plus the apps, plus the edit button, plus the empty alert when
        // there are no apps. Three apps give 5 rows, and none gives 3.
        boolean empty = mInstalledApps.isEmpty();
        return 1 + mInstalledApps.size() + 1 + (empty ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 apps, 0 is the header, 1 to 3 are items and 4 (1+3+0) is the edit button. With
        // none, 0 is the header, 1 is the empty row and 2 (1+0+1) is the edit button.
        boolean isEmpty = mInstalledApps.isEmpty();
        if (position == 0) {
            return TYPE_HEADER;
        } else if (mInstalledApps.isEmpty() && position == 1) {
            return TYPE_EMPTY;
        } else if (position == 1 + mInstalledApps.size() + (isEmpty ? 1 : 0)) {
            return TYPE_EDIT_LIST_BUTTON;
        } else {
            return TYPE_ITEM;
        }
    }

    @Override
    public void onAppInstall(String packageName) {
        // Only educational lists take new installs, and blank package names are ignored. The
        // package is appended, so its row sits just above the edit button.
        if (mIsFun || TextUtils.isEmpty(packageName)) return;
        // Into an empty list, the new row takes the empty row's place, so the count stays.
        boolean wasEmpty = mInstalledApps.isEmpty();
        mInstalledApps.add(packageName);
        if (!wasEmpty) {
            notifyItemInserted(1 + mInstalledApps.indexOf(packageName));
        }
        // The row at the new app's position is then rebound. For a list that was empty this is
        // position 1, which turns from the alert into the app.
        notifyItemChanged(1 + mInstalledApps.indexOf(packageName));
    }

    @Override
    public void onAppRemove(String packageName) {
        // Unknown packages are ignored, and only the first occurrence is removed.
        if (mInstalledApps.contains(packageName)) {
            int index = mInstalledApps.indexOf(packageName);
            mInstalledApps.remove(index);
            // Removing the last app leaves the count unchanged, because the empty alert takes
            // position 1. One app gives 1+1+1=3 rows and none gives 1+0+1+1=3, so row 1 is changed
            // instead of removed.
            if (mInstalledApps.isEmpty()) {
                notifyItemChanged(1);
            } else {
                notifyItemRemoved(1 + index);
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The sign and coin text are worked out on every bind and handed to whichever holder type
        // is bound. Edit button holders get nothing. The pattern "0" prints whole numbers only.
        DecimalFormat df = new DecimalFormat("0");
        String stringOperation, stringCoinsRatio;
        float earningBalanceRatio;
        if (!mIsFun) {
            earningBalanceRatio = mSettingsManager.getEducationBalanceRatio();
        } else {
            // Fun apps are fixed at one coin per minute; only the educational ratio comes from
            // settings.
            earningBalanceRatio = 1;
        }

        int integerPart = 1;
        // A ratio under one is shown as 1/n with n = (int)(1/ratio), truncated, so 0.25 gives 1/4
        // and 0.3 gives 1/3.
        if (earningBalanceRatio < 1) {
            integerPart = (int) (1 / earningBalanceRatio);
        }

        stringOperation = mIsFun ? "-" : "+";

        if (earningBalanceRatio >= 1) {
            stringCoinsRatio = df.format(earningBalanceRatio);
        } else {
            stringCoinsRatio = String.format(Locale.getDefault(), "1/%d", integerPart);
        }


        if (holder instanceof InstalledHeaderHolder) {
            bindHeaderHolder((InstalledHeaderHolder) holder, stringCoinsRatio, earningBalanceRatio);
        } else if (holder instanceof InstalledItemHolder) {
            // Adapter position 1 is the first app, so subtracting one turns the position into a
            // list index.
            bindItemHolder((InstalledItemHolder) holder, position - 1, stringOperation, stringCoinsRatio);
        } else if (holder instanceof InstalledEmptyHolder){
            bindEmptyHolder((InstalledEmptyHolder)holder);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // Any type other than the first three, including TYPE_EMPTY, yields the empty alert
        // holder.
        if (viewType == TYPE_HEADER) {
            return new InstalledHeaderHolder(inflater.inflate(R.layout.educ_installed_header_item, parent, false));
        } else if (viewType == TYPE_ITEM) {
            return new InstalledItemHolder(inflater.inflate(R.layout.installed_item, parent, false));
        } else if (viewType == TYPE_EDIT_LIST_BUTTON) {
            return new InstalledEditListHolder(inflater.inflate(R.layout.installed_list_edit_button, parent, false));
        } else {
            return new InstalledEmptyHolder(inflater.inflate(R.layout.installed_empty_item, parent, false));
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // The first attached row registers the adapter, and the last detached row unregisters it.
        if (mAttachedViewCount++ == 0) {
            mRecommendedManager.addAppInstallListener(this);
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // The positive check keeps the count from going below zero if detach calls outnumber
        // attach calls.
        if (mAttachedViewCount > 0 && --mAttachedViewCount == 0) {
            mRecommendedManager.removeAppInstallListener(this);
        }
    }

    /**
     * Holds one app row. Its views are filled by ButterKnife from the row layout, and the root
     * view is kept to receive the launch tap.
     */
    class InstalledItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_app_icon)
        ImageView ivIcon;

        @BindView(R.id.tv_app_name)
        TextView tvAppName;

        @BindView(R.id.tv_one)
        TextView tvOne;

        private View holderView;

        InstalledItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            holderView = itemView;
        }

        View getHolderView() {
            return holderView;
        }

        ImageView getIvIcon() {
            return ivIcon;
        }
    }

    /**
     * Holds the edit button row. This adapter binds nothing to it and sets no listener on it.
     */
    class InstalledEditListHolder extends RecyclerView.ViewHolder {

        InstalledEditListHolder(View itemView) {
            super(itemView);
        }
    }

    class InstalledHeaderHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_description)
        TextView description;

        InstalledHeaderHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public TextView getDescription() {
            return description;
        }
    }

    /**
     * Holds the alert row, and looks up its TextView directly by id instead of through
     * ButterKnife.
     */
    class InstalledEmptyHolder extends RecyclerView.ViewHolder {

        private TextView tvAlert;

        InstalledEmptyHolder(View itemView) {
            super(itemView);
            tvAlert = itemView.findViewById(R.id.tv_alert);
        }

        TextView getTvAlert() {
            return tvAlert;
        }
    }

    /**
     * The install and remove callbacks patch single rows. This method instead re-reads the tracked
     * and cached lists and redraws every row.
     */
    public void updateList() {
        initInstalledList();
        notifyDataSetChanged();
    }

    /**
     * Receives taps on the header's coins phrase.
     */
    public interface OpenSettingsRequestListener {
        void onOpenBalanceInSettingsRequest();
    }
}
