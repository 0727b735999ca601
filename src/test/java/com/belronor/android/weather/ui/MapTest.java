package com.belronor.android.weather.ui;

import static com.belronor.android.weather.ui.AppTestSupport.BOSTON;
import static com.belronor.android.weather.ui.AppTestSupport.locations;
import static com.belronor.android.weather.ui.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.ixlatra.android.weather.R;
import com.belronor.android.framework.app.WSIApp;
import com.belronor.android.framework.app.ui.dialogs.WarningDialogFragment;
import com.belronor.android.framework.map.settings.rasterlayer.WSIMapRasterLayerOverlaySettings;
import com.belronor.android.framework.utils.DestinationEndPoint;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import com.google.android.gms.maps.GoogleMap;

import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MapTest {

    private final WSIApp mApp = (WSIApp) RuntimeEnvironment.getApplication();
    private MasterActivity mActivity;

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        locations().addStationaryLocation(BOSTON);
        locations().setHomeLocation(BOSTON);
    }

    private WSIMapRasterLayerOverlaySettings raster() {
        return mApp.getSettingsManager().getSettings(WSIMapRasterLayerOverlaySettings.class);
    }

    private TextView openMap() throws Exception {
        mActivity = Robolectric.setupActivity(MasterActivity.class);
        mActivity.getNavigator().navigateTo(DestinationEndPoint.MAP);
        final TextView time = (TextView) mActivity.findViewById(R.id.current_time_lable);
        waitFor(() -> time.getText().length() > 0);
        return time;
    }

    @Test
    public void mapPageShowsTheLayersFramesAndLoopsThroughThem() throws Exception {
        final TextView time = openMap();
        final String latest = time.getText().toString();
        assertNotEquals(mApp.getString(R.string.no_current_time_text), latest);
        final View legend = mActivity.findViewById(R.id.legend_image);
        assertEquals(View.VISIBLE, legend.getVisibility());
        mActivity.findViewById(R.id.legend_button).performClick();
        assertEquals(View.INVISIBLE, legend.getVisibility());
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(mApp).getInt(mApp.getString(R.string.map_legend_toggle_prefs_key), 2));

        mActivity.findViewById(R.id.looping_button).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertNotEquals(latest, time.getText().toString());
    }

    private View openSettings() throws Exception {
        openMap();
        mActivity.findViewById(R.id.layer_button).performClick();
        idle();
        assertEquals(DestinationEndPoint.SETTINGS_MAP_LAYERS, mActivity.getNavigator().getCurrentDestination());
        return mActivity.findViewById(R.id.fragment_map_layers_settings_raster_layers_container);
    }

    private void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    private static View card(final GridView grid, final String name) {
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (name.equals(((TextView) grid.getChildAt(i).findViewById(R.id.settings_screen_checkable_item_text)).getText().toString())) {
                return grid.getChildAt(i);
            }
        }
        throw new AssertionError("No card " + name);
    }

    private static void click(final GridView grid, final String name) {
        final View card = card(grid, name);
        grid.performItemClick(card, grid.indexOfChild(card), 0);
    }

    @Test
    public void pickingALayerCardWarnsOnceAndTappingItAgainFallsBackToNone() throws Exception {
        final GridView grid = (GridView) ((ViewGroup) ((ViewGroup) openSettings()).getChildAt(0)).getChildAt(0);
        assertTrue(((Checkable) card(grid, "Radar")).isChecked());
        click(grid, "Temperatures");
        idle();
        assertEquals("Temperature", raster().getCurrentMapLayer().getLayerDefinition().getId());
        final WarningDialogFragment warning = mActivity.getNavigator().getDialog(10017).asWarningDialogFragment();
        warning.getCheckedTextView().performClick();
        ((AlertDialog) warning.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        click(grid, "Temperatures");
        assertEquals("NONE", raster().getCurrentMapLayer().getLayerDefinition().getId());
        click(grid, "Temperatures");
        idle();
        assertNull("the warning stays away once its box was checked", mActivity.getNavigator().getDialog(10017));

        click(grid, "Satellite");
        assertEquals("Layer not available, please select another.", ShadowToast.getTextOfLatestToast());
        assertEquals("Temperature", raster().getCurrentMapLayer().getLayerDefinition().getId());
    }

    @Test
    public void transparencyBarAndMapTypeChangeTheMap() throws Exception {
        openSettings();
        final SeekBar bar = (SeekBar) mActivity.findViewById(R.id.fragment_map_layers_settings_transparency_bar);
        assertEquals(20, bar.getProgress());
        bar.setProgress(65);
        Shadows.shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        assertEquals(65, raster().getCurrentLayerTransparency());

        final RadioGroup types = (RadioGroup) mActivity.findViewById(R.id.settings_other_map_type_type_switch);
        ((RadioButton) types.getChildAt(2)).performClick();
        mActivity.findViewById(R.id.configuration_screen_header_close_button).performClick();
        idle();
        assertEquals(GoogleMap.MAP_TYPE_HYBRID, mActivity.getMapView().getMap().getMapType());
    }
}
