/*
 * Holds a list of sweeping radar grids and returns one by its position; unlike the other adapters,
 * it implements no radio group interface.
 */
package com.belronor.android.weather.ui.widget;

import com.belronor.android.framework.map.settings.rasterlayer.SweepingRadarGrid;

import java.util.List;

/**
 * The grids that a sweeping radar may be drawn with.
 */
public class WeatherAppSweepingRadarGridTypesRadioGroupAdapterImpl {

    private final List<SweepingRadarGrid> mGrids;

    public WeatherAppSweepingRadarGridTypesRadioGroupAdapterImpl(final List<SweepingRadarGrid> grids) {
        mGrids = grids;
    }

    public SweepingRadarGrid getItem(final int position) {
        return mGrids.get(position);
    }
}
