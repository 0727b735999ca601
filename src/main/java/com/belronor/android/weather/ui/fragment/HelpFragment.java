/*
 * Shows the help layout. Its top-bar back button pops the navigator's back stack, so the screen
 * that opened help comes back.
 */
package com.belronor.android.weather.ui.fragment;

import android.view.LayoutInflater;
import android.view.View;

import com.ixlatra.android.weather.R;
import com.belronor.android.framework.app.ui.fragment.WSIAppFragment;
import com.belronor.android.framework.utils.DestinationEndPoint;

/**
 * The help screen; its back button returns to the screen below.
 */
public class HelpFragment extends WSIAppFragment {

    @Override
    protected int getLayout() {
        return R.layout.fragment_help;
    }

    @Override
    protected DestinationEndPoint getScreenId() {
        return DestinationEndPoint.HELP;
    }

    @Override
    protected void initializeContent(final LayoutInflater inflater, final View content) {
        super.initializeContent(inflater, content);
        content.findViewById(R.id.fragment_help_top_bar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Uses the navigator's back stack rather than finishing the activity.
                mComponentsProvider.getNavigator().popBackStack();
            }
        });
    }
}
