/*
 * Adds no behaviour to the platform switch; it provides only the constructor that XML inflation
 * uses.
 */
package com.belronor.android.framework.app.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The application's two-state switch.
 */
public class Switch extends android.widget.Switch {

    public Switch(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }
}
