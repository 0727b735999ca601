/*
 * Declares how the app moves between screens, which are named by DestinationEndPoint values, and
 * how it handles the dialogs tied to those screens. Dialog builders are registered and looked up
 * by a dialog id together with a screen, while showDialog, dismissDialog and getDialog take the id
 * alone. Registered listeners are told of each destination reached.
 */
package com.belronor.android.framework.app.ui.navigation;

import android.os.Bundle;

import com.belronor.android.framework.app.ui.dialogs.DialogFragmentBuilder;
import com.belronor.android.framework.app.ui.dialogs.WSIDialogFragment;
import com.belronor.android.framework.utils.DestinationEndPoint;

/**
 * Opens the application's screens and shows the dialogs registered for them.
 */
public interface Navigator {

    /**
     * How the user reached a screen, for analytics.
     */
    enum NavigationAction {
        NONE, CLICK_ON_CURRENT_VIA_MAP, CLICK_ON_DAY_VIA_MAP, OPEN_DAY_DETAIL, CLICK_ON_DAY_VIA_DAILY,
        CLICK_ON_HELP_DETAIL, CLICK_ON_HELP_ABOUT, CLICK_ON_HEADLINE
    }

    /**
     * Told of the screen shown after each navigation.
     */
    interface OnNavigationListener {
        void onNavigation(DestinationEndPoint destination);
    }

    /**
     * Opens the destination without arguments, unlike the overload below.
     */
    void navigateTo(DestinationEndPoint destination);

    /**
     * @param arguments handed to the screen: a fragment's arguments, an activity's extras
     */
    void navigateTo(DestinationEndPoint destination, Bundle arguments);

    DestinationEndPoint getCurrentDestination();

    /**
     * Returns to the previous screen without a result bundle.
     */
    void popBackStack();

    /**
     * Returns to the screen below, handing it the bundle in its arguments.
     */
    void popBackStack(Bundle result);

    void addDialogBuilder(DialogFragmentBuilder builder, int dialogId, DestinationEndPoint screenId);

    /**
     * Takes the same pair of keys that addDialogBuilder registers under.
     */
    DialogFragmentBuilder getBuilder(int dialogId, DestinationEndPoint screenId);

    /**
     * @return the dialog of that id while it is shown, or null
     */
    WSIDialogFragment getDialog(int dialogId);

    void showDialog(int dialogId);

    void dismissDialog(int dialogId);

    /**
     * Registers the listener once, however often it is registered, even while it is being told.
     */
    void registerNavigationListener(OnNavigationListener listener);

    /**
     * Undoes registerNavigationListener for that listener.
     */
    void unregisterNavigationListener(OnNavigationListener listener);

    /**
     * Lets go of the screens kept for coming back to them.
     */
    void releaseCachedScreens();
}
