/*
 * Drives every screen through fixed steps in onCreateView. It inflates the layout, applies
 * optional layout params, lets the subclass fill the content and colours the background view. Then
 * it restores saved state and, last of all, registers the dialog builders, which may therefore
 * rely on restored fields. The application and the activity, which must implement
 * WSIAppComponentsProvider, are taken in onAttach, before onCreateView needs them. onResume runs a
 * one-time hook the first time each instance shows.
 */
package com.belronor.android.framework.app.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belronor.android.framework.app.WSIApp;
import com.belronor.android.framework.utils.DestinationEndPoint;
import com.belronor.android.framework.utils.WSIAppComponentsProvider;
import com.belronor.android.weather.app.settings.skin.WeatherAppSkinSettings;

/**
 * Base of the application's screens: inflates the screen's layout, lets the screen fill it and
 * register its dialog builders.
 */
public abstract class WSIAppFragment extends Fragment {

    /**
     * The simple name of the concrete screen class.
     */
    protected final String mTag = getClass().getSimpleName();
    protected WSIApp mWsiApp;
    protected WSIAppComponentsProvider mComponentsProvider;
    protected View mFragmentView;
    /**
     * Given to the content view when set by {@link #generateContentLayoutParams()}.
     */
    protected ViewGroup.LayoutParams mLayoutParams;
    /**
     * Kept per instance and never saved, so a screen that the system recreates runs
     * onFirstTimeAppeared again.
     */
    private boolean mAppeared;

    protected abstract int getLayout();

    protected abstract DestinationEndPoint getScreenId();

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        mWsiApp = (WSIApp) activity.getApplication();
        // Throws ClassCastException when the host activity does not implement
        // WSIAppComponentsProvider.
        mComponentsProvider = (WSIAppComponentsProvider) activity;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Not attached to the container here, because the fragment manager adds the view itself;
        // inflating against the container still gives the view its parent's layout params.
        mFragmentView = inflater.inflate(getLayout(), container, false);
        generateContentLayoutParams();
        // When generateContentLayoutParams leaves this null, the default, the view keeps the
        // params that inflation gave it.
        if (mLayoutParams != null) {
            mFragmentView.setLayoutParams(mLayoutParams);
        }
        initializeContent(inflater, mFragmentView);
        // The default View.NO_ID finds no view, so the background keeps the colour from its
        // layout.
        final View background = mFragmentView.findViewById(getViewForBackground());
        final WeatherAppSkinSettings skinSettings = mWsiApp.getSettingsManager().getSettings(WeatherAppSkinSettings.class);
        if (background != null) {
            // The colour comes from the table skin of the skin settings and is read again on every
            // view creation.
            background.setBackgroundColor(skinSettings.getTableSkin().color);
        }
        // Runs after initializeContent, so the views that the screen may restore into already
        // exist.
        onRestoreInstanceState(savedInstanceState);
        initDialogBuilders();
        return mFragmentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!mAppeared) {
            mAppeared = true;
            onFirstTimeAppeared();
        }
    }

    /**
     * Support library r7 has no nested fragments: a screen's sections are placed by the
     * activity's fragment manager, in containers of the screen's view.
     */
    public FragmentManager getChildFragmentManager() {
        // Needs the fragment to be attached, because getActivity is null before onAttach and after
        // detach.
        return getActivity().getSupportFragmentManager();
    }

    /**
     * Called once, when the screen shows for the first time.
     */
    protected void onFirstTimeAppeared() {
    }

    /**
     * Sets {@link #mLayoutParams} for the content view; none by default.
     */
    protected void generateContentLayoutParams() {
    }

    /**
     * Restores what the screen saved, before its dialog builders are registered; the saved state
     * may be null.
     */
    protected void onRestoreInstanceState(final Bundle savedInstanceState) {
    }

    /**
     * @return the id of the view that takes the screen's background colour, or View.NO_ID
     */
    protected int getViewForBackground() {
        return View.NO_ID;
    }

    /**
     * @return the animation with which the screen comes in, or 0
     */
    public int getEnterAnimation() {
        return 0;
    }

    /**
     * @return the animation with which the screen leaves, or 0
     */
    public int getExitAnimation() {
        return 0;
    }

    protected void initializeContent(final LayoutInflater inflater, final View content) {
    }

    protected void initDialogBuilders() {
    }

    /**
     * Handles the messages that the screen's own handling leaves.
     *
     * @return true when the message was handled
     */
    public boolean handleMessage(final Message msg) {
        return false;
    }
}
