/*
 * An abstract FrameLayout that hosts the app's screens. The static factory reads the UI theme and
 * returns the photo view for PHOTO and the plain phone view for every other theme. Subclasses map
 * each destination to the container id its screen goes into. They also expose the two control-bar
 * holders, 1 for top and 2 for bottom, and can let the content run under either bar.
 */
package com.belronor.android.framework.app.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.belronor.android.framework.app.WSIApp;
import com.belronor.android.framework.app.settings.ui.WSIAppUiSettings;
import com.belronor.android.framework.utils.DestinationEndPoint;
import com.belronor.android.framework.utils.WSIAppComponentsProvider;

/**
 * The view that holds the application's screens, its control bars and its navigation.
 */
public abstract class ApplicationRootView extends FrameLayout {

    protected ApplicationRootView(final Context context) {
        super(context);
    }

    /**
     * @return the root view of the configured UI theme
     */
    public static ApplicationRootView createRootView(final Activity context, final WSIApp wsiApp,
            final WSIAppComponentsProvider componentsProvider) {
        // Every theme other than PHOTO, including any added later, falls to the default branch.
        switch (wsiApp.getSettingsManager().getSettings(WSIAppUiSettings.class).getUITheme()) {
        case PHOTO:
            return new PhoneApplicationRootViewPhoto(context, wsiApp, componentsProvider);
        default:
            return new PhoneApplicationRootView(context, wsiApp, componentsProvider);
        }
    }

    /**
     * @return the id of the container in which the screen of the end point shows
     */
    public abstract int getViewForExternalScreen(DestinationEndPoint endPoint);

    /**
     * @param holderIndex 1 for the top control bar, 2 for the bottom one
     */
    public abstract View getControlBarHolder(int holderIndex);

    /**
     * @param overlapped whether the content extends under the control bar instead of beside it
     */
    public abstract void setContentHolderOverlappedByControlBarHolder(int holderIndex, boolean overlapped);
}
