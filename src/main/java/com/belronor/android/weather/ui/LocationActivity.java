/*
 * Shows the saved locations so the user can pick the current one, choose a home location, and, in
 * edit mode, delete, rename or drag rows into a new order. onCreate wires the header buttons, and
 * onStart fills the home label and rebuilds LocationAdapter. The adapter inflates one row per
 * entry into mLocationsList, and its listeners write changes to WSIAppLocationsSettings.
 * mInteractionMode is shared by the header buttons and the adapter: toggling it and calling
 * notifyDataSetChanged re-applies each row's visibility. When the launching intent carries
 * REQUEST_LOCATION_FOR_SURVEY as location_extorter, a pick is returned to the caller with result
 * code SURVEY_LOCATION_SELECTED and settings are left unchanged.
 */
package com.belronor.android.weather.ui;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.ixlatra.android.weather.R;
import com.belronor.android.framework.app.gamification.WSIGamificationAction;
import com.belronor.android.framework.app.settings.location.Location;
import com.belronor.android.framework.app.settings.location.LocationUtilities;
import com.belronor.android.framework.app.settings.location.WSIAppLocationsSettings;
import com.belronor.android.framework.app.settings.ui.WSIAppUiSettings;
import com.belronor.android.framework.app.ui.WSIAppFragmentActivity;
import com.belronor.android.framework.app.ui.navigation.DefaultNavigator;
import com.belronor.android.framework.app.ui.navigation.Navigator;
import com.belronor.android.framework.utils.DestinationEndPoint;
import com.belronor.android.weather.app.WeatherApp;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class LocationActivity extends WSIAppFragmentActivity
{
    /**
     * Result code sent back to the caller for a survey pick; onActivityResult also expects it from
     * the search screen.
     */
    public static final int SURVEY_LOCATION_SELECTED = 1001;
    /**
     * Degrees the delete switcher rotates; the animation below runs from 0 to -90 or back.
     */
    private static final int DELETE_BUTTON_SWITCHER_ANIMATION_ANGLE = 90;
    /**
     * Duration in milliseconds of that rotation.
     */
    private static final int DELETE_BUTTON_SWITCHER_ANIMATION_DURATION = 200;
    /**
     * Normal mode: rows show their set-as-home button, and a row tap selects that location.
     */
    private static final int INTERACTION_MODE_INITIAL = 0;
    /**
     * Edit mode: rows show delete, nickname and drag controls, and row taps are ignored.
     */
    private static final int INTERACTION_MODE_EDIT = 1;
    /**
     * Request code for a search started in survey mode, matched in onActivityResult.
     */
    private static final int SURVEY_LOCATION_SELECT_REQUEST_CODE = 1002;

    private WeatherApp mWeatherApp;
    private LayoutInflater mInflater;
    private WSIAppLocationsSettings mLocationsSettings;
    private TextView mHomeLocationItem;
    private ViewGroup mLocationsList;
    private View mEditHomeLocationNickname;
    private TextView mEditBtn;
    private LocationAdapter mAdapter;
    /**
     * Read from the launching intent in onStart; compared with REQUEST_LOCATION_FOR_SURVEY at
     * click time to choose survey behaviour.
     */
    private DestinationEndPoint mLocationExtorter = null;
    /**
     * Read by initView and the row click listener, and written by the edit, done and set-as-home
     * handlers.
     */
    private int mInteractionMode = INTERACTION_MODE_INITIAL;
    private Button mLocationAdd;
    private TextView mScreenTitle;

    @Override
    public DestinationEndPoint getScreenId()
    {
        return DestinationEndPoint.LOCATIONS_ACTIVITY;
    }

    @Override
    protected int getContentViewLayoutId()
    {
        return R.layout.locations_list_view;
    }
    
    @Override
    protected Navigator createNavigator()
    {
        // The navigator takes its theme and page configuration from the UI settings.
        WSIAppUiSettings uiSettings = mWsiApp.getSettingsManager().getSettings(WSIAppUiSettings.class);
        return new DefaultNavigator(this, uiSettings.getUITheme(), uiSettings.getPagesConfiguration());
    }
    
    @Override
    protected void onCreate(Bundle savedState)
    {
        super.onCreate(savedState);
        
        // With local search keys, typing on this screen starts a search, which reaches the
        // overridden onSearchRequested below.
        setDefaultKeyMode(Activity.DEFAULT_KEYS_SEARCH_LOCAL);
        
        mWeatherApp = (WeatherApp)getApplication();
        mInflater = LayoutInflater.from(this);
        mLocationsSettings = mWeatherApp.getSettingsManager().getSettings(WSIAppLocationsSettings.class);
        mEditHomeLocationNickname = findViewById(R.id.location_edit_nickname_home_location);
        // Home nickname button, shown in edit mode only when the home is a stored location;
        // startEditNicknameLocationActivity ignores a null home.
        mEditHomeLocationNickname.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v)
            {
                startEditNicknameLocationActivity(mLocationsSettings.getHomeLocation());
            }
        });

        mHomeLocationItem = (TextView)findViewById(R.id.curent_location_section_value_text);
        mHomeLocationItem.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                // Tapping the home row makes it current: the mobile location when the home is
                // mobile or unset, otherwise the stored home. The activity then returns RESULT_OK
                // with its launching intent.
                if (mLocationsSettings.isMobileLocationSetAsHome() || mLocationsSettings.getHomeLocation() == null)
                {
                    mLocationsSettings.setMobileLocationAsCurrent();
                }
                else
                {
                    mLocationsSettings.setStationaryLocationAsCurrent(mLocationsSettings.getHomeLocation());
                }

                setResult(Activity.RESULT_OK, getIntent());
                finish();
            }
        });
        mLocationAdd = (Button) findViewById(R.id.locations_add);
        // findViewById returns null when the layout lacks the view, so the listener is attached
        // only when the view exists.
        if (mLocationAdd != null) {
            mLocationAdd.setOnClickListener(new View.OnClickListener()
            {
                
                @Override
                public void onClick(View v)
                {
                    // The keyboard is hidden before the search screen opens.
                    hideSoftKeyboard(mLocationsList);
                    onSearchRequested();
                }
            });
        }
        mEditBtn = (TextView) findViewById(R.id.locations_edit);
        SpannableString spanString = new SpannableString(getString(R.string.button_edit));
        // The span covers 0 to length, so the whole edit label is underlined.
        spanString.setSpan(new UnderlineSpan(), 0, spanString.length(), 0);
        mEditBtn.setText(spanString);
        if(mEditBtn != null)
        {
            mEditBtn.setOnClickListener(new View.OnClickListener()
            {
                
                @Override
                public void onClick(View editButton)
                {
                    // Entering this handler hides the edit and add buttons and shows the edit
                    // title. The switch flips the mode, and notifyDataSetChanged reruns initView
                    // on every row so each row's controls match the new mode.
                    editButton.setVisibility(View.INVISIBLE);
                    mLocationAdd.setVisibility(View.INVISIBLE);
                    mScreenTitle.setText(R.string.locations_edit_title);
                    hideSoftKeyboard(mLocationsList);
                    switch(mInteractionMode)
                    {
                        case INTERACTION_MODE_INITIAL:
                            mInteractionMode = INTERACTION_MODE_EDIT;
                            if (!mLocationsSettings.isMobileLocationSetAsHome()) 
                            {
                                mEditHomeLocationNickname.setVisibility(View.VISIBLE);
                            }
                            mAdapter.notifyDataSetChanged();
                            break;
                        case INTERACTION_MODE_EDIT:
                            mInteractionMode = INTERACTION_MODE_INITIAL;
                            mAdapter.notifyDataSetChanged();
                            break;
                    }
                }
            });
        }

        // In normal mode, done closes the screen without setting a result here. In edit mode it
        // returns to normal mode, and the header is restored in both cases.
        View done = findViewById(R.id.locations_done);
        if (done!=null) {
            done.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mEditBtn.setVisibility(View.VISIBLE);
                    mScreenTitle.setText(R.string.locations_title);
                    mLocationAdd.setVisibility(View.VISIBLE);
                    hideSoftKeyboard(mLocationsList);
                    switch (mInteractionMode) {
                        case INTERACTION_MODE_INITIAL:
                            finish();
                            break;
                        case INTERACTION_MODE_EDIT:
                            mInteractionMode = INTERACTION_MODE_INITIAL;
                            mEditHomeLocationNickname.setVisibility(View.INVISIBLE);
                            mAdapter.notifyDataSetChanged();
                            break;
                    }
                }
            });
        }
        // These fields are assigned after the listeners above are created; the listeners read them
        // only when clicked.
        mScreenTitle = (TextView) findViewById(R.id.locations_title);
        mLocationsList = (ViewGroup)findViewById(R.id.locations_list);
    }

    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

 
        // A survey pick from the search screen is forwarded to this activity's caller as
        // location_type 2 with its lat/lng, and the screen closes. Any other result code leaves
        // the list open.
        if (SURVEY_LOCATION_SELECT_REQUEST_CODE == requestCode) {
            switch (resultCode) {
                case SURVEY_LOCATION_SELECTED: {
                    Intent i = getIntent();
                    i.putExtra("location_type", 2);
                    i.putExtra("location_lat_lng", (Parcelable) data.getParcelableExtra("location_lat_lng"));
                    setResult(SURVEY_LOCATION_SELECTED, i);
                    finish();
                }   break;
                default:
                    break;
            }
        }
    }
    
    @Override
    protected void onStart()
    {
        super.onStart();
        mWsiApp.getAnalyticsProvider().onStartSession(this);
        // The header shows the current-location text when there is no home or the home is mobile,
        // and otherwise the home's long description.
        if (mLocationsSettings.getHomeLocation() != null)
        {
            if (mLocationsSettings.isMobileLocationSetAsHome())
            {
                mHomeLocationItem.setText(R.string.locations_current_location_item);
            }
            else
            {
                mHomeLocationItem.setText(mLocationsSettings.getHomeLocation().getLongDescription(true));
            }
        }
        else
        {
            mHomeLocationItem.setText(R.string.locations_current_location_item);
        }

        // The adapter is rebuilt on every start, so the rows re-read the stored locations after
        // another screen returns.
        setListAdapter();
        // Row click listeners read mLocationExtorter only when clicked, so reading it after
        // building the list is enough.
        initLocationScreenView();
    }

    @Override
    public boolean onSearchRequested()
    {

        // In survey mode the search screen is started for a result and receives the
        // location_extorter value. Otherwise it is started without one. Returning false reports
        // that no default search UI was started.
        Intent i = new Intent(this, LocationSearchActivity.class);
        if (DestinationEndPoint.REQUEST_LOCATION_FOR_SURVEY.equals(mLocationExtorter)) {
            i.putExtra("location_extorter", mLocationExtorter);
            startActivityForResult(i, SURVEY_LOCATION_SELECT_REQUEST_CODE);
        } else {
            startActivity(i);
        }
        return false;
    }

    private void initLocationScreenView() {
        // getSerializableExtra gives null when the extra is absent, which selects normal behaviour
        // everywhere the field is checked.
        mLocationExtorter = (DestinationEndPoint) getIntent().getSerializableExtra("location_extorter");
    }

    /**
     * When a location provider is on and the home is not mobile, the list is the mobile entry
     * followed by the stored locations minus the home. For example, stored [A,B,C] with home B
     * gives [null,A,C]. Otherwise the list from getStationaryLocations is passed as it is.
     */
    private void setListAdapter()
    {
        List<Location> locations;
        boolean isMobileLocationUpdateEnabled = LocationUtilities.isAnyLocationProviderEnabled(this); 
        if (isMobileLocationUpdateEnabled && !mLocationsSettings.isMobileLocationSetAsHome()) {
            // a null entry stands for the mobile (current) location
            locations = new ArrayList<Location>();
            locations.add(null);
            locations.addAll(mLocationsSettings.getStationaryLocations());
            // remove uses equals, so the entry matching the home is dropped; the home is already
            // shown in the header row.
            locations.remove(mLocationsSettings.getHomeLocation());
        }else{
            locations = mLocationsSettings.getStationaryLocations();
        }
        
        // The constructor empties the container and inflates new rows, so each call replaces every
        // row on screen.
        mAdapter = new LocationAdapter(mLocationsList, locations, isMobileLocationUpdateEnabled);
    }

    /**
     * The direction comes from the flipper's displayed child. At child 0 it slides forward and
     * rotates from 0 to -90; otherwise it slides back and rotates from -90 to 0. The same switcher
     * click therefore alternates between the two states.
     */
    private Animation initSwitcherRotateAnimation(final ViewFlipper btnFlipper)
    {
        boolean isAnimationToNextDirection = btnFlipper.getDisplayedChild() == 0;
        final int startAngle;
        final int endAngle;
        if (isAnimationToNextDirection)
        {
            btnFlipper.setInAnimation(AnimationUtils.loadAnimation(mWsiApp, R.anim.slide_in_from_right));
            btnFlipper.setOutAnimation(AnimationUtils.loadAnimation(mWsiApp, R.anim.slide_out_to_left));
            startAngle = 0;
            endAngle = -DELETE_BUTTON_SWITCHER_ANIMATION_ANGLE;
        }
        else
        {
            btnFlipper.setInAnimation(AnimationUtils.loadAnimation(mWsiApp, R.anim.slide_in_from_left));
            btnFlipper.setOutAnimation(AnimationUtils.loadAnimation(mWsiApp, R.anim.slide_out_to_right));
            startAngle = -DELETE_BUTTON_SWITCHER_ANIMATION_ANGLE;
            endAngle = 0;
        }

        // Pivot at 0.5 of the view's own width and height, so the icon turns about its centre.
        Animation rotateAnimation = new RotateAnimation(startAngle, endAngle, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(DELETE_BUTTON_SWITCHER_ANIMATION_DURATION);
        // fillAfter keeps the icon at its end angle after the 200 ms run instead of snapping back.
        rotateAnimation.setFillAfter(true);
        final boolean showNext = isAnimationToNextDirection;
        rotateAnimation.setAnimationListener(new Animation.AnimationListener()
        {

            @Override
            public void onAnimationStart(Animation animation)
            {
                // The flipper is switched when the rotation starts, so its slide and the rotation
                // play together.
                if (showNext)
                {
                    btnFlipper.showNext();
                }
                else
                {
                    btnFlipper.showPrevious();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {}

            @Override
            public void onAnimationEnd(Animation animation) {}
        });

        return rotateAnimation;
    }
    
    /**
     * A null location, such as an unset home, starts nothing; otherwise only the location id is
     * passed, under location_id_key.
     */
    private void startEditNicknameLocationActivity(final Location location)
    {
        if (location != null)
        {
            Intent i = new Intent(LocationActivity.this, LocationNicknameActivity.class);
            i.putExtra("location_id_key", location.getId());
            startActivity(i);
        }
    }

    /**
     * Builds rows directly into the container rather than through an Android adapter. Child i of
     * mContainer must stay paired with mLocations.get(i), because notifyDataSetChanged, onDrag and
     * onLocationDeleted all rely on that pairing.
     */
    private class LocationAdapter implements View.OnDragListener, View.OnTouchListener
    {

        private final List<Location> mLocations;
        private final ViewGroup mContainer;
        /**
         * Distance from the container's right edge to the drag touch point: right padding plus
         * half the switcher size. With 16 and 40 px that is 16 + 20 = 36, so the touch point sits
         * at width − 36.
         */
        private final int mRightDragnDropOffset;

        /**
         * Container index of the row being dragged, -1 before any drag; it moves as rows swap
         * under the drag.
         */
        private int mDraggedChildIndex = -1;
        /**
         * Maps each row's drag handle to its row. Insertion order puts the first inflated row
         * first, and CustomShadowBuilder uses that row's height.
         */
        private LinkedHashMap<View, View> mDragnDropMapping = new LinkedHashMap<View, View>();
        /**
         * True when a location provider is on; it then allows deleting even a single stored
         * location.
         */
        private boolean mIncludeDeleteAction;
        
        private LocationAdapter(ViewGroup container, List<Location> locations, boolean isCurrentLocationEnabled)
        {
            mLocations = locations;
            mContainer = container;
            mRightDragnDropOffset = mContainer.getResources().getDimensionPixelSize(R.dimen.location_screen_location_item_paddingRight)
                                    + mContainer.getResources().getDimensionPixelSize(R.dimen.location_screen_delete_btn_switcher_size)
                                    / 2;
            container.removeAllViews();
            mIncludeDeleteAction = isCurrentLocationEnabled;
            initViews();
        }

        /**
         * Rebinds the existing rows by index without inflating, so the list and the container must
         * have the same length and order.
         */
        public void notifyDataSetChanged()
        {
            for (int i = 0; i < mLocations.size(); i++)
            {
                final Location location = mLocations.get(i);
                View view = mContainer.getChildAt(i);
                initView(view, location);
            }
        }

        /**
         * Dragging needs two stored rows: more than two entries, or exactly two with no mobile
         * entry first. For example, [null,A] cannot drag, while [A,B] and [null,A,B] can. Only
         * ACTION_DOWN starts a drag and consumes the event; other actions return false.
         */
        @Override
        public boolean onTouch(final View view, MotionEvent motionEvent)
        {
            boolean retVal = true;

            final View viewForDrag = mDragnDropMapping.get(view);
            boolean handleTouch = false;
            if (mLocations.size() > 1)
            {
                if (mLocations.size() == 2)
                {
                    if (mLocations.get(0) != null)
                    {
                        handleTouch = true;
                    }
                }
                else
                {
                    handleTouch = true;
                }
            }

            if (handleTouch)
            {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN)
                {
                    // The row's index is recorded before the drag starts, and the row itself is
                    // hidden so that only its shadow is seen moving.
                    mDraggedChildIndex = mContainer.indexOfChild(viewForDrag);
                    // The clip is empty because the dragged row travels as the drag's local state.
                    ClipData data = ClipData.newPlainText("", "");
                    View.DragShadowBuilder shadowBuilder = new CustomShadowBuilder(viewForDrag);
                    viewForDrag.startDrag(data, shadowBuilder, viewForDrag, 0);
                    viewForDrag.setVisibility(View.INVISIBLE);
                }
                else
                {
                    retVal = false;
                }
            }
            else
            {
                retVal = false;
            }

            return retVal;
        }

        /**
         * Registered on every stored row. Returning true for each event keeps this listener
         * receiving the rest of the drag.
         */
        @Override
        public boolean onDrag(final View v, DragEvent event)
        {
            int action = event.getAction();
            switch (action)
            {
                case DragEvent.ACTION_DRAG_ENDED:
                    // The local state is the row passed to startDrag in onTouch.
                    final View droppedView = (View)event.getLocalState();
                    // Posting defers making the row visible until after the current event
                    // dispatch.
                    droppedView.post(new Runnable()
                    {

                        @Override
                        public void run()
                        {
                            droppedView.setVisibility(View.VISIBLE);
                        }
                    });
                    break;
                case DragEvent.ACTION_DRAG_ENTERED:
                    // Entering an adjacent row swaps the two. For example, when row 1 is dragged
                    // into row 2, row 2 is reinserted at 1, giving [r0,r2,r1,r3], and the dragged
                    // index becomes 2.
                    int index = mContainer.indexOfChild(v);

                    if (index != mDraggedChildIndex)
                    {
                        mContainer.removeViewAt(index);
                        mContainer.addView(v, mDraggedChildIndex);
                        // The same move is applied to the list and to stored settings, keeping
                        // index pairing with the container.
                        fixLocationPosition(index, mDraggedChildIndex);
                        mDraggedChildIndex = index;
                    }
            }
            return true;
        }

        private void initViews()
        {
            // The map is cleared because each adapter inflates a fresh set of rows.
            mDragnDropMapping.clear();

            for (int i = 0; i < mLocations.size(); i++)
            {
                final Location location = mLocations.get(i);
                // Inflated without a parent; addView below attaches the row.
                View view = mInflater.inflate(R.layout.locations_list_item, null);

                setOnClickItemListener(view, location, i);

                // The mobile row gets null here, so it gets no touch or drag listener and is
                // stored in the map under a null key.
                View dragAndDropView = initView(view, location);
                if (dragAndDropView != null)
                {

                    dragAndDropView.setOnTouchListener(LocationAdapter.this);
                    view.setOnDragListener(LocationAdapter.this);
                }
                mDragnDropMapping.put(dragAndDropView, view);
                mContainer.addView(view);
            }
        }

        /**
         * Fills one row and sets its controls' visibility from the current mode. It returns the
         * drag handle for a stored location and null for the mobile entry. It runs both at
         * inflation and on every notifyDataSetChanged, so listeners are attached again each time.
         */
        private View initView(View view, Location location)
        {
            View retView = null;
            boolean isCurrentLocationMobile = (location == null);
            boolean enableDeleteAction = true;
            String text;

            if (!isCurrentLocationMobile)
            {
                text = location.getLongDescription(true);
                // For example, with providers off, [A] disables delete so the last stored location
                // stays, while [A,B] enables it.
                enableDeleteAction = mIncludeDeleteAction || 1 < mLocations.size(); 
            }
            else
            {
                text = getString(R.string.locations_current_location_item);
                enableDeleteAction = false;
            }

            TextView itemText = (TextView) view.findViewById(R.id.location_description);
            itemText.setText(text);

            Button setAsHomeButton = (Button) view.findViewById(R.id.location_set_home);
            setupSetAsHomeButtonAction(location, setAsHomeButton);

            ViewFlipper deleteNicknameBtnFlipper = (ViewFlipper) view.findViewById(R.id.location_delete_nickname_btn_flipper);
            ImageView deleteButtonSwitcher = (ImageView) view.findViewById(R.id.location_screen_delete_switcher);
            setupLocationDeleteAction(enableDeleteAction, location, deleteNicknameBtnFlipper, deleteButtonSwitcher);


            ImageView dragAndDropButton = (ImageView) view.findViewById(R.id.location_screen_drag_n_drop);
            // The mobile row uses the delete switcher as a GPS icon. The mode branches below never
            // hide it, so it stays visible in both modes.
            if (isCurrentLocationMobile)
            {
                deleteButtonSwitcher.setVisibility(View.VISIBLE);
                deleteButtonSwitcher.setBackgroundResource(R.drawable.gpslocation);
            }

            switch (mInteractionMode)
            {
                case INTERACTION_MODE_INITIAL:
                {
                    // Leaving edit mode returns the flipper to its first child without animation.
                    clearViewFlipper(deleteNicknameBtnFlipper);
                    deleteNicknameBtnFlipper.setVisibility(View.GONE);
                    if (!isCurrentLocationMobile)
                    {
                        deleteButtonSwitcher.setVisibility(View.INVISIBLE);
                        dragAndDropButton.setVisibility(View.GONE);
                    }
                    setAsHomeButton.setVisibility(View.VISIBLE);
                    break;
                }
                case INTERACTION_MODE_EDIT:
                {
                    if (!isCurrentLocationMobile)
                    {
                        deleteNicknameBtnFlipper.setVisibility(View.VISIBLE);
                        deleteButtonSwitcher.setVisibility(View.VISIBLE);
                        dragAndDropButton.setVisibility(View.VISIBLE);
                    }
                    setAsHomeButton.setVisibility(View.GONE);
                    
                    break;
                }
            }

            if (!isCurrentLocationMobile)
            {
                retView = dragAndDropButton;
            }

            return retView;
        }

        /**
         * Settings are updated first, using the entry at oldIndex. The local entry is then removed
         * by equals and reinserted. For example, [A,B,C] with old 2 and new 1 becomes [A,C,B].
         */
        private void fixLocationPosition(int oldIndex, int newIndex)
        {
            mLocationsSettings.fixLocationPosition(mLocations.get(oldIndex), newIndex);
            Location loc = mLocations.get(oldIndex);
            mLocations.remove(loc);
            mLocations.add(newIndex, loc);
        }

        /**
         * Taps are ignored in edit mode. In survey mode the pick goes to the caller: type 1 for
         * the mobile entry, or type 2 with the geo point. Otherwise the tapped location becomes
         * current and RESULT_OK is set. Either way the screen closes.
         */
        private void setOnClickItemListener(View item, final Location location, final int position) {

          item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(LocationActivity.INTERACTION_MODE_EDIT != mInteractionMode) {
                    if (DestinationEndPoint.REQUEST_LOCATION_FOR_SURVEY.equals(mLocationExtorter)) {

                        Intent i = getIntent();
                        // The mobile entry is recognised as a null location at the first position.
                        if (location == null && position == 0) {

                            i.putExtra("location_type", 1);
                        } else {
                            i.putExtra("location_type", 2);
                            i.putExtra("location_lat_lng", location.getGeoPoint());
                        }
                        setResult(SURVEY_LOCATION_SELECTED, i);

                    } else {

                        if (location == null && position == 0) {
                            mLocationsSettings.setMobileLocationAsCurrent();
                        } else {
                            mLocationsSettings.setStationaryLocationAsCurrent(location);
                        }
                        setResult(Activity.RESULT_OK, getIntent());
                    }
                    finish();
                }
            }
        });
        }
        /**
         * A null location sets the home to mobile. A stored location updates the header only when
         * setHomeLocation returns true. The gamification action is reported in both cases, and the
         * mode resets so the rebuilt list drops the new home and shows the previous one.
         */
        private void setupSetAsHomeButtonAction(final Location location, Button homeLocationIndicatorView)
        {
            homeLocationIndicatorView.setOnClickListener(new View.OnClickListener()
            {

                @Override
                public void onClick(View v)
                {
                    if (location == null)
                    {
                        mLocationsSettings.setHomeLocation(null);
                        mHomeLocationItem.setText(R.string.locations_current_location_item);
                    }
                    else if (mLocationsSettings.setHomeLocation(location)) 
                    {
                        mHomeLocationItem.setText(location.getLongDescription(true));
                    }
                    mWsiApp.getGamificationProvider().onAction(WSIGamificationAction.CHANGING_A_DEFAULT_LOCATION);
                    mInteractionMode = INTERACTION_MODE_INITIAL;
                    setListAdapter();
                }
            });
        }
        
        private void setupLocationDeleteAction(boolean isDelActionEnabled, final Location location, final ViewFlipper btnFlipper, final ImageView deleteBtnSwitcher)
        {
            // Clearing both animations removes any angle left by fillAfter, so a rebound row
            // starts unrotated.
            deleteBtnSwitcher.clearAnimation();
            btnFlipper.clearAnimation();

            if (location != null)
            {
                // setEnabled gates the switcher that rotates to reveal the delete button.
                deleteBtnSwitcher.setEnabled(isDelActionEnabled);
                deleteBtnSwitcher.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        deleteBtnSwitcher.startAnimation(initSwitcherRotateAnimation(btnFlipper));
                    }
                });
                // The delete and nickname buttons are looked up inside the flipper.
                initDeleteBtn(btnFlipper, location);
                initNicknameBtn(btnFlipper, location);
            }
            else
            {
                deleteBtnSwitcher.setEnabled(false);
            }
        }

        private void clearViewFlipper(final ViewFlipper btnFlipper)
        {
            if (btnFlipper.getDisplayedChild() != 0)
            {
                // The animations are removed so the jump back is instant; only a flipper away from
                // child 0 is touched.
                btnFlipper.setInAnimation(null);
                btnFlipper.setOutAnimation(null);
                btnFlipper.showPrevious();
            }
        }

        private void initDeleteBtn(View container, final Location location)
        {
            Button deleteButton = (Button)container.findViewById(R.id.location_screen_delete_location_btn);
            deleteButton.setOnClickListener(new LocationDeleteClickListener(location));
        }
        
        private void initNicknameBtn(View container, final Location location)
        {
            View nicknameBtn = container.findViewById(R.id.location_edit_nickname);
            nicknameBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v)
                {
                    startEditNicknameLocationActivity(location);
                }
            });
        }

        private void onLocationDeleted(Location location)
        {
            // The index is looked up before the entry is removed, so the view and list entry
            // removed are the same pair.
            mContainer.removeViewAt(mLocations.indexOf(location));
            mLocations.remove(location);
        }
        
        private final class LocationDeleteClickListener implements View.OnClickListener
        {
            private final Location mLocation;

            protected LocationDeleteClickListener(Location location)
            {
                mLocation = location;
            }

            @Override
            public void onClick(View v)
            {
                // The current location is read before deletion so it can be compared afterwards.
                // The row leaves the screen whatever deleteStationaryLocation returns.
                Location curLocation = mLocationsSettings.getCurrentLocation();
                onLocationDeleted(mLocation);
                if (mLocationsSettings.deleteStationaryLocation(mLocation))
                {
                    if (mLocation.equals(curLocation))
                    {
                        // When the deleted location was current, the current stored location is
                        // cleared and RESULT_OK is set without an intent.
                        mLocationsSettings.setStationaryLocationAsCurrent(null);
                        setResult(Activity.RESULT_OK);
                    }
                }
            }
        }
        
        /**
         * The drag shadow spans the full container width and the height of one row.
         */
        private class CustomShadowBuilder extends View.DragShadowBuilder
        {

            public CustomShadowBuilder(View view)
            {
                super(view);
            }

            @Override
            public void onProvideShadowMetrics(Point shadowSize, Point shadowTouchPoint)
            {
                // The first value in insertion order is the first inflated row, and its height is
                // used for the shadow.
                View targetView = mDragnDropMapping.values().iterator().next(); 
                shadowSize.set(mContainer.getWidth(), targetView.getHeight());
                // The touch point sits at the handle's horizontal position and half the row
                // height, so the shadow stays under the finger.
                shadowTouchPoint.set(mContainer.getWidth() - mRightDragnDropOffset, targetView.getHeight() / 2);
            }
        }
        
    }

    /**
     * Uses the given view's window token with HIDE_NOT_ALWAYS and returns whether the keyboard was
     * hidden; the callers in this activity ignore the result.
     */
    private static boolean hideSoftKeyboard(View v) {
        InputMethodManager mgr = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        return mgr.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

}
