/*
 * Looks up resource ids by name in the app's own package through Resources.getIdentifier, which
 * returns 0 for an unknown name; the helpers turn that 0 into a caller-chosen default or null.
 */
package com.belronor.android.framework.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Finds resources by name.
 */
public class ResourceUtils {

    /**
     * @return the id of the drawable of that name, or 0 when there is none
     */
    public static int getImageResourceId(final String name, final Context context) {
        return getDrawableResourceId(name, context, 0);
    }

    /**
     * @return the drawable of that name, or null when there is none
     */
    public static Drawable getResourceDrawable(final String name, final Context context) {
        final int id = getDrawableResourceId(name, context, 0);
        // Only a real id reaches getDrawable, which would throw for 0.
        return id == 0 ? null : context.getResources().getDrawable(id);
    }

    /**
     * @return the id of the view id of that name, or the default when there is none
     */
    public static int getViewId(final String name, final Context context, final int defaultId) {
        final int id = context.getResources().getIdentifier(name, "id", context.getPackageName());
        return id == 0 ? defaultId : id;
    }

    /**
     * @return the id of the drawable of that name, or the default when there is none
     */
    public static int getDrawableResourceId(final String name, final Context context, final int defaultId) {
        // A null name skips the lookup and counts as unknown, so getImageResourceId(null, context)
        // gives 0.
        final int id = name == null ? 0 : context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        return id == 0 ? defaultId : id;
    }
}
