/*
 * Fills a photo-screen weather bar with the current observation and drives two sub-adapters, one
 * for two daily panels and one for two hourly panels. The constructor looks up every view once and
 * keeps the references, so later updates only write text. update hands off to the base adapter
 * and, for a null WeatherInfo, also resets both panel adapters. updateView writes the current
 * observation into the text fields and passes the whole WeatherInfo on to both panel adapters. A
 * WeatherInfo without a current observation clears only the text fields, while the panels still
 * get updated.
 */
package com.belronor.android.framework.app.ui.widget.panels;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ixlatra.android.weather.R;
import com.belronor.android.framework.app.settings.WSIAppSettingsManager;
import com.belronor.android.framework.app.ui.adapter.WeatherViewAdapter;
import com.belronor.android.framework.app.weather.WeatherForecastObservation;
import com.belronor.android.framework.app.weather.WeatherInfo;
import com.belronor.android.framework.map.settings.measurementunits.WSIMapMeasurementUnitsSettings;
import com.belronor.android.framework.utils.StringsHelper;
import com.belronor.android.weather.app.settings.skin.WeatherAppSkinSettings;
import com.belronor.android.weather.utils.WeatherAppUtilConstants;

import java.util.ArrayList;
import java.util.List;

public class PhotoWeatherBarAdaper extends WeatherViewAdapter {

    private Context            mContext;
    private TextView           mTemp;
    private TextView           mCond;
    private TextView           mHumidity;
    private TextView           mWind;
    private TextView           mFeelsLike;
    private DailyPanelAdapter  mDailyPanelAdapter;
    private HourlyPanelAdapter mHourlyPanelAdapter;

    /**
     * mContext is captured first because both init helpers pass it to the panel adapters they
     * build. The text views are looked up last, so reset and updateWithData depend on construction
     * having finished.
     */
    public PhotoWeatherBarAdaper(View weatherBarView, WeatherAppSkinSettings skinSettings) {
        mContext = weatherBarView.getContext();
        initDailyPanelAdapter(weatherBarView);
        initHourliesPanels(weatherBarView);
        initWeatherBar(weatherBarView);
    }
    
    /**
     * Clears temperature, condition, humidity, wind and feels-like. The daily and hourly panels
     * are not touched here.
     */
    @Override
    public void reset() {
      mTemp.setText("");
      mCond.setText("");
      mHumidity.setText("");
      mWind.setText("");
      mFeelsLike.setText("");
    }
    
    /**
     * With no weather the daily and hourly panels are cleared too.
     */
    @Override
    public void update(WeatherInfo weatherInfo, WSIAppSettingsManager settingsManager) {
      // The base adapter sees every call, null included; the extra panel reset happens only after
      // it returns.
      super.update(weatherInfo, settingsManager);
      if (weatherInfo == null) {
        mDailyPanelAdapter.reset();
        mHourlyPanelAdapter.reset();
      }
    }

    @Override
    protected void updateView(WeatherInfo weatherInfo, WSIAppSettingsManager settingsManager) {
      // weatherInfo is dereferenced without a null check; a null current observation is handled
      // inside updateWithData.
      updateWithData(weatherInfo.getCurrentForecastObs(), settingsManager);
      mDailyPanelAdapter.update(weatherInfo, settingsManager);
      mHourlyPanelAdapter.update(weatherInfo, settingsManager);
    }

    private void updateWithData(WeatherForecastObservation curObservations, WSIAppSettingsManager settingsManager) {
        if (curObservations != null) {
            // The resources and the unit settings feed every StringsHelper call below, so speed
            // and temperature follow the user's chosen units.
            final Resources res = mTemp.getResources();
            final WSIMapMeasurementUnitsSettings measurementUnitsSettings = settingsManager.getSettings(WSIMapMeasurementUnitsSettings.class);
            
            String curHum = curObservations.getHumidity();

            // A null or empty humidity shows NO_DATA; otherwise a percent sign is appended, so
            // "65" becomes "65%".
            mHumidity.setText(((curHum == null) || "".equals(curHum) ? WeatherAppUtilConstants.NO_DATA : curHum + "%"));
            
            // A zero mph speed shows the calm string whatever the direction says. Otherwise the
            // text is the direction, a space, then the formatted speed, so "NW" gives "NW " plus
            // the speed string, and an empty direction leaves only the space before it.
            if (curObservations.getWndSpdMph() != 0) {
                String curwindDir = curObservations.getWndDirCardinal();
                mWind.setText((TextUtils.isEmpty(curwindDir) ? "" : curwindDir) + " " + StringsHelper.getSpeedString(res, curObservations.getWndSpdMph(), true, measurementUnitsSettings));
            } else {
                mWind.setText(R.string.current_wind_calm);
            }
            
            mFeelsLike.setText(StringsHelper.getTemperatureString(res, curObservations.getFeelsLikeF(), curObservations.getFeelsLikeC(), true, null, measurementUnitsSettings));
            
            // The condition falls back in order: the weather text, then the sky text, then a
            // default string. For example, weather "" with sky "Cloudy" shows "Cloudy".
            final String weather = ((curObservations.getWeather() != null) && !curObservations.getWeather().isEmpty()) ? curObservations.getWeather() : curObservations.getSky(); 
            final String condition = ((weather == null) || weather.isEmpty()) ? mContext.getString(R.string.current_condition_temp) : weather;

            mTemp.setText(StringsHelper.getTemperatureString(res, curObservations.getTempF(), curObservations.getTempC(), true, null, measurementUnitsSettings));
            mCond.setText(condition);
        } else {
          // Only the text fields are cleared here; the panel adapters keep whatever they last
          // showed.
          reset();
        }
    }

    private void initWeatherBar(View weatherBarView) {
        mTemp = (TextView) weatherBarView.findViewById(R.id.cur_temp);
        mCond = (TextView) weatherBarView.findViewById(R.id.cur_cond);
        mHumidity = (TextView) weatherBarView.findViewById(R.id.cur_cond_humidity);
        mWind = (TextView) weatherBarView.findViewById(R.id.cur_cond_wind);
        mFeelsLike = (TextView) weatherBarView.findViewById(R.id.cur_cond_feels_like);
    }

    /**
     * The views are added in a fixed order, current day then next day, and the adapter receives
     * them in that order.
     */
    private void initDailyPanelAdapter(View content) {
      List<View> dailyPanels = new ArrayList<View>();
      dailyPanels.add(content.findViewById(R.id.photo_weather_bar_daily_current_day));
      dailyPanels.add(content.findViewById(R.id.photo_weather_bar_daily_next_day));

      mDailyPanelAdapter = new DailyPanelAdapter(mContext, dailyPanels);
    }

    /**
     * The views are added current hour first, then next hour, mirroring the daily panels.
     */
    private void initHourliesPanels(View content) {
      List<View> hourlyPanels = new ArrayList<View>();
      hourlyPanels.add(content.findViewById(R.id.photo_weather_bar_hourly_current_hour));
      hourlyPanels.add(content.findViewById(R.id.photo_weather_bar_hourly_next_hour));
  
      mHourlyPanelAdapter = new HourlyPanelAdapter(mContext, hourlyPanels);
    }

}
