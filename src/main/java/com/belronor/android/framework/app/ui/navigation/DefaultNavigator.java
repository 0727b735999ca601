/*
 * Tracks the shown end points in mDestinations, newest first, in step with the fragment back
 * stack, and keeps dialog builders per screen and id. navigateTo resolves an end point to a class
 * for the theme and starts activities directly. Otherwise it swaps fragments in one transaction
 * that it runs at once, so later lookups by tag see the result. The list and the back stack must
 * change together: popBackStack pops the end point only when the fragment manager actually popped
 * an entry. Dialogs are made through builders and remembered by id until dismissed.
 */
package com.belronor.android.framework.app.ui.navigation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;

import com.belronor.android.framework.app.WSIApp;
import com.belronor.android.framework.app.settings.ui.PagesConfigurationHolder;
import com.belronor.android.framework.app.ui.UITheme;
import com.belronor.android.framework.app.ui.dialogs.DialogFragmentBuilder;
import com.belronor.android.framework.app.ui.dialogs.WSIDialogFragment;
import com.belronor.android.framework.app.ui.fragment.WSIAppFragment;
import com.belronor.android.framework.utils.DestinationEndPoint;
import com.belronor.android.weather.ui.ApplicationRootViewHolder;
import com.belronor.android.weather.ui.LocationActivity;
import com.belronor.android.weather.ui.LocationSearchActivity;
import com.belronor.android.weather.ui.fragment.AlertDetailsFragment;
import com.belronor.android.weather.ui.fragment.AlertsListFragment;
import com.belronor.android.weather.ui.fragment.DailyForecastFragment;
import com.belronor.android.weather.ui.fragment.HeadlineFragment;
import com.belronor.android.weather.ui.fragment.HeadlineMapFragment;
import com.belronor.android.weather.ui.fragment.HelpFragment;
import com.belronor.android.weather.ui.fragment.HomePhotoThemeFragment;
import com.belronor.android.weather.ui.fragment.HourlyForecastFragment;
import com.belronor.android.weather.ui.fragment.MapFragment;
import com.belronor.android.weather.ui.fragment.MapLayersSettingsFragment;
import com.belronor.android.weather.ui.fragment.OtherSettingsFragment;
import com.belronor.android.weather.ui.fragment.RequestLocationForSurveyFragment;
import com.belronor.android.weather.ui.fragment.RssDeatailsFragment;
import com.belronor.android.weather.ui.fragment.RssListFragment;
import com.belronor.android.weather.ui.fragment.SurveyDetailsFragment;
import com.belronor.android.weather.ui.fragment.SurveysFragment;
import com.belronor.android.weather.ui.fragment.VideosFragment;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;

/**
 * Maps each end point to its screen. A fragment goes into the container that the root view names
 * for it: a configured page replaces the screens shown, any other screen goes on top of them and
 * back returns below it; analytics hear of each screen shown. An activity screen is started, and
 * reports itself.
 */
public class DefaultNavigator implements Navigator {

    private static final String TAG = DefaultNavigator.class.getSimpleName();
    /**
     * Dialog fragments are tagged with this prefix followed by their id, as "dialog_3" for id 3.
     */
    private static final String DIALOG_TAG = "dialog_";

    private final FragmentActivity mActivity;
    private final UITheme mUITheme;
    private final PagesConfigurationHolder mPagesConfiguration;
    /**
     * Holds the last fragment created for each id; getDialog treats a dismissed one as absent.
     */
    private final Map<Integer, WSIDialogFragment> mShownDialogs = new HashMap<Integer, WSIDialogFragment>();
    /**
     * Used as a stack: push and peek work at the head, so index 0 is the current end point and
     * index 1 the one below it. For example, if HOURLY has a page configuration and ALERT_DETAILS
     * has none, going to HOURLY then ALERT_DETAILS gives [ALERT_DETAILS, HOURLY].
     */
    private final LinkedList<DestinationEndPoint> mDestinations = new LinkedList<DestinationEndPoint>();
    /**
     * Keeps registration order and holds each listener only once.
     */
    private final Set<OnNavigationListener> mNavigationListeners = new LinkedHashSet<OnNavigationListener>();
    /**
     * Builders by screen, then by dialog id. EnumMap iterates in the declared order of the end
     * points, and that order decides the fallback in showDialog.
     */
    private final Map<DestinationEndPoint, Map<Integer, DialogFragmentBuilder>> mDialogBuilders =
            new EnumMap<DestinationEndPoint, Map<Integer, DialogFragmentBuilder>>(DestinationEndPoint.class);

    public DefaultNavigator(final FragmentActivity activity, final UITheme uiTheme,
            final PagesConfigurationHolder pagesConfiguration) {
        mActivity = activity;
        mUITheme = uiTheme;
        mPagesConfiguration = pagesConfiguration;
    }

    /**
     * @return the fragment or activity class that shows the end point in this theme, or null
     */
    protected Class<?> getScreen(final DestinationEndPoint destination) {
        switch (destination) {
        case HOME:
            // Only the photo theme has its own home screen; in the others HOME gives null and
            // navigateTo only logs a warning.
            return mUITheme == UITheme.PHOTO ? HomePhotoThemeFragment.class : null;
        case HOURLY:
            return HourlyForecastFragment.class;
        case DAILY:
            return DailyForecastFragment.class;
        case ALERTS:
            return AlertsListFragment.class;
        case ALERT_DETAILS:
            return AlertDetailsFragment.class;
        case HEADLINES:
            return HeadlineFragment.class;
        case RSS:
            return RssListFragment.class;
        case RSS_DETAILS:
            return RssDeatailsFragment.class;
        case VIDEO:
            return VideosFragment.class;
        case SURVEYS:
            return SurveysFragment.class;
        case SURVEY_DETAILS:
            return SurveyDetailsFragment.class;
        case REQUEST_LOCATION_FOR_SURVEY:
            return RequestLocationForSurveyFragment.class;
        case MAP:
            return MapFragment.class;
        case HEADLINE_MAP:
            return HeadlineMapFragment.class;
        case SETTINGS_MAP_LAYERS:
            return MapLayersSettingsFragment.class;
        case HELP:
            return HelpFragment.class;
        case SETTINGS_OTHER:
            return OtherSettingsFragment.class;
        case LOCATIONS_ACTIVITY:
            return LocationActivity.class;
        case LOCATION_SEARCH_ACTIVITY:
            return LocationSearchActivity.class;
        // Any end point not listed above, INVALID included, has no screen.
        default:
            return null;
        }
    }

    @Override
    public void navigateTo(final DestinationEndPoint destination) {
        navigateTo(destination, null);
    }

    @Override
    public void navigateTo(final DestinationEndPoint destination, final Bundle arguments) {
        final Class<?> screen = getScreen(destination);
        if (screen == null) {
            Log.w(TAG, "No screen for " + destination + " in the " + mUITheme + " theme");
            return;
        }
        // Activity screens skip all the fragment bookkeeping: no back stack entry, no destination
        // push, no analytics call and no listener call here.
        if (Activity.class.isAssignableFrom(screen)) {
            final Intent intent = new Intent(mActivity, screen);
            if (arguments != null) {
                intent.putExtras(arguments);
            }
            mActivity.startActivity(intent);
            return;
        }
        final FragmentManager fragmentManager = mActivity.getSupportFragmentManager();
        // An end point with a page configuration counts as a page; any other fragment screen
        // stacks on top of what is shown.
        final boolean page = mPagesConfiguration.getPageConfiguration(destination.getStrID()) != null;
        if (page) {
            // Drops every back stack entry, which restores the bottom page, and trims the list to
            // match. With [ALERT_DETAILS, HOURLY] the fragment manager shows HOURLY again and the
            // list becomes [HOURLY].
            fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            while (mDestinations.size() > 1) {
                mDestinations.pop();
            }
        }
        // Every fragment gets a bundle even when no arguments were given, so popBackStack(Bundle)
        // can later write results into it.
        final Fragment fragment = Fragment.instantiate(mActivity, screen.getName(), arguments != null ? arguments : new Bundle());
        final FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (fragment instanceof WSIAppFragment) {
            // The new screen's enter animation plays on this add, and its exit animation plays
            // when back removes it. The screen being removed gets no animation.
            transaction.setCustomAnimations(((WSIAppFragment) fragment).getEnterAnimation(), 0, 0,
                    ((WSIAppFragment) fragment).getExitAnimation());
        }
        // Fragments are tagged with their end point's name, so the current fragment is found from
        // the head of the list.
        final Fragment current = mDestinations.isEmpty() ? null : fragmentManager.findFragmentByTag(mDestinations.peek().name());
        if (current != null) {
            // Removing in the same transaction means that back reverses both steps and adds the
            // screen below again.
            transaction.remove(current);
        }
        // The activity must implement ApplicationRootViewHolder, whose root view picks the
        // container for each end point.
        final int container = ((ApplicationRootViewHolder) mActivity).getRootView().getViewForExternalScreen(destination);
        transaction.add(container, fragment, destination.name());
        // A page starts a new list holding only itself and gets no back stack entry, so back
        // pressed on a page goes to the activity.
        if (page) {
            mDestinations.clear();
        } else {
            transaction.addToBackStack(destination.name());
        }
        mDestinations.push(destination);
        transaction.commit();
        // Runs the transaction now, so the new fragment can be found by tag before analytics and
        // listeners hear of it.
        fragmentManager.executePendingTransactions();
        ((WSIApp) mActivity.getApplication()).getAnalyticsProvider().onPageOpen(destination);
        notifyNavigationListeners();
    }

    @Override
    public DestinationEndPoint getCurrentDestination() {
        // INVALID until the first fragment navigation.
        return mDestinations.isEmpty() ? DestinationEndPoint.INVALID : mDestinations.peek();
    }

    @Override
    public void popBackStack(final Bundle result) {
        // Index 1 is the screen that this pop shows again. Fragments made here never have null
        // arguments, so the result merges into them. With a single entry there is nothing below,
        // and the result is not stored anywhere.
        if (mDestinations.size() > 1) {
            final Fragment below = mActivity.getSupportFragmentManager().findFragmentByTag(mDestinations.get(1).name());
            if (below != null) {
                below.getArguments().putAll(result);
            }
        }
        // The result is merged first, because the pop changes which end point sits at index 1.
        popBackStack();
    }

    @Override
    public void popBackStack() {
        // Returns false when the back stack is empty, as when only a page is shown, and the list
        // is then left alone.
        if (mActivity.getSupportFragmentManager().popBackStackImmediate()) {
            mDestinations.pop();
            notifyNavigationListeners();
        }
    }

    @Override
    public void registerNavigationListener(final OnNavigationListener listener) {
        mNavigationListeners.add(listener);
    }

    @Override
    public void unregisterNavigationListener(final OnNavigationListener listener) {
        mNavigationListeners.remove(listener);
    }

    /**
     * Screens are made anew on each navigation, so none is kept.
     */
    @Override
    public void releaseCachedScreens() {
    }

    private void notifyNavigationListeners() {
        // Iterates over a copy, so a listener may register or unregister listeners during the
        // callback without a ConcurrentModificationException.
        for (final OnNavigationListener listener : new ArrayList<OnNavigationListener>(mNavigationListeners)) {
            listener.onNavigation(getCurrentDestination());
        }
    }

    @Override
    public void addDialogBuilder(final DialogFragmentBuilder builder, final int dialogId, final DestinationEndPoint screenId) {
        Map<Integer, DialogFragmentBuilder> builders = mDialogBuilders.get(screenId);
        if (builders == null) {
            builders = new HashMap<Integer, DialogFragmentBuilder>();
            mDialogBuilders.put(screenId, builders);
        }
        // A second builder for the same screen and id replaces the first.
        builders.put(dialogId, builder);
    }

    @Override
    public DialogFragmentBuilder getBuilder(final int dialogId, final DestinationEndPoint screenId) {
        final Map<Integer, DialogFragmentBuilder> builders = mDialogBuilders.get(screenId);
        // Null when the screen registered nothing at all or nothing under this id.
        return builders == null ? null : builders.get(dialogId);
    }

    @Override
    public WSIDialogFragment getDialog(final int dialogId) {
        final WSIDialogFragment dialog = mShownDialogs.get(dialogId);
        // A dismissed fragment stays in the map until a new one replaces it, but it counts as
        // absent here.
        return dialog == null || dialog.isDismissed() ? null : dialog;
    }

    /**
     * Shows the dialog that the current screen registered under the id, or else the one that
     * another screen did; one already shown stays as it is. The dialog appears once the main
     * thread runs the fragment transaction, which lets screens ask for it while they start.
     */
    @Override
    public void showDialog(final int dialogId) {
        DialogFragmentBuilder builder = getBuilder(dialogId, getCurrentDestination());
        // Only the first match fills a null builder; the remaining maps are still scanned but
        // change nothing.
        for (final Map<Integer, DialogFragmentBuilder> builders : mDialogBuilders.values()) {
            if (builder == null) {
                builder = builders.get(dialogId);
            }
        }
        if (builder == null || getDialog(dialogId) != null) {
            return;
        }
        final WSIDialogFragment dialog = builder.create();
        // Recorded before show, so a second call with the same id returns early even before the
        // transaction has run. It also replaces any dismissed fragment kept under the same id.
        mShownDialogs.put(dialogId, dialog);
        dialog.show(mActivity.getSupportFragmentManager(), DIALOG_TAG + dialogId);
    }

    @Override
    public void dismissDialog(final int dialogId) {
        final WSIDialogFragment dialog = getDialog(dialogId);
        if (dialog != null) {
            // Marks the fragment as dismissed, so getDialog then returns null and a later
            // showDialog creates a new fragment.
            dialog.dismiss();
        }
    }
}
