package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

/**
 * Stand-in for the Google Maps CameraUpdateFactory.
 */
public final class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    /**
     * @return the camera that shows the whole bounds with the padding, in pixels, around them
     */
    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int padding) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(final GoogleMap map) {
                // Unlike Google Maps, whose bounds update throws IllegalStateException when
                // applied before the map has been laid out, this stub computes the camera from
                // whatever width and height the map reports.
                final int width = map.getWidth();
                final int height = map.getHeight();
                final double west = Projection.worldX(bounds.southwest.longitude);
                final double east = Projection.worldX(bounds.northeast.longitude);
                final double north = Projection.worldY(bounds.northeast.latitude);
                final double south = Projection.worldY(bounds.southwest.latitude);
                final double scale = Math.min((width - 2 * padding) / (east - west), (height - 2 * padding) / (south - north));
                final LatLng target = new LatLng(Projection.latitude((north + south) / 2), Projection.longitude((west + east) / 2));
                return new CameraPosition(target, (float) (Math.log(scale) / Math.log(2)));
            }
        };
    }

    /**
     * @return the camera centred on the point, at the same zoom
     */
    public static CameraUpdate newLatLng(final LatLng target) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(final GoogleMap map) {
                return new CameraPosition(target, map.getCameraPosition().zoom);
            }
        };
    }

    public static CameraUpdate zoomIn() {
        return zoomBy(1);
    }

    public static CameraUpdate zoomOut() {
        return zoomBy(-1);
    }

    private static CameraUpdate zoomBy(final float amount) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(final GoogleMap map) {
                return new CameraPosition(map.getCameraPosition().target, map.getCameraPosition().zoom + amount);
            }
        };
    }
}
