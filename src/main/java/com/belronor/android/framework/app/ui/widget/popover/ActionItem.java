/*
 * Holds a fixed action id and title; QuickAction shows the title as a row and hands the id back to
 * its listener on a tap.
 */
package com.belronor.android.framework.app.ui.widget.popover;

/**
 * One entry of a {@link QuickAction} popup.
 */
public class ActionItem {

    private final int mActionId;
    private final String mTitle;

    public ActionItem(final int actionId, final String title) {
        mActionId = actionId;
        mTitle = title;
    }

    public int getActionId() {
        return mActionId;
    }

    public String getTitle() {
        return mTitle;
    }
}
