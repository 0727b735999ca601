/*
 * Leaves the making of the fragment to createDialogFragment and then, in create, applies the
 * settings that every dialog shares. The is and as pairs default to false and null. Subclasses
 * override the pair for their own type, so callers can check and narrow a builder without
 * instanceof.
 */
package com.belronor.android.framework.app.ui.dialogs;

import android.content.Context;

import com.belronor.android.framework.app.ui.navigation.Navigator;

/**
 * Holds what a dialog shows and makes a new dialog fragment of it each time it is shown.
 */
public abstract class DialogFragmentBuilder {

    public interface OnDialogCanceledListener {
        void onDialogCanceled();
    }

    protected final Context mContext;
    protected final Navigator mNavigator;
    protected final int mDialogId;
    /**
     * True by default: dialogs can be cancelled unless a caller turns this off.
     */
    private boolean mCancelable = true;
    private OnDialogCanceledListener mOnDialogCanceledListener;

    DialogFragmentBuilder(final Context context, final Navigator navigator, final int dialogId) {
        mContext = context;
        mNavigator = navigator;
        mDialogId = dialogId;
    }

    protected abstract WSIDialogFragment createDialogFragment();

    public WSIDialogFragment create() {
        final WSIDialogFragment dialogFragment = createDialogFragment();
        // Applied after the subclass has made the fragment, so every builder type gets these
        // settings without repeating them.
        dialogFragment.setCancelable(mCancelable);
        dialogFragment.setOnDialogCanceledListener(mOnDialogCanceledListener);
        return dialogFragment;
    }

    public DialogFragmentBuilder setCancelable(final boolean cancelable) {
        mCancelable = cancelable;
        return this;
    }

    /**
     * The listener hears only a cancel, not a dismiss made from code.
     */
    public DialogFragmentBuilder setOnDialogCanceledListener(final OnDialogCanceledListener listener) {
        mOnDialogCanceledListener = listener;
        return this;
    }

    public boolean isAlertDialogFragmentBuilder() {
        return false;
    }

    public AlertDialogFragmentBuilder asAlertDialogFragmentBuilder() {
        return null;
    }

    public boolean isWarningDialogFragmentBuilder() {
        return false;
    }

    public WarningDialogFragmentBuilder asWarningDialogFragmentBuilder() {
        return null;
    }
}
