/*
 * Feeds a RecyclerView whose rows are, in order: a toolbar row, an optional description row
 * controlled by a settings flag, one card per kid from a shared list, a collapsible editor for a
 * draft kid, and an add/save button. Row positions are derived from the list size and the
 * description flag on every call, so getItemCount, getItemViewType, onBindViewHolder and the two
 * position helpers must agree on that layout. Each card's buttons are wired to the listeners set
 * through the public setters, to activity launches and to KidsManager. Their visibility depends on
 * the kid's activation, whether ServiceManager is tracking, and the remote-config design flag. The
 * draft flow keeps its state in adapter fields: the add button first creates a draft and expands
 * the editor, then saves the draft once a name is typed.
 */
package me.talnevex.app.adapters;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.support.constraint.ConstraintLayout;
import android.support.v7.content.res.AppCompatResources;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import autodagger.AutoInjector;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.inject.Inject;

import me.talnevex.app.App;
import me.talnevex.app.Constants;
import me.talnevex.app.R;
import me.talnevex.app.activities.EducAppsActivity;
import me.talnevex.app.activities.FunAppsActivity;
import me.talnevex.app.activities.ParentActivity;
import me.talnevex.app.activities.redesign.MainActivity;
import me.talnevex.app.adapters.view_model.DescriptionViewModel;
import me.talnevex.app.collections.TraceableArrayList;
import me.talnevex.app.dagger.ActivityModule;
import me.talnevex.app.dagger.ActivitySub;
import me.talnevex.app.databinding.ItemMainKidsListDescriptionBinding;
import me.talnevex.app.databinding.KidsCardItemBinding;
import me.talnevex.app.managers.AppListManager;
import me.talnevex.app.managers.AppStatsManager;
import me.talnevex.app.managers.AuthManager;
import me.talnevex.app.managers.ChartBuilder;
import me.talnevex.app.managers.EditFunTimeRequestListener;
import me.talnevex.app.managers.KidsManager;
import me.talnevex.app.managers.RemoteConfigHelper;
import me.talnevex.app.managers.SettingsManager;
import me.talnevex.app.models.KidViewModel;
import me.talnevex.app.service.ServiceManager;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Adapter for the {@link RecyclerView} of kids cards
 */


@SuppressWarnings("FieldCanBeLocal")
@AutoInjector(ActivitySub.class)
public class KidsCardsRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements TraceableArrayList.OnSizeChangeListener {
    private static final int PROGRESS_PART_MILLISECONDS = 4000;
    /**
     * View type ids returned by getItemViewType and switched on in onCreateViewHolder. Only their
     * distinctness matters, not their order or values.
     */
    private static final int TYPE_TOOLBAR = 4;
    private static final int DESCRIPTION_TYPE = 2;
    private static final int ITEM_TYPE = 3;
    private static final int TYPE_ADD_PROFILE = 5; // ADD_NEW button type
    private static final int TYPE_EDIT_NEW = 6; // Adding new kid

    @Inject
    KidsManager mKidsManager;
    /**
     * Used for resources and to start activities. Launches add FLAG_ACTIVITY_NEW_TASK, which lets
     * startActivity work even when this context is not an Activity.
     */
    @Inject
    Context mContext;
    @Inject
    ServiceManager mServiceManager;
    @Inject
    ChartBuilder mChartBuilder;
    @Inject
    AppStatsManager mAppStatsManager;
    @Inject
    SettingsManager mSettingsManager;
    @Inject
    RemoteConfigHelper mRemoteConfig;
    @Inject
    AppListManager mAppListManager;
    @Inject
    AuthManager mAuthManager;


    /**
     * Current Adapter dataset
     */
    private List<KidViewModel> mKidsList;
    /**
     * Listener of the most recently started ship animation. Calling cancel() on it stops only that
     * loop from repeating, and only after its current cycle ends.
     */
    private ShipAnimatorAdapter shipAnimatorAdapter;
    /**
     * Replaced on each runAnimation call, so only the latest set is held here.
     */
    private AnimatorSet animatorSet;
    private OnProfileClickListener mProfileClickListener;
    private OnStatsClickListener mStatsClickListener;
    private EditFunTimeRequestListener mEdtTimeRequestListener;
    private boolean mNetworkRequestFinished;
    private boolean mFirstAnimationFinished;
    private boolean mSecondAnimationStarted;
    private MainActivity mParentActivity;
    /**
     * Snapshot of the remote-config design flag, taken once in the constructor; when true it hides
     * the educational and fun buttons. The toolbar row instead asks remote config again each time
     * a holder is created.
     */
    private boolean useNewDesign;
    /**
     * True while the draft editor is open. It decides the editor's expansion and whether the add
     * button reads add_profile or save.
     */
    private boolean mAddNewStarted;
    /**
     * Text typed in the draft editor. The editor's TextWatcher writes it on every change, and each
     * rebind puts it back into the field; it is empty when no draft is open.
     */
    private String mNewKidName;
    /**
     * Draft kid built by createNewProfile with a random background and avatar. saveTempProfile
     * names it and hands it to KidsManager.
     */
    private KidViewModel mNewKid;
    private boolean mAutosortStarted;

    /**
     * @param kidsList list of kids to work with
     */
    public KidsCardsRecyclerAdapter(List<KidViewModel> kidsList, MainActivity parentActivity) {
        // Injection must come before the next lines, which read mRemoteConfig and rely on the
        // other managers.
        App.getAppComponent().plusActivitySubComponent(new ActivityModule()).inject(this);
        // The caller's list is kept by reference, not copied, so changes made to it elsewhere show
        // up here. It must be a TraceableArrayList, or the cast below throws ClassCastException.
        // Registering as its size listener makes every size change call notifyDataSetChanged
        // through onSizeChanged.
        mKidsList = kidsList;
        mParentActivity = parentActivity;
        useNewDesign = mRemoteConfig.useNewMainScreen();
        ((TraceableArrayList) kidsList).addOnSizeChangeListener(this);
    }

    /**
     * One toolbar row, an optional description row, one card per kid, then the new-profile editor
     * and the add-profile button. Example: 3 kids with the description on gives 3 + 3 + 1 = 7.
     */
    @Override
    public int getItemCount() {
        int showDescr = mSettingsManager.showDescriptionInKidsList() ? 1 : 0;
        // The 3 fixed rows are the toolbar, the draft editor and the add button; they are counted
        // even when no draft is open. The settings flag is read on every call, so turning the
        // description off changes the count at once.
        return baseItemCount() + 3 + showDescr;
    }

    private int baseItemCount() {
        return mKidsList.size();
    }

    @Override
    public int getItemViewType(int position) {
        int showDescr = mSettingsManager.showDescriptionInKidsList() ? 1 : 0;
        // Rows are matched in this order: toolbar, description, editor, add button; anything else
        // is a card. Example with 2 kids and the description on: 0 is the toolbar, 1 the
        // description, 2 and 3 the cards, 4 = 2 + 1 + 1 the editor and 5 the add button. With the
        // description off, the cards are 1 and 2, the editor 3 and the add button 4.
        if (position == 0) return TYPE_TOOLBAR;
        if (mSettingsManager.showDescriptionInKidsList() && position == 1) return DESCRIPTION_TYPE;
        if (position == mKidsList.size() + 1 + showDescr) return TYPE_EDIT_NEW;
        if (position == mKidsList.size() + 1 + showDescr + 1) return TYPE_ADD_PROFILE;
        return ITEM_TYPE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type not listed, which here is ITEM_TYPE, falls to the default and gets a kid card.
        switch (viewType) {
            case DESCRIPTION_TYPE: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_kids_list_description, parent, false);
                return new DescriptionViewHolder(view);
            }
            case TYPE_TOOLBAR: {
                // The toolbar layout follows the remote-config value at the time the holder is
                // created, not the useNewDesign snapshot.
                if (mRemoteConfig.useNewMainScreen()) {
                    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.toolbar_main, parent, false);
                    return new ToolbarViewHolder(view);
                } else {
                    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.toolbar_main_old, parent, false);
                    return new ToolbarViewHolder(view);
                }
            }
            case TYPE_ADD_PROFILE: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.kids_list_add_item, parent, false);
                return new AddProfileViewHolder(view);
            }
            case TYPE_EDIT_NEW: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.kids_list_edit_new_item, parent, false);
                return new EditNewViewHolder(view);
            }
            default: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.kids_card_item, parent, false);
                return new KidsCardsViewHolder(view);
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Holders are told apart by class rather than by view type, and each branch matches a
        // distinct holder class.
        if (viewHolder instanceof KidsCardsViewHolder) {
            KidsCardsViewHolder kidViewHolder = (KidsCardsViewHolder) viewHolder;
            // Turns the adapter position into a list index by skipping the description row when it
            // is shown, then the toolbar. Example: with the description on, position 2 becomes 1
            // and then 0, the first kid; with it off, position 1 becomes 0.
            if (mSettingsManager.showDescriptionInKidsList()) position--;
            --position;
            bindKidCardViewHolder(kidViewHolder, position);
        } else if (viewHolder instanceof EmptyViewHolder) {
            bindEmptyViewHolder((EmptyViewHolder) viewHolder);
        } else if (viewHolder instanceof DescriptionViewHolder) {
            bindDescriptionViewHolder((DescriptionViewHolder) viewHolder);
        } else if (viewHolder instanceof ToolbarViewHolder) {
            bindToolbarViewHolder((ToolbarViewHolder) viewHolder);
        } else if (viewHolder instanceof AddProfileViewHolder) {
            bindAddProfileViewHolder((AddProfileViewHolder) viewHolder);
        } else if (viewHolder instanceof EditNewViewHolder) {
            bindEditNewViewHolder((EditNewViewHolder) viewHolder);
        }
    }

    private void bindEditNewViewHolder(EditNewViewHolder holder) {
        // Animates the editor open or shut to match the draft flag, so the same call both reveals
        // and hides it.
        holder.elExpandable.setExpanded(mAddNewStarted, true);
        // Puts the stored name back because the editor holder may be recycled or rebound;
        // otherwise the field would show stale or empty text.
        holder.getEdtName().setText(mNewKidName);
        // Delete discards the draft and redraws two rows: the editor, which collapses, and the add
        // button, which returns to the add_profile label.
        holder.getBtnDelete().setOnClickListener(v -> {
            mAddNewStarted = false;
            mNewKid = null;
            mNewKidName = "";
            notifyItemChanged(getEditNewPosition());
            notifyItemChanged(getAddNewButtonPosition());
        });
        // Detaches the watcher from an earlier bind first. Without this, each rebind would add
        // another watcher to the same EditText.
        if (holder.nameWatcher != null) holder.getEdtName().removeTextChangedListener(holder.nameWatcher);
        holder.getEdtName().addTextChangedListener(holder.nameWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps the typed name in the adapter rather than in the view, so it survives
                // rebinding and is the value the save button checks.
                mNewKidName = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The draft stores its avatar as a drawable resource entry name, chosen by
        // getRandomPresetAvatarName. getIdentifier turns that name back into a drawable id in this
        // package.
        if (mAddNewStarted && mNewKid != null) {
            int id = holder.getIvAvatar().getContext().getResources().getIdentifier(mNewKid.getUserPresetAvatarObservable().get(),
                    "drawable", mContext.getPackageName());
            holder.getIvAvatar().setImageDrawable(AppCompatResources.getDrawable(mContext, id));
        }
    }

    private void bindToolbarViewHolder(ToolbarViewHolder holder) {
        // Toolbar setup is handed to MainToolbarManger, with the activity and the row view, on
        // every bind.
        MainToolbarManger.init(mParentActivity, holder.itemView);
    }

    private void bindDescriptionViewHolder(DescriptionViewHolder holder) {
        // ViewModelProviders scopes the model to the activity, so every bind reuses the same
        // instance. initViews is still called on each bind.
        DescriptionViewModel viewModel = ViewModelProviders.of(mParentActivity).get(DescriptionViewModel.class);
        holder.binding.setViewModel(viewModel);
        viewModel.initViews();
        holder.getBinding().setKidsManager(mKidsManager);
        holder.getBinding().setTrackedManager(mAppListManager);
        holder.getCloseButton().setOnClickListener(v -> hideDescription());
    }

    private void hideDescription() {
        // The flag is cleared before notifyItemRemoved(1), so counts and view types read
        // afterwards already leave the description out. Row 1 is where that row sits.
        mSettingsManager.disableDescriptionInKidsList();
        notifyItemRemoved(1);
    }

    private void bindEmptyViewHolder(EmptyViewHolder holder) {
        holder.getBtnSettings().setOnClickListener(v -> openSettingsScreen());
    }

    private void bindAddProfileViewHolder(AddProfileViewHolder holder) {
        // The alert shows only when there are no kids and no draft is open; the draft branch below
        // hides it again.
        holder.getIvAlert().setVisibility(mKidsList.isEmpty() ? View.VISIBLE : View.GONE);
        if (mAddNewStarted) {
            holder.getTvAddProfile().setText(R.string.save);
            holder.getIvAlert().setVisibility(View.GONE);
        } else {
            holder.getTvAddProfile().setText(R.string.add_profile);
        }
        // Two-step button: the first tap opens a draft and the next tap saves it. The
        // notifyItemChanged calls only schedule rebinding for a later layout pass, so the flag
        // assigned after them is already set when the rows redraw.
        holder.getBtnAddProfile().setOnClickListener(v -> {
            if (!mAddNewStarted) {
                notifyItemChanged(holder.getAdapterPosition());
                notifyItemChanged(getEditNewPosition());
                createNewProfile();
                mAddNewStarted = true;
            } else {
                // An empty name does nothing: the draft stays open and the button keeps the save
                // label. After a save, the name is cleared and the editor collapses.
                if (!TextUtils.isEmpty(mNewKidName)) {
                    saveTempProfile(mNewKidName);
                    mNewKidName = "";
                    notifyItemChanged(holder.getAdapterPosition());
                    notifyItemChanged(getEditNewPosition());
                    mAddNewStarted = false;
                }
            }
        });
    }

    private void saveTempProfile(String name) {
        // Does nothing when no draft exists. Otherwise it marks the draft saved with the typed
        // name before passing it to KidsManager.
        if (mNewKid != null) {
            mNewKid.setName(name);
            mNewKid.setSaved(true);
            mKidsManager.addKid(mNewKid, false);
        }
    }

    private void createNewProfile() {
        // Starts a fresh, unsaved draft with an empty name, a random card background and a random
        // preset avatar. This replaces any earlier draft object.
        mNewKidName = "";
        mNewKid = new KidViewModel();
        mNewKid.setSaved(false);
        mNewKid.setCardBackgroundId(getRandomBgID());
        mNewKid.setIsCustomAvatar(false);
        mNewKid.setPresetAvatarName(getRandomPresetAvatarName());
    }

    private int getAddNewButtonPosition() {
        int showDescr = mSettingsManager.showDescriptionInKidsList() ? 1 : 0;
        // The add button sits one row after the editor. Example: 3 kids with the description off
        // gives 3 + 1 + 0 + 1 = 5, the last of the 6 rows counted by getItemCount.
        return baseItemCount() + 1 + showDescr + 1;
    }

    private void bindKidCardViewHolder(KidsCardsViewHolder kidViewHolder, final int position) {
        // The kid, the service manager and the showSwitch flag feed the card's data-binding
        // layout. showSwitch is true only when there are at least 2 kids.
        kidViewHolder.getDataBinding().setKid(mKidsList.get(position));
        kidViewHolder.getDataBinding().setServiceManager(mServiceManager);
        kidViewHolder.getDataBinding().setShowSwitch(mKidsList.size() > 1);
        // The switch, edit-coins, educational and fun handlers capture this id at bind time. The
        // profile, stats and expand handlers instead keep the position and read the list when
        // clicked.
        final int id = mKidsList.get(position).getId();
        // First pass at the collapsed-row buttons, based on activation alone.
        // initButtonsStateAtStart further down sets them again, also taking tracking into account,
        // and its result is what stays.
        if (!mKidsList.get(position).getIsActivated().get()) {
            kidViewHolder.getBtnProfileSwitch().setVisibility(View.VISIBLE);
            kidViewHolder.getBtnEducational().setVisibility(View.GONE);
            kidViewHolder.getBtnFun().setVisibility(View.GONE);
        } else {
            kidViewHolder.getBtnProfileSwitch().setVisibility(View.GONE);
            if (!useNewDesign) {
                kidViewHolder.getBtnEducational().setVisibility(View.VISIBLE);
                kidViewHolder.getBtnFun().setVisibility(View.VISIBLE);
            } else {
                kidViewHolder.getBtnEducational().setVisibility(View.GONE);
                kidViewHolder.getBtnFun().setVisibility(View.GONE);
            }
        }
        initProfileSwitchButtons(kidViewHolder, id);
        initStatsButtons(kidViewHolder, position);

        View.OnClickListener openProfileListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mProfileClickListener != null)
                    mProfileClickListener.onProfileClick(mKidsList.get(position).getId(), kidViewHolder.getIvSpaceship(), kidViewHolder.getAvatar());
            }
        };
        kidViewHolder.getClProfile().setOnClickListener(openProfileListener);
        kidViewHolder.tvKidName.setOnClickListener(openProfileListener);

        initEditCoinsButtons(kidViewHolder, id);
        if (!useNewDesign) {
            initEducButtons(kidViewHolder, id);
            initFunButtons(kidViewHolder, id);
        }

        // Transition names carry the kid id, so each card's ship and avatar get distinct names for
        // shared-element transitions. These names exist only from API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            kidViewHolder.getIvSpaceship().setTransitionName("spaceship" + id);
            kidViewHolder.getAvatar().setTransitionName("avatar" + id);
        }
        // When tracking is off, the current ship loop is told not to repeat.
        if (!mServiceManager.isTracking() && shipAnimatorAdapter != null) {
            shipAnimatorAdapter.cancel();
        }

        // An activated kid with tracking on gets a looping ship animation. Any earlier loop is
        // stopped from repeating first, and the new loop becomes the one held in the fields.
        if (mKidsList.get(position).getIsActivated().get() && mServiceManager.isTracking()) {
            if (shipAnimatorAdapter != null) {
                shipAnimatorAdapter.cancel();
            }
            runAnimation(kidViewHolder.clShip);
        }
        // Must run after the visibility block above, because it overrides those buttons according
        // to the saved expanded or collapsed state.
        initButtonsStateAtStart(kidViewHolder, position);

        View.OnClickListener collapseListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips the card and stores the new state in the kid model, so a later bind
                // restores it through isCollapseCardDetails.
                kidViewHolder.getElExpandable().setExpanded(!kidViewHolder.getElExpandable().isExpanded(), true);
                if (kidViewHolder.getElExpandable().isExpanded()) {
                    moveButtonsOnExpand(kidViewHolder, position);
                    mKidsList.get(position).setCollapseCardDetails(false);
                } else {
                    moveButtonsOnCollapse(kidViewHolder, position);
                    mKidsList.get(position).setCollapseCardDetails(true);
                }
            }
        };
        // Sets the expanded area's buttons; the collapsed row was already handled by
        // initButtonsStateAtStart.
        showButtonsForUserState(kidViewHolder, mKidsList.get(position).getIsActivated().get());
        kidViewHolder.getBtnExpand().setOnClickListener(collapseListener);
        // The whole bottom button area toggles the card too, not only the arrow.
        kidViewHolder.getClButtonsRoot().setOnClickListener(collapseListener);

        // Restores the saved expansion without animation, so recycled rows do not animate while
        // scrolling.
        kidViewHolder.getElExpandable().setExpanded(!mKidsList.get(position).isCollapseCardDetails(), false);
        kidViewHolder.getBtnExpand().setImageDrawable((mKidsList.get(position).isCollapseCardDetails()) ?
                mContext.getResources().getDrawable(R.drawable.ic_arrow_down_dark)
                : mContext.getResources().getDrawable(R.drawable.ic_arrow_up_dark));
    }

    /**
     * The draft editor sits right after the cards: kids + toolbar + description.
     */
    private int getEditNewPosition() {
        int showDescr = mSettingsManager.showDescriptionInKidsList() ? 1 : 0;
        // Example: 2 kids with the description on gives 2 + 1 + 1 = 4.
        return baseItemCount() + 1 + showDescr;
    }

    private void initButtonsStateAtStart(KidsCardsViewHolder kidViewHolder, int position) {
        // The saved collapse flag decides which collapsed-row buttons are shown; an expanded card
        // hides all of them.
        if (!mKidsList.get(position).isCollapseCardDetails()) {
            moveButtonsOnExpand(kidViewHolder, position);
        } else {
            moveButtonsOnCollapse(kidViewHolder, position);
        }
    }

    private void moveButtonsOnExpand(KidsCardsViewHolder kidViewHolder, int position) {
        // An expanded card hides every collapsed-row button, since the expanded area has its own
        // versions, and the arrow points up.
        kidViewHolder.getBtnProfileSwitch().setVisibility(View.GONE);
        kidViewHolder.getBtnEducational().setVisibility(View.GONE);
        kidViewHolder.getBtnFun().setVisibility(View.GONE);
        kidViewHolder.getBtnEdtTime().setVisibility(View.GONE);
        kidViewHolder.getBtnStats().setVisibility(View.GONE);
        kidViewHolder.getBtnExpand().setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_arrow_up_dark));
    }

    private void moveButtonsOnCollapse(KidsCardsViewHolder kidViewHolder, int position) {
        kidViewHolder.getBtnEdtTime().setVisibility(View.VISIBLE);
        kidViewHolder.getBtnStats().setVisibility(View.VISIBLE);
        kidViewHolder.getBtnExpand().setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_arrow_down_dark));
        // The switch button shows unless the kid is both activated and tracked. The educational
        // and fun buttons show only for a tracked, activated kid in the old design.
        if (mKidsList.get(position).getIsActivated().get() && mServiceManager.isTracking()) {
            kidViewHolder.getBtnProfileSwitch().setVisibility(View.GONE);
            if (!useNewDesign) {
                kidViewHolder.getBtnEducational().setVisibility(View.VISIBLE);
                kidViewHolder.getBtnFun().setVisibility(View.VISIBLE);
            } else {
                kidViewHolder.getBtnEducational().setVisibility(View.GONE);
                kidViewHolder.getBtnFun().setVisibility(View.GONE);
            }
        } else {
            kidViewHolder.getBtnProfileSwitch().setVisibility(View.VISIBLE);
            kidViewHolder.getBtnEducational().setVisibility(View.GONE);
            kidViewHolder.getBtnFun().setVisibility(View.GONE);
        }
    }

    private void initEditCoinsButtons(KidsCardsViewHolder kidViewHolder, final int kidId) {
        // One listener serves the collapsed button, the expanded icon and its label, so all three
        // behave the same.
        View.OnClickListener editTimeClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                notifyEdtTimeRequestListener(kidId);
            }
        };
        kidViewHolder.getBtnEdtTime().setOnClickListener(editTimeClickListener);
        kidViewHolder.getIbEditCoinsExp().setOnClickListener(editTimeClickListener);
        kidViewHolder.getTvEditCoinsExp().setOnClickListener(editTimeClickListener);
    }

    private void notifyEdtTimeRequestListener(int kidId) {
        // No-op when no listener has been set.
        if (mEdtTimeRequestListener != null)
            mEdtTimeRequestListener.editFunTimeRequest(kidId);
    }

    private void initStatsButtons(KidsCardsViewHolder kidViewHolder, final int position) {
        View.OnClickListener statsClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mStatsClickListener != null)
                    mStatsClickListener.onStatsClick(mKidsList.get(position).getId());
            }
        };
        kidViewHolder.getBtnStats().setOnClickListener(statsClickListener);
        kidViewHolder.getIbStatsExp().setOnClickListener(statsClickListener);
        kidViewHolder.getTvStatsExp().setOnClickListener(statsClickListener);
    }

    private void initEducButtons(KidsCardsViewHolder kidViewHolder, final int id) {
        View.OnClickListener educAppsClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the educational apps screen for this kid. The id travels under the
                // "KID_ID_EXTRA" key, and FLAG_ACTIVITY_NEW_TASK lets mContext start it.
                Intent intentEduc = new Intent(mContext, EducAppsActivity.class);
                intentEduc.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intentEduc.putExtra("KID_ID_EXTRA", id);
                mContext.startActivity(intentEduc);
            }
        };
        kidViewHolder.getBtnEducational().setOnClickListener(educAppsClickListener);
        kidViewHolder.getIbEducExp().setOnClickListener(educAppsClickListener);
        kidViewHolder.getTvEducExp().setOnClickListener(educAppsClickListener);
    }

    private void initFunButtons(KidsCardsViewHolder kidViewHolder, final int id) {
        View.OnClickListener funAppsClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Works like the educational launch but opens the fun apps screen, using the same
                // extra key.
                Intent intentFun = new Intent(mContext, FunAppsActivity.class);
                intentFun.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intentFun.putExtra("KID_ID_EXTRA", id);
                mContext.startActivity(intentFun);
            }
        };
        kidViewHolder.getBtnFun().setOnClickListener(funAppsClickListener);
        kidViewHolder.getIbFunExp().setOnClickListener(funAppsClickListener);
        kidViewHolder.getTvFunExp().setOnClickListener(funAppsClickListener);
    }

    private void initProfileSwitchButtons(KidsCardsViewHolder kidViewHolder, final int id) {
        View.OnClickListener activateClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleKidActiveClick(id);
            }
        };
        kidViewHolder.getBtnProfileSwitch().setOnClickListener(activateClickListener);
        kidViewHolder.getIbActivateExp().setOnClickListener(activateClickListener);
        kidViewHolder.getTvActivateExp().setOnClickListener(activateClickListener);
    }

    private void handleKidActiveClick(final int kidId) {
        // For another kid, this asks KidsManager to activate it. For the kid that is already
        // active, it turns tracking on and redraws every row, since tracking changes each card's
        // buttons and ship animation.
        if (mKidsManager.getActiveKidId() != kidId) {
            mKidsManager.activateKidRequest(kidId);
        } else {
            mServiceManager.enableTracking();
            notifyDataSetChanged();
        }
    }

    private void showButtonsForUserState(KidsCardsViewHolder kidViewHolder, boolean isActivated) {
        // In the expanded area, the educational and fun entries appear only for an activated kid
        // while tracking in the old design. The activate entry appears in every other case.
        kidViewHolder.getIbEducExp().setVisibility(isActivated && mServiceManager.isTracking() && !useNewDesign ? View.VISIBLE : View.GONE);
        kidViewHolder.getTvEducExp().setVisibility(isActivated && mServiceManager.isTracking() && !useNewDesign ? View.VISIBLE : View.GONE);
        kidViewHolder.getIbFunExp().setVisibility(isActivated && mServiceManager.isTracking() && !useNewDesign ? View.VISIBLE : View.GONE);
        kidViewHolder.getTvFunExp().setVisibility(isActivated && mServiceManager.isTracking() && !useNewDesign ? View.VISIBLE : View.GONE);
        kidViewHolder.getIbActivateExp().setVisibility(isActivated && mServiceManager.isTracking() ? View.GONE : View.VISIBLE);
        kidViewHolder.getTvActivateExp().setVisibility(isActivated && mServiceManager.isTracking() ? View.GONE : View.VISIBLE);
    }

    private void openSettingsScreen() {
        // Opens ParentActivity as a new task from mContext.
        Intent intent = new Intent(mContext, ParentActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    private void runAnimation(View view) {
        //ship animation
        ValueAnimator animUp = ObjectAnimator.ofFloat(view, "translationY", -20f);
        animUp.setDuration(750);
        ValueAnimator animDown = ObjectAnimator.ofFloat(view, "translationY", 40f);
        animDown.setDuration(1500);
        ValueAnimator animExit = ObjectAnimator.ofFloat(view, "translationY", 0f);
        animExit.setDuration(750);
        // Each call replaces both fields, so later cancel calls reach only this newest loop.
        animatorSet = new AnimatorSet();
        shipAnimatorAdapter = new ShipAnimatorAdapter();
        animatorSet.playSequentially(animUp, animDown, animExit);
        // The listener restarts the set each time it ends, which loops the motion until cancel()
        // is called.
        animatorSet.addListener(shipAnimatorAdapter);
        animatorSet.start();
    }

    /**
     * Listeners are read when a click happens, so setting them after cards are bound still takes
     * effect.
     */
    public void setOnProfileClickListener(OnProfileClickListener profileClickListener) {
        mProfileClickListener = profileClickListener;
    }

    public void setOnStatsClickListener(OnStatsClickListener statsClickListener) {
        mStatsClickListener = statsClickListener;
    }

    public void setmEdtTimeRequestListener(EditFunTimeRequestListener edtTimeRequestListener) {
        this.mEdtTimeRequestListener = edtTimeRequestListener;
    }

    @Override
    public void onRemoveItem() {

    }

    @Override
    public void onAddItem() {

    }

    @Override
    public void onSizeChanged() {
        // Any size change moves the editor and add-button rows and may change showSwitch on every
        // card, so the whole list is rebound.
        notifyDataSetChanged();
    }

    private String getRandomPresetAvatarName() {
        List<Integer> avatarsList = getPresetAvatarsList();
        // The index runs from 0 to size - 1; for example, 6 avatars give 0 to 5. At least one
        // entry is required, since nextInt(0) throws IllegalArgumentException.
        int index = new Random().nextInt(avatarsList.size());
        // Returns the resource entry name rather than the id; bindEditNewViewHolder turns it back
        // into an id with getIdentifier.
        return mContext.getResources().getResourceEntryName(avatarsList.get(index));
    }

    private int getRandomBgID() {
        // Picks an index from 0 to KID_CARD_BG_COUNT - 1; for example, a count of 4 gives 0 to 3.
        return new Random().nextInt(Constants.KID_CARD_BG_COUNT);
    }

    private List<Integer> getPresetAvatarsList() {
        List<Integer> avatars = new ArrayList<>();
        // Reads the drawable ids from the preset_avatars_array resource; an entry that is not a
        // resource gives 0. The TypedArray is recycled once read and must not be used afterwards.
        TypedArray typedArray = mContext.getResources().obtainTypedArray(R.array.preset_avatars_array);
        for (int i = 0; i < typedArray.length(); ++i) {
            avatars.add(typedArray.getResourceId(i, 0));
        }
        typedArray.recycle();
        return avatars;
    }

    public interface OnProfileClickListener {
        void onProfileClick(int kidId, AppCompatImageView ship, ImageView avatar);
    }

    public interface OnStatsClickListener {
        void onStatsClick(int kidId);
    }

    /**
     * Loop control for the ship animation: repeat starts true, and only cancel() clears it.
     */
    private class ShipAnimatorAdapter extends AnimatorListenerAdapter {
        private boolean repeat = true;

        public void cancel() {
            repeat = false;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // Restarting the same AnimatorSet from its end callback repeats the whole three-step
            // cycle. Once repeat is false, the running cycle finishes and then stops.
            if (repeat) {
                animation.start();
            }
        }
    }

    static class KidsCardsViewHolder extends RecyclerView.ViewHolder {
        /**
         * Shadows the inherited itemView field; the constructor sets both to the same view.
         */
        View itemView;
        @BindView(R.id.tvKidsNameNew)
        TextView tvKidName;
        @BindView(R.id.civ_avatar_card)
        ImageView ivAvatar;
        @BindView(R.id.iv_activated_icon)
        AppCompatImageView icActivated;
        @BindView(R.id.btn_edt_time)
        android.support.v7.widget.AppCompatImageButton btnEdtTime;
        @BindView(R.id.btn_activate_user)
        android.support.v7.widget.AppCompatImageButton btnProfileSwitch;
        @BindView(R.id.ib_educational)
        android.support.v7.widget.AppCompatImageButton btnEducational;
        @BindView(R.id.ib_fun)
        android.support.v7.widget.AppCompatImageButton btnFun;
        @BindView(R.id.ib_stats)
        android.support.v7.widget.AppCompatImageButton btnStats;
        @BindView(R.id.cl_profile_root)
        ConstraintLayout clProfile;
        @BindView(R.id.iv_kid_bg)
        AppCompatImageView ivSpaceship;
        @BindView(R.id.cl_ship)
        ConstraintLayout clShip;
        @BindView(R.id.el_expandable)
        ExpandableLayout elExpandable;
        @BindView(R.id.btn_expand_collapse)
        android.support.v7.widget.AppCompatImageButton btnExpand;
        @BindView(R.id.ib_stats_exp)
        android.support.v7.widget.AppCompatImageButton ibStatsExp;
        @BindView(R.id.ib_educational_exp)
        android.support.v7.widget.AppCompatImageButton ibEducExp;
        @BindView(R.id.ib_fun_exp)
        android.support.v7.widget.AppCompatImageButton ibFunExp;
        @BindView(R.id.btn_activate_user_exp)
        android.support.v7.widget.AppCompatImageButton ibActivateExp;
        @BindView(R.id.btn_edt_time_exp)
        android.support.v7.widget.AppCompatImageButton ibEditCoinsExp;
        @BindView(R.id.tv_stats_exp)
        TextView tvStatsExp;
        @BindView(R.id.tv_educ_exp)
        TextView tvEducExp;
        @BindView(R.id.tv_fun_exp)
        TextView tvFunExp;
        @BindView(R.id.tv_activate_exp)
        TextView tvActivateExp;
        @BindView(R.id.tv_edit_coins_exp)
        TextView tvEditCoinsExp;
        @BindView(R.id.cl_bottom_buttons_root)
        ConstraintLayout clButtonsRoot;

        KidsCardItemBinding dataBinding;

        KidsCardsViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields before anything reads them.
            ButterKnife.bind(this, itemView);
            // Data binding on the same root; bindKidCardViewHolder sets the kid on this binding.
            dataBinding = DataBindingUtil.bind(itemView);
            this.itemView = itemView;

        }

        ConstraintLayout getClButtonsRoot() {
            return clButtonsRoot;
        }

        android.support.v7.widget.AppCompatImageButton getIbActivateExp() {
            return ibActivateExp;
        }

        android.support.v7.widget.AppCompatImageButton getIbEditCoinsExp() {
            return ibEditCoinsExp;
        }

        ImageView getAvatar() {
            return ivAvatar;
        }

        android.support.v7.widget.AppCompatImageButton getBtnEdtTime() {
            return btnEdtTime;
        }

        android.support.v7.widget.AppCompatImageButton getBtnEducational() {
            return btnEducational;
        }

        android.support.v7.widget.AppCompatImageButton getBtnExpand() {
            return btnExpand;
        }

        android.support.v7.widget.AppCompatImageButton getBtnFun() {
            return btnFun;
        }

        android.support.v7.widget.AppCompatImageButton getBtnProfileSwitch() {
            return btnProfileSwitch;
        }

        android.support.v7.widget.AppCompatImageButton getBtnStats() {
            return btnStats;
        }

        ConstraintLayout getClProfile() {
            return clProfile;
        }

        KidsCardItemBinding getDataBinding() {
            return dataBinding;
        }

        ExpandableLayout getElExpandable() {
            return elExpandable;
        }

        android.support.v7.widget.AppCompatImageButton getIbEducExp() {
            return ibEducExp;
        }

        android.support.v7.widget.AppCompatImageButton getIbFunExp() {
            return ibFunExp;
        }

        android.support.v7.widget.AppCompatImageButton getIbStatsExp() {
            return ibStatsExp;
        }

        View getItemView() {
            return itemView;
        }

        AppCompatImageView getIvSpaceship() {
            return ivSpaceship;
        }

        TextView getTvActivateExp() {
            return tvActivateExp;
        }

        AppCompatImageView getIcActivated() {
            return icActivated;
        }

        TextView getTvEditCoinsExp() {
            return tvEditCoinsExp;
        }

        TextView getTvEducExp() {
            return tvEducExp;
        }

        TextView getTvFunExp() {
            return tvFunExp;
        }

        TextView getTvStatsExp() {
            return tvStatsExp;
        }
    }

    private static class EmptyViewHolder extends RecyclerView.ViewHolder {
        private AppCompatButton btnSettings;

        EmptyViewHolder(View emptyView) {
            super(emptyView);
            btnSettings = emptyView.findViewById(R.id.btn_settings);
        }

        AppCompatButton getBtnSettings() {
            return btnSettings;
        }
    }

    private static class DescriptionViewHolder extends RecyclerView.ViewHolder {
        private AppCompatImageView closeButton;
        private TextView tvDescription;
        private TextView tvProgress;
        private ProgressBar pbProgress;
        private ItemMainKidsListDescriptionBinding binding;

        /**
         * Looks up its views directly by id and also creates the data binding, which
         * bindDescriptionViewHolder gives its view model and managers.
         */
        DescriptionViewHolder(View itemView) {
            super(itemView);
            closeButton = itemView.findViewById(R.id.btn_close);
            tvDescription = itemView.findViewById(R.id.tv_description);
            tvProgress = itemView.findViewById(R.id.tv_progress);
            pbProgress = itemView.findViewById(R.id.pb_progress);
            binding = DataBindingUtil.bind(itemView);
        }

        ItemMainKidsListDescriptionBinding getBinding() {
            return binding;
        }

        AppCompatImageView getCloseButton() {
            return closeButton;
        }

        public ProgressBar getPbProgress() {
            return pbProgress;
        }

        public TextView getTvDescription() {
            return tvDescription;
        }

        public TextView getTvProgress() {
            return tvProgress;
        }
    }

    /**
     * Holds no views of its own; bindToolbarViewHolder sets up its row through MainToolbarManger.
     */
    private static class ToolbarViewHolder extends RecyclerView.ViewHolder {

        ToolbarViewHolder(View itemView) {
            super(itemView);
        }
    }

    private static class AddProfileViewHolder extends RecyclerView.ViewHolder {
        private ConstraintLayout btnAddProofile;
        private TextView tvAddProfile;
        private AppCompatImageView ivAlert;

        /**
         * Finds the add row's clickable area, label and alert icon by id. bindAddProfileViewHolder
         * sets their text, visibility and click handler.
         */
        AddProfileViewHolder(View itemView) {
            super(itemView);
            btnAddProofile = itemView.findViewById(R.id.btn_add_profile);
            tvAddProfile = itemView.findViewById(R.id.tv_add_profile);
            ivAlert = itemView.findViewById(R.id.iv_alert);
        }

        ConstraintLayout getBtnAddProfile() {
            return btnAddProofile;
        }

        AppCompatImageView getIvAlert() {
            return ivAlert;
        }

        TextView getTvAddProfile() {
            return tvAddProfile;
        }

    }

    private static class EditNewViewHolder extends RecyclerView.ViewHolder {
        private ExpandableLayout elExpandable;
        private AppCompatImageButton btnDelete;
        private ImageView ivAvatar;
        private EditText edtName;
        /**
         * The watcher attached by the last bind, kept so the next bind can remove it before adding
         * a new one.
         */
        private TextWatcher nameWatcher;

        EditNewViewHolder(View itemView) {
            super(itemView);
            elExpandable = itemView.findViewById(R.id.el_expandable);
            btnDelete = itemView.findViewById(R.id.btn_delete);
            ivAvatar = itemView.findViewById(R.id.iv_avatar);
            edtName = itemView.findViewById(R.id.edt_name);
        }

        AppCompatImageButton getBtnDelete() {
            return btnDelete;
        }

        EditText getEdtName() {
            return edtName;
        }

        ExpandableLayout getElExpandable() {
            return elExpandable;
        }

        ImageView getIvAvatar() {
            return ivAvatar;
        }
    }
}
