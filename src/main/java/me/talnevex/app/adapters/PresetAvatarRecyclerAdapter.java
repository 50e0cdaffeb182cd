/*
 * Shows a list of preset avatar drawables for a kid and marks the kid's current preset as checked
 * when withCheck is set. A tap reports the drawable id to OnImageClickListener and records the
 * tapped view in mCheckedAvatar, which carries the transition name "avatar" + kid id for a
 * shared-element transition. The injected Context must be filled in the constructor before any
 * binding resolves resource names.
 */
package me.talnevex.app.adapters;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import autodagger.AutoInjector;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import javax.inject.Inject;

import me.talnevex.app.App;
import me.talnevex.app.R;
import me.talnevex.app.models.KidViewModel;
import me.talnevex.app.widgets.CheckableImageView;

@AutoInjector(App.class)
public class PresetAvatarRecyclerAdapter
        extends RecyclerView.Adapter<PresetAvatarRecyclerAdapter.PresetAvatarViewHolder> {

    private List<Integer> mAvatarsIdList;
    private KidViewModel mKid;
    private boolean mWithCheck;
    private OnImageClickListener mImageClickListener;
    /**
     * True only until the first bind, so only the first bound item gets its selection background
     * after the 900 ms delay; later binds set it at once.
     */
    private boolean mIsFirstOpen;
    private CheckableImageView mCheckedAvatar;
    @Inject
    Context mContext;

    public interface OnImageClickListener {
        void onPresetImageClick(int id);
    }

    public PresetAvatarRecyclerAdapter(List<Integer> avatarsIdList, KidViewModel kid, boolean withCheck) {
        App.getAppComponent().inject(this);
        mAvatarsIdList = avatarsIdList;
        mKid = kid;
        mWithCheck = withCheck;
        mIsFirstOpen = true;
    }

    @Override
    public PresetAvatarViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        View userAvatarItem = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.preset_avatar_list_item, parent, false);
        return new PresetAvatarViewHolder(userAvatarItem);
    }

    @Override
    public void onBindViewHolder(final PresetAvatarViewHolder holder, final int position) {
        final CheckableImageView civAvatar = holder.getImageView();
        civAvatar.setImageResource(mAvatarsIdList.get(position));

        if (mIsFirstOpen) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    civAvatar.setBackgroundResource(R.drawable.avatar_selected_background);
                }
            }, 900);
        } else {
            civAvatar.setBackgroundResource(R.drawable.avatar_selected_background);
        }

        mIsFirstOpen = false;

        if (mWithCheck) {
            // Resolves the kid's preset avatar name to a drawable id in this package.
            // Resources.getIdentifier returns 0 when no such drawable exists, so then no item
            // matches.
            int kidPresetAvatar = mContext.getResources().getIdentifier(
                    mKid.getUserPresetAvatarObservable().get(), "drawable", mContext.getPackageName()
            );

            // A match also stores the view and gives it the transition name, but only for a preset
            // avatar, never a custom one.
            if (kidPresetAvatar == mAvatarsIdList.get(position) && !mKid.isCustomAvatar()) {
                civAvatar.setChecked(true);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    civAvatar.setTransitionName("avatar" + mKid.getId());
                }
                mCheckedAvatar = civAvatar;
            }
            // Re-setting the state for every bind unchecks recycled views that showed a different
            // avatar before.
            civAvatar.setChecked(kidPresetAvatar == mAvatarsIdList.get(position) && !mKid.isCustomAvatar());
            // Clearing the name on unchecked views keeps the transition name on the checked view
            // only.
            if (!civAvatar.isChecked() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                civAvatar.setTransitionName("");
            }
        }

        civAvatar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Acts only on finger release; returning false in every case leaves the event
                // unconsumed for the view's own handling.
                if (event.getAction() != MotionEvent.ACTION_UP) {
                    return false;
                }

                // position is fixed at bind time, so the size check stops a lookup past the end if
                // the list has shrunk.
                if (mImageClickListener != null && mAvatarsIdList.size() > position)  {
                    mImageClickListener.onPresetImageClick(mAvatarsIdList.get(position));
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        civAvatar.setTransitionName("avatar" + mKid.getId());
                    }
                    mCheckedAvatar = civAvatar;
                    // Rebinds all items so the check marks are worked out again from mKid.
                    notifyDataSetChanged();
                }
                return false;
            }
        });
    }

    @Override
    public int getItemCount() {
        return mAvatarsIdList.size();
    }

    public CheckableImageView getCheckedAvatar() {
        return mCheckedAvatar;
    }

    public void setOnImageClickListener(OnImageClickListener imageClickListener) {
        mImageClickListener = imageClickListener;
    }

    static class PresetAvatarViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_custom_avatar)CheckableImageView ivPresetAvatar;

        PresetAvatarViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }

        CheckableImageView getImageView() {
            return ivPresetAvatar;
        }
    }
}
