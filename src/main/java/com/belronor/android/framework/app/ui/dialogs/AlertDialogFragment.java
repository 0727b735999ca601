/*
 * Turns the values that AlertDialogFragmentBuilder.fill copies into its package-private fields
 * into a platform AlertDialog. The dialog is built anew in each onCreateDialog. A value of zero or
 * null means unset, so only the parts that were given appear.
 */
package com.belronor.android.framework.app.ui.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.belronor.android.framework.app.ui.navigation.Navigator;

/**
 * A dialog with an icon, a title, a message, an optional view under the message, and up to two
 * buttons whose listeners run while the dialog is still shown; it closes after them.
 */
public class AlertDialogFragment extends WSIDialogFragment {

    /**
     * Made in onCreateDialog and read by initComponents, which must run after it.
     */
    private AlertDialog.Builder mDialogBuilder;
    int mIconId;
    int mTitleId;
    CharSequence mMessage;
    int mMessageId;
    int mPositiveButtonTextId;
    View.OnClickListener mPositiveButtonListener;
    int mNegativeButtonTextId;
    View.OnClickListener mNegativeButtonListener;
    private View mCustomView;

    AlertDialogFragment(final Navigator navigator, final int dialogId) {
        super(navigator, dialogId);
    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        mDialogBuilder = new AlertDialog.Builder(getActivity());
        initComponents();
        return mDialogBuilder.create();
    }

    /**
     * Puts the values that the builder set, and the custom view, into the dialog.
     */
    protected void initComponents() {
        // Zero is never a valid resource id, so it marks the icon, and below it the title and the
        // button texts, as unset.
        if (mIconId != 0) {
            mDialogBuilder.setIcon(mIconId);
        }
        if (mTitleId != 0) {
            mDialogBuilder.setTitle(mTitleId);
        }
        // A nonzero message id wins over the text; with both unset the message is null and none
        // shows.
        mDialogBuilder.setMessage(mMessageId != 0 ? getString(mMessageId) : mMessage);
        mDialogBuilder.setView(mCustomView);
        // A button appears only when it has a text. Its listener may still be null, and the
        // wrapper then does nothing beyond the dialog's own closing.
        if (mPositiveButtonTextId != 0) {
            mDialogBuilder.setPositiveButton(mPositiveButtonTextId, asDialogListener(mPositiveButtonListener));
        }
        if (mNegativeButtonTextId != 0) {
            mDialogBuilder.setNegativeButton(mNegativeButtonTextId, asDialogListener(mNegativeButtonListener));
        }
    }

    /**
     * @param view shown under the message; null shows none
     */
    protected void setCustomView(final View view) {
        mCustomView = view;
    }

    /**
     * Adapts a view listener to the dialog's button callback by handing it the pressed button,
     * looked up from which.
     */
    private DialogInterface.OnClickListener asDialogListener(final View.OnClickListener listener) {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int which) {
                if (listener != null) {
                    listener.onClick(((AlertDialog) dialog).getButton(which));
                }
            }
        };
    }
}
