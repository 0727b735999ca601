package com.belronor.android.framework.utils;

import android.content.Context;

/**
 * Finds resources by name.
 */
public class ResourceUtils {

    /**
     * @return the id of the drawable of that name, or the default when there is none
     */
    public static int getDrawableResourceId(final String name, final Context context, final int defaultId) {
        final int id = name == null ? 0 : context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        return id == 0 ? defaultId : id;
    }
}
