/*
 * The constructor inflates the root layout and fills the top holder with a bar holding the menu
 * button and the location label. It then builds the navigation drawer from the configured pages.
 * While attached to a window, the view listens for current-location changes, weather updates and,
 * when a surveys page was added, survey updates; detaching unregisters them. Weather updates drive
 * the alert badges and the background picture, and subclasses extend this through protected hooks
 * such as setAlertBadges and isBackgroundImageChangeAnimated.
 */
package com.belronor.android.framework.app.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixlatra.android.weather.R;
import com.belronor.android.framework.app.WSIApp;
import com.belronor.android.framework.app.settings.location.CurrentLocationChangeListener;
import com.belronor.android.framework.app.settings.location.Location;
import com.belronor.android.framework.app.settings.location.WSIAppLocationsSettings;
import com.belronor.android.framework.app.settings.ui.PageConfiguration;
import com.belronor.android.framework.app.settings.ui.PagesConfigurationHolder;
import com.belronor.android.framework.app.settings.ui.WSIAppUiSettings;
import com.belronor.android.framework.app.survey.SurveysUpdateListener;
import com.belronor.android.framework.app.ui.widget.drawer.NavigationDrawerController;
import com.belronor.android.framework.app.ui.widget.drawer.NavigationDrawerItem;
import com.belronor.android.framework.app.ui.widget.drawer.NavigationItemCallback;
import com.belronor.android.framework.app.weather.WeatherDataUpdatesListener;
import com.belronor.android.framework.app.weather.WeatherInfo;
import com.belronor.android.framework.utils.DestinationEndPoint;
import com.belronor.android.framework.utils.ResourceUtils;
import com.belronor.android.framework.utils.WSIAppComponentsProvider;
import com.belronor.android.framework.utils.WSIAppUtilConstants;
import com.belronor.android.weather.ui.ApplicationRootViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Phone root view: the top and bottom control bars around the screens, the top bar with the menu
 * button and the current place, and the navigation drawer with the configured pages.
 */
public class PhoneApplicationRootView extends ApplicationRootView implements NavigationDrawerController.NavigationDrawerListener,
        CurrentLocationChangeListener, WeatherDataUpdatesListener {

    protected final WSIApp mWSIApp;
    protected final WSIAppComponentsProvider mComponentsProvider;
    /**
     * The hosting Activity, cast in the constructor; an Activity that does not implement
     * ApplicationRootViewHolder fails there with a ClassCastException.
     */
    protected final ApplicationRootViewHolder mApplicationRootViewHolder;
    /**
     * Protected so subclasses can reach the container that lies between the bars.
     */
    protected View mContentHolderWithinBarsContainer;
    /**
     * Handed to the drawer controller when it is built; every add method appends to this list.
     */
    private final List<NavigationDrawerItem> mNavigationDrawerItems = new ArrayList<NavigationDrawerItem>();
    private NavigationDrawerController mNavigationDrawerController;
    private TextView mLocationLabel;
    /**
     * Set only when a surveys page was added successfully; it is registered on attach.
     */
    private SurveysUpdateListener mSurveysIndicator;

    /**
     * Package-private, so instances come from createRootView. initContent runs inside the
     * constructor, so a subclass override of it runs before the subclass's own fields are set.
     */
    PhoneApplicationRootView(final Activity context, final WSIApp wsiApp, final WSIAppComponentsProvider componentsProvider) {
        super(context);
        mWSIApp = wsiApp;
        mComponentsProvider = componentsProvider;
        mApplicationRootViewHolder = (ApplicationRootViewHolder) context;
        initContent();
    }

    protected void initContent() {
        final LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflated with this view as root, so the layout's views become children and the
        // findViewById calls below can reach them.
        inflater.inflate(R.layout.application_root_view, this);
        mContentHolderWithinBarsContainer = findViewById(R.id.application_root_view_content_within_bars_container);

        // The top holder must be a ViewGroup so the bar can be inflated into it.
        final ViewGroup topBarHolder = (ViewGroup) getControlBarHolder(1);
        inflater.inflate(R.layout.top_controll_bar, topBarHolder);
        // Searched within the top bar only, because the label is part of the inflated bar.
        mLocationLabel = (TextView) topBarHolder.findViewById(R.id.location_bar);
        mLocationLabel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View v) {
                mComponentsProvider.getNavigator().navigateTo(DestinationEndPoint.LOCATIONS_ACTIVITY);
            }
        });

        // The top bar's settings button goes to the controller, while the drawer list and content
        // come from the root layout.
        mNavigationDrawerController = new NavigationDrawerController(findViewById(R.id.application_root_view_drawer_content),
                (ListView) findViewById(R.id.application_root_view_drawer_list),
                (ImageView) topBarHolder.findViewById(R.id.settings_button), mNavigationDrawerItems, this);
        mNavigationDrawerController.setIcon(getSettingsButtonIcon());
        // Items are appended to the list the controller already holds, and update is then called
        // once for all of them.
        initNavigationDrawerItems();
        mNavigationDrawerController.update();
    }

    @Override
    public View getControlBarHolder(final int holderIndex) {
        // Any index other than 1 gives the bottom holder, so 0 or 3 return it as well.
        return findViewById(holderIndex == 1 ? R.id.application_root_view_controlbar_top_holder
                : R.id.application_root_view_controlbar_bottom_holder);
    }

    /**
     * The bar gives up its place by a negative margin as high as itself, so the content takes
     * the whole height, and the bar is raised to stay drawn over it.
     */
    @Override
    public void setContentHolderOverlappedByControlBarHolder(final int holderIndex, final boolean overlapped) {
        final View bar = getControlBarHolder(holderIndex);
        final MarginLayoutParams params = (MarginLayoutParams) bar.getLayoutParams();
        // Example: a 56-pixel bar gets -56, so the content gains those 56 pixels and runs under
        // the bar, while false resets the margin to 0. Before layout the height is 0, so the call
        // changes nothing until the bar has been measured.
        final int margin = overlapped ? -bar.getHeight() : 0;
        // The top bar gives up space at its bottom edge and the bottom bar at its top edge, the
        // side that faces the content.
        if (holderIndex == 1) {
            params.bottomMargin = margin;
        } else {
            params.topMargin = margin;
        }
        bar.setLayoutParams(params);
        // Without the raise, the content drawn in the same space could cover the bar.
        bar.setTranslationZ(overlapped ? 1 : 0);
    }

    public void setControlBarHolderEnabled(final int holderIndex, final boolean enabled) {
        // GONE rather than INVISIBLE, so a disabled bar also frees its space.
        getControlBarHolder(holderIndex).setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    public NavigationDrawerController getNavigationDrawerController() {
        return mNavigationDrawerController;
    }

    protected int getSettingsButtonIcon() {
        return R.drawable.menu_button;
    }

    /**
     * Adds an item for each configured page.
     */
    protected void initNavigationDrawerItems() {
        // Every page is offered with its icon; addNavigationDrawerItem skips pages whose end point
        // is INVALID.
        final PagesConfigurationHolder pages = mWSIApp.getSettingsManager().getSettings(WSIAppUiSettings.class).getPagesConfiguration();
        for (final PageConfiguration pageConfiguration : pages.getPagesConfiguration()) {
            addNavigationDrawerItem(pageConfiguration, true);
        }
    }

    /**
     * @param showPageIcon true to show the page's icon, false to leave the icon to the caller
     * @return the item, which opens the page, or null when the page has no known end point
     */
    protected NavigationDrawerItem addNavigationDrawerItem(final PageConfiguration pageConfiguration, final boolean showPageIcon) {
        final DestinationEndPoint endPoint = pageConfiguration.getPageEndPoint();
        if (endPoint == DestinationEndPoint.INVALID) {
            return null;
        }
        final NavigationDrawerItem item = new NavigationDrawerItem(pageConfiguration.getLongPageName(),
                showPageIcon ? pageConfiguration.getIconId() : -1, new NavigationItemCallback() {
                    @Override
                    public void performAction() {
                        mComponentsProvider.getNavigator().navigateTo(endPoint);
                    }
                }, endPoint);
        mNavigationDrawerItems.add(item);
        return item;
    }

    /**
     * Adds the surveys page, labelled with the number of surveys the user has not viewed.
     */
    protected void addSurveysNavigationBarTab(final PageConfiguration pageConfiguration) {
        // An invalid page yields null, and then no indicator is created, so attaching skips
        // registering a surveys listener.
        final NavigationDrawerItem item = addNavigationDrawerItem(pageConfiguration, true);
        if (item != null) {
            mSurveysIndicator = new SurveysUpdateListener() {
                @Override
                public void onPreSurveysUpdate() {
                }

                @Override
                public void onSurveysUpdateSucceeded(final boolean loadedNewSurveys) {
                    // The count is read from the manager on each success, and zero shows as an
                    // empty label rather than 0. For example, 3 unviewed surveys show as 3. The
                    // controller is then updated with the new label.
                    final int unviewed = mComponentsProvider.getSurveysManager().getCountOfUnviewedSurveys();
                    item.setIndicatorLabel(unviewed == 0 ? "" : String.valueOf(unviewed));
                    mNavigationDrawerController.update();
                }

                @Override
                public void onSurveysUpdateFailed() {
                }
            };
        }
    }

    protected NavigationDrawerItem addNavigationDrawerItem(final String title, final NavigationItemCallback callback,
            final DestinationEndPoint endPoint) {
        // These items carry -1 as the icon and a caller-chosen action instead of page navigation.
        final NavigationDrawerItem item = new NavigationDrawerItem(title, -1, callback, endPoint);
        mNavigationDrawerItems.add(item);
        return item;
    }

    protected NavigationDrawerItem addNavigationDrawerItem(final int titleId, final NavigationItemCallback callback,
            final DestinationEndPoint endPoint) {
        // Resolves the string resource here, then delegates to the title overload.
        return addNavigationDrawerItem(getContext().getString(titleId), callback, endPoint);
    }

    protected void startSettingsScreen() {
        mComponentsProvider.getNavigator().navigateTo(DestinationEndPoint.SETTINGS_OTHER);
    }

    /**
     * Opens the user's mail application to write the feedback.
     */
    protected void startFeedBackScreen() {
        // A mailto: URI with no address leaves the recipient to the user. Only the subject is
        // filled, with the feedback header string, which also titles the chooser.
        final Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        final String title = getContext().getString(R.string.help_screen_header_feedback);
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        getContext().startActivity(Intent.createChooser(intent, title));
    }

    @Override
    public int getViewForExternalScreen(final DestinationEndPoint endPoint) {
        // Screens that need control bars go into the container between the bars; all others go
        // into the container without bars.
        return endPoint.isControlBarRequired() ? R.id.application_root_view_content_within_bars
                : R.id.application_root_view_content_without_bars;
    }

    /**
     * Shows the alerts of the weather, never null, where the theme shows them.
     */
    protected void setAlertBadges(final WeatherInfo weatherInfo) {
    }

    protected boolean isBackgroundImageChangeAnimated() {
        // By default background changes are never animated, so resolveScreenBackground ignores its
        // animated flag unless a subclass returns true.
        return false;
    }

    protected void handleWeatherForecastUpdate(final WeatherInfo weatherInfo) {
        // Only the badges are refreshed on this path; the background is not re-resolved, and
        // subclasses can override this to do more.
        setAlertBadges(weatherInfo);
    }

    /**
     * Shows the picture of the current place's weather behind the screen.
     */
    protected void resolveScreenBackground(final DestinationEndPoint destination, final boolean animated) {
        // A null WeatherInfo or a missing current observation leaves iconCode null.
        final WeatherInfo weatherInfo = mWSIApp.getWeatherDataProvider().getWeatherInfoForLocation(
                mWSIApp.getSettingsManager().getSettings(WSIAppLocationsSettings.class).getCurrentLocation(), false);
        final String iconCode = weatherInfo == null || weatherInfo.getCurrentForecastObs() == null ? null
                : weatherInfo.getCurrentForecastObs().getIconCode();
        // Concatenation turns a null code into the text "null", so a name is always built, and
        // NO_DATA_ICON_ID is passed to the lookup alongside it. The change is animated only when
        // the caller asks for it and the subclass allows it.
        mApplicationRootViewHolder.setBackgroundImage(ResourceUtils.getDrawableResourceId(WSIAppUtilConstants.WEATHER_ICON_PREFIX
                + iconCode, getContext(), WSIAppUtilConstants.NO_DATA_ICON_ID), animated && isBackgroundImageChangeAnimated());
    }

    @Override
    public void onWeatherDataUpdated(final WeatherInfo weatherInfo) {
        // A non-null update goes to handleWeatherForecastUpdate. The null branch is the only path
        // here that re-resolves the background.
        if (weatherInfo != null) {
            handleWeatherForecastUpdate(weatherInfo);
        } else {
            // No weather: no alerts to show.
            setAlertBadges(new WeatherInfo());
            // The background is rebuilt for the current destination, without animation.
            resolveScreenBackground(mComponentsProvider.getNavigator().getCurrentDestination(), false);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Listeners are registered only while the view is attached, paired with the unregistering
        // in onDetachedFromWindow.
        mWSIApp.getSettingsManager().getSettings(WSIAppLocationsSettings.class).registerCurrentLocationChangeListener(this, true);
        mWSIApp.getWeatherDataProvider().registerWeatherDataUpdatesListener(this);
        // The surveys listener exists only after addSurveysNavigationBarTab added a valid page.
        if (mSurveysIndicator != null) {
            mComponentsProvider.getSurveysManager().addSurveysUpdateListener(mSurveysIndicator);
        }
        // Applies the stored weather immediately instead of waiting for the next update; a null
        // result takes the no-weather path.
        onWeatherDataUpdated(mWSIApp.getWeatherDataProvider().getWeatherInfoForLocation(
                mWSIApp.getSettingsManager().getSettings(WSIAppLocationsSettings.class).getCurrentLocation(), true));
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregistered before super, mirroring the order used on attach.
        mWSIApp.getSettingsManager().getSettings(WSIAppLocationsSettings.class).unregisterCurrentLocationChangeListener(this);
        mWSIApp.getWeatherDataProvider().unregisterWeatherDataUpdatesListener(this);
        // Without a surveys tab this removes null, which the set treats as absent.
        mComponentsProvider.getSurveysManager().removeSurveysUpdateListener(mSurveysIndicator);
        super.onDetachedFromWindow();
    }

    @Override
    public void onCurrentLocationChanged(final Location currentLocation) {
        // When there is no current place, the label is cleared.
        mLocationLabel.setText(currentLocation == null ? "" : currentLocation.getLongDescription(true));
    }

    @Override
    public void onBeforeNavigationDrawerOpened() {
    }

    @Override
    public void onNavigationDrawerClosed() {
    }
}
