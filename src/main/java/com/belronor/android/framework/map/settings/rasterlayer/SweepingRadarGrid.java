/*
 * Grid style choice passed to the overlay settings' setCurrentSweepingRadarGrid.
 */
package com.belronor.android.framework.map.settings.rasterlayer;

/**
 * The grid drawn over a sweeping radar.
 */
public enum SweepingRadarGrid {
    NONE, DIAGONAL, CIRCULAR
}
