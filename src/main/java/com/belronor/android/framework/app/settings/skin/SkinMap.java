package com.belronor.android.framework.app.settings.skin;

/**
 * The colours of the map screen.
 */
public class SkinMap {

    /**
     * The map's control bar, or null when the skin gives none.
     */
    public SkinColors footer;
}
