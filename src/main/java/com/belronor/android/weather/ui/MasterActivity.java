package com.belronor.android.weather.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.ixlatra.android.weather.R;
import com.belronor.android.framework.app.analytics.IAnalyticsProvider;
import com.belronor.android.framework.app.settings.location.Location;
import com.belronor.android.framework.app.settings.location.WSIAppLocationsSettings;
import com.belronor.android.framework.app.settings.ui.WSIAppUiSettings;
import com.belronor.android.framework.app.survey.SurveysManager;
import com.belronor.android.framework.app.ui.ApplicationRootView;
import com.belronor.android.framework.app.ui.ProgressIndicatorController;
import com.belronor.android.framework.app.ui.WSIAppFragmentActivity;
import com.belronor.android.framework.app.ui.navigation.DefaultNavigator;
import com.belronor.android.framework.app.ui.navigation.Navigator;
import com.belronor.android.framework.utils.DestinationEndPoint;
import com.belronor.android.framework.utils.WSIAppComponentsProvider;

/**
 * The launcher: shows the root view of the configured UI theme and opens the home page.
 */
public class MasterActivity extends WSIAppFragmentActivity implements WSIAppComponentsProvider, ApplicationRootViewHolder {

    private ApplicationRootView mRootView;
    private ProgressIndicatorController mProgressIndicatorController;
    private ImageView mBackground;
    private View mDimmedBackground;

    @Override
    public DestinationEndPoint getScreenId() {
        return DestinationEndPoint.DEFAULT;
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.master_layout;
    }

    @Override
    protected Navigator createNavigator() {
        final WSIAppUiSettings uiSettings = mWsiApp.getSettingsManager().getSettings(WSIAppUiSettings.class);
        return new DefaultNavigator(this, uiSettings.getUITheme(), uiSettings.getPagesConfiguration());
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBackground = (ImageView) findViewById(R.id.master_activity_root_view_background_holder_1);
        mDimmedBackground = findViewById(R.id.master_activity_root_view_background_holder_2);
        mRootView = ApplicationRootView.createRootView(this, mWsiApp, this);
        ((ViewGroup) findViewById(R.id.master_activity_root_view_container)).addView(mRootView);
        mProgressIndicatorController = new ProgressIndicatorController(findViewById(R.id.progress_indicator));
        if (savedInstanceState == null) {
            mNavigator.navigateTo(DestinationEndPoint.HOME);
        }
    }

    /**
     * Asks for the device's place when the application shows it.
     */
    @Override
    protected void onStart() {
        super.onStart();
        final WSIAppLocationsSettings locationsSettings = mWsiApp.getSettingsManager().getSettings(WSIAppLocationsSettings.class);
        final Location current = locationsSettings.getCurrentLocation();
        if (current == null || current.isMobileLocation()) {
            locationsSettings.checkUpdateMobileLocation(false);
        }
    }

    @Override
    public Navigator getNavigator() {
        return mNavigator;
    }

    @Override
    public ProgressIndicatorController getProgressIndicatorController() {
        return mProgressIndicatorController;
    }

    @Override
    public IAnalyticsProvider getAnalyticsProvider() {
        return mWsiApp.getAnalyticsProvider();
    }

    @Override
    public SurveysManager getSurveysManager() {
        return mWsiApp.getSurveysManager();
    }

    @Override
    public ApplicationRootView getRootView() {
        return mRootView;
    }

    @Override
    public void setBackgroundImage(final boolean dimmed, final boolean animated) {
        final View shown = dimmed ? mDimmedBackground : mBackground;
        final View hidden = dimmed ? mBackground : mDimmedBackground;
        if (animated && shown.getVisibility() != View.VISIBLE) {
            shown.startAnimation(AnimationUtils.loadAnimation(this, R.anim.background_image_fade_in));
            hidden.startAnimation(AnimationUtils.loadAnimation(this, R.anim.background_image_fade_out));
        }
        shown.setVisibility(View.VISIBLE);
        hidden.setVisibility(View.GONE);
    }

    @Override
    public void setBackgroundImage(final int imageId, final boolean animated) {
        mBackground.setImageResource(imageId);
        if (animated) {
            mBackground.startAnimation(AnimationUtils.loadAnimation(this, R.anim.background_image_fade_in));
        }
        setBackgroundImage(false, false);
    }
}
