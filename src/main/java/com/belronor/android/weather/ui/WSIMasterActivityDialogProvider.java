package com.belronor.android.weather.ui;

import android.support.v4.app.FragmentActivity;

import com.belronor.android.framework.app.WSIApp;
import com.belronor.android.framework.utils.DestinationEndPoint;
import com.belronor.android.framework.utils.WSIAppComponentsProvider;

/**
 * Registers the dialogs of the master activity's screens with its navigator.
 */
public class WSIMasterActivityDialogProvider {

    private static WSIMasterActivityDialogProvider sInstance;

    private final WSIApp mWsiApp;
    private final WSIAppComponentsProvider mComponentsProvider;
    private final FragmentActivity mActivity;

    private WSIMasterActivityDialogProvider(final WSIApp wsiApp, final WSIAppComponentsProvider componentsProvider,
            final FragmentActivity activity) {
        mWsiApp = wsiApp;
        mComponentsProvider = componentsProvider;
        mActivity = activity;
    }

    /**
     * @return the provider of the activity, made anew when the activity is another
     */
    public static WSIMasterActivityDialogProvider getInstance(final WSIApp wsiApp,
            final WSIAppComponentsProvider componentsProvider, final FragmentActivity activity) {
        if (sInstance == null || sInstance.mActivity != activity) {
            sInstance = new WSIMasterActivityDialogProvider(wsiApp, componentsProvider, activity);
        }
        return sInstance;
    }

    /**
     * Registers the dialogs that the screen may show; the weather screens show none of their own.
     */
    public void initDialogFragmentBuilders(final DestinationEndPoint screenId) {
    }
}
