package com.application.bmc.cclpharma.DoctorProfiling.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.regex.Pattern;

public class TextWatcherImp implements TextWatcher {
    Pattern mPattern;
    EditText editText;
    private CharSequence mText;

    TextWatcherImp(Pattern mPattern, EditText editText) {
        this.mPattern = mPattern;
        this.editText = editText;
    }

    @Override
    public void onTextChanged(CharSequence s, int i, int i1, int i2) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
        mText = s.toString();
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Detached during the rewrite so that setText and append do not call this method again. It
        // is re-attached at the end.
        editText.removeTextChangedListener(this);
        int selection = editText.getSelectionStart();
        editText.setText("");
        if (isValid(editable)) {
            editText.append(editable);
        } else {
            // mText holds the text from before this edit, so a change the pattern rejects is
            // undone and the previous text is restored, with the caret moved back by the change.
            editText.append(mText);
            selection -= editable.length() - mText.length();
        }
        // append leaves the caret at the end; it goes back to where the user was editing.
        editText.setSelection(Math.max(0, Math.min(selection, editText.length())));

        editText.addTextChangedListener(this);
    }

    /**
     * Uses matches(), so the pattern must cover the whole text, not just part of it.
     */
    private boolean isValid(CharSequence text) {
        return mPattern.matcher(text).matches();
    }
}
