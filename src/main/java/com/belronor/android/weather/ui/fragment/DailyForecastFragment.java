/*
 * Shows the daily forecast as an expandable list whose rows come from a DailyWeatherBarAdapter
 * sized by the configured number of days. initWeatherViewAdapter styles the list and installs a
 * layout listener that keeps the expand indicator near the right edge; setExpandIconPosition also
 * runs on every resume, and onDestroyView removes the listener. onStart marks the feature in use
 * with DailyDetailsUsageTracker and expands the day named in the arguments, then clears that
 * argument so the day is expanded once. initDialogBuilders gives the tracker this screen's
 * navigator, releasing any earlier one first.
 */
package com.belronor.android.weather.ui.fragment;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ExpandableListView;

import com.ixlatra.android.weather.R;
import com.belronor.android.framework.app.settings.skin.SkinColors;
import com.belronor.android.framework.app.settings.ui.WSIAppUiSettings;
import com.belronor.android.framework.app.ui.adapter.WeatherViewAdapter;
import com.belronor.android.framework.app.ui.fragment.WeatherFragment;
import com.belronor.android.framework.app.ui.navigation.Navigator;
import com.belronor.android.framework.utils.DestinationEndPoint;
import com.belronor.android.weather.app.settings.skin.WeatherAppSkinSettings;
import com.belronor.android.weather.ui.WSIMasterActivityDialogProvider;
import com.belronor.android.weather.ui.adapter.tenday.DailyWeatherBarAdapter;
import com.belronor.android.weather.utils.DailyDetailsUsageTracker;

/**
 * Daily Forecast fragment
 */
public class DailyForecastFragment extends WeatherFragment {
    /*                                                                                                                  */
    /* ************************************************************************************************************** */
    /* ************************************************** Override methods ****************************************** */
    /* *********************************************************************************************************** */
    /*                                                                                                                  */

    /* ******************************************************************************************************* */
    /* ************************************** Overrides of WeatherFragment ********************************** */
    /* ***************************************************************************************************** */

    private ExpandableListView mDailyListView;
    /**
     * Kept so that onDestroyView can remove the same listener instance that was added.
     */
    private ViewTreeObserver.OnGlobalLayoutListener mExpandIconPlacer;
    protected DestinationEndPoint getScreenId() {
        return DestinationEndPoint.DAILY;
    }

    /**
     * Scales the value by the display density and rounds to the nearest whole pixel by adding 0.5
     * before truncation; at density 3.0, 35 gives 105.5 and then 105.
     */
    public int getDipsFromPixel(float pixels) {
        // Get the screen's density scale
        final float scale = getResources().getDisplayMetrics().density;
        // Convert the dps to pixels, based on density scale
        return (int) (pixels * scale + 0.5f);
    }

    @SuppressWarnings("deprecation")
    protected WeatherViewAdapter initWeatherViewAdapter(View content) {
        DailyWeatherBarAdapter daysAdapter;
        final WeatherAppSkinSettings skinSettings = mWsiApp.getSettingsManager().getSettings(WeatherAppSkinSettings.class);
        mDailyListView = (ExpandableListView) content.findViewById(R.id.daily_list);
        if (skinSettings != null) {
            SkinColors skinTable = skinSettings.getTableSkin();
            mDailyListView.setDivider(new ColorDrawable(skinTable.separatorColor));
            mDailyListView.setDividerHeight(1);
        }
        // The list's measured width is only known after layout, so the indicator bounds are
        // recomputed on every layout pass, until the view is destroyed.
        mDailyListView.getViewTreeObserver().addOnGlobalLayoutListener(mExpandIconPlacer = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                setExpandIconPosition();
            }
        });

        // The adapter receives the day count from the daily page settings, along with the skin
        // settings, which may be null at this point.
        int numDays = mWsiApp.getSettingsManager().getSettings(WSIAppUiSettings.class).getDailyPageSettings().getDailyPageDaysNumber();
        Navigator navigator = mComponentsProvider.getNavigator();
        daysAdapter = new DailyWeatherBarAdapter(getActivity(),mDailyListView, skinSettings, numDays, navigator);
        return daysAdapter;
    }

    protected int getLayout() {
        return R.layout.fragment_daily_forecast;
    }

    protected void initDialogBuilders() {
        WSIMasterActivityDialogProvider.getInstance(mWsiApp, mComponentsProvider, getActivity()).initDialogFragmentBuilders(getScreenId());
        // Releasing first drops any navigator still held from an earlier instance before this
        // fragment's navigator and screen are registered.
        DailyDetailsUsageTracker.getInstance().releaseNavigator();
        DailyDetailsUsageTracker.getInstance().setNavigator(mComponentsProvider.getNavigator(), getActivity(), getScreenId());
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onDestroyView() {
        mDailyListView.getViewTreeObserver().removeGlobalOnLayoutListener(mExpandIconPlacer);
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        DailyDetailsUsageTracker.getInstance().onFeatureNotInUse(getActivity());

        setExpandIconPosition();
    }

    @Override
    public void onStart() {
        super.onStart();

        DailyDetailsUsageTracker.getInstance().onFeatureIsInUse(getActivity());

        int expandGroupId = -1;
        Bundle args = getArguments();
        if (args != null) {
            // The argument names a group to expand; -1 means no group.
            expandGroupId = args.getInt("ten_day_details_day_number", -1);
            if (expandGroupId != -1) {
                // Clear expandGroupId preference.
                args.putInt("ten_day_details_day_number", -1);
            }
        }

        // Called with -1 when no day was requested.
        getWeatherViewAdapter().expandDay(expandGroupId);
    }


    /**
     * {@inheritDoc}
     */
    @Override
    protected DailyWeatherBarAdapter getWeatherViewAdapter() {
        // The cast holds because initWeatherViewAdapter returns a DailyWeatherBarAdapter.
        return (DailyWeatherBarAdapter)super.getWeatherViewAdapter();
    }

    /**
     * Places the group indicator in a band from 35 to 5 density-scaled pixels left of the right
     * edge; for example, a width of 1080 at density 3.0 gives bounds from 975 to 1065.
     */
    public void setExpandIconPosition() {
        int from = 0;
        int to = 0;
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) mWsiApp.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(dm);
        // Before JELLY_BEAN_MR2 the screen width is used with setIndicatorBounds; from that level
        // on the list's measured width is used with setIndicatorBoundsRelative.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
            from = dm.widthPixels - getDipsFromPixel(35);
            to = dm.widthPixels - getDipsFromPixel(5);
            mDailyListView.setIndicatorBounds(from, to);

        } else {
            int width = mDailyListView.getMeasuredWidth();
            // Before the first measure the width is 0, so the screen width is used instead.
            if (width <= 0) {
                width = dm.widthPixels;
            }
            from = width - getDipsFromPixel(35);
            to = width - getDipsFromPixel(5);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                mDailyListView.setIndicatorBoundsRelative(from, to);
            }
        }
    }
}
