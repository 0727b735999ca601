/*
 * Builds a popup of tappable text rows inside a LinearLayout that a PopupWindow wraps. Each
 * addActionItem call appends the item to mActionItems and a TextView to the layout, so a row's
 * click position is always the item's index in the list. Dividers are added to the layout only,
 * never to the list. A click calls whatever listener is set at that moment with the position and
 * action id, then dismisses the window. show drops the window below an anchor view.
 */
package com.belronor.android.framework.app.ui.widget.popover;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A popup list of action items under a view; tapping an item tells the listener and closes the
 * popup.
 */
public class QuickAction {

    public interface OnActionItemClickListener {
        void onItemClick(QuickAction source, int pos, int actionId);
    }

    public static final int VERTICAL = 1;

    private final Context mContext;
    private final LinearLayout mItems;
    private final List<ActionItem> mActionItems = new ArrayList<ActionItem>();
    private final PopupWindow mWindow;
    private OnActionItemClickListener mListener;

    /**
     * @param orientation VERTICAL, or another value for a horizontal row
     */
    public QuickAction(final Context context, final int orientation) {
        mContext = context;
        mItems = new LinearLayout(context);
        // Any orientation other than VERTICAL, 0 for example, gives a horizontal row.
        mItems.setOrientation(orientation == VERTICAL ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
        mItems.setBackgroundColor(0xF0142638);
        // Both sizes wrap the rows, and the last argument makes the window focusable.
        mWindow = new PopupWindow(mItems, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
    }

    /**
     * @param divider true to draw a divider after the item
     */
    public void addActionItem(final ActionItem item, final boolean divider) {
        // The position is read before the add, so it is the index the item is about to get: 0 for
        // the first item, 1 for the second, and so on.
        final int position = mActionItems.size();
        mActionItems.add(item);
        final TextView view = new TextView(mContext);
        view.setText(item.getTitle());
        view.setPadding(24, 16, 24, 16);
        view.setTextColor(0xFFFFFFFF);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // The listener is looked up at click time, so one set after the items were added
                // still hears their clicks; with none set, the tap only closes the popup.
                if (mListener != null) {
                    mListener.onItemClick(QuickAction.this, position, item.getActionId());
                }
                mWindow.dismiss();
            }
        });
        mItems.addView(view);
        if (divider) {
            final View line = new View(mContext);
            line.setBackgroundColor(0xFF35506E);
            // The divider is a view whose width fills the layout and whose height is 1 pixel.
            mItems.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
    }

    public ActionItem getActionItem(final int position) {
        // A position outside 0 to size minus 1 throws IndexOutOfBoundsException.
        return mActionItems.get(position);
    }

    public void setOnActionItemClickListener(final OnActionItemClickListener listener) {
        mListener = listener;
    }

    public void show(final View anchor) {
        mWindow.showAsDropDown(anchor);
    }
}
