/*
 * Lets the user edit the nickname (alias) of one saved location. onCreate reads a location id from
 * the launching intent's extras and looks it up in the app's location settings. When the id
 * matches nothing, the screen closes at once; otherwise it fills the edit field with the current
 * alias and shows the location's long description. Done trims the typed text and stores it through
 * the settings, while Cancel discards it; both hide the soft keyboard before finishing.
 */
package com.belronor.android.weather.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.ixlatra.android.weather.R;
import com.belronor.android.framework.app.settings.location.Location;
import com.belronor.android.framework.app.settings.location.WSIAppLocationsSettings;
import com.belronor.android.weather.app.WeatherApp;

/**
 * Holds the looked-up location and the settings object so the Done handler can write the alias
 * back to the same settings that supplied it.
 */
public class LocationNicknameActivity extends Activity {    
    
    private WeatherApp mBoatingApp;
    private Location mLocation;
    private WSIAppLocationsSettings mLocationSettings;
    private EditLocationFieldController mEditLocationControl;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.location_nickname_view);
        
        mBoatingApp = (WeatherApp) getApplication();
        mLocationSettings =
                mBoatingApp.getSettingsManager().getSettings(WSIAppLocationsSettings.class);
        
        Intent intent =  getIntent();
        Bundle bundle = intent.getExtras();
        String locationId = bundle.getString("location_id_key");
        mLocation = mLocationSettings.getLocation(locationId);
        // With no matching location the views are never wired, so mEditLocationControl stays null;
        // the button listeners that read it are set only in the else branch.
        if (mLocation == null) {
            finish();
        } else {
            mEditLocationControl = new EditLocationFieldController(findViewById(R.id.location_item_edit_field_holder));
            mEditLocationControl.setText(mLocation.getAlias());
            
            TextView locationName = (TextView) findViewById(R.id.location_nickname_location_name);
            locationName.setText(mLocation.getLongDescription(false));

            initDoneBtn();
            initCancelBtn();
        }
    }
    
    private void initCancelBtn() {
        View cancel = findViewById(R.id.location_nickname_view_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override            
            public void onClick(View view) {
                hideSoftKeyboard(view);
                finish();
            }
        });
    }
    
    private void initDoneBtn() {
        View done = findViewById(R.id.location_nickname_view_done);
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideSoftKeyboard(view);
                
                // Surrounding whitespace is stripped, so " Home " is saved as "Home" and an entry
                // of only spaces is saved as an empty string.
                String newAlias = mEditLocationControl.getText().trim();
                mLocationSettings.setLocationAlias(mLocation, newAlias);
                finish();
            }
        });
    }

    /**
     * Uses the clicked button's window token, which belongs to the same window as the edit field;
     * it returns the result of hideSoftInputFromWindow, and both callers discard it.
     */
    private static boolean hideSoftKeyboard(View view) {
        
        InputMethodManager mgr = (InputMethodManager) view.getContext().
                getSystemService(Context.INPUT_METHOD_SERVICE);
        
        return mgr.hideSoftInputFromWindow(view.getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS); 
    }

    /**
     * Pairs the edit field with its clear button, both found inside the holder view; clearing only
     * empties the field, and the stored alias changes only when Done is pressed.
     */
    private static class EditLocationFieldController {
     
        private EditText mEditText;
        private ImageButton mClearTextButton;
        
        public EditLocationFieldController(View editLocationFieldHolder) {
            mEditText = (EditText) editLocationFieldHolder.
                            findViewById(R.id.location_item_edit_field);

            mClearTextButton = (ImageButton) editLocationFieldHolder.
                                findViewById(R.id.location_item_edit_field_clear_btn);
            mClearTextButton.setOnClickListener(new View.OnClickListener() {

                public void onClick(View v) {
                    mEditText.setText("");
                }
            });
        }
        
        public String getText() {
            return mEditText.getText().toString();
        }
        
        public void setText(String text) {
            mEditText.setText(text);
        }
    }
}
