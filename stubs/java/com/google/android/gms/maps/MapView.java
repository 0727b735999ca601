package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

/**
 * Stand-in for the Google Maps MapView: a plain renderer that fills the view with one colour for
 * each map type instead of drawing Google's map tiles.
 */
public class MapView extends View {

    private final GoogleMap mMap = new GoogleMap(this);

    public MapView(final Context context) {
        super(context);
    }

    public GoogleMap getMap() {
        return mMap;
    }

    /**
     * Empty in this stub, whereas the Google Maps MapView needs these lifecycle calls forwarded to
     * resume and pause its map.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        switch (mMap.getMapType()) {
        case GoogleMap.MAP_TYPE_TERRAIN:
            canvas.drawColor(Color.rgb(0xC8, 0xB9, 0x8C));
            break;
        case GoogleMap.MAP_TYPE_HYBRID:
            canvas.drawColor(Color.rgb(0x2E, 0x4A, 0x2E));
            break;
        default:
            canvas.drawColor(Color.rgb(0xE6, 0xE2, 0xD8));
            break;
        }
    }
}
