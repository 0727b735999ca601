/*
 * Gives code outside the dialogs package its way to make builders, whose constructors are
 * package-private. Each call returns a new builder that is not yet registered. The caller still
 * passes it to Navigator.addDialogBuilder under the same id. The id given here becomes the id of
 * every fragment the builder creates.
 */
package com.belronor.android.framework.app.ui.dialogs;

import android.content.Context;

import com.belronor.android.framework.app.ui.navigation.Navigator;

/**
 * Creates the dialog builders that screens register with their {@link Navigator}.
 */
public class DialogBuildersFactory {

    public static AlertDialogFragmentBuilder createAlertDialogFragmentBuilder(final Context context,
            final Navigator navigator, final int dialogId) {
        return new AlertDialogFragmentBuilder(context, navigator, dialogId);
    }

    public static WarningDialogFragmentBuilder createWarningDialogFragmentBuilder(final Context context,
            final Navigator navigator, final int dialogId) {
        return new WarningDialogFragmentBuilder(context, navigator, dialogId);
    }

    /**
     * contentFactory is kept by the builder and called every time one of its dialogs is created.
     */
    public static CustomDialogFragmentBuilder createCustomDialogFragmentBuilder(final Context context,
            final Navigator navigator, final int dialogId, final CustomDialogFragmentBuilder.ContentFactory contentFactory) {
        return new CustomDialogFragmentBuilder(context, navigator, dialogId, contentFactory);
    }

    public static ProgressDialogFragmentBuilder createProgressDialogFragmentBuilder(final Context context,
            final Navigator navigator, final int dialogId) {
        return new ProgressDialogFragmentBuilder(context, navigator, dialogId);
    }
}
