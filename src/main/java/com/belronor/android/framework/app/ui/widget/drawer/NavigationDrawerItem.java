/*
 * Holds one drawer entry's label, icon id, optional indicator label and destination, and passes
 * taps on to its callback.
 */
package com.belronor.android.framework.app.ui.widget.drawer;

import com.belronor.android.framework.utils.DestinationEndPoint;

/**
 * One entry of the navigation drawer. An icon id of -1 shows no icon; a null callback does
 * nothing when tapped.
 */
public class NavigationDrawerItem {

    private final String mName;
    private final NavigationItemCallback mCallback;
    /**
     * Only stored and returned here; performAction doesn't use it.
     */
    private final DestinationEndPoint mEndPoint;
    /**
     * Not final, because setDrawerItemIconId can change it after construction; the controller's
     * update then redraws the list.
     */
    private int mIconId;
    /**
     * Stays null until setIndicatorLabel is called; the constructor leaves it unset.
     */
    private String mIndicatorLabel;

    public NavigationDrawerItem(final String name, final int iconId, final NavigationItemCallback callback,
            final DestinationEndPoint endPoint) {
        mName = name;
        mIconId = iconId;
        mCallback = callback;
        mEndPoint = endPoint;
    }

    public String getName() {
        return mName;
    }

    public int getIconId() {
        return mIconId;
    }

    public void setDrawerItemIconId(final int iconId) {
        mIconId = iconId;
    }

    public String getIndicatorLabel() {
        return mIndicatorLabel;
    }

    public void setIndicatorLabel(final String indicatorLabel) {
        mIndicatorLabel = indicatorLabel;
    }

    public DestinationEndPoint getEndPoint() {
        return mEndPoint;
    }

    public void performAction() {
        if (mCallback != null) {
            mCallback.performAction();
        }
    }
}
