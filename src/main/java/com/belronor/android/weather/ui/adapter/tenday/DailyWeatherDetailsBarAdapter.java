/*
 * Fills a fixed set of per-day detail panels, numberOfDays of them, each found in detailsBar by a
 * resource name ending in its index. The constructor builds one DailyWeatherDetailsDayAdapter per
 * panel through init. updateView then routes each forecast to the panel matching its day key, and
 * reset or missing data clears all panels. Day keys must fit the panel array, because no list is
 * rebuilt here.
 */
package com.belronor.android.weather.ui.adapter.tenday;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.belronor.android.framework.app.settings.AppConfigInfo;
import com.belronor.android.framework.app.settings.WSIAppSettingsManager;
import com.belronor.android.framework.app.ui.adapter.WeatherViewAdapter;
import com.belronor.android.framework.app.ui.navigation.Navigator;
import com.belronor.android.framework.app.weather.DailyForecast;
import com.belronor.android.framework.app.weather.WeatherInfo;
import com.belronor.android.framework.utils.ResourceUtils;
import com.belronor.android.weather.app.settings.skin.WeatherAppSkinSettings;
import com.belronor.android.weather.ui.widget.Workspace;

import java.util.Iterator;
import java.util.Map;
import java.util.SortedMap;

/**
 * The DailyWeatherDetailsBarAdapter updates the daily details panels
 * 
 */
public class DailyWeatherDetailsBarAdapter extends WeatherViewAdapter {

    @SuppressWarnings("unused")
    private static final String TAG = DailyWeatherDetailsBarAdapter.class.getSimpleName();

    /**
     * Sets both the size of the panel array and the largest day key that updateView accepts.
     */
    protected int numberOfDays; 
    protected View detailsBar;
    protected Workspace scrollbar;

    protected ImageView arrowLeft, arrowRight;
    /**
     * Entry i drives the view found under the name "weather_bar_day" followed by i.
     */
    private DailyWeatherDetailsDayAdapter days[];


    public DailyWeatherDetailsBarAdapter(View detailsBar, WeatherAppSkinSettings skinSettings,
            int numberOfDays,
            Navigator navigator) {
        this.numberOfDays = numberOfDays;
        this.detailsBar = detailsBar;
        init(skinSettings, navigator);
    }

    private void initScrollbar() {
    }

    @Override
    protected void updateView(WeatherInfo weatherInfo, WSIAppSettingsManager settingsManager) {

        SortedMap<Integer, DailyForecast> dailyForecasts = weatherInfo.getDailyForecasts();
        if ( dailyForecasts != null && !dailyForecasts.isEmpty()) {
            Iterator<Map.Entry<Integer, DailyForecast>> it = dailyForecasts.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<Integer, DailyForecast> pairs = it.next();
                int dayNumber = pairs.getKey();
                // skip the days beyond the number of days to show
                if (dayNumber > numberOfDays){
                    if(AppConfigInfo.DEBUG)
                        Log.d(TAG, "updateWithData: day forecast outside the range: [" + dayNumber + "]");
                    continue;
                }

                // Day keys are 1-based: day 1 goes to days[0] and day 10 to days[9] when
                // numberOfDays is 10.
                days[dayNumber - 1].updateWithData(pairs.getValue(), settingsManager);
            }
        }
        else {
            // Only a null or empty map clears the panels; a partial map leaves panels for absent
            // days showing their previous data.
            resetDays();
        }

    }

    @Override
    public void reset() {
        // The base reset runs first, then every day panel is cleared.
        super.reset();
        resetDays();
    }

    private void resetDays() {
        for (DailyWeatherDetailsDayAdapter d: days){
            d.reset();
        }
    }

    public void setDayToShow(int day){
        scrollbar.setCurrentScreenNow(day);
    }

    /**
     * Creates the details adapter for each day panel
     */
    private void init(WeatherAppSkinSettings skinSettings, final Navigator navigator) { 

        // Allocated before the loop, which fills every slot from 0 to numberOfDays - 1.
        days = new DailyWeatherDetailsDayAdapter[numberOfDays];
        initScrollbar();

            View.OnClickListener goDetails = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    navigator.popBackStack();
                }
            };

            //create details for each day, 
            for (int i=0; i< numberOfDays; i++){
                // The panel id is resolved from its resource name at runtime, with -1 passed as
                // the fallback value.
                View dayDetailsPanel = detailsBar.findViewById(ResourceUtils.getViewId(
                        "weather_bar_day" + i, detailsBar.getContext(), -1));
                DailyWeatherDetailsDayAdapter dayDetailsAdapter = new DailyWeatherDetailsDayAdapter(dayDetailsPanel, skinSettings);
                days[i] = dayDetailsAdapter; 

            }
    }

}
