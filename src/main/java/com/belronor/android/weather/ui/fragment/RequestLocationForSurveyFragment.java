/*
 * Asks the user for a location to attach to a survey and returns the choice to the previous screen
 * as a result bundle, or returns with no result when the back button is pressed. Three paths end
 * the screen: picking a place in LocationActivity, a GPS lookup of the current position, or
 * refusing (outcome 3 with no location). The GPS path is a small state machine: updateGpsLocation
 * raises mRequestedGpsLocation, and the location listener callbacks act only while that flag is
 * up. The pre-get callback shows progress dialog 10030, failure dismisses it with a toast, and
 * success returns the geo point. The listener is registered in onStart and removed in onStop, so
 * callbacks reach this screen only while it is started.
 */
package com.belronor.android.weather.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.ixlatra.android.weather.R;
import com.belronor.android.framework.app.settings.location.Location;
import com.belronor.android.framework.app.settings.location.MobileLocationStateListener;
import com.belronor.android.framework.app.settings.location.WSIAppLocationsSettings;
import com.belronor.android.framework.app.ui.dialogs.DialogBuildersFactory;
import com.belronor.android.framework.app.ui.dialogs.DialogFragmentBuilder;
import com.belronor.android.framework.app.ui.dialogs.ProgressDialogFragmentBuilder;
import com.belronor.android.framework.app.ui.fragment.WSIAppFragment;
import com.belronor.android.framework.utils.DestinationEndPoint;
import com.belronor.android.weather.app.WeatherApp;
import com.belronor.android.weather.ui.LocationActivity;
import com.belronor.android.weather.ui.WSIMasterActivityDialogProvider;

public class RequestLocationForSurveyFragment extends WSIAppFragment implements  MobileLocationStateListener {

    /**
     * Obtained in onStart, so it is null before the first start; the cancel listener checks for
     * that.
     */
    private WSIAppLocationsSettings mLocationsSettings;
    /**
     * True from updateGpsLocation until the lookup succeeds, fails or its dialog is cancelled.
     * Location updates this screen did not request therefore neither show the dialog nor close the
     * screen.
     */
    private boolean mRequestedGpsLocation;

    /**
     * Attached to progress dialog 10030 in createGPSLocationLookupDialog. Backing out of the
     * dialog stops the pending update and drops the request, so a late result is ignored.
     */
    private final DialogFragmentBuilder.OnDialogCanceledListener mGpsLocationLookupDialogOnCanceledListener = new DialogFragmentBuilder.OnDialogCanceledListener() {
        @Override
        public void onDialogCanceled() {
            if (mLocationsSettings != null) {
                mLocationsSettings.cancelMobileLocationUpdate();
            }
            mRequestedGpsLocation = false;
        }
    };

    @Override
    protected DestinationEndPoint getScreenId() {
        return DestinationEndPoint.REQUEST_LOCATION_FOR_SURVEY;
    }

    @Override
    protected void initDialogBuilders() {
        WSIMasterActivityDialogProvider.getInstance(((WeatherApp)mWsiApp), mComponentsProvider, getActivity()).
            initDialogFragmentBuilders(getScreenId());
        // Registers the progress dialog under id 10030 for this screen. The show and dismiss calls
        // below must use the same id.
        mComponentsProvider.getNavigator().addDialogBuilder(createGPSLocationLookupDialog(), 10030, getScreenId());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the result code is checked; the request code is ignored. SURVEY_LOCATION_SELECTED
        // must come with data carrying "location_type": 2 passes the picked coordinates straight
        // back, 1 starts a GPS lookup here, and any other value throws.
        switch (resultCode) {
        case LocationActivity.SURVEY_LOCATION_SELECTED:
            // A missing extra yields -1, which falls through to the exception below.
            int locationType = data.getIntExtra("location_type", -1);
            if (2 == locationType) {
              // The capacity is only a sizing hint; three entries are stored, the same keys as the
              // GPS success path.
              Bundle args = new Bundle(4);
                args.putInt("location_search_outcome", 1);
                args.putInt("location_type", locationType);
                args.putParcelable("location_lat_lng", data.getParcelableExtra("location_lat_lng"));
                closeFragment(args);
            } else if (1 == locationType) {
                updateGpsLocation();
            } else {
                throw new IllegalArgumentException("If survey location selected then location type should be defined");
            }
            break;
        default:
            break;
    }
  }

  @Override
  public void onStart() {
      super.onStart();
      mLocationsSettings = mWsiApp.getSettingsManager().getSettings(WSIAppLocationsSettings.class);
      // Paired with the unregister in onStop; the settings object is fetched again on each start.
      mLocationsSettings.registerMobileLocationStateListener(this);
  }

  @Override
  public void onStop() {
      super.onStop();
      mLocationsSettings.unregisterMobileLocationStateListener(this);
  }

  @Override
  public int getEnterAnimation() {
     return R.anim.slide_in_from_right;
  }

  @Override
  public int getExitAnimation() {
     return R.anim.slide_out_to_right;
  }

  @Override
  protected int getLayout() {
      return R.layout.fragment_survey_location;
  }

  @Override
  protected int getViewForBackground() {
      return R.id.fragment_survey_location_details_content;
  }

  @Override
  protected void initializeContent(LayoutInflater inflater, View content) {
      super.initializeContent(inflater, content);
      initUseCurrentLocationButton(content);
      initSelectLocationButton(content);
      initRefuseProvidingLocationButton(content);
      initExplanationLabel(content);
      initBackButton(content);
  }

  @Override
  public void onMobileLocationPreGet(boolean isMobileSelected) {
      // The dialog appears only for a lookup this screen started.
      if(mRequestedGpsLocation) {
          showGpsLocationLookupDialog();
      }
  }

  @Override
  public void onMobileLocationFailedObtain(boolean isMobileSelected) {
      if(mRequestedGpsLocation) {
          // The dialog is dismissed and the flag cleared, so any further callbacks are ignored
          // until the user asks again.
          mComponentsProvider.getNavigator().dismissDialog(10030); 
          Toast.makeText(getActivity(), getString(R.string.current_location_request_failed), Toast.LENGTH_LONG).show();
          mRequestedGpsLocation = false;
      }
  }

  @Override
  public void onMobileLocationObtained(boolean isMobileSelected) {
      if(mRequestedGpsLocation) {
          // The location is read only after the obtained callback, so it reflects the finished
          // lookup.
          Location currentMobileLocation = mLocationsSettings.getMobileLocation();
          Bundle args = new Bundle(4);
          args.putInt("location_search_outcome", 1);
          args.putInt("location_type", 1);
          args.putParcelable("location_lat_lng", currentMobileLocation.getGeoPoint());
          mComponentsProvider.getNavigator().dismissDialog(10030); 
          // The flag is cleared before popping, so a later callback cannot close the screen a
          // second time.
          mRequestedGpsLocation = false;
          closeFragment(args);
      }
  }
  
  private void initExplanationLabel(final View content) {
      final TextView label = (TextView)content.findViewById(R.id.survey_location_screen_bottom_label);
      // The "%@" placeholder in the string resource is replaced literally with the app name.
      label.setText(getString(R.string.survey_location_explanation_label).replace("%@", mWsiApp.getAppName()));
  }

  private void initUseCurrentLocationButton(final View content) {
      final Button useCurrentLocationBtn = (Button)content.findViewById(R.id.survey_location_use_current_button);
      useCurrentLocationBtn.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
              updateGpsLocation();
          }
      });
  }

  private void initSelectLocationButton(final View content) {
      final Button selectLocationBtn = (Button)content.findViewById(R.id.survey_location_select_button);
      selectLocationBtn.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
              final Intent intent = new Intent(getActivity(), LocationActivity.class);
              // The extra tells LocationActivity which screen is asking. Request code 1 is not
              // checked again in onActivityResult.
              intent.putExtra("location_extorter", DestinationEndPoint.REQUEST_LOCATION_FOR_SURVEY);
              startActivityForResult(intent, 1);
          }
      });
  }

  private void initRefuseProvidingLocationButton(final View content) {
      final Button thanksButton = (Button)content.findViewById(R.id.refuse_providing_location_button);
      thanksButton.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
              final Bundle args = new Bundle(1);
              // Outcome 3 carries no location keys, so the receiver must not expect coordinates
              // with it.
              args.putInt("location_search_outcome", 3);
              closeFragment(args);
          }
      });
  }

  private void updateGpsLocation() {
      // The flag is raised before the request, so the callbacks that the request triggers are
      // acted on.
      mRequestedGpsLocation = true;
      mLocationsSettings.checkUpdateMobileLocation(true);
  }
  
  private void closeFragment(Bundle args) {
      // Every result from this screen leaves through here, with the outcome carried in the bundle.
      mComponentsProvider.getNavigator().popBackStack(args);
  }

  private DialogFragmentBuilder createGPSLocationLookupDialog() {
      final ProgressDialogFragmentBuilder dialogBuilder = DialogBuildersFactory.createProgressDialogFragmentBuilder(
              getActivity(),
              mComponentsProvider.getNavigator(),
              10030);

      dialogBuilder.setMessage(getString(R.string.getting_current_location_mes));
      // The dialog is cancelable so the user can abort a slow lookup; cancelling runs
      // mGpsLocationLookupDialogOnCanceledListener.
      dialogBuilder.setCancelable(true);
      dialogBuilder.setOnDialogCanceledListener(mGpsLocationLookupDialogOnCanceledListener);

      return dialogBuilder;
  }

  private void showGpsLocationLookupDialog() {
      mComponentsProvider.getNavigator().showDialog(10030);
  }

  private void initBackButton(View content) {
      final View back = content.findViewById(R.id.back_button);
      back.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
              // Unlike closeFragment, this pops without a result bundle.
              mComponentsProvider.getNavigator().popBackStack();
          }
      });
  }
}
