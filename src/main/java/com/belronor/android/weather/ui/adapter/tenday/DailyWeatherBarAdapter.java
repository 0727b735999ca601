/*
 * Shows a list of daily forecasts, one expandable row per day, where expanding a row reveals a
 * details panel beneath it. updateView filters the forecasts by day number into mForecastData and
 * then notifies the inner DailyItemAdapter. That adapter builds the summary and detail views and,
 * after each data change, re-applies the day stored in mExpandDay. Two mechanisms keep at most one
 * row open: expandDay collapses every other group, and the list's expand listener collapses the
 * previously expanded group.
 */
package com.belronor.android.weather.ui.adapter.tenday;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;

import com.ixlatra.android.weather.R;
import com.belronor.android.framework.app.settings.AppConfigInfo;
import com.belronor.android.framework.app.settings.WSIAppSettingsManager;
import com.belronor.android.framework.app.ui.adapter.WeatherViewAdapter;
import com.belronor.android.framework.app.ui.navigation.Navigator;
import com.belronor.android.framework.app.weather.DailyForecast;
import com.belronor.android.framework.app.weather.WeatherInfo;
import com.belronor.android.weather.app.settings.skin.WeatherAppSkinSettings;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.SortedMap;

/**
 * The DailyWeatherBarAdapter updates the view with the data and allows to expand data
 * 
 */
public class DailyWeatherBarAdapter extends WeatherViewAdapter {

    @SuppressWarnings("unused")
    private static final String TAG = DailyWeatherBarAdapter.class.getSimpleName();

    private WeatherAppSkinSettings mSkinSettings;

    private static final int DETAIL_LAYOUT = R.layout.daily_forecast_day_details;
    private static final int SUMMARY_LAYOUT = R.layout.daily_forecast_day_block;

    /**
     * Group index that should stay expanded, or -1 for none; notifyDataSetChanged re-applies it,
     * so an open day stays open across data refreshes.
     */
    private int mExpandDay = -1;
    /**
     * Highest day key that updateView accepts; forecasts with larger keys are dropped.
     */
    private int mNumberOfDays;

    private Context mContext;
    private WSIAppSettingsManager mSettingsManager;
    private ExpandableListView mDailyTable;
    /**
     * Backs every group of the list, one entry per accepted day in ascending day order; updateView
     * replaces it with a new list rather than editing it.
     */
    private ArrayList<DailyForecast> mForecastData;
    private DailyItemAdapter mAdapter;

    public DailyWeatherBarAdapter(Context context, ExpandableListView dailyList,
            WeatherAppSkinSettings skinSettings,
            int numberOfDays, Navigator screenNavigator) {
        super();
        mContext = context;
        mDailyTable = dailyList;
        mSkinSettings = skinSettings;
        mNumberOfDays = numberOfDays;
        mForecastData = new ArrayList<DailyForecast>();
        mAdapter = new DailyItemAdapter(mContext);
        mDailyTable.setAdapter(mAdapter);

        // make sure only one group is expanded at a time
        mDailyTable.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            // Last group this listener saw expanded, starting at -1 before any expansion.
            int previousGroup = -1;

            public void onGroupExpand(int groupPosition) {
                if (groupPosition != previousGroup) {
                    // collapse the old expanded group, if not the same
                    // as new group to expand
                    mDailyTable.collapseGroup(previousGroup);
                }
                // Recorded even when the same group is re-expanded, so the next expansion
                // collapses the right one.
                previousGroup = groupPosition;
            }
        });
    }

    @Override
    public void reset() {
        collapseAll();
    }

    @Override
    protected void updateView(final WeatherInfo weatherInfo, WSIAppSettingsManager settingsManager) {
        // Filtered results go into a fresh list and are swapped in only when complete, so
        // getGroupCount never sees a partly built list.
        ArrayList<DailyForecast> latestForecastData = new ArrayList<DailyForecast>();
        mSettingsManager = settingsManager;

        SortedMap<Integer, DailyForecast> dailyForecasts = weatherInfo.getDailyForecasts();

        if (dailyForecasts != null && !dailyForecasts.isEmpty()) {
            // SortedMap iteration runs in ascending key order, so list positions follow day order;
            // with keys 1 to 12 and mNumberOfDays 10, keys 11 and 12 are skipped and positions 0
            // to 9 hold days 1 to 10.
            Iterator<Map.Entry<Integer, DailyForecast>> it = dailyForecasts.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<Integer, DailyForecast> pairs = it.next();
                int dayNumber = pairs.getKey();
                // skip the days beyond the number of days to show
                if (dayNumber > mNumberOfDays) {
                    if (AppConfigInfo.DEBUG) {
                        Log.d(TAG, "updateWithData: day forecast outside the range: [" + dayNumber
                                + "]");
                    }
                    continue;
                }
                latestForecastData.add(pairs.getValue());
            }
            mForecastData = latestForecastData;
            // Goes through DailyItemAdapter.notifyDataSetChanged, which also re-expands mExpandDay
            // after the list updates.
            mAdapter.notifyDataSetChanged();

        } else {
            // A null or empty map collapses every row and clears mExpandDay, while the list
            // already shown stays in place.
            reset();
        }
    }

    /**
     * Collapses all the daily forecasts
     */
    public void collapseAll() {
        // Group count comes from mForecastData, so this only collapses rows that currently exist.
        int grpCnt = mAdapter.getGroupCount();
        for (int grpIdx = 0; grpIdx < grpCnt; grpIdx++) {
            mDailyTable.collapseGroup(grpIdx);
        }
        mExpandDay = -1;
    }

    /**
     * Expands a daily forecast, first collapses the other forecasts
     * 
     * @param day int
     */
    public void expandDay(int day) {
        // Stored before touching the list so that later data refreshes can restore this day.
        mExpandDay = day;
        int grpCnt = mAdapter.getGroupCount();
        for (int grpIdx = 0; grpIdx < grpCnt; grpIdx++) {
            if (day != grpIdx) {
                mDailyTable.collapseGroup(grpIdx);
            }
        }
        // Out-of-range values, including -1, only collapse the other rows and expand nothing.
        if (day >= 0 && day < grpCnt) {
            mDailyTable.expandGroup(day);
        }
    }

    class DailyItemAdapter extends BaseExpandableListAdapter {

        private final LayoutInflater mInflater;

        public DailyItemAdapter(Context context) {
            mInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                View convertView, ViewGroup parent) {
            DailyWeatherDetailsDayAdapter viewAdapter = null;
            // Each day has a single child, and it shows the same forecast as its group row, looked
            // up by group position.
            DailyForecast forecast = mForecastData.get(groupPosition);
            View dailyView = convertView;

            if (dailyView == null) {
                // The separator colour is set only when a view is inflated; recycled views keep
                // the colour they already had.
                dailyView = mInflater.inflate(DETAIL_LAYOUT, parent, false);
                dailyView.findViewById(R.id.daily_details_bottom_separator)
                .setBackgroundColor(mSkinSettings.getTableSkin().separatorColor);
            }

            // A new helper is built on every bind, so no per-view state survives between calls.
            viewAdapter = new DailyWeatherDetailsDayAdapter(dailyView, mSkinSettings);
            viewAdapter.updateWithData(forecast, mSettingsManager);

            return dailyView;

        }

        @Override
        public int getGroupCount() {
            return mForecastData.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // Exactly one details child per day, matching getChildView, which ignores
            // childPosition.
            return 1;
        }

        @Override
        public Object getGroup(int groupPosition) {
            return null;
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return null;
        }

        @Override
        public long getGroupId(int groupPosition) {
            // All ids are 0, and hasStableIds returns false, so the list cannot match rows across
            // refreshes by id.
            return 0;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return 0;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
                ViewGroup parent) {
            DailyWeatherBarDayAdapter viewAdapter = null;
            DailyForecast forecast = mForecastData.get(groupPosition);
            View dailyView = convertView;

            if (dailyView == null) {
                dailyView = mInflater.inflate(SUMMARY_LAYOUT, parent, false);
            }

            viewAdapter = new DailyWeatherBarDayAdapter(dailyView, mSkinSettings);
            viewAdapter.updateWithData(forecast, mSettingsManager);

            //change the background color of a daily forecast
            dailyView.setBackgroundColor(isExpanded ? 0x4D0B1F2C : 0);
            return dailyView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return false;
        }

        @Override
        public void notifyDataSetChanged() {
            super.notifyDataSetChanged();
            // Called after super so the list already reflects the new group count when expandDay
            // checks its range.
            expandDay(mExpandDay);
        }
    }
}
