/*
 * Makes a headline whose tap navigates to the DestinationEndPoint parsed from its page attribute.
 */
package com.belronor.android.framework.app.headlines;

import com.belronor.android.framework.utils.DestinationEndPoint;

/**
 * A headline that opens a page of the application.
 */
class PageHeadlineItem extends HeadlineItem {

    private final DestinationEndPoint mPage;

    PageHeadlineItem(final String id, final String name, final String iconName, final int priority,
            final int backgroundColor, final DestinationEndPoint page) {
        super(id, name, iconName, priority, backgroundColor);
        mPage = page;
    }

    @Override
    public void performInteraction(final HeadlinesContext context) {
        context.getComponentsProvider().getNavigator().navigateTo(mPage);
    }
}
