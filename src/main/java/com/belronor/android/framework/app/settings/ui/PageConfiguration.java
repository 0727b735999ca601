/*
 * An immutable description of one page. PhoneApplicationRootView builds a drawer item from it: the
 * long name becomes the label, the icon id is used when asked for, and the end point is the
 * navigation target. Pages whose end point is INVALID are skipped.
 */
package com.belronor.android.framework.app.settings.ui;

import com.belronor.android.framework.utils.DestinationEndPoint;

/**
 * One configured page: its end point, names and drawer icon.
 */
public class PageConfiguration {

    private final DestinationEndPoint mPageEndPoint;
    private final String mShortPageName;
    private final String mLongPageName;
    private final int mIconId;

    public PageConfiguration(final DestinationEndPoint pageEndPoint, final String shortPageName,
            final String longPageName, final int iconId) {
        mPageEndPoint = pageEndPoint;
        mShortPageName = shortPageName;
        mLongPageName = longPageName;
        mIconId = iconId;
    }

    public DestinationEndPoint getPageEndPoint() {
        return mPageEndPoint;
    }

    public String getShortPageName() {
        return mShortPageName;
    }

    public String getLongPageName() {
        return mLongPageName;
    }

    public int getIconId() {
        return mIconId;
    }
}
