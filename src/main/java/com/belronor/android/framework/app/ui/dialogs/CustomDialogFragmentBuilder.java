/*
 * Wraps a ContentFactory in an untitled dialog. Each fragment that create makes calls the factory
 * from onCreateDialog. The content view is therefore built for the current activity every time the
 * dialog is created, including after the activity is recreated.
 */
package com.belronor.android.framework.app.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.belronor.android.framework.app.ui.navigation.Navigator;

/**
 * Builds dialogs whose whole content is a view made anew each time the dialog shows.
 */
public class CustomDialogFragmentBuilder extends DialogFragmentBuilder {

    /**
     * Makes the content of a dialog.
     */
    public interface ContentFactory {
        View createContent(Context context);
    }

    private final ContentFactory mContentFactory;

    CustomDialogFragmentBuilder(final Context context, final Navigator navigator, final int dialogId,
            final ContentFactory contentFactory) {
        super(context, navigator, dialogId);
        mContentFactory = contentFactory;
    }

    @Override
    protected WSIDialogFragment createDialogFragment() {
        // An anonymous subclass, because the only difference from the base fragment is how the
        // dialog is made.
        return new WSIDialogFragment(mNavigator, mDialogId) {
            @Override
            public Dialog onCreateDialog(final Bundle savedInstanceState) {
                final Dialog dialog = new Dialog(getActivity());
                // The window feature must be requested before setContentView, or the platform
                // throws.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(mContentFactory.createContent(getActivity()));
                return dialog;
            }
        };
    }
}
