package com.belronor.android.weather.app.settings.skin;

import com.belronor.android.framework.app.settings.WSIAppSettings;
import com.belronor.android.framework.app.settings.skin.SkinColors;
import com.belronor.android.framework.app.settings.skin.SkinMap;

/**
 * The application's colours.
 */
public interface WeatherAppSkinSettings extends WSIAppSettings {

    /**
     * @return the colours of the forecast and alert tables
     */
    SkinColors getTableSkin();

    /**
     * @return the colours of the screens' headers
     */
    SkinColors getHeaderSkin();

    /**
     * @return the colours of the survey lists
     */
    SkinColors getSurveySkin();

    /**
     * @return the colours of the map screen
     */
    SkinMap getMapSkin();
}
