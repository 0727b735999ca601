/*
 * Gives every dialog its navigator and id, plus a dismissed flag that the navigator reads to
 * decide whether the dialog still counts as shown. The flag is set on any close and never cleared.
 * A closed fragment is therefore never treated as shown again, and the navigator makes a new one
 * instead.
 */
package com.belronor.android.framework.app.ui.dialogs;

import android.content.DialogInterface;
import android.support.v4.app.DialogFragment;

import com.belronor.android.framework.app.ui.navigation.Navigator;

/**
 * Base of the dialogs that a {@link Navigator} shows under their id.
 */
public class WSIDialogFragment extends DialogFragment {

    protected final Navigator mNavigator;
    protected final int mDialogId;
    private DialogFragmentBuilder.OnDialogCanceledListener mOnDialogCanceledListener;
    private boolean mDismissed;

    WSIDialogFragment(final Navigator navigator, final int dialogId) {
        mNavigator = navigator;
        mDialogId = dialogId;
    }

    public boolean isWarningDialogFragment() {
        return false;
    }

    public WarningDialogFragment asWarningDialogFragment() {
        return null;
    }

    /**
     * @return true once the dialog is closed, or asked to close
     */
    public boolean isDismissed() {
        return mDismissed;
    }

    @Override
    public void dismiss() {
        // dismiss covers closing from code; onDismiss below covers the dialog closing by itself,
        // as on a cancel.
        mDismissed = true;
        super.dismiss();
    }

    @Override
    public void onDismiss(final DialogInterface dialog) {
        mDismissed = true;
        super.onDismiss(dialog);
    }

    void setOnDialogCanceledListener(final DialogFragmentBuilder.OnDialogCanceledListener listener) {
        mOnDialogCanceledListener = listener;
    }

    @Override
    public void onCancel(final DialogInterface dialog) {
        // The listener runs after the platform's cancel handling, and only if the builder set one.
        super.onCancel(dialog);
        if (mOnDialogCanceledListener != null) {
            mOnDialogCanceledListener.onDialogCanceled();
        }
    }
}
