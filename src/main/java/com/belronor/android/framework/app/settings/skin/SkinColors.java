/*
 * A plain mutable holder of two colour ints, written and read directly.
 */
package com.belronor.android.framework.app.settings.skin;

/**
 * Colours of one part of the skin.
 */
public class SkinColors {

    public int color;
    public int separatorColor;
}
