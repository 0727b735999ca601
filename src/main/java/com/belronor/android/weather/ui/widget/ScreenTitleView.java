/*
 * A TextView used as a screen's title bar; setTitle just passes the string to setText, so a null
 * title shows empty text.
 */
package com.belronor.android.weather.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The title bar of a screen.
 */
public class ScreenTitleView extends TextView {

    public ScreenTitleView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param title the title, or null for none
     */
    public void setTitle(final String title) {
        setText(title);
    }
}
