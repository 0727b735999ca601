/*
 * Builds an hourly forecast list for the rest of today and tomorrow, counted in the forecast
 * location's time zone. A date header comes before the first hour of each day. updateView picks
 * the forecasts and turns each one into a header or data HourlyItem through getAdapterItem, and
 * HourlyItemAdapter then inflates the matching layout for each row. updateView also sets the
 * settings manager, time zone and date formatter that getView and formatDate use, so rows draw
 * correctly only after an update has run.
 */
package com.belronor.android.weather.ui.adapter.hourly;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ixlatra.android.weather.R;
import com.belronor.android.framework.app.settings.WSIAppSettingsManager;
import com.belronor.android.framework.app.ui.adapter.WeatherViewAdapter;
import com.belronor.android.framework.app.weather.HourlyForecast;
import com.belronor.android.framework.app.weather.WeatherInfo;
import com.belronor.android.framework.utils.ServiceUtils;
import com.belronor.android.weather.app.settings.skin.WeatherAppSkinSettings;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class HourlyWeatherListAdapter extends WeatherViewAdapter {

    private static final int HOUR_MILLIS = 3600000;

    private static final int HEADER_LAYOUT = R.layout.hourly_table_header;
    private static final int DATA_LAYOUT = R.layout.hourly_table_content_row;

    /**
     * One list row. Its layout id says whether it is a date header or an hourly data row, and
     * mDateId is the string resource that wraps the date in a header.
     */
    class HourlyItem {
        public static final int NO_LAYOUT = -1;
        int mLayout = NO_LAYOUT;
        HourlyWeatherHourAdapter mViewAdapter;
        HourlyForecast mHourlyForecast;

        int mDateId = -1;

        public int getLayout() {
            return mLayout;
        }

        public void setLayout(int layout) {
            mLayout = layout;
        }

        public HourlyForecast getData() {
            return mHourlyForecast;
        }

        public void setData(HourlyForecast hourlyForecast) {
            this.mHourlyForecast = hourlyForecast;
        }

        public HourlyWeatherHourAdapter getViewAdapter() {
            return mViewAdapter;
        }

        public void setViewAdapter(HourlyWeatherHourAdapter adapter) {
            mViewAdapter = adapter;
        }

        public int getDateId() {
            return mDateId;
        }

        public void setDateId(int dateId) {
            mDateId = dateId;
        }

        @Override
        public String toString() {
            return "?";
        }
    }

    class HourlyItemAdapter extends ArrayAdapter<HourlyItem> {
        private final LayoutInflater mInflater;

        public HourlyItemAdapter(Context context) {
            super(context, R.layout.hourly_table_content_row, R.id.hourly_list_row_hour, new ArrayList<HourlyItem>());
            mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            HourlyItem item = getItem(position);
            item.getViewAdapter();
            View v = convertView;
            // A recycled view is reused only if its tag holds this item's layout id. Otherwise a
            // new one is inflated, because header and data rows use different layouts.
            if (v == null || ((Integer) v.getTag()).intValue() != item.getLayout()) {
                v = mInflater.inflate(item.getLayout(), parent, false);
            }
            switch (item.getLayout()) {
            case HEADER_LAYOUT:
                TextView headerView = (TextView) v;
                Date dateLocal = item.getData().getValidDateLocal();
                headerView.setText(formatDate(dateLocal, item.getDateId()));
                break;
            case DATA_LAYOUT:
                // Each bind makes a fresh HourlyWeatherHourAdapter for the view and stores it on
                // the item.
                HourlyWeatherHourAdapter viewAdapter = new HourlyWeatherHourAdapter(v, mSkinSettings);
                item.setViewAdapter(viewAdapter);
                viewAdapter.updateWithData(item.getData(), mSettingsManager, mLocalToForecastTimeZone);
                break;
            }
            // Every returned view is tagged with its layout id. The check above unboxes that tag,
            // so a recycled view without it would fail there.
            v.setTag(item.getLayout());
            return v;
        }
    }

    private int mNumberOfHours;
    private Context mContext;
    private TimeZone mLocalToForecastTimeZone;
    private ListView mHourlyTable;
    private HourlyItemAdapter mAdapter;

    private WSIAppSettingsManager mSettingsManager;

    private WeatherAppSkinSettings mSkinSettings;


    private SimpleDateFormat mDateFormatter;


    public HourlyWeatherListAdapter(Context context, ListView hourlyTable, WeatherAppSkinSettings skinSettings,
            int numberOfHours) {
        mContext = context;
        mHourlyTable = hourlyTable;
        mSkinSettings = skinSettings;
        mNumberOfHours = numberOfHours;

        // Without skin settings, the list keeps its default divider.
        if (skinSettings != null) {
            mHourlyTable.setDivider(new ColorDrawable(skinSettings.getTableSkin().separatorColor));
            mHourlyTable.setDividerHeight(1);
        }

        init();
    }

    private void init() {
        mAdapter = new HourlyItemAdapter(mContext);
        mHourlyTable.setAdapter(mAdapter);
    }

    /**
     * With no weather the list shows no rows.
     */
    @Override
    public void reset() {
        mAdapter.clear();
    }

    @Override
    protected void updateView(WeatherInfo weatherInfo, final WSIAppSettingsManager settingsManager) {
        // The settings manager from the first update is kept, and later ones are ignored.
        if (mSettingsManager == null) {
            mSettingsManager = settingsManager;
        }

        mAdapter.clear();

        // weatherInfo must not be null here, because the no-weather case goes through reset.
        List<HourlyForecast> hourlyForecasts = weatherInfo.getHourlyForecasts();

        if (hourlyForecasts == null || hourlyForecasts.isEmpty()) {
            reset();
            return;
        }

        // The zone is built from the forecast's offset and daylight saving flag, so today and
        // tomorrow follow the forecast's local time, not the device's.
        mLocalToForecastTimeZone = ServiceUtils.getTimeZone(weatherInfo.getTimeZoneOffset(), weatherInfo.isDaylightSavings());

        Calendar calendar = Calendar.getInstance(mLocalToForecastTimeZone);
        calendar.setTimeInMillis(System.currentTimeMillis());

        Date nowLocalToForecast = calendar.getTime();
        // The calendar moves to midnight today to get day numbers. For example, at 14:37 on day
        // 100, today is 100 and tomorrow is 101. Adding through the calendar carries across the
        // new year, so on the last day of a year tomorrow is 1.
        calendar.clear(Calendar.MINUTE);
        calendar.clear(Calendar.SECOND);
        calendar.clear(Calendar.MILLISECOND);
        calendar.set(Calendar.HOUR, 0);
        calendar.set(Calendar.HOUR_OF_DAY, 0);

        int todayInt = calendar.get(Calendar.DAY_OF_YEAR);
        calendar.add(Calendar.DAY_OF_YEAR, 1);
        int tomorrowInt = calendar.get(Calendar.DAY_OF_YEAR);
        calendar.add(Calendar.DAY_OF_YEAR, 1);

        // One hour before midnight of the day after tomorrow gives a cutoff of 23:00 tomorrow,
        // which is 23:00 on day 101 in the example above.
        calendar.add(Calendar.HOUR_OF_DAY, -1);
        Date dayAfterTomorrow = calendar.getTime();

        mDateFormatter = new SimpleDateFormat(mHourlyTable.getResources().getString(R.string.hourly_forecast_date_pattern));
        mDateFormatter.setTimeZone(mLocalToForecastTimeZone);

        int idx = 0;
        int hours = 0;

        boolean todayHeaderAdded = false;
        boolean tomorrowHeaderAdded = false;

        Calendar localCalendar = Calendar.getInstance(mLocalToForecastTimeZone);

        for (HourlyForecast forecast : hourlyForecasts) {
            Date d = forecast.getValidDateLocal();
            // Forecasts with no time, or already past, are skipped. A forecast at exactly the
            // current time is kept because after() is strict. The first forecast past the cutoff
            // ends the loop, so later entries are not checked.
            if (d == null || nowLocalToForecast.after(d)) {
                continue;
            }
            else if (d.after(dayAfterTomorrow)) {
                // ignore all forecasts that don't belong today and tomorrow
                break;
            }
            localCalendar.setTime(d);
            // Each day's header is added once, just before that day's first data row.
            if (todayInt == localCalendar.get(Calendar.DAY_OF_YEAR)) {
                if (!todayHeaderAdded) {
                    HourlyItem item = getAdapterItem(idx++, HEADER_LAYOUT, forecast);
                    item.setDateId(R.string.today_date_pattern_text);
                    todayHeaderAdded = true;
                }
            }
            else if (tomorrowInt == localCalendar.get(Calendar.DAY_OF_YEAR) && !tomorrowHeaderAdded) {
                HourlyItem item = getAdapterItem(idx++, HEADER_LAYOUT, forecast);
                item.setDateId(R.string.tomorrow_date_pattern_text);
                tomorrowHeaderAdded = true;
            }
            // Only data rows count toward mNumberOfHours. For example, with three hours and
            // forecasts at 22:00 and 23:00 today and 00:00 tomorrow, the list gets five rows:
            // today header, 22:00, 23:00, tomorrow header, 00:00.
            getAdapterItem(idx++, DATA_LAYOUT, forecast);
            if (++hours >= mNumberOfHours) {
                break;
            }
        }
        mAdapter.notifyDataSetChanged();

    }

    /**
     * Returns the item at idx, or appends a new one when idx is past the end. A changed layout
     * drops the stored view adapter, and the forecast is always replaced.
     */
    private HourlyItem getAdapterItem(int idx, int layout, HourlyForecast data) {
        HourlyItem hourItem;
        if (idx < mAdapter.getCount()) {
            hourItem = mAdapter.getItem(idx);
        }
        else {
            hourItem = new HourlyItem();
            mAdapter.add(hourItem);
        }
        if (hourItem.getLayout() != layout) {
            hourItem.setViewAdapter(null);
            hourItem.setLayout(layout);
        }
        hourItem.setData(data);
        return hourItem;
    }

    /**
     * The formatter uses the forecast time zone and is created in updateView. The formatted date
     * becomes the single argument of the today or tomorrow string.
     */
    private String formatDate(Date date, int formatId) {
        String dateStr = mDateFormatter.format(date);
        Resources res = mHourlyTable.getResources();
        return String.format(res.getString(formatId), dateStr);
    }

}
