/*
 * Shows a dialog for picking a kid's avatar from the camera, from the gallery or, when an argument
 * enables it, from a grid of preset images, and writes the choice back to the kid's model when OK
 * is pressed. onCreate reads the kid id and the preset flag and fetches the model, and
 * onCreateDialog builds the buttons, the grid and the preview. Camera and gallery results arrive
 * in onActivityResult and are loaded by Glide into the preview, whose listener keeps the bitmap in
 * mNewAvatar. A preset tap stores a drawable id instead, and mCustomSelected records which kind
 * was chosen last for saveAvatar to read.
 */
package me.talnevex.app.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import autodagger.AutoInjector;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.talnevex.app.App;
import me.talnevex.app.Constants;
import me.talnevex.app.R;
import me.talnevex.app.adapters.PresetAvatarRecyclerAdapter;
import me.talnevex.app.databinding.FragmentAvatarDialogBinding;
import me.talnevex.app.interfaces.OnAdminDoNotDisableListener;
import me.talnevex.app.managers.KidsManager;
import me.talnevex.app.models.KidViewModel;
import me.talnevex.app.telemetry.Telemetry;
import me.talnevex.app.utils.ImageUtil;
import me.talnevex.app.widgets.glide.GlideApp;

@AutoInjector(App.class)
public class AvatarChooseDialogFragment extends DialogFragment
        implements PresetAvatarRecyclerAdapter.OnImageClickListener {

    /**
     * Set from the AVATAR_DIALOG_WITH_PRESETS argument; it decides whether the preset grid is
     * shown and how the preview is drawn and the choice saved.
     */
    private boolean mWithPresets;
    @Inject
    KidsManager mKidsManager;
    @Inject
    Telemetry mTelemetry;

    @BindView(R.id.btn_photo_from_gallley)
    TextView mBntGetFromGallery;
    @BindView(R.id.btn_photo_from_camera)
    TextView mBntGetFromCamera;
    @BindView(R.id.iv_avatar_preview)
    ImageView mIvAvatarPreview;
    @BindView(R.id.rvPresetAvatars)
    RecyclerView mRvPresetAvatars;
    @BindString(R.string.choose_avatar_title)
    String mDialogTitle;

    /**
     * Created in onCreateDialog, before any picture can be loaded into the preview.
     */
    private RequestListener<Drawable> mGlideLoadListener;
    private KidViewModel mKidViewModel;
    /**
     * True when the latest choice is a photo and false after a preset tap; it starts from the
     * model's own isCustomAvatar value.
     */
    private boolean mCustomSelected;
    /**
     * Stays 0 until a preset is tapped, and saveAvatar treats 0 as no preset chosen.
     */
    private int mPresetAvatarId;
    /**
     * Set only by the Glide listener once a loaded picture is ready; null means no new photo was
     * picked.
     */
    private Bitmap mNewAvatar;

    private View mRootView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come first, because mKidsManager is used a few lines below.
        App.getAppComponent().inject(this);
        setStyle(DialogFragment.STYLE_NORMAL, 0);
        // Missing entries default to kid id 0 and no presets, but the arguments bundle itself must
        // be present.
        int kidId = getArguments().getInt("KID_ID_EXTRA", 0);
        mWithPresets = getArguments().getBoolean("AVATAR_DIALOG_WITH_PRESETS", false);
        mKidViewModel = mKidsManager.getKidModel(kidId);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        View view = View.inflate(getContext(), R.layout.fragment_avatar_dialog, null);
        // Binding has to happen before setOnClickListeners, because the listeners are attached to
        // the bound buttons.
        ButterKnife.bind(this, view);
        setOnClickListeners();

        mRootView = view;
        createGlideLoadListener();
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getContext())
                .setTitle(mDialogTitle)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> saveAvatar())
                .setView(view)
                .setNegativeButton(android.R.string.cancel, null);


        if (withPresets()) {
            mRvPresetAvatars.setVisibility(View.VISIBLE);
            setUpPresetAvatarsRecyclerView(createPresetAvatarsList());
        } else {
            mRvPresetAvatars.setVisibility(View.GONE);
        }
        // Seeds the selection from the model, so pressing OK without a new choice keeps the
        // current kind of avatar.
        mCustomSelected = mKidViewModel.isCustomAvatar();
        initPreview();
        return alertDialogBuilder.create();
    }

    private boolean withPresets() {
        return mWithPresets;
    }

    private void setUpPresetAvatarsRecyclerView(List<Integer> list) {
        PresetAvatarRecyclerAdapter adapter = new PresetAvatarRecyclerAdapter(list, mKidViewModel, false);
        adapter.setOnImageClickListener(this);
        // Lays the presets out four per row.
        mRvPresetAvatars.setLayoutManager(new GridLayoutManager(getContext(), 4));
        mRvPresetAvatars.setAdapter(adapter);
    }

    private List<Integer> createPresetAvatarsList() {
        List<Integer> presetAvatarsList = new ArrayList<>();
        // Each array entry is read as a drawable resource id, and an entry without one gives 0.
        // recycle releases the typed array once all ids are copied.
        TypedArray typedArray = getContext().getResources().obtainTypedArray(R.array.preset_avatars_array);
        for (int i = 0; i < typedArray.length(); i++) {
            presetAvatarsList.add(typedArray.getResourceId(i, 0));
        }
        typedArray.recycle();
        return presetAvatarsList;
    }


    private void setOnClickListeners() {
        mBntGetFromCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dispatchTakePicFromCamera();
            }
        });
        mBntGetFromGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dispatchTakePicFomGallery();
            }
        });

    }

    private void dispatchTakePicFomGallery() {
        try {
            // Runs before the picker is opened. A host activity that does not implement
            // OnAdminDoNotDisableListener is handled by the caught cast failure in
            // doNotDisableAdmin.
            doNotDisableAdmin();
            Intent galleryIntent = new Intent(Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            // REQUEST_IMAGE_GALLERY is matched in onActivityResult for gallery results.
            startActivityForResult(galleryIntent, Constants.REQUEST_IMAGE_GALLERY);
        } catch (ActivityNotFoundException e) {
            // When no app can pick images, nothing happens beyond this logged stack trace.
            e.printStackTrace();
        }
    }

    /**
     * Unlike the gallery path, a missing camera app is detected up front by resolveActivity and
     * the request is skipped, after doNotDisableAdmin has already run.
     */
    private void dispatchTakePicFromCamera() {
        doNotDisableAdmin();
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(getActivity().getPackageManager()) != null) {
            // REQUEST_IMAGE_CAPTURE is matched in onActivityResult for camera results.
            startActivityForResult(takePictureIntent, Constants.REQUEST_IMAGE_CAPTURE);
        }
    }

    /**
     * Does nothing when the fragment has no activity, and only logs when the host does not
     * implement the interface.
     */
    private void doNotDisableAdmin() {
        try {
            if (getActivity() != null) {
                ((OnAdminDoNotDisableListener) getActivity()).doNotDisableAdminMode();
            }
        } catch (ClassCastException e) {
            e.printStackTrace();
        }

    }

    private void createGlideLoadListener() {
        mGlideLoadListener = new RequestListener<Drawable>() {

            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                // Returning false leaves failure handling to Glide's default behaviour for the
                // target.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                // Keeps the decoded bitmap for saveAvatar and marks a photo as the current choice.
                // Returning false lets Glide still place the drawable into the preview, and any
                // drawable that is not a BitmapDrawable throws.
                if (resource instanceof BitmapDrawable) {
                    mNewAvatar = ((BitmapDrawable) resource).getBitmap();
                    mCustomSelected = true;
                } else {
                    throw new IllegalStateException("resource must be BitmapDrawable, but is " + resource.getClass().getName());
                }
                return false;
            }
        };

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // If pic was taken successfully
        if (resultCode == Activity.RESULT_OK){
            if (requestCode == Constants.REQUEST_IMAGE_CAPTURE) {
                // Retrieve the photo as Bitmap
                Bundle extras = data.getExtras();
                // The camera app returns its picture as a Bitmap in the "data" extra, and writing
                // it to a file lets both sources be loaded by path.
                Bitmap imageBitmap = (Bitmap) extras.get("data");
                // Save image to a temporary file
                String path = ImageUtil.saveTmpBitmap(imageBitmap, getContext());
                onNewPictureSelected(path);
            } else if (requestCode == Constants.REQUEST_IMAGE_GALLERY) {
                if (data != null) {
                    Uri uri = data.getData();
                    // The gallery returns a content URI, and querying its DATA column gives a file
                    // path for Glide. If the row or the column is missing, nothing is loaded.
                    String[] projection = {MediaStore.Images.Media.DATA};
                    Cursor imagePathCursor = getActivity().getContentResolver()
                            .query(uri, projection, null, null, null);
                    if (imagePathCursor != null) {
                        try {
                            if (imagePathCursor.moveToFirst()) {
                                int pathColumnIndex = imagePathCursor.getColumnIndex(projection[0]);
                                if (pathColumnIndex != -1) {
                                    String imagePath = imagePathCursor.getString(pathColumnIndex);
                                    onNewPictureSelected(imagePath);
                                }
                            }
                        } finally {
                            // Closing in finally releases the cursor even when reading the path
                            // throws.
                            imagePathCursor.close();
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * In preset mode, a custom avatar shows the stored bitmap or a placeholder, and a preset
     * avatar is looked up by its stored drawable name, with the placeholder used when no name is
     * set. Without presets, the layout's data binding draws the preview from the kid model.
     */
    private void initPreview() {
        if (withPresets()) {
            if (mKidViewModel.isCustomAvatar()) {
                if (mKidViewModel.getObservableAvatar().get() != null) {
                    mIvAvatarPreview.setImageBitmap(mKidViewModel.getObservableAvatar().get());
                } else {
                    mIvAvatarPreview.setImageResource(R.drawable.vec_no_avatar);
                }
            } else {
                if (!TextUtils.isEmpty(mKidViewModel.getUserPresetAvatarObservable().get())) {
                    int avatarResourceId = getContext().getResources()
                            .getIdentifier(mKidViewModel.getUserPresetAvatarObservable().get(),
                                    "drawable", getContext().getPackageName());
                    mIvAvatarPreview.setImageResource(avatarResourceId);
                } else {
                    mIvAvatarPreview.setImageResource(R.drawable.vec_no_avatar);
                }
            }
        } else {
            FragmentAvatarDialogBinding binding = DataBindingUtil.bind(mRootView);
            binding.setKid(mKidViewModel);
        }
    }

    private void onNewPictureSelected(String path) {
        GlideApp.with(this)
                .load("file://" + path)
                .skipMemoryCache(true)
                .override(200, 200)
                .centerCrop()
                .transform(new CircleCrop())
                .addListener(mGlideLoadListener)
                .into(mIvAvatarPreview);
    }

    @Override
    public void onPresetImageClick(int drawableId) {
        // A preset tap takes over from an earlier photo for saving, but mNewAvatar is not cleared.
        mPresetAvatarId = drawableId;
        mIvAvatarPreview.setImageResource(drawableId);
        mCustomSelected = false;
    }

    /**
     * Without presets, only a new photo is saved and the custom flag on the model is left alone.
     * With presets, the last choice wins: a photo is saved only if one has loaded, and a preset
     * only if one was tapped. The preset is stored by its entry name, which initPreview resolves
     * back through getIdentifier.
     */
    public void saveAvatar() {
        if (!withPresets()) {
            if (mNewAvatar != null) {
                mKidViewModel.setCustomAvatar(mNewAvatar);
            }
        } else {
            if (mCustomSelected) {
                if (mNewAvatar != null) {
                    mKidViewModel.setCustomAvatar(mNewAvatar);
                    mKidViewModel.setIsCustomAvatar(true);
                }
            } else {
                if (mPresetAvatarId != 0 && getContext() != null) {
                    String presetAvatarName = getContext().getResources().getResourceEntryName(mPresetAvatarId);
                    mKidViewModel.setPresetAvatarName(presetAvatarName);
                    mKidViewModel.setIsCustomAvatar(false);
                }
            }
        }
        // Telemetry is sent with the current choice even when nothing was saved.
        mTelemetry.screenCardDetailEditAvatar(mCustomSelected);
    }
}
