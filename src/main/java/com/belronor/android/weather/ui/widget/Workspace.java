/*
 * A horizontal scroll view whose screens are each as wide as the view, so screen n starts at n
 * times the width.
 */
package com.belronor.android.weather.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * A row of screens as wide as the view, shown one at a time.
 */
public class Workspace extends HorizontalScrollView {

    public Workspace(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows the screen at once, without scrolling to it.
     */
    public void setCurrentScreenNow(final int screen) {
        // Screen 2 on a 480-pixel-wide view scrolls to x = 960. Before layout the width is 0, so
        // every screen scrolls to 0.
        scrollTo(screen * getWidth(), 0);
    }
}
