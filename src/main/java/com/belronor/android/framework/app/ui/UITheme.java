package com.belronor.android.framework.app.ui;

/**
 * The look of the application, chosen in the configuration.
 */
public enum UITheme {
    CLASSIC, CAROUSEL, PHOTO
}
