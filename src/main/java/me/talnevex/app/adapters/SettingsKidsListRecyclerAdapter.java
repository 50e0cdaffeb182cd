/*
 * Shows kid profiles in a RecyclerView in one of two modes, landing or settings, chosen at
 * construction. The adapter works on its own copy of the given list. addKid appends an unsaved
 * KidViewModel and passes this adapter as its OnSaveRequestListener, so the later save or
 * cancelCreation call either persists the kid through KidsManager or drops the row. Layout, holder
 * class and delete flow all follow the mode flag: landing deletes at once, settings asks first in
 * a dialog. The profile-click and creation listeners are optional and checked for null before use.
 */
package me.talnevex.app.adapters;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.databinding.DataBindingUtil;
import android.graphics.Rect;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import autodagger.AutoInjector;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.inject.Inject;

import me.talnevex.app.App;
import me.talnevex.app.Constants;
import me.talnevex.app.R;
import me.talnevex.app.databinding.LandingKidsListItemBinding;
import me.talnevex.app.databinding.SettingsKidsListItemBinding;
import me.talnevex.app.managers.KidsManager;
import me.talnevex.app.models.KidViewModel;
import me.talnevex.app.telemetry.Telemetry;

@AutoInjector(App.class)
public class SettingsKidsListRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements KidViewModel.OnSaveRequestListener {

    /**
     * This list is the adapter's own copy. Its indexes are the adapter positions, and every change
     * to it is followed by notifyDataSetChanged.
     */
    private List<KidViewModel> mKidsListSettings;
    private Context mContext;
    /**
     * Fixed for the adapter's lifetime. It picks the row layout, the holder class, the delete flow
     * and whether new kids get a random preset avatar. It is also passed, negated, to
     * KidsManager.addKid and sent to telemetry.
     */
    private boolean mInLanding;
    private OnProfileClickListener mProfileClickListener;
    /**
     * Stays null until setOnNewProfileActionListener is called, so every use goes through a null
     * check.
     */
    private OnNewProfileActionListener mNEwProfileActionListener;

    @Inject
    KidsManager mKidsManager;
    @Inject
    Telemetry mTelemetry;

    /**
     * These three strings are filled when ButterKnife.bind(this, view) runs in onCreateViewHolder.
     * A delete dialog can only open from a row that already exists, so they are set by then.
     */
    @BindString(R.string.delete) String mDeleteStr;
    @BindString(R.string.delete_question) String mDeleteQuestionStr;
    @BindString(R.string.are_you_sure) String mQuestionBodyStr;

    /*--------------------------------------------------------------------------------------------*/

    public SettingsKidsListRecyclerAdapter(List<KidViewModel> model, Context context, boolean inLanding) {
        // Injection runs first so that mKidsManager and mTelemetry are set before any callback can
        // use them.
        App.getAppComponent().inject(this);
        mContext = context;
        mInLanding = inLanding;
        // Copying the list means that adds and removals here do not change the caller's list, and
        // later changes by the caller do not show up here.
        mKidsListSettings = new ArrayList<>(model);
    }

    /*--------------------------------------------------------------------------------------------*/

    private void bindLendingHolder(final LandingKidsListViewHolder holder, int position) {
        holder.getDataBinding().setKid(mKidsListSettings.get(position));

        // An unsaved row is one that addKid just created. Toggling the soft keyboard and focusing
        // the name field lets the user start typing right away.
        if (!mKidsListSettings.get(position).isSaved()) {
            InputMethodManager inputMethodManager =
                    (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.toggleSoftInput(InputMethodManager.HIDE_NOT_ALWAYS, 1);
            holder.getEdtName().requestFocus();
        }

        holder.getBtnGotoProfile().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mProfileClickListener != null) {
                    // The position is read when the click happens, not taken from the bind-time
                    // argument, so the id follows the row after earlier rows are removed.
                    mProfileClickListener.onProfileClick(
                            mKidsListSettings.get(holder.getAdapterPosition()).getId());
                }
            }
        });

        holder.getBtnDelete().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                // getAdapterPosition returns NO_POSITION while the holder has no valid place in
                // the data, for example during a removal. Returning here keeps get(-1) from being
                // called.
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                // Landing mode deletes without asking. The kid is removed from the store first,
                // then from the local list, and then every row is rebound.
                mKidsManager.deleteKid(mKidsListSettings.get(position).getId());
                mKidsListSettings.remove(position);
                notifyDataSetChanged();
            }
        });

        holder.getIvAvatar().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mProfileClickListener != null) {
                    mProfileClickListener.onAvatarClick(
                            mKidsListSettings.get(holder.getAdapterPosition()).getId());
                }
            }
        });
    }

    /*--------------------------------------------------------------------------------------------*/

    private void bindSettingsHolder(final KidsListViewHolder holder, int position) {
        holder.getDataBinding().setKid(mKidsListSettings.get(position));

        // Same first-edit behaviour as in landing mode: a new, unsaved row opens the keyboard and
        // focuses the name field.
        if (!mKidsListSettings.get(position).isSaved()) {
            InputMethodManager inputMethodManager =
                    (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.toggleSoftInput(InputMethodManager.HIDE_NOT_ALWAYS, 1);
            holder.getEdtName().requestFocus();
        }

        holder.getBtnGotoProfile().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mProfileClickListener != null) {
                    mProfileClickListener.onProfileClick(
                            mKidsListSettings.get(holder.getAdapterPosition()).getId());
                }
            }
        });

        holder.getBtnDelete().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Settings mode asks for confirmation. removeKid runs only from the dialog's
                // delete button, and it reads the holder's position at that moment.
                getAlertDialog(new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        removeKid(holder);
                    }
                }).show();
            }
        });

        holder.getIvAvatar().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mProfileClickListener != null) {
                    mProfileClickListener.onAvatarClick(
                            mKidsListSettings.get(holder.getAdapterPosition()).getId());
                }
            }
        });
    }

    /*--------------------------------------------------------------------------------------------*/

    private AlertDialog getAlertDialog(DialogInterface.OnClickListener clickListener) {
        // The delete action sits on the negative button and cancel on the positive one. Cancel has
        // a null listener, so pressing it only dismisses the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(mDeleteQuestionStr)
                .setMessage(mQuestionBodyStr)
                .setNegativeButton(mDeleteStr, clickListener)
                .setPositiveButton(android.R.string.cancel, null);
        return builder.create();
    }

    /*--------------------------------------------------------------------------------------------*/

    private List<Integer> getPresetAvatarsList() {
        List<Integer> list = new ArrayList<>();
        // Each entry of preset_avatars_array should be a resource reference. An entry that is not
        // one yields 0 here, the default passed to getResourceId.
        TypedArray imgs = mContext.getResources().obtainTypedArray(R.array.preset_avatars_array);
        for (int i = 0; i < imgs.length(); i++) {
            list.add(imgs.getResourceId(i, 0));
        }
        // The TypedArray is recycled only after every id has been copied into the list. Reading
        // from it after recycle is not allowed.
        imgs.recycle();

        return list;
    }

    /*--------------------------------------------------------------------------------------------*/

    private int getRandomBgID() {
        // Returns an index from 0 to KID_CARD_BG_COUNT minus 1. Random.nextInt throws if that
        // constant is not positive.
        return new Random().nextInt(Constants.KID_CARD_BG_COUNT);
    }

    /*--------------------------------------------------------------------------------------------*/

    private String getRandomPresetAvatarName() {
        List<Integer> imgs = getPresetAvatarsList();
        // With 5 preset avatars, pos falls between 0 and 4. If the array is empty, nextInt(0)
        // throws IllegalArgumentException.
        int pos = new Random().nextInt(imgs.size());
        // Stores the resource's entry name, not its numeric id, as the kid's preset avatar.
        return mContext.getResources().getResourceEntryName(imgs.get(pos));
    }

    /*--------------------------------------------------------------------------------------------*/

    private void logKidAddEvent(KidViewModel kid) {
        // Reports the store's current kid count, the length of the typed name, whether the avatar
        // is custom, and the mode.
        mTelemetry.childAdded(mKidsManager.getKidsList().size(),
                kid.getObservableName().get().length(),
                kid.isCustomAvatar(), mInLanding);
    }

    /*--------------------------------------------------------------------------------------------*/

    private void notifyProfileActionListenerStart() {
        if (mNEwProfileActionListener != null) {
            mNEwProfileActionListener.onStartCreation();
        }
    }

    /*--------------------------------------------------------------------------------------------*/

    private void notifyProfileActionListenerStop() {
        if (mNEwProfileActionListener != null) {
            mNEwProfileActionListener.onStopCreation();
        }
    }

    /*--------------------------------------------------------------------------------------------*/

    private void removeKid(KidsListViewHolder holder) {
        // This is the same removal as the landing delete button, but it runs after the dialog is
        // confirmed. The NO_POSITION check guards against the row having gone away while the
        // dialog was open.
        int position = holder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        mKidsManager.deleteKid(mKidsListSettings.get(position).getId());
        mKidsListSettings.remove(position);
        notifyDataSetChanged();
    }

    /*--------------------------------------------------------------------------------------------*/

    public void addKid() {
        KidViewModel vm = new KidViewModel();
        // The new kid starts unsaved. That is why binding its row opens the keyboard, and why it
        // stays out of KidsManager until save runs.
        vm.setSaved(false);
        // With this adapter as listener, the view model's save and cancelCreation calls come back
        // to the methods below.
        vm.setSaveRequestListener(this);
        vm.setCardBackgroundId(getRandomBgID());

        // Only landing mode picks a random preset avatar. In settings mode the avatar fields keep
        // the view model's own defaults.
        if (mInLanding) {
            vm.setIsCustomAvatar(false);
            vm.setPresetAvatarName(getRandomPresetAvatarName());
        }

        // The new row goes at the end of the list. The creation-start notice is sent before the
        // refresh.
        mKidsListSettings.add(vm);
        notifyProfileActionListenerStart();
        notifyDataSetChanged();
    }

    /*--------------------------------------------------------------------------------------------*/

    @Override
    public void cancelCreation(KidViewModel vm) {
        // contains and remove use KidViewModel equality. A view model that is not in the list
        // causes no stop notice and no refresh.
        if (mKidsListSettings.contains(vm)) {
            mKidsListSettings.remove(vm);
            notifyProfileActionListenerStop();
            notifyDataSetChanged();
        }
    }

    /*--------------------------------------------------------------------------------------------*/

    @Override
    public int getItemCount() {
        return mKidsListSettings.size();
    }

    /*--------------------------------------------------------------------------------------------*/

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // viewType is not used. The mode flag decides the cast, and it matches the holder class
        // made in onCreateViewHolder because both read the same final flag.
        if (mInLanding) {
            bindLendingHolder((LandingKidsListViewHolder) holder, position);
        } else {
            bindSettingsHolder((KidsListViewHolder) holder, position);
        }
    }

    /*--------------------------------------------------------------------------------------------*/

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        if (mInLanding) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.landing_kids_list_item, parent, false);
            // Binds the adapter itself to this row, which loads its dialog strings from the view's
            // context. This happens on every holder creation.
            ButterKnife.bind(this, view);
            viewHolder = new LandingKidsListViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.settings_kids_list_item, parent, false);
            ButterKnife.bind(this, view);
            viewHolder = new KidsListViewHolder(view);
        }

        return viewHolder;
    }

    /*--------------------------------------------------------------------------------------------*/

    @Override
    public void save(KidViewModel vm) {
        // Marks the kid saved before handing it to KidsManager. The second argument is true in
        // settings mode and false in landing mode. The row is not rebound here.
        vm.setSaved(true);
        mKidsManager.addKid(vm, !mInLanding);
        notifyProfileActionListenerStop();
        // Telemetry runs after KidsManager.addKid, so the count it reads comes from the store
        // after the add.
        logKidAddEvent(vm);
    }

    /*--------------------------------------------------------------------------------------------*/

    public void setOnNewProfileActionListener(OnNewProfileActionListener NEwProfileActionListener) {
        mNEwProfileActionListener = NEwProfileActionListener;
    }

    /*--------------------------------------------------------------------------------------------*/

    public void setOnProfileClickListener(OnProfileClickListener profileClickListener) {
        mProfileClickListener = profileClickListener;
    }

    /*--------------------------------------------------------------------------------------------*/

    static class KidsListViewHolder extends RecyclerView.ViewHolder {
        /**
         * Filled in the constructor by DataBindingUtil.bind. bindSettingsHolder then calls setKid
         * on it.
         */
        private SettingsKidsListItemBinding dataBinding;

        @BindView(R.id.btn_goto_profile) TextView btnGotoProfile;
        @BindView(R.id.btn_delete) View btnDelete;
        @BindView(R.id.edt_name) EditText edtName;
        @BindView(R.id.iv_avatar) ImageView ivAvatar;

        /*----------------------------------------------------------------------------------------*/

        KidsListViewHolder(final View itemView) {
            super(itemView);
            // ButterKnife fills the four @BindView fields, and data binding is attached to the
            // same item view.
            ButterKnife.bind(this, itemView);
            dataBinding = DataBindingUtil.bind(itemView);

            // On a touch-down anywhere in the row, if the window's focused view is an EditText and
            // the touch's raw coordinates lie outside that field's global visible rectangle, focus
            // is cleared and the keyboard is hidden.
            itemView.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View view, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        View v = itemView.getRootView().findFocus();
                        if (v instanceof EditText) {
                            Rect outRect = new Rect();
                            v.getGlobalVisibleRect(outRect);
                            if (!outRect.contains((int) event.getRawX(), (int) event.getRawY())) {
                                v.clearFocus();

                                InputMethodManager imm = (InputMethodManager)
                                        itemView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                            }
                        }
                    }
                    // Returning false leaves the touch unconsumed, so clicks on the row's buttons
                    // still work.
                    return false;
                }
            });
        }

        /*----------------------------------------------------------------------------------------*/

        SettingsKidsListItemBinding getDataBinding() {
            return dataBinding;
        }

        /*----------------------------------------------------------------------------------------*/

        EditText getEdtName() {
            return edtName;
        }

        /*----------------------------------------------------------------------------------------*/

        TextView getBtnGotoProfile() {
            return btnGotoProfile;
        }

        /*----------------------------------------------------------------------------------------*/

        View getBtnDelete() {
            return btnDelete;
        }

        /*----------------------------------------------------------------------------------------*/

        ImageView getIvAvatar() {
            return ivAvatar;
        }
    }

    /*--------------------------------------------------------------------------------------------*/

    public interface OnProfileClickListener {
        /**
         * The id is the kid's id from the view model of the clicked row.
         */
        void onProfileClick(int id);
        void onAvatarClick(int id);
    }

    /*--------------------------------------------------------------------------------------------*/

    public interface OnNewProfileActionListener {
        /**
         * addKid calls this each time it appends a new unsaved row.
         */
        void onStartCreation();
        void onStopCreation(); // fires when user has saved a new profile or cancelled creating
    }

    /*--------------------------------------------------------------------------------------------*/

    /* package */ static class LandingKidsListViewHolder extends RecyclerView.ViewHolder {
        /**
         * Holds the landing row binding. Apart from the binding type, this holder matches
         * KidsListViewHolder, including the touch handler that hides the keyboard.
         */
        private LandingKidsListItemBinding dataBinding;

        @BindView(R.id.btn_goto_profile) TextView btnGotoProfile;
        @BindView(R.id.btn_delete) View btnDelete;
        @BindView(R.id.edt_name) EditText edtName;
        @BindView(R.id.iv_avatar) ImageView ivAvatar;

        /*----------------------------------------------------------------------------------------*/

        LandingKidsListViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            dataBinding = DataBindingUtil.bind(itemView);

            // A touch-down outside the focused EditText's visible rectangle clears its focus and
            // hides the keyboard, and the event still passes through.
            itemView.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View view, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        View v = itemView.getRootView().findFocus();
                        if (v instanceof EditText) {
                            Rect outRect = new Rect();
                            v.getGlobalVisibleRect(outRect);
                            if (!outRect.contains((int) event.getRawX(), (int) event.getRawY())) {
                                v.clearFocus();

                                InputMethodManager imm = (InputMethodManager) itemView.
                                        getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                            }
                        }
                    }
                    return false;
                }
            });
        }

        /*----------------------------------------------------------------------------------------*/

        LandingKidsListItemBinding getDataBinding() {
            return dataBinding;
        }

        /*----------------------------------------------------------------------------------------*/

        EditText getEdtName() {
            return edtName;
        }

        /*----------------------------------------------------------------------------------------*/

        TextView getBtnGotoProfile() {
            return btnGotoProfile;
        }

        /*----------------------------------------------------------------------------------------*/

        View getBtnDelete() {
            return btnDelete;
        }

        /*----------------------------------------------------------------------------------------*/

        ImageView getIvAvatar() {
            return ivAvatar;
        }
    }
}
