/*
 * Supplies a radio group with the given map types and their localised labels, and selects the type
 * currently stored in the map skin settings. The list order sets both the button order and the
 * selected index.
 */
package com.belronor.android.weather.ui.widget;

import android.content.Context;

import com.ixlatra.android.weather.R;
import com.belronor.android.framework.app.ui.widget.WSIRadioGroup;
import com.belronor.android.framework.map.WSIMapType;
import com.belronor.android.framework.map.settings.skin.WSIMapSkinSettings;

import java.util.List;

/**
 * The map types of the map settings screen, the current one selected.
 */
public class WeatherAppMapTypesRadioGroupAdapterImpl implements WSIRadioGroup.Adapter<WSIMapType> {

    private final WSIMapSkinSettings mSettings;
    private final Context mContext;
    private final List<WSIMapType> mTypes;

    public WeatherAppMapTypesRadioGroupAdapterImpl(final WSIMapSkinSettings settings, final Context context,
            final List<WSIMapType> types) {
        mSettings = settings;
        mContext = context;
        mTypes = types;
    }

    @Override
    public int getCount() {
        return mTypes.size();
    }

    @Override
    public WSIMapType getItem(final int position) {
        return mTypes.get(position);
    }

    @Override
    public String getLabel(final int position) {
        // Only TERRAIN and HYBRID have their own label; any other type, including any added later,
        // is labelled as the normal map.
        switch (mTypes.get(position)) {
        case TERRAIN:
            return mContext.getString(R.string.android_MapTypeTerrain);
        case HYBRID:
            return mContext.getString(R.string.android_MapTypeHybrid);
        default:
            return mContext.getString(R.string.android_MapTypeNormal);
        }
    }

    @Override
    public int getSelectedPosition() {
        // Returns -1 when the stored type is not in the list, so nothing is selected.
        return mTypes.indexOf(mSettings.getMapViewType());
    }
}
