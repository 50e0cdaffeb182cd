/*
 * Binding adapters that make an EditText commit its text on focus change, either as a kid's name
 * on a KidViewModel or as the parent email in SettingsManager. Each adapter fills the field from
 * the model, then installs two listeners. A focus listener validates the text and writes it back
 * to the model. An editor-action listener handles Done by clearing focus, which runs the focus
 * listener, and then hiding the keyboard. The email variant also adds a text watcher, so any edit
 * removes the error shown by a failed validation.
 */
package me.talnevex.app.binding;

import android.content.Context;
import android.databinding.BindingAdapter;
import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import me.talnevex.app.R;
import me.talnevex.app.managers.SettingsManager;
import me.talnevex.app.models.KidViewModel;
import me.talnevex.app.utils.WordUtils;

public final class EditTextBindingAdapters {

    private EditTextBindingAdapters() {
        //This class is not publicly instantiable
        throw new AssertionError();
    }


    /**
     * Asks the input method service to hide the soft keyboard for the view's window.
     */
    private static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Looks two levels up because the TextInputLayout that owns the error display sits above the
     * EditText's direct container. Under any other parent the error is not shown.
     */
    private static void showError(EditText view, String error) {
        if (view.getParent().getParent() instanceof TextInputLayout) {
            ((TextInputLayout) view.getParent().getParent()).setError(error);
            ((TextInputLayout) view.getParent().getParent()).setErrorEnabled(true);
        }
    }

    /**
     * Only turns the error display off; the message text is left in place.
     */
    private static void hideError(EditText view) {
        if (view.getParent().getParent() instanceof TextInputLayout) {
            ((TextInputLayout) view.getParent().getParent()).setErrorEnabled(false);
        }
    }

    @BindingAdapter("android:text")
    public static void setText(final EditText editText, final KidViewModel kid) {
        // Keeps the field's existing text when the model has no name yet.
        if (!TextUtils.isEmpty(kid.getObservableName().get())) {
            editText.setText(kid.getObservableName().get());
        }

        // Runs both when the field gains focus and when it loses it, so either transition commits.
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // str is captured before any restore, so the checks below see the text as the user
                // left it.
                String str = editText.getText().toString();
                // Blank input is not written to the model; the old name is put back instead.
                if (TextUtils.isEmpty(str)) {
                    editText.setText(kid.getObservableName().get());
                } else {
                    if (kid.getObservableName().get() == null || !str.equals(kid.getObservableName().get())) {
                        kid.setName(str);
                    }
                }
                // An unsaved kid is saved as soon as it has a non-empty name, and one left blank
                // when focus leaves is cancelled. For example, leaving a new kid's field empty
                // calls cancel, while typing "Ann" and then leaving calls setName("Ann") and then
                // save.
                if (!kid.isSaved() && !TextUtils.isEmpty(str)) {
                    kid.save();
                } else if (!hasFocus && !kid.isSaved() && TextUtils.isEmpty(str)) {
                    kid.cancel();
                }
            }
        });

        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // Clearing focus fires the focus listener with hasFocus false, which commits
                    // the text. Returning true consumes the Done action.
                    editText.clearFocus();
                    hideKeyboard(editText);
                    return true;
                }
                return false;
            }
        });
    }

    @BindingAdapter("android:text")
    public static void setTextFromSettings(final EditText editText, final SettingsManager settings) {
        // Prefills the stored email only when there is one.
        if (!TextUtils.isEmpty(settings.getParentEmailObservable().get())) {
            editText.setText(settings.getParentEmailObservable().get());
        }
        // The error message is resolved once at bind time and reused by every failed check.
        final String error_wrong_format = editText.getContext().getString(R.string.wrong_email);

        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                String str = editText.getText().toString();
                // Clearing the field stores an empty email.
                if (TextUtils.isEmpty(str)) {
                    settings.setParentEmail("");
                } else {
                    if (WordUtils.isEmailValid(str)) {
                        settings.setParentEmail(str);
                    } else {
                        // Invalid text shows the error but leaves the stored email unchanged.
                        showError(editText, error_wrong_format);
                    }
                }
            }
        });

        // Added after the prefill, so the initial setText above does not trigger it.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any keystroke clears a shown error, so the error stays visible only until the
                // user edits.
                hideError(editText);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Same Done handling as the kid name field.
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    editText.clearFocus();
                    hideKeyboard(editText);
                    return true;
                }
                return false;
            }
        });
    }
}
