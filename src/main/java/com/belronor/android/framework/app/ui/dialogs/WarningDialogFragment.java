/*
 * Adds an optional checkable row to an alert dialog. The package-private setters store a click
 * listener and label text before the dialog is built. initComponents then inflates the checked
 * view only when a listener was stored, applies the label, passes the view to the base class as
 * its custom view, and runs the base setup last.
 */
package com.belronor.android.framework.app.ui.dialogs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;

import com.ixlatra.android.weather.R;
import com.belronor.android.framework.app.ui.navigation.Navigator;

public class WarningDialogFragment extends AlertDialogFragment {
    private View.OnClickListener mCheckTextViewClickListener;
    private CheckedTextView mCheckBox;
    private String mCheckTextViewTextMsgText;
    /**
     * -1 means no resource id was given, so initComponents falls back to the string label.
     */
    private int mCheckTextViewTextResId = -1;

    WarningDialogFragment(Navigator navigator, int dialogId) {
        super(navigator, dialogId);
    }

    // ================================ Base overridden - Start ================================ //

    @Override
    public boolean isWarningDialogFragment() {
        return true;
    }

    @Override
    public WarningDialogFragment asWarningDialogFragment() {
        return this;
    }

    /**
     * Returns null until initComponents has run with a listener set.
     */
    public CheckedTextView getCheckedTextView() {
        return mCheckBox;
    }

    @Override
    protected void initComponents() {
        if (null != mCheckTextViewClickListener) {
            initCheckedTextViewIfNeeded();
            mCheckBox.setOnClickListener(mCheckTextViewClickListener);
            // The resource id takes precedence, so if both setCheckBoxText overloads were called,
            // the string is ignored.
            if (-1 != mCheckTextViewTextResId) {
                mCheckBox.setText(mCheckTextViewTextResId);
            } else if (null != mCheckTextViewTextMsgText) {
                mCheckBox.setText(mCheckTextViewTextMsgText);
            }
        }
        // If no listener was ever set, mCheckBox is still null at this point.
        setCustomView(mCheckBox);
        super.initComponents();
    }

    // ================================= Base overridden - End ================================= //

    // ================================ WarningDialogFragment package-private methods - Start ================================ //

    void setCheckBoxListener(View.OnClickListener listener) {
        mCheckTextViewClickListener = listener;
    }

    void setCheckBoxText(String text) {
        mCheckTextViewTextMsgText = text;
    }

    void setCheckBoxText(int textResId) {
        mCheckTextViewTextResId = textResId;
    }

    // ================================= WarningDialogFragment package-private methods - End ================================= //

    private void initCheckedTextViewIfNeeded() {
        // Inflates at most once, so repeated initComponents calls reuse the same view.
        if (null == mCheckBox) {
            // Inflated with no parent, so the view is attached only through setCustomView.
            mCheckBox = (CheckedTextView) ((LayoutInflater) getActivity()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                    R.layout.wsi_warning_dialog_fragment_checked_view, null);
        }
    }
}
