/*
 * Builds fragments whose dialog is a platform ProgressDialog. The dialog shows the message that
 * was chosen when create ran.
 */
package com.belronor.android.framework.app.ui.dialogs;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;

import com.belronor.android.framework.app.ui.navigation.Navigator;

/**
 * Builds dialogs that show a spinner and a message while work goes on.
 */
public class ProgressDialogFragmentBuilder extends DialogFragmentBuilder {

    private String mMessage;
    private int mMessageId;

    ProgressDialogFragmentBuilder(final Context context, final Navigator navigator, final int dialogId) {
        super(context, navigator, dialogId);
    }

    @Override
    protected WSIDialogFragment createDialogFragment() {
        // Resolved once for each create, so a later setMessage does not change a fragment already
        // made. A nonzero id wins; with id 0 the text, possibly null, is used.
        final String message = mMessageId != 0 ? mContext.getString(mMessageId) : mMessage;
        return new WSIDialogFragment(mNavigator, mDialogId) {
            @Override
            public Dialog onCreateDialog(final Bundle savedInstanceState) {
                final ProgressDialog dialog = new ProgressDialog(getActivity());
                dialog.setMessage(message);
                return dialog;
            }
        };
    }

    /**
     * Narrows the return type so the chain can go on with setMessage.
     */
    @Override
    public ProgressDialogFragmentBuilder setCancelable(final boolean cancelable) {
        super.setCancelable(cancelable);
        return this;
    }

    public ProgressDialogFragmentBuilder setMessage(final int messageId) {
        // Leaves the text in place, so setMessage("x") followed by setMessage(0) shows "x" again.
        mMessageId = messageId;
        return this;
    }

    public ProgressDialogFragmentBuilder setMessage(final String message) {
        mMessage = message;
        mMessageId = 0;
        return this;
    }
}
