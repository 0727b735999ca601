/*
 * Extends the alert builder with a check box listener. create makes a WarningDialogFragment, gives
 * it the listener, and then lets fill copy the alert values. As a subclass it also answers true to
 * isAlertDialogFragmentBuilder, so a caller can narrow it to either builder type.
 */
package com.belronor.android.framework.app.ui.dialogs;

import android.content.Context;
import android.view.View;

import com.belronor.android.framework.app.ui.navigation.Navigator;

/**
 * Builds {@link WarningDialogFragment}s: alert dialogs with a check box that shows when a check
 * box listener is set.
 */
public class WarningDialogFragmentBuilder extends AlertDialogFragmentBuilder {

    private View.OnClickListener mCheckBoxListener;

    WarningDialogFragmentBuilder(final Context context, final Navigator navigator, final int dialogId) {
        super(context, navigator, dialogId);
    }

    @Override
    protected WSIDialogFragment createDialogFragment() {
        final WarningDialogFragment dialogFragment = new WarningDialogFragment(mNavigator, mDialogId);
        dialogFragment.setCheckBoxListener(mCheckBoxListener);
        return fill(dialogFragment);
    }

    @Override
    public boolean isWarningDialogFragmentBuilder() {
        return true;
    }

    @Override
    public WarningDialogFragmentBuilder asWarningDialogFragmentBuilder() {
        return this;
    }

    /**
     * Applies only to dialogs created after this call.
     */
    public WarningDialogFragmentBuilder setCheckBoxListener(final View.OnClickListener listener) {
        mCheckBoxListener = listener;
        return this;
    }
}
