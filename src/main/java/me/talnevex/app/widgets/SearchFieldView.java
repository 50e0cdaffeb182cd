/*
 * A card holding one horizontal row built in code: a single-line text field, a search icon and a
 * clear icon, where only one of the two icons shows at a time. Focus changes on the field swap the
 * icons, and each swap slides the outgoing icon out before the visibilities change. Tapping the
 * search icon focuses the field and asks for the soft keyboard. Pressing Enter drops focus and
 * hides the keyboard. Text changes reach callers through watchers added to the inner field.
 */
package me.talnevex.app.widgets;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;

import me.talnevex.app.R;

public class SearchFieldView extends CardView {

    /**
     * Icon width and height in dp, turned into pixels with mScale.
     */
    private static final int BUTTON_SIZE_DP = 25;
    /**
     * Left and right padding of the row in dp.
     */
    private static final int SIDE_PADDING_DP = 10;

    private EditText mEditText;
    private ImageView mSearchButton;
    private ImageView mClearButton;
    private LinearLayout mLinearLayout;
    /**
     * Screen density in pixels per dp, used by every dp-to-pixel conversion in the init methods.
     */
    private float mScale;

    public SearchFieldView(Context context) {
        super(context);
        init();
    }

    public SearchFieldView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SearchFieldView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Asks the input method manager to hide the soft keyboard for the window the view is attached
     * to, with no extra flags.
     */
    private void hideKeyboard(View view) {
        InputMethodManager inputManager = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);

        inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    private void init() {
        // The density must be read before the init methods run, since they convert dp sizes with
        // it.
        mScale = getResources().getDisplayMetrics().density;
        initRootLayout();
        initTextField();
        initSearchButton();
        initClearButton();

        // The order of addView sets the order on screen from left to right: field, search icon,
        // clear icon.
        mLinearLayout.addView(mEditText);
        mLinearLayout.addView(mSearchButton);
        mLinearLayout.addView(mClearButton);
        addView(mLinearLayout);
    }

    private void initClearButton() {
        // Adding 0.5 before the cast rounds to the nearest pixel. At density 1.5, 25 * 1.5 + 0.5 =
        // 38.0, giving 38 px; at density 2, 50.5 truncates to 50 px.
        int buttonSizePx = (int) (BUTTON_SIZE_DP * mScale + 0.5f);
        mClearButton = new ImageView(getContext());
        mClearButton.setLayoutParams(new ViewGroup.LayoutParams(buttonSizePx, buttonSizePx));
        mClearButton.setAdjustViewBounds(true);
        mClearButton.setImageResource(R.drawable.ic_action_clear);
        // The clear icon starts hidden, so the search icon shows first.
        mClearButton.setVisibility(GONE);
        mClearButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The field is emptied only when it holds text, and then the clear icon slides out
                // and the search icon comes back.
                if (!textIsEmpty()) {
                    mEditText.setText("");
                    showSearchButton();
                }
            }
        });
    }

    private void initRootLayout() {
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        mLinearLayout = new LinearLayout(getContext());
        mLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
        mLinearLayout.setLayoutParams(linearLayoutParams);
        mLinearLayout.setGravity(Gravity.CENTER_VERTICAL);
        // This uses the same rounding as the icons; at density 3, 10 * 3 + 0.5 = 30.5, giving 30
        // px on each side.
        int paddingPx = (int) (SIDE_PADDING_DP * mScale + 0.5f);
        mLinearLayout.setPadding(paddingPx, 0, paddingPx, 0);
    }

    private void initSearchButton() {
        int buttonSizePx = (int) (BUTTON_SIZE_DP * mScale + 0.5f);
        mSearchButton = new ImageView(getContext());
        mSearchButton.setLayoutParams(new ViewGroup.LayoutParams(buttonSizePx, buttonSizePx));
        mSearchButton.setAdjustViewBounds(true);
        mSearchButton.setImageResource(R.drawable.ic_action_search_grey);
        // The icon itself can't take focus, so its click hands focus to the text field.
        mSearchButton.setFocusableInTouchMode(false);
        mSearchButton.setFocusable(false);
        mSearchButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // When the field is empty, taking focus fires its focus listener, which swaps in
                // the clear icon.
                mEditText.requestFocus();
                showKeyboard(mEditText);
            }
        });
    }

    private void initTextField() {
        mEditText = new EditText(getContext());
        // A null background removes the field's default EditText background, so only the card
        // frames it.
        mEditText.setBackground(null);
        mEditText.setHint(getContext().getString(android.R.string.search_go));
        // TableRow.LayoutParams is a LinearLayout.LayoutParams, so the row's horizontal
        // LinearLayout reads the 0.9 weight when it shares out width.
        mEditText.setLayoutParams(new TableRow.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 0.9f));
        mEditText.setLines(1);
        // The keyboard's action key is shown as a search action.
        mEditText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        mEditText.setInputType(InputType.TYPE_CLASS_TEXT);
        mEditText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mEditText.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                // The check acts only on the release of Enter. Returning false leaves the key
                // event unconsumed, so the field's default handling still runs.
                if (event != null) {
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        if (keyCode == KeyEvent.KEYCODE_ENTER) {
                            mEditText.clearFocus();
                            hideKeyboard(mEditText);
                        }
                    }
                }
                return false;
            }
        });
        mEditText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // With empty text, gaining focus shows the clear icon and losing focus shows the
                // search icon again; with text present the icons stay as they are.
                if (hasFocus) {
                    if (textIsEmpty()) {
                        showClearButton(true);
                    }
                } else {
                    if (textIsEmpty()) {
                        showSearchButton();
                    }
                }
            }
        });
    }

    /**
     * When animate is true, the search icon slides out and the swap happens when the slide ends.
     * When it is false, the swap is immediate.
     */
    private void showClearButton(boolean animate) {
        if (animate) {
            // A true toRight argument makes the icon slide out toward the right edge.
            Animation animationOut = AnimationUtils.makeOutAnimation(getContext(), true);
            animationOut.setInterpolator(new AccelerateInterpolator(1.0f));
            animationOut.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The swap waits for the end of the animation, so the search icon stays
                    // visible while it slides away.
                    mClearButton.setVisibility(VISIBLE);
                    mSearchButton.setVisibility(GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            mSearchButton.startAnimation(animationOut);
            return;
        }
        mClearButton.setVisibility(VISIBLE);
        mSearchButton.setVisibility(GONE);
    }

    /**
     * SHOW_IMPLICIT asks for the keyboard as a request not made explicitly by the user.
     */
    private void showKeyboard(View view) {
        InputMethodManager inputManager = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * This always animates: the clear icon slides out, then the icons swap.
     */
    private void showSearchButton() {
        Animation animationOut = AnimationUtils.makeOutAnimation(getContext(), true);
        animationOut.setInterpolator(new AccelerateInterpolator(1.0f));
        animationOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mClearButton.setVisibility(GONE);
                mSearchButton.setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        mClearButton.startAnimation(animationOut);
    }

    private boolean textIsEmpty() {
        // The field counts as empty when its current text has length zero.
        return mEditText.getText().length() == 0;
    }

    /**
     * The watcher is added, not swapped in, so each call attaches one more watcher to the field.
     */
    public void setOnTextChangeListener(TextWatcher listener) {
        mEditText.addTextChangedListener(listener);
    }
}
