/*
 * Adapts the phone root view to the photo weather mode: it disables one control bar holder, gives
 * the drawer a menu icon and a transparent scrim, and fills the navigation drawer from the
 * configured pages, then appends fixed settings, feedback and help entries. The alert page's
 * drawer item is kept in a field, so each later setAlertBadges call, from the base class or from
 * drawer setup, can switch its icon to match the first current alert's severity. Opening the
 * drawer hides the in-bars content. Closing it fades that content back in and resolves the
 * background again for the current destination.
 */
package com.belronor.android.framework.app.ui;

import android.app.Activity;
import android.view.View;
import android.view.animation.AlphaAnimation;

import com.ixlatra.android.weather.R;
import com.belronor.android.framework.app.WSIApp;
import com.belronor.android.framework.app.settings.advertising.WSIAppAdvertisingSettings;
import com.belronor.android.framework.app.settings.location.WSIAppLocationsSettings;
import com.belronor.android.framework.app.settings.ui.PageConfiguration;
import com.belronor.android.framework.app.settings.ui.PagesConfigurationHolder;
import com.belronor.android.framework.app.settings.ui.WSIAppUiSettings;
import com.belronor.android.framework.app.ui.widget.drawer.NavigationDrawerItem;
import com.belronor.android.framework.app.ui.widget.drawer.NavigationItemCallback;
import com.belronor.android.framework.app.weather.AlertType;
import com.belronor.android.framework.app.weather.WeatherInfo;
import com.belronor.android.framework.utils.DestinationEndPoint;
import com.belronor.android.framework.utils.ResourceUtils;
import com.belronor.android.framework.utils.WSIAppComponentsProvider;

/**
 *  Main application view in Photo weather mode 
 *
 */
class PhoneApplicationRootViewPhoto extends PhoneApplicationRootView {
    /**
     * Drawer item of the alert page, set only when the page list has an ALERTS entry and the item
     * was created; while null, updateAlertDrawerItem does nothing.
     */
    private NavigationDrawerItem mAlertDrawerItem;
        
    PhoneApplicationRootViewPhoto(final Activity context, final WSIApp wsiApp, final WSIAppComponentsProvider componentsProvider) {
        super(context, wsiApp, componentsProvider);
    }
    
    @Override
    protected void initContent() {
        super.initContent();

        setControlBarHolderEnabled(2, false);
        
        getNavigationDrawerController().setIcon(getSettingsButtonIcon());
        
        // A color value of 0 is fully transparent in ARGB, so the scrim adds no tint over the
        // content behind the open drawer.
        getNavigationDrawerController().setScrimColor(0);
    }
    
    @Override
    protected void initNavigationDrawerItems() {
        // Drawer order follows the configured page order, and the fixed entries below are appended
        // after all pages.
        final PagesConfigurationHolder pageConfigurationHolder = mWSIApp.getSettingsManager().getSettings(WSIAppUiSettings.class).getPagesConfiguration();

        for (final PageConfiguration pageConfiguration : pageConfigurationHolder.getPagesConfiguration()) {
            switch (pageConfiguration.getPageEndPoint()) {
            // The alerts page goes through initAlertNavigationBarTab so its item is remembered and
            // its icon can follow alerts; it is added with false, where other pages pass true.
            case ALERTS:
                initAlertNavigationBarTab(pageConfiguration);
                break;
            case SURVEYS:
                addSurveysNavigationBarTab(pageConfiguration);
                break;
            default:
                addNavigationDrawerItem(pageConfiguration, true);
                break;
            }
        }

        // An item with an empty label, no callback and the INVALID end point, placed between the
        // configured pages and the fixed entries.
        addNavigationDrawerItem("", null, DestinationEndPoint.INVALID);

        addNavigationDrawerItem(R.string.menu_option_settings, new NavigationItemCallback() {
            @Override
            public void performAction() {
                startSettingsScreen();
            }
        }, DestinationEndPoint.SETTINGS_OTHER);

        // Feedback is tagged with the DEFAULT end point, while its action opens the feedback
        // screen directly.
        addNavigationDrawerItem(R.string.help_screen_header_feedback, new NavigationItemCallback() {
            @Override
            public void performAction() {
                startFeedBackScreen();
            }
        }, DestinationEndPoint.DEFAULT);

        addNavigationDrawerItem(R.string.menu_option_help, new NavigationItemCallback() {
            @Override
            public void performAction() {
                mComponentsProvider.getNavigator().navigateTo(DestinationEndPoint.HELP);
            }
        }, DestinationEndPoint.HELP);
    }

    @Override
    protected int getSettingsButtonIcon() {
        return R.drawable.menu_button;
    }    
    
    @Override
    public int getViewForExternalScreen(DestinationEndPoint endPoint) {
        final WSIAppAdvertisingSettings appAdvertisingSettings = mWSIApp.getSettingsManager().getSettings(WSIAppAdvertisingSettings.class);
    	final boolean isAdsEnabledForApplication = appAdvertisingSettings.shouldDisplayAdvertising();
    	
    	// With ads on and an end point that does not require ads, the container without ads and
    	// bars is chosen, whatever the end point's control bar flag says; otherwise that flag
    	// alone picks the container without bars or the one within bars.
    	if (isAdsEnabledForApplication && !endPoint.isAdvertisingRequired()) {
    		return R.id.application_root_view_content_without_ads_and_bars;
    	} else if (!endPoint.isControlBarRequired()) {
    		return R.id.application_root_view_content_without_bars;
    	} else {
    	return R.id.application_root_view_content_within_bars;
            }
    }
    
    @Override
    protected void setAlertBadges(final WeatherInfo weatherInfo) {
        super.setAlertBadges(weatherInfo);
        // Runs after the base class so the drawer's alert icon follows the same WeatherInfo that
        // set the badges; this path is also reached from initAlertNavigationBarTab during drawer
        // setup.
        updateAlertDrawerItem(weatherInfo);
    }
    
    @Override
    protected boolean isBackgroundImageChangeAnimated() {
        return true;
    }
    
    @Override
    protected void handleWeatherForecastUpdate(final WeatherInfo weatherInfo) {
        super.handleWeatherForecastUpdate(weatherInfo);
        // After each forecast update the background for the current destination is resolved again,
        // passing true here, while the drawer-close path passes false.
        resolveScreenBackground(mComponentsProvider.getNavigator().getCurrentDestination(), true);
    }
    
    @Override
    public void onBeforeNavigationDrawerOpened() {
        super.onBeforeNavigationDrawerOpened();
        // Hidden while the drawer is open; onNavigationDrawerClosed makes it visible again with a
        // fade.
        mContentHolderWithinBarsContainer.setVisibility(View.GONE);
        mApplicationRootViewHolder.setBackgroundImage(true, false);
    }
    
    @Override
    public void onNavigationDrawerClosed() {
    	super.onNavigationDrawerClosed();
    	// Posting defers the fade until the view's message queue runs it, after this close
    	// callback has returned.
    	post(new Runnable() {
            @Override
            public void run() {
                final AlphaAnimation animation = new AlphaAnimation(0, 1);
                animation.setDuration(300L);
                // Fill-before keeps alpha 0 applied until the 300 ms fade starts.
                animation.setFillBefore(true);
                mContentHolderWithinBarsContainer.startAnimation(animation);
                mContentHolderWithinBarsContainer.setVisibility(View.VISIBLE);
                resolveScreenBackground(mComponentsProvider.getNavigator().getCurrentDestination(), false);
            }
        });
    }

    private void updateAlertDrawerItem(final WeatherInfo weatherInfo) {
        if (mAlertDrawerItem != null) {
            // Only the first alert in the list decides the icon; a null or empty list sets -1
            // instead.
            if (weatherInfo.getWeatherAlerts() != null && !weatherInfo.getWeatherAlerts().isEmpty()) {
                setAlertIcon(weatherInfo.getWeatherAlerts().get(0).getType());
            } else {
                mAlertDrawerItem.setDrawerItemIconId(-1);
            }
            
            // The controller is refreshed in both branches so the drawer shows the new icon id.
            getNavigationDrawerController().update();
        }
    }
    
    private void initAlertNavigationBarTab(final PageConfiguration pageConfiguration) {
        mAlertDrawerItem = addNavigationDrawerItem(pageConfiguration, false);
        if (mAlertDrawerItem != null) {
            final WSIAppLocationsSettings locationsSettings = mWSIApp.getSettingsManager().getSettings(WSIAppLocationsSettings.class);
            // Seeds the alert icon from the weather the provider returns for the current location;
            // when it returns null, the icon waits for the next setAlertBadges call.
            final WeatherInfo weatherData = mWSIApp.getWeatherDataProvider().getWeatherInfoForLocation(locationsSettings.getCurrentLocation(), true);
            if (weatherData != null) {
                setAlertBadges(weatherData);
            }
        }
    }
    
    private void setAlertIcon(AlertType severity) {
        // The resource name is "alert_" followed by the severity string, so each severity needs a
        // drawable with that name.
        final String severityIconName = "alert_" + severity.getStrSeverity();
        final int severityIconResourceId = ResourceUtils.getDrawableResourceId(severityIconName, getContext(), -1);
        // -1 is both the lookup's not-found default and the value used when there are no alerts,
        // so a missing drawable is handled the same way as having no alert.
        if (-1 !=severityIconResourceId) {
            mAlertDrawerItem.setDrawerItemIconId(severityIconResourceId);
        } else {
            mAlertDrawerItem.setDrawerItemIconId(-1);
        }
    }
}
