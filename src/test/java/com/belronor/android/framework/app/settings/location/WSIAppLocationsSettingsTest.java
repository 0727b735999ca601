/*
 * Drives the stationary-location list of the location settings under Robolectric. The first test
 * adds places, sets the home place, moves a place, sets an alias, and reloads through a new
 * settings manager to check that order, home, current place and alias were stored. The second test
 * checks what happens when the home place or the current place is deleted.
 */
package com.belronor.android.framework.app.settings.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.belronor.android.framework.app.WSIApp;
import com.belronor.android.framework.app.settings.WSIAppSettingsManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class WSIAppLocationsSettingsTest {

    /**
     * Three fixed places that differ by id, city, state code and coordinates; equality between
     * them is what the list assertions compare.
     */
    private static final Location A = new Location("a", "Alpha", 1, 1, "S", "AS", "C", "K", "1");
    private static final Location B = new Location("b", "Beta", 2, 2, "S", "BS", "C", "K", "2");
    private static final Location C = new Location("c", "Gamma", 3, 3, "S", "CS", "C", "K", "3");

    private final WSIApp mApp = (WSIApp) RuntimeEnvironment.getApplication();
    private final WSIAppLocationsSettings mSettings = mApp.getSettingsManager().getSettings(WSIAppLocationsSettings.class);

    @Test
    public void placesHomeCurrentAndOrderPersist() {
        mSettings.addStationaryLocation(A);
        mSettings.addStationaryLocation(B);
        mSettings.addStationaryLocation(C);
        // Adding A again leaves a single A entry, and after the reload A is the current place.
        mSettings.addStationaryLocation(A);
        mSettings.setHomeLocation(B);
        // Moves C to index 0, so the order A, B, C becomes C, A, B.
        mSettings.fixLocationPosition(C, 0);
        mSettings.setLocationAlias(A, "Work");

        // A new manager reads only what was stored, so this checks persistence rather than the
        // in-memory state.
        final WSIAppLocationsSettings reloaded = new WSIAppSettingsManager(mApp).getSettings(WSIAppLocationsSettings.class);
        assertEquals(Arrays.asList(C, A, B), reloaded.getStationaryLocations());
        assertEquals(B, reloaded.getHomeLocation());
        assertEquals(A, reloaded.getCurrentLocation());
        assertEquals("Work", reloaded.getLocation("a").getAlias());
    }

    @Test
    public void deletingHomeOrCurrentFallsBack() {
        // On a fresh start the mobile location is the home place.
        assertTrue(mSettings.isMobileLocationSetAsHome());
        mSettings.addStationaryLocation(A);
        mSettings.addStationaryLocation(B);
        // C was never added, so it cannot be made home and the call returns false.
        assertFalse(mSettings.setHomeLocation(C));
        mSettings.setHomeLocation(A);

        assertTrue(mSettings.deleteStationaryLocation(B));
        // A second delete of B finds nothing and returns false.
        assertFalse(mSettings.deleteStationaryLocation(B));
        // Once B is gone, A is the current place.
        assertEquals(A, mSettings.getCurrentLocation());

        mSettings.deleteStationaryLocation(A);
        // Deleting the home place A returns home to the mobile location, and with no stationary
        // place left the current place is null.
        assertTrue(mSettings.isMobileLocationSetAsHome());
        assertEquals(null, mSettings.getCurrentLocation());
    }
}
