/*
 * Gives a screen the first look at key events before the input method consumes them, through a
 * listener set from outside.
 */
package com.belronor.android.framework.app.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;

/**
 * The search box: lets its screen see keys, such as back, before the keyboard handles them.
 */
public class LocationSearchEditText extends EditText {

    private OnKeyListener mOnKeyPreImeListener;

    public LocationSearchEditText(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnKeyPreImeListener(final OnKeyListener listener) {
        mOnKeyPreImeListener = listener;
    }

    @Override
    public boolean onKeyPreIme(final int keyCode, final KeyEvent event) {
        // A listener that returns true consumes the key and the default pre-IME handling is
        // skipped. With no listener, or when it returns false, the key goes on to the default
        // handling.
        if (mOnKeyPreImeListener != null && mOnKeyPreImeListener.onKey(this, keyCode, event)) {
            return true;
        }
        return super.onKeyPreIme(keyCode, event);
    }
}
