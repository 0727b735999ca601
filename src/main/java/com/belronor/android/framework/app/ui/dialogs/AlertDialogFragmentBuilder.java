/*
 * Collects an alert dialog's icon, title, message and buttons through chained setters. It copies
 * them into a new AlertDialogFragment on every create, so a later setter call affects only dialogs
 * created afterwards. The is and as overrides let a caller holding a plain DialogFragmentBuilder
 * reach these setters without a cast.
 */
package com.belronor.android.framework.app.ui.dialogs;

import android.content.Context;
import android.view.View;

import com.belronor.android.framework.app.ui.navigation.Navigator;

/**
 * Builds {@link AlertDialogFragment}s.
 */
public class AlertDialogFragmentBuilder extends DialogFragmentBuilder {

    /**
     * Zero or null in any of these fields means unset, and the fragment then leaves that part out.
     */
    private int mIconId;
    private int mTitleId;
    private String mMessage;
    private int mMessageId;
    private int mPositiveButtonTextId;
    private View.OnClickListener mPositiveButtonListener;
    private int mNegativeButtonTextId;
    private View.OnClickListener mNegativeButtonListener;

    AlertDialogFragmentBuilder(final Context context, final Navigator navigator, final int dialogId) {
        super(context, navigator, dialogId);
    }

    @Override
    protected WSIDialogFragment createDialogFragment() {
        return fill(new AlertDialogFragment(mNavigator, mDialogId));
    }

    /**
     * Shared with WarningDialogFragmentBuilder, which makes its own fragment type and passes it
     * here to receive the same values.
     */
    protected AlertDialogFragment fill(final AlertDialogFragment dialogFragment) {
        dialogFragment.mIconId = mIconId;
        dialogFragment.mTitleId = mTitleId;
        dialogFragment.mMessage = mMessage;
        dialogFragment.mMessageId = mMessageId;
        dialogFragment.mPositiveButtonTextId = mPositiveButtonTextId;
        dialogFragment.mPositiveButtonListener = mPositiveButtonListener;
        dialogFragment.mNegativeButtonTextId = mNegativeButtonTextId;
        dialogFragment.mNegativeButtonListener = mNegativeButtonListener;
        return dialogFragment;
    }

    @Override
    public boolean isAlertDialogFragmentBuilder() {
        return true;
    }

    @Override
    public AlertDialogFragmentBuilder asAlertDialogFragmentBuilder() {
        return this;
    }

    /**
     * Overridden only to narrow the return type, so a chain can go on to the alert setters after
     * it.
     */
    @Override
    public AlertDialogFragmentBuilder setCancelable(final boolean cancelable) {
        super.setCancelable(cancelable);
        return this;
    }

    public AlertDialogFragmentBuilder setIcon(final int iconId) {
        mIconId = iconId;
        return this;
    }

    public AlertDialogFragmentBuilder setTitle(final int titleId) {
        mTitleId = titleId;
        return this;
    }

    public AlertDialogFragmentBuilder setMessage(final int messageId) {
        mMessageId = messageId;
        // Clearing the other field keeps a single message source: whichever setMessage ran last
        // wins.
        mMessage = null;
        return this;
    }

    public AlertDialogFragmentBuilder setMessage(final String message) {
        mMessage = message;
        mMessageId = 0;
        return this;
    }

    /**
     * The button shows only when textId is nonzero; the listener may be null.
     */
    public AlertDialogFragmentBuilder setPositiveButton(final int textId, final View.OnClickListener listener) {
        mPositiveButtonTextId = textId;
        mPositiveButtonListener = listener;
        return this;
    }

    public AlertDialogFragmentBuilder setNegativeButton(final int textId, final View.OnClickListener listener) {
        mNegativeButtonTextId = textId;
        mNegativeButtonListener = listener;
        return this;
    }
}
