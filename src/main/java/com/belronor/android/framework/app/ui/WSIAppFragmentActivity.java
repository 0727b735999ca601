/*
 * Sets up each activity in a fixed order: the application and the layout first, then the
 * navigator, all in onCreate. The dialog builders are registered only in onPostCreate, once
 * onCreate has run in full and the navigator exists. Back goes to the navigator while the fragment
 * back stack holds an entry. It reaches the default activity behaviour only when that stack is
 * empty.
 */
package com.belronor.android.framework.app.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.belronor.android.framework.app.WSIApp;
import com.belronor.android.framework.app.ui.navigation.Navigator;
import com.belronor.android.framework.utils.DestinationEndPoint;

/**
 * Base of the application's activities: shows the content layout, creates the navigator and
 * registers the dialog builders once the activity is created.
 */
public abstract class WSIAppFragmentActivity extends FragmentActivity {

    /**
     * The simple name of the concrete subclass, not of this base class.
     */
    protected final String mTag = getClass().getSimpleName();
    protected WSIApp mWsiApp;
    protected Navigator mNavigator;

    public abstract DestinationEndPoint getScreenId();

    protected abstract int getContentViewLayoutId();

    protected abstract Navigator createNavigator();

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mWsiApp = (WSIApp) getApplication();
        setContentView(getContentViewLayoutId());
        mNavigator = createNavigator();
    }

    @Override
    protected void onPostCreate(final Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        initDialogBuilders();
    }

    /**
     * Registers this screen's dialog builders with the navigator.
     */
    protected void initDialogBuilders() {
    }

    /**
     * @return true when back was handled: a screen was taken off the back stack
     */
    protected boolean doOnBackPressed() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            // Pops through the navigator rather than the fragment manager, so the navigator's list
            // of shown end points drops the same entry.
            mNavigator.popBackStack();
            return true;
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        if (!doOnBackPressed()) {
            super.onBackPressed();
        }
    }
}
