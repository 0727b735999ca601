/*
 * Compile-time constants; branches guarded by them compile away while they are false.
 */
package com.belronor.android.framework.app.settings;

/**
 * Build-time switches of the application.
 */
public class AppConfigInfo {

    public static final boolean DEBUG = false;

    public static final boolean DEBUG_LAYERS_AND_OVERLAYS_SETTINGS = false;
}
