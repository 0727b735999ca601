/*
 * Holds a constant flag that is off, so code guarded by DEBUG does not run.
 */
package com.belronor.android.framework.map.settings;

/**
 * Build-time switches of the map framework.
 */
public class MapConfigInfo {

    public static final boolean DEBUG = false;
}
