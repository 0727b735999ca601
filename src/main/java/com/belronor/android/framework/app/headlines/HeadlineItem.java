/*
 * Gives headlines the shared name, icon, priority and colour, and leaves to each subclass what a
 * tap opens. Identity comes from the id alone. Duplicate ids in a set therefore collapse to one
 * headline.
 */
package com.belronor.android.framework.app.headlines;

import android.content.Context;

import com.belronor.android.framework.app.WSIApp;
import com.belronor.android.framework.app.ui.WSIAppFragmentActivity;
import com.belronor.android.framework.utils.ResourceUtils;
import com.belronor.android.framework.utils.WSIAppComponentsProvider;

/**
 * A headline: its name, icon, priority (99 or less is high) and colour, and what tapping it
 * opens. Two headlines are equal when their ids are.
 */
public abstract class HeadlineItem {

    /**
     * Where a headline is tapped: what its interaction needs.
     */
    public interface HeadlinesContext {
        WSIApp getWSIApp();

        WSIAppFragmentActivity getTargetActivity();

        WSIAppComponentsProvider getComponentsProvider();
    }

    private final String mId;
    private final String mName;
    private final String mIconName;
    private final int mPriority;
    private final int mBackgroundColor;

    protected HeadlineItem(final String id, final String name, final String iconName, final int priority,
            final int backgroundColor) {
        mId = id;
        mName = name;
        mIconName = iconName;
        mPriority = priority;
        mBackgroundColor = backgroundColor;
    }

    /**
     * Opens what the headline points at.
     */
    public abstract void performInteraction(HeadlinesContext context);

    public String getName() {
        return mName;
    }

    /**
     * @return the icon's drawable, or 0 when there is none
     */
    public int getIcon(final Context context) {
        // Looks up the drawable by icon name, passing 0 as the fallback when the lookup finds
        // none.
        return ResourceUtils.getDrawableResourceId(mIconName, context, 0);
    }

    public int getPriority() {
        return mPriority;
    }

    public int getBackgroundColor() {
        return mBackgroundColor;
    }

    /**
     * Compares ids only, so two headlines with the same id but different names or priorities are
     * equal. The id must be non-null, or this throws.
     */
    @Override
    public boolean equals(final Object o) {
        return o instanceof HeadlineItem && mId.equals(((HeadlineItem) o).mId);
    }

    @Override
    public int hashCode() {
        return mId.hashCode();
    }
}
