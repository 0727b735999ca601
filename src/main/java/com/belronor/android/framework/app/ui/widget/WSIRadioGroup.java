/*
 * Rebuilds its radio buttons from an adapter each time one is set, labelling them from the adapter
 * and checking the adapter's selected position. Buttons get generated ids, so callers map a
 * checked id back to a position with getViewIndex.
 */
package com.belronor.android.framework.app.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * A radio group whose buttons come from an adapter: one button for each item, the current item
 * checked.
 */
public class WSIRadioGroup extends RadioGroup {

    /**
     * The items of a radio group.
     *
     * @param <T> type of the items
     */
    public interface Adapter<T> {
        int getCount();

        T getItem(int position);

        String getLabel(int position);

        /**
         * @return the position of the current item
         */
        int getSelectedPosition();
    }

    public WSIRadioGroup(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(final Adapter<?> adapter) {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final RadioButton button = new RadioButton(getContext());
            // RadioGroup tracks the checked button by id, and a generated id cannot clash with
            // others in the hierarchy.
            button.setId(View.generateViewId());
            button.setText(adapter.getLabel(i));
            addView(button);
        }
        // The selected position must lie between 0 and count - 1, because getChildAt returns null
        // outside that range. An empty adapter leaves no child to check.
        check(getChildAt(adapter.getSelectedPosition()).getId());
    }

    /**
     * @return the position of the button with the id, or -1
     */
    public int getViewIndex(final int viewId) {
        // indexOfChild gives -1 when findViewById finds no such view or the view is not a direct
        // child.
        return indexOfChild(findViewById(viewId));
    }
}
