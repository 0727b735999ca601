/*
 * Searches locations by typed text and lets the user pick one from the results. A query from the
 * search button, the Enter key or the search key goes through searchLocations, which skips a
 * repeat of the last text and otherwise runs a LocationSearchTask in the background behind a
 * progress dialog. A non-empty result list becomes the list adapter; an empty or failed result
 * restores the shared empty adapter, shows a toast and forgets the last text so it can be retried.
 * Tapping a result either hands its geo point back to the caller or saves it as a stationary
 * location, then closes. The mVirtualKeyboardOn flag decides how touches, Back and the search key
 * behave.
 */
package com.belronor.android.weather.ui;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.ixlatra.android.weather.R;
import com.belronor.android.framework.app.settings.location.Location;
import com.belronor.android.framework.app.settings.location.WSIAppLocationsSettings;
import com.belronor.android.framework.app.settings.ui.WSIAppUiSettings;
import com.belronor.android.framework.app.ui.WSIAppFragmentActivity;
import com.belronor.android.framework.app.ui.dialogs.DialogBuildersFactory;
import com.belronor.android.framework.app.ui.dialogs.DialogFragmentBuilder;
import com.belronor.android.framework.app.ui.dialogs.ProgressDialogFragmentBuilder;
import com.belronor.android.framework.app.ui.navigation.DefaultNavigator;
import com.belronor.android.framework.app.ui.navigation.Navigator;
import com.belronor.android.framework.app.ui.widget.LocationSearchEditText;
import com.belronor.android.framework.exception.ConnectionException;
import com.belronor.android.framework.exception.XmlParseException;
import com.belronor.android.framework.utils.DestinationEndPoint;
import com.belronor.android.weather.app.WeatherApp;

import java.util.List;

public class LocationSearchActivity extends WSIAppFragmentActivity {

    /**
     * Milliseconds to wait after setSearchBox before raising the keyboard on an empty list.
     */
    static final int VIRTUAL_KEYBOARD_SHOW_DELAY = 300; // milisec

    private ImageView mSearchButton;
    private LocationSearchEditText mSearchBox;
    private ListView mLocationListView;

    private InputMethodManager mInputManager;

    private WeatherApp mWeatherApp;
    private Toast mNoLocationFoundToast;

    private LocationSearchTask mLocationSearchTask;
    /**
     * Text of the last search started; a search with identical text is not sent again, and the
     * field is reset to null when a search finds nothing.
     */
    private String mLastRequestString;
    /**
     * Created lazily and reused, so every empty state shares this one adapter.
     */
    private ListAdapter mEmptyLocationListAdapter;

    /**
     * Read from the "location_extorter" extra in onStart; the item click handler compares it to
     * decide whether to return the pick or save it.
     */
    private DestinationEndPoint mLocationExtorter;
    
    /**
     * Set only by this class (showVirtualKeyboard, a tap on the search box, hideVirtualKeyboard),
     * not read back from the input method.
     */
    private boolean mVirtualKeyboardOn;

    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With this mode, unhandled keystrokes start an application-defined search, which the
        // startSearch override turns into showing the keyboard.
        setDefaultKeyMode(DEFAULT_KEYS_SEARCH_LOCAL);
        
        // show the soft keyboard when the page is opened
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        mWeatherApp = (WeatherApp) getApplication();

        mInputManager = (InputMethodManager) this.
                                getSystemService(Context.INPUT_METHOD_SERVICE);

        // Null-checked, like the search button, so a layout without these views still works.
        View back = findViewById(R.id.location_search_back);
        if (back != null) {
            back.setOnClickListener(new View.OnClickListener() {

                public void onClick(View view) {
                    if (mVirtualKeyboardOn) {
                        hideVirtualKeyboard();
                    }
                    finish();
                }
            });
        }

        mSearchButton = (ImageView) findViewById(R.id.location_search_button);
        if (mSearchButton != null) {
            mSearchButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    searchLocations();
                }
            });
        }

        mLocationListView = (ListView) findViewById(R.id.new_location_list);
        // While the keyboard flag is on, every touch on the list is consumed, so the first tap
        // only hides the keyboard (on ACTION_UP) and cannot select an item; with the flag off the
        // list handles touches itself.
        mLocationListView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (mVirtualKeyboardOn) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        hideVirtualKeyboard();
                    }
                    return true;
                }
                return false;
            }
        });
        
        mLocationListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> av, View view, int position, long id) {
                // Result adapters hold Location objects; when the item is null both branches are
                // skipped, but the screen still closes.
                Location location = (Location) mLocationListView.getItemAtPosition(position);
                if (location != null) {
                    // For a survey request, the geo point goes back on the launching intent with
                    // result code SURVEY_LOCATION_SELECTED. Otherwise the location is saved, and
                    // the screen closes either way. A missing extra never equals the survey value,
                    // so the location is saved.
                    if (DestinationEndPoint.REQUEST_LOCATION_FOR_SURVEY.equals(mLocationExtorter)) {
                        // The launching intent is reused as the result, so the caller receives its
                        // own extras plus "location_lat_lng".
                        Intent resultIntent = getIntent();
                        resultIntent.putExtra("location_lat_lng",
                                                                        location.getGeoPoint());
                        setResult(LocationActivity.SURVEY_LOCATION_SELECTED, resultIntent);
                    } else {
                        mWeatherApp.getSettingsManager().
                                getSettings(WSIAppLocationsSettings.class).
                                                            addStationaryLocation(location);
                    }
                }
                LocationSearchActivity.this.finish();
            }
        });

        // The adapter must be set before setSearchBox, because setSearchBox asks the adapter
        // whether it is empty to choose between raising and hiding the keyboard.
        initiallySetLocationSearchList();
        setSearchBox(getResources().getConfiguration().orientation ==
                                                    Configuration.ORIENTATION_LANDSCAPE);
    }

    @Override
    public DestinationEndPoint getScreenId() {
        return DestinationEndPoint.LOCATION_SEARCH_ACTIVITY;
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.location_search_view;
    }

    @Override
    protected void initDialogBuilders() {
        // Id 10006 is the same id that showProgressIndicatorDialog and hideProgressIndicator pass
        // to the navigator.
        mNavigator.addDialogBuilder(createProgressIndicatorDialogBuilder(),
                10006, getScreenId());
    }

    @Override
    protected void onStart() {
        super.onStart();
        mWeatherApp.getAnalyticsProvider().onStartSession(this);
        // Read on each start, so the value matches the current intent before any result can be
        // tapped.
        mLocationExtorter = (DestinationEndPoint)getIntent().
                              getSerializableExtra("location_extorter");
    }

    @Override
    protected void onStop() {
        super.onStop();
        mWeatherApp.getAnalyticsProvider().onEndSession(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mWeatherApp.getAnalyticsProvider().onPageOpen(getScreenId());
    }

    private void initiallySetLocationSearchList() {
        // Expects a Pair of the last request text and its adapter carried over a configuration
        // change; any other object, or a pair with the wrong element types, falls back to the
        // empty adapter.
        Object lastStateObject = getLastNonConfigurationInstance();
        if ((lastStateObject != null) && (lastStateObject instanceof Pair<?, ?>)) {
            @SuppressWarnings("unchecked")
            Pair<String, ListAdapter> pair = (Pair<String, ListAdapter>) lastStateObject;
            if ((pair != null) && (pair.first instanceof String)
                    && (pair.second instanceof ListAdapter)) {
                mLastRequestString = pair.first;
                setListAdapter(pair.second);
                return;
            }
        }
        setListAdapter(getEmptyLocationListAdapter());
    }

    ListAdapter getEmptyLocationListAdapter() {
        if (mEmptyLocationListAdapter == null) {
            mEmptyLocationListAdapter = new ArrayAdapter<String>(getApplicationContext(),
                    android.R.layout.simple_list_item_1);
        }
        return mEmptyLocationListAdapter;
    }

    private void setSearchBox(boolean isInLandscapeMode) {
        
        mSearchBox = (LocationSearchEditText) findViewById(R.id.location_search_box);

        if (mSearchBox != null) {
            
            // In landscape the separate hint label is hidden and its text becomes the box's own
            // hint.
            if (isInLandscapeMode) {
                TextView searchHint = (TextView) findViewById(R.id.location_search_hint);
                if (searchHint != null) {
                    searchHint.setVisibility(View.GONE);
                }
                mSearchBox.setHint(R.string.location_search_label);
            }
                
            mSearchBox.setOnKeyListener(new View.OnKeyListener() {

                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // Enter on key up acts as a click on the search button, so both paths reach
                    // searchLocations; without a button the key is left to default handling.
                    if ((keyCode == KeyEvent.KEYCODE_ENTER) &&
                            (event.getAction() == KeyEvent.ACTION_UP) &&
                            (mSearchButton != null)) {
                        mSearchButton.performClick();
                        return true;
                    }
                    return false;
                }
            });

            mSearchBox.setOnKeyPreImeListener(new View.OnKeyListener() {

                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // Runs before the input method sees Back: with no results it leaves the
                    // screen, with results and the keyboard flag on it only hides the keyboard,
                    // and otherwise it returns false for normal handling.
                    if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                        if (mLocationListView.getAdapter().isEmpty()) {
                            onBackPressed();
                            return true;
                        } else if (mVirtualKeyboardOn) {
                            hideVirtualKeyboard();
                            return true;
                        }
                    }
                    return false;
                }
            });

            mSearchBox.setOnFocusChangeListener(new View.OnFocusChangeListener() {

                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (!hasFocus) {
                        hideVirtualKeyboard();
                    }
                }
            });

            mSearchBox.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // A tap on the box counts as raising the keyboard, so later list touches and
                    // Back hide it first.
                    mVirtualKeyboardOn = true;
                }
            });
            
            // An empty list (a new screen or nothing restored) raises the keyboard for typing;
            // restored results keep it hidden so the list is visible.
            if (isListAdapterEmpty()){
                // the keyboard is raised after a delay so the window is ready for it
                mSearchBox.postDelayed(new RaiseVirtualKeyboard(), VIRTUAL_KEYBOARD_SHOW_DELAY);
            } else {
                hideVirtualKeyboard();
            }
        }
    }

    /**
     * Synchronized on the activity, as are the other adapter and dialog helpers; all the shown
     * callers run on the main thread.
     */
    private synchronized void setListAdapter(ListAdapter listAdapter) {
        mLocationListView.setAdapter(listAdapter);
    }

    private synchronized boolean isListAdapterEmpty() {
        return (mLocationListView.getAdapter().isEmpty());
    }
    
    /**
     * Example: searching "Paris" sets mLastRequestString to "Paris" and starts a task; pressing
     * search again with results shown only hides the keyboard. If that search found nothing,
     * onPostExecute cleared mLastRequestString, so "Paris" is sent again.
     */
    private synchronized void searchLocations() {

        String searchString = null;
        if (mSearchBox != null) {
            searchString = mSearchBox.getText().toString();
        }

        // The text is null only when the layout has no search box.
        if ((searchString == null) || "".equals(searchString)) {
            
            showVirtualKeyboard();
            
        } else if (searchString.equals(mLastRequestString)) {

            // Same text with an empty list occurs, for example, while that search's task is still
            // running, so the keyboard is offered instead of a second request.
            if (isListAdapterEmpty()) {
                
                showVirtualKeyboard();
                
            } else {
                
                hideVirtualKeyboard();
                
            }
            
        } else {
            
            mLastRequestString = searchString;
            hideVirtualKeyboard();

            // The previous task is cancelled before the new one starts; a cancelled AsyncTask does
            // not reach onPostExecute, so its result cannot replace the new one.
            cancelLocationSearchTaskIfRunning();
            showProgressIndicatorDialog();
            mLocationSearchTask = new LocationSearchTask();
            mLocationSearchTask.execute(searchString);
        }
    }

    private void cancelLocationSearchTaskIfRunning() {
        // isFinished is set only in onPostExecute, so a task that was cancelled earlier still
        // counts as unfinished and may be cancelled again, which has no further effect.
        if (mLocationSearchTask != null && !mLocationSearchTask.isFinished()) {
            mLocationSearchTask.cancel(true);
        }
    }

    @Override
    public boolean onSearchRequested() {
        // The first search-key press raises the keyboard and the next one runs the search;
        // returning false keeps the system search UI from opening.
        if (mVirtualKeyboardOn) {
            searchLocations();
        } else {
            showVirtualKeyboard();
        }
        return false;
    }

    private void showVirtualKeyboard() {
            if (mSearchBox != null && mInputManager != null) {
                mSearchBox.requestFocus();
                // Flag 0 requests the keyboard with no extra options; the flag is set even if the
                // input method does not show it.
                mInputManager.showSoftInput(mSearchBox, 0);
                mVirtualKeyboardOn = true;
            }
    }


    private void hideVirtualKeyboard() {
        if (mSearchBox != null && mInputManager != null) {
            mInputManager.hideSoftInputFromWindow(mSearchBox.getWindowToken(), 0);
            mVirtualKeyboardOn = false;
        }
    }

    private synchronized void showProgressIndicatorDialog() {
        mNavigator.showDialog(10006);
    }

    private DialogFragmentBuilder createProgressIndicatorDialogBuilder() {

        ProgressDialogFragmentBuilder progressDialogBuilder =
                DialogBuildersFactory.createProgressDialogFragmentBuilder(mWeatherApp, mNavigator,
                        10006);
        progressDialogBuilder.setMessage(R.string.location_search_progress_mes);
        // Cancelable, so the user can dismiss the dialog with Back while the task keeps running.
        progressDialogBuilder.setCancelable(true);
        return progressDialogBuilder;
    }

    private synchronized void hideProgressIndicator() {
        mNavigator.dismissDialog(10006);
    }

    /* Shows the soft keyboard instead of starting the system search UI. */
    @Override
    public void startSearch(String initialQuery, boolean selectInitialQuery,
            Bundle appSearchData, boolean globalSearch) {
        showVirtualKeyboard();
    }
    
    @Override
    protected boolean doOnBackPressed() {
        boolean isClosePressed = false;
        // Back with the keyboard flag on only hides the keyboard and reports Back as handled;
        // otherwise the base class decides.
        if (mVirtualKeyboardOn) {
            hideVirtualKeyboard();
            isClosePressed = true;
        } else {
            isClosePressed = super.doOnBackPressed();
        }
        return isClosePressed;
    }

    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling with interruption lets doInBackground see isDismissed and keeps a late result
        // from reaching the destroyed views.
        cancelLocationSearchTaskIfRunning();
    }
        
    class LocationSearchTask extends AsyncTask<String, Void, List<Location>> {

        private boolean isFinished;

        @Override
        protected List<Location> doInBackground(String... req) {

            // A task cancelled before it starts working skips the network call; connection and
            // parse errors are logged and return null, which onPostExecute treats like finding no
            // match.
            if (!isDismissed()) {
                try {
                    return mWeatherApp.getLocationSearchProvider().searchLocation(req[0],
                            mWeatherApp.getSettingsManager());
                } catch (ConnectionException ce) {
                    Log.e(mTag, ce.toString());
                } catch (XmlParseException xpe) {
                    Log.e(mTag, xpe.toString());
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(List<Location> result) {

            // Whatever the outcome, the progress dialog is dismissed and isFinished is set
            // afterwards.
            if (!isDismissed()) {
                if (result != null && !result.isEmpty()) {
                    setListAdapter(new ArrayAdapter<Location>(getApplicationContext(),
                            android.R.layout.simple_list_item_1, result));
                } else {
                    setListAdapter(getEmptyLocationListAdapter());
                    if (mNoLocationFoundToast == null) {
                        mNoLocationFoundToast = Toast.makeText(LocationSearchActivity.this,
                                R.string.cannot_found_location_mes, Toast.LENGTH_SHORT);
                        mNoLocationFoundToast.setGravity(Gravity.CENTER, 0, 0);
                    }
                    mNoLocationFoundToast.show();
                    showVirtualKeyboard();
                    // Forgetting the text lets the same query be sent again instead of being
                    // treated as a repeat.
                    mLastRequestString = null;
                }
            }
            hideProgressIndicator();
            isFinished = true;
        }

        boolean isDismissed() {
            // cancel(true) interrupts the worker thread, so the interrupt check catches a cancel
            // that happened while the task was in the background.
            return isCancelled() || Thread.currentThread().isInterrupted();
        }

        public boolean isFinished() {
            return isFinished;
        }
    }

    /**
     * Posted from setSearchBox with VIRTUAL_KEYBOARD_SHOW_DELAY so the keyboard is raised once the
     * window is ready for it.
     */
    class RaiseVirtualKeyboard implements Runnable {

        @Override
        public void run() {
            showVirtualKeyboard();
        }
    }

    @Override
    protected Navigator createNavigator() {
        // The navigator is built from the theme and pages configuration in the UI settings;
        // mWsiApp comes from the base activity.
        WSIAppUiSettings uiSettings = mWsiApp.getSettingsManager().getSettings(
                WSIAppUiSettings.class);

        return new DefaultNavigator(this, uiSettings.getUITheme(),
                uiSettings.getPagesConfiguration());
    }
}
