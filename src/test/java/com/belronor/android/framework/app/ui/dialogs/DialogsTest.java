/*
 * Shows dialogs through the navigator of a started MasterActivity under Robolectric. Each test
 * registers a builder from the factory under an id and an end point, shows the dialog, and drains
 * the main looper so the fragment is attached before it is looked up by id. The tests check the
 * warning dialog's check box and OK handler, a dialog built without a check box, dismissal of a
 * progress dialog, and the cancel listener.
 */
package com.belronor.android.framework.app.ui.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;

import com.belronor.android.framework.app.ui.navigation.Navigator;
import com.belronor.android.framework.utils.DestinationEndPoint;
import com.belronor.android.weather.ui.MasterActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

    /**
     * Id used both to register the builder and to look up the shown dialog.
     */
    private static final int DIALOG_ID = 10017;

    private MasterActivity mActivity;
    private Navigator mNavigator;

    @Before
    public void setUp() {
        // Brings the activity through create, start and resume, so its navigator can show dialogs.
        mActivity = Robolectric.setupActivity(MasterActivity.class);
        mNavigator = mActivity.getNavigator();
    }

    @Test
    public void warningDialogCheckBoxTogglesAndIsReadInOkHandler() {
        final List<Boolean> checkedInHandler = new ArrayList<Boolean>();
        mNavigator.addDialogBuilder(DialogBuildersFactory.createWarningDialogFragmentBuilder(mActivity, mNavigator, DIALOG_ID)
                .setCheckBoxListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        // The check box listener toggles the check box itself; the builder adds no
                        // toggling of its own.
                        mNavigator.getDialog(DIALOG_ID).asWarningDialogFragment().getCheckedTextView().toggle();
                    }
                }).setTitle(android.R.string.dialog_alert_title).setMessage("Layers change")
                .setPositiveButton(android.R.string.ok, new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        // Reads the check box at click time, so the recorded value is the state
                        // just before the dialog closes.
                        checkedInHandler.add(mNavigator.getDialog(DIALOG_ID).asWarningDialogFragment().getCheckedTextView().isChecked());
                    }
                }), DIALOG_ID, DestinationEndPoint.SETTINGS_MAP_LAYERS);

        mNavigator.showDialog(DIALOG_ID);
        // Lets the pending fragment transaction commit, so getDialog can find the dialog.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        final WSIDialogFragment dialog = mNavigator.getDialog(DIALOG_ID);
        assertTrue(dialog.isWarningDialogFragment());
        // The click goes to the listener above, which toggles the box to checked.
        dialog.asWarningDialogFragment().getCheckedTextView().performClick();
        assertTrue(dialog.asWarningDialogFragment().getCheckedTextView().isChecked());

        ((AlertDialog) dialog.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, checkedInHandler.size());
        // The handler saw the box checked, and the navigator then dropped the dialog, so the
        // lookup gives null.
        assertTrue(checkedInHandler.get(0));
        assertNull(mNavigator.getDialog(DIALOG_ID));
    }

    @Test
    public void warningDialogWithoutCheckBoxListenerHasNoCheckBox() {
        mNavigator.addDialogBuilder(DialogBuildersFactory.createWarningDialogFragmentBuilder(mActivity, mNavigator, DIALOG_ID)
                .setMessage("Plain"), DIALOG_ID, DestinationEndPoint.MAP);
        mNavigator.showDialog(DIALOG_ID);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // Without a check box listener the warning dialog has no check box, and the getter returns
        // null.
        assertNull(mNavigator.getDialog(DIALOG_ID).asWarningDialogFragment().getCheckedTextView());
    }

    @Test
    public void progressDialogShowsAndDismissDialogClosesIt() {
        mNavigator.addDialogBuilder(DialogBuildersFactory.createProgressDialogFragmentBuilder(mActivity, mNavigator, 1)
                .setMessage(android.R.string.ok).setCancelable(true), 1, DestinationEndPoint.LOCATION_SEARCH_ACTIVITY);
        mNavigator.showDialog(1);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // Each dialog has its own id; this progress dialog uses 1.
        assertTrue(mNavigator.getDialog(1).getDialog().isShowing());
        mNavigator.dismissDialog(1);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // After dismissal the navigator no longer holds the dialog under its id.
        assertNull(mNavigator.getDialog(1));
        // Dismissing a dialog that is not shown does nothing.
        mNavigator.dismissDialog(1);
    }

    @Test
    public void cancelingDialogTellsItsListener() {
        final List<String> canceled = new ArrayList<String>();
        mNavigator.addDialogBuilder(DialogBuildersFactory.createAlertDialogFragmentBuilder(mActivity, mNavigator, 2)
                .setMessage("Cancel me").setOnDialogCanceledListener(new DialogFragmentBuilder.OnDialogCanceledListener() {
                    @Override
                    public void onDialogCanceled() {
                        canceled.add("canceled");
                    }
                }), 2, DestinationEndPoint.MAP);
        mNavigator.showDialog(2);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // Cancelling the platform dialog directly must reach the builder's cancel listener exactly
        // once.
        mNavigator.getDialog(2).getDialog().cancel();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, canceled.size());
    }
}
