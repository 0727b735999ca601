/*
 * Builds the photo-theme home screen. A weather-bar adapter, created with the skin settings, fills
 * the content, and a three-page pager with a circle indicator swipes between panels that already
 * exist in the inflated layout. initializeContent runs the base setup before it wires the pager,
 * so the pager is wired only after the base content setup has run. The pager adapter inflates
 * nothing: for each position it returns an existing child view of the fragment content, found by
 * id.
 */
package com.belronor.android.weather.ui.fragment;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;

import com.ixlatra.android.weather.R;
import com.belronor.android.framework.app.ui.adapter.WeatherViewAdapter;
import com.belronor.android.framework.app.ui.fragment.WeatherFragment;
import com.belronor.android.framework.app.ui.widget.CirclePageIndicator;
import com.belronor.android.framework.app.ui.widget.panels.PhotoWeatherBarAdaper;
import com.belronor.android.framework.utils.DestinationEndPoint;
import com.belronor.android.weather.app.settings.skin.WeatherAppSkinSettings;
import com.belronor.android.weather.ui.WSIMasterActivityDialogProvider;

public class HomePhotoThemeFragment extends WeatherFragment {
    /**
     * Page positions are matched to panel ids in instantiateItem: 0 is the current-temperature
     * bar, 1 the daily bar and 2 the hourly bar.
     */
    private static final int PHOTO_WEATHER_BAR_CUR_TEMP_POSITION = 0;
    private static final int PHOTO_WEATHER_BAR_DAILY_POSITION = 1;
    private static final int PHOTO_WEATHER_BAR_HOURLY_POSITION = 2;
    /**
     * Used both as the page count and as the offscreen page limit. With three pages and a limit of
     * three, every page stays within the limit from any current page.
     */
    private static final int PHOTO_VIEW_PAGER_SIZE = 3;

    @Override
    protected int getLayout() {
        return R.layout.fragment_home_photo_theme;
    }

    @Override
    protected DestinationEndPoint getScreenId() {
        return DestinationEndPoint.HOME;
    }

    @Override
    protected void initializeContent(LayoutInflater inflater, View content) {
        super.initializeContent(inflater, content);
        initViewPager(content);
    }

    @Override
    protected WeatherViewAdapter initWeatherViewAdapter(View content) {
        // The bar adapter reads its look from the app skin settings, fetched from the settings
        // manager on each call.
        WeatherAppSkinSettings settings = mWsiApp.getSettingsManager()
                .getSettings(WeatherAppSkinSettings.class);
        return new PhotoWeatherBarAdaper(content, settings);
    }

    @Override
    protected void initDialogBuilders() {
        // Registers the provider's dialog builders for the home screen id before the base class
        // sets up its own builders.
        WSIMasterActivityDialogProvider.getInstance(mWsiApp,
                mComponentsProvider, getActivity())
                .initDialogFragmentBuilders(getScreenId());
        super.initDialogBuilders();
    }

    private void initViewPager(View content) {
        ViewPager mPager = (ViewPager) content
                .findViewById(R.id.photo_view_pager);
        mPager.setOffscreenPageLimit(PHOTO_VIEW_PAGER_SIZE);
        // The gap between pages comes from a dimension resource, converted to whole pixels.
        mPager.setPageMargin(getResources().getDimensionPixelSize(
                R.dimen.photo_view_pager_page_margin));
        PhotoWeatherBarPagerAdapter adapter = new PhotoWeatherBarPagerAdapter(
                content);
        mPager.setAdapter(adapter);

        CirclePageIndicator mIndicator = (CirclePageIndicator) content
                .findViewById(R.id.photo_view_page_indicator);
        // The indicator follows the pager, so it must be attached after the adapter is set for it
        // to know the three pages.
        mIndicator.setViewPager(mPager);
    }

    private static class PhotoWeatherBarPagerAdapter extends PagerAdapter {
        /**
         * The fragment's inflated content, which is searched for the page views.
         */
        private View mContent;

        private PhotoWeatherBarPagerAdapter(View content) {
            mContent = content;
        }

        @Override
        public int getCount() {
            return PHOTO_VIEW_PAGER_SIZE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page object is the view itself, so an identity comparison is enough.
            return view == (View) object;
        }

        @Override
        public Object instantiateItem(View collection, int position) {
            int resId = 0;
            switch (position) {
                case PHOTO_WEATHER_BAR_CUR_TEMP_POSITION:
                    resId = R.id.photo_weather_bar;
                    break;
                case PHOTO_WEATHER_BAR_DAILY_POSITION:
                    resId = R.id.photo_weather_bar_daily;
                    break;
                case PHOTO_WEATHER_BAR_HOURLY_POSITION:
                    resId = R.id.photo_weather_bar_hourly;
                    break;
            }
            // The page is looked up in the fragment content rather than in the pager container, so
            // the returned panel is the one the fragment layout inflated.
            return mContent.findViewById(resId);
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView((View) object);
        }
    }
}
