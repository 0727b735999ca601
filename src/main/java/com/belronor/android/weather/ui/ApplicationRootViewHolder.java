/*
 * Lets screens reach the activity's root view and switch the background behind it between the
 * normal picture and a dimmed layer, with or without a cross-fade; MasterActivity implements it.
 */
package com.belronor.android.weather.ui;

import com.belronor.android.framework.app.ui.ApplicationRootView;

/**
 * The activity that shows the application's root view over its background image.
 */
public interface ApplicationRootViewHolder {

    ApplicationRootView getRootView();

    /**
     * @param dimmed true for the dimmed background shown while the navigation drawer is open
     * @param animated true to cross-fade to it
     */
    void setBackgroundImage(boolean dimmed, boolean animated);

    /**
     * Shows the picture behind the screen, undimmed.
     *
     * @param animated true to cross-fade to it
     */
    void setBackgroundImage(int imageId, boolean animated);
}
