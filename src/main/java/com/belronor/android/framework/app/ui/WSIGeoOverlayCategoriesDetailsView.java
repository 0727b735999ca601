/*
 * Shows a bubble popup, anchored at a point over the map, that lists one GeoOverlay's categories
 * in a grid and keeps at most one of them checked. The constructor inflates the layout and builds
 * the grid. The inner adapter holds the checked position; each time it moves to a valid position,
 * the adapter writes that category to the overlay settings as enabled and notifies the optional
 * listener, which already happens once during construction for the initial selection. Once the
 * view is attached, its placement is computed from the anchor and the parent's size, with a cone
 * shown above or below the popup. The first layout caches the popup's hit rectangle, and touches
 * that start outside it are dropped.
 */
package com.belronor.android.framework.app.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Checkable;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixlatra.android.weather.R;
import com.belronor.android.framework.app.settings.AppConfigInfo;
import com.belronor.android.framework.map.settings.geodata.GeoOverlay;
import com.belronor.android.framework.map.settings.geodata.GeoOverlayCategory;
import com.belronor.android.framework.map.settings.geodata.WSIMapGeoDataOverlaySettings;

import java.util.List;

/**
 *  The class represents GeoOverlay categories details view.
 *  This is a Bubble view, it can be shown as anchored view over the map 
 */
public class WSIGeoOverlayCategoriesDetailsView extends RelativeLayout {
    
    /**
     * Position checked when the saved category is not in the list, and the one a checked
     * non-default item falls back to when tapped again.
     */
    private static final int DEFAULT_GEO_OVERLAY_CATEGORY_INDEX = 0;
    
    /**
     * Cone size in pixels, used as both width and height of the cone views and as the vertical gap
     * between the anchor and the popup.
     */
    private final int mConeHeight;
    private final int mPopupViewWidth;
    private final int mPopupViewBorderStrokeWidth;
    
    /**
     * Anchor point in pixels, used directly as layout margins by fixLayoutParams for both the cone
     * and the popup.
     */
    private int mAnchorX;
    private int mAnchorY;
    
    private View mViewContent;
    private View mPopupViewContent;
    /**
     * Popup content bounds in this view's coordinates, captured on first layout; until then
     * dispatchTouchEvent refuses every event.
     */
    private Rect mPopupViewHitRect; 
    
    private GridView mGridView;
    
    /**
     * Creates the view
     * @param context - application context
     * @param geoOverlay - GeoOverlay to display categories details for
     * @param overlaysSettings - overlays settings
     * @param anchorX - anchor x position for rendering the view
     * @param anchorY - anchor y position for rendering the view
     * @param onGeoOverlayCategoryEnabledListener - listener notified when a category is enabled, may be null
     */
    public WSIGeoOverlayCategoriesDetailsView(final Context context, final GeoOverlay geoOverlay, final WSIMapGeoDataOverlaySettings overlaysSettings, 
    		final int anchorX, final int anchorY, final OnGeoOverlayCategoryEnabledListener onGeoOverlayCategoryEnabledListener) {
        super(context);
        
        final Resources resources = getResources();
        mConeHeight = resources.getDimensionPixelSize(R.dimen.wsi_geo_overlay_categories_details_view_cone_height);
        mPopupViewWidth = resources.getDimensionPixelSize(R.dimen.wsi_geo_overlay_categories_details_view_width);
        mPopupViewBorderStrokeWidth = resources.getDimensionPixelSize(R.dimen.wsi_geo_overlay_categories_details_view_stroke_width);
        mAnchorX = anchorX;
        mAnchorY = anchorY;
        
        setFocusable(true);
        setFocusableInTouchMode(true);
        requestFocus();        
        final LayoutInflater viewInflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this view as root attaches the layout under it and returns this view, so
        // later lookups search the whole popup.
        mViewContent = viewInflater.inflate(R.layout.wsi_geo_overlay_categories_details_view, this);
        mPopupViewContent = mViewContent.findViewById(R.id.wsi_geo_overlay_categories_details_content_view);        
        final TextView titleTextView = (TextView)mViewContent.findViewById(R.id.wsi_geo_overlay_categories_details_content_view_title);
        titleTextView.setText(geoOverlay.getName());
        
        // Runs after inflation because it looks up the grid in mViewContent; it also applies the
        // initial selection, so the listener may fire before the constructor returns.
        initGrid(geoOverlay, overlaysSettings, onGeoOverlayCategoryEnabledListener);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Placement needs the parent's size, so it is computed here from the parent's width and
        // height at attach time, and only on attach.
        fixLayoutParams();
    }
    
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Captured only once; later layouts with different bounds do not refresh it.
        if (mPopupViewHitRect == null) {
            mPopupViewHitRect = new Rect();
            mPopupViewContent.getHitRect(mPopupViewHitRect);
        }
    }
    
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Until the hit rect exists every event is refused. After that, only an ACTION_DOWN
        // outside the popup content is refused, so a gesture that starts on the popup keeps being
        // delivered even when it moves outside, and a refused event is reported as not handled.
        return (mPopupViewHitRect != null && 
                (event.getAction() != MotionEvent.ACTION_DOWN || mPopupViewHitRect.contains((int)event.getX(), (int) event.getY()))) ? super.dispatchTouchEvent(event) : false;
    }
    
    private void initGrid(final GeoOverlay geoOverlay, final WSIMapGeoDataOverlaySettings overlaysSettings, final OnGeoOverlayCategoryEnabledListener onGeoOverlayCategoryEnabledListener) {
        mGridView = (GridView)mViewContent.findViewById(R.id.wsi_geo_overlay_categories_details_content_view_grid);
        final GeoOverlayCategoriesDetailsAdapterImpl geoOverlaysAdapter = new GeoOverlayCategoriesDetailsAdapterImpl(mGridView, geoOverlay, overlaysSettings, onGeoOverlayCategoryEnabledListener);
        mGridView.setAdapter(geoOverlaysAdapter);
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping the checked item resets to index 0 unless it is already 0: with item 2
                // checked, tapping 2 checks 0 and tapping 3 checks 3; tapping a checked 0 checks 0
                // again and repeats the settings write and listener call.
                if (geoOverlaysAdapter.getCheckedItem() == position && position != DEFAULT_GEO_OVERLAY_CATEGORY_INDEX) {
                    geoOverlaysAdapter.setCheckedItem(DEFAULT_GEO_OVERLAY_CATEGORY_INDEX);
                } else {
                    geoOverlaysAdapter.setCheckedItem(position);
                }
            }
        });
        // Checks the category saved as enabled for this overlay, or index 0 when it is not in the
        // list, or nothing for an empty list; a valid index also writes it back to settings and
        // fires the listener.
        geoOverlaysAdapter.setCheckedItem(geoOverlaysAdapter.getItemPosition(overlaysSettings.getEnabledGeoOverlayCategory(geoOverlay)));
    }
    
    private void fixLayoutParams() {
        final View parentView = (View)getParent();
        final int parentHeight = parentView.getHeight();
        final int parentWidth = parentView.getWidth();
        final RelativeLayout.LayoutParams popupLayoutParams = new RelativeLayout.LayoutParams(mPopupViewWidth, LayoutParams.WRAP_CONTENT);
        
        // Centers the popup on the anchor, then clamps it to the parent: with a 300 px popup, an
        // anchor at 100 gives -50, clamped to 0; an anchor at 900 in a 1000 px parent gives a
        // right edge of 1050, so the popup starts at 700.
        int contentLeftMargin = mAnchorX - mPopupViewWidth / 2; 
        if (contentLeftMargin < 0) {
            contentLeftMargin = 0;
        } else {
            final int contentRightMargin = mAnchorX + mPopupViewWidth / 2; 
            if (contentRightMargin >= parentWidth) {
                contentLeftMargin = parentWidth - mPopupViewWidth;
            }
        }
        
        // An anchor in the upper half gets the popup below it with the top cone; otherwise the
        // popup sits above the anchor with the bottom cone.
        if (mAnchorY < parentHeight / 2) {
            final View coneTopView = mViewContent.findViewById(R.id.wsi_geo_overlay_categories_details_view_top_cone);
            coneTopView.setVisibility(View.VISIBLE);
            final RelativeLayout.LayoutParams coneLayoutParams = new RelativeLayout.LayoutParams(mConeHeight, mConeHeight);
            // The cone's left edge sits at the anchor x rather than centered on it, one border
            // stroke below the anchor.
            coneLayoutParams.setMargins(mAnchorX, mAnchorY + mPopupViewBorderStrokeWidth, 0, 0);
            coneTopView.setLayoutParams(coneLayoutParams);
            
            // The popup top starts one cone height below the anchor.
            popupLayoutParams.setMargins(contentLeftMargin, mAnchorY + mConeHeight, 0, 0);
            
        } else {
            final View coneBottomView = mViewContent.findViewById(R.id.wsi_geo_overlay_categories_details_view_bottom_cone);
            coneBottomView.setVisibility(View.VISIBLE);
            final RelativeLayout.LayoutParams coneLayoutParams = new RelativeLayout.LayoutParams(mConeHeight, mConeHeight);
            coneLayoutParams.setMargins(mAnchorX, mAnchorY - mConeHeight - mPopupViewBorderStrokeWidth, 0, 0);
            coneBottomView.setLayoutParams(coneLayoutParams);
            
            popupLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            // Measured from the parent's bottom: with parent height 1000, anchor y 700 and cone
            // 20, the bottom margin is 320, so the popup's bottom edge is at 680, one cone height
            // above the anchor.
            popupLayoutParams.setMargins(contentLeftMargin, 0, 0, parentHeight - (mAnchorY - mConeHeight));
        }
        
        mPopupViewContent.setLayoutParams(popupLayoutParams);
    }
    
    /**
     * Grid adapter over the overlay's categories that also holds the single checked position and
     * turns each selection into a settings write plus a listener call.
     */
    private static class GeoOverlayCategoriesDetailsAdapterImpl extends BaseAdapter {
        
        private GridView mContainer;
        private GeoOverlay mGeoOverlay;
        
        private LayoutInflater mLayoutInflater;
        private WSIMapGeoDataOverlaySettings mOverlaysSettings;
        private OnGeoOverlayCategoryEnabledListener mOnGeoOverlayCategoryEnabledListener; 
        
        private final int mItemSize;
        private final float mFontScale;
        /**
         * -1 means nothing is checked; after initGrid it stays -1 only when the category list is
         * empty.
         */
        private int mCheckedItem = -1;
        
        private GeoOverlayCategoriesDetailsAdapterImpl(final GridView container, final GeoOverlay geoOverlay, final WSIMapGeoDataOverlaySettings overlaysSettings, 
        		final OnGeoOverlayCategoryEnabledListener onGeoOverlayCategoryEnabledListener) {
        	mOnGeoOverlayCategoryEnabledListener = onGeoOverlayCategoryEnabledListener;
        	mContainer = container;
            mGeoOverlay = geoOverlay;
            mOverlaysSettings = overlaysSettings;
            mLayoutInflater = (LayoutInflater)mContainer.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            
            final Resources res = mContainer.getResources();
            mItemSize = res.getDimensionPixelSize(R.dimen.wsi_geo_overlay_categories_details_view_grid_item_height);
            mFontScale = res.getConfiguration().fontScale;
        }

        @Override
        public int getCount() {
            return mGeoOverlay.getCategories().size();
        }

        @Override
        public GeoOverlayCategory getItem(int position) {
            return mGeoOverlay.getCategories().get(position);
        }

        /**
         * Every row reports id 0, so rows are told apart by position.
         */
        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View gridItem = convertView;
            if (gridItem == null) {
                gridItem = mLayoutInflater.inflate(R.layout.wsi_geo_overlay_categories_details_view_grid_item, null);
                // Row height scales with the system font scale; for example 48 px at scale 1.3
                // gives 62 px after truncation. It is set only when a row is first inflated.
                gridItem.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.WRAP_CONTENT, (int)(mFontScale * mItemSize)));
            }
            // The row layout's root must implement Checkable or this cast fails; the checked state
            // is applied on every bind so recycled rows show the right state.
            final Checkable checkableView = (Checkable)gridItem;
            checkableView.setChecked(position == mCheckedItem);
            final GeoOverlayCategory mGeoOverlayCategory = mGeoOverlay.getCategories().get(position);
            final TextView categoryNameTextView = (TextView)gridItem.findViewById(R.id.wsi_geo_overlay_categories_details_grid_item_text);
            categoryNameTextView.setText(mGeoOverlayCategory.getName());
            return gridItem;
        }
        
        public void setCheckedItem(final int checkedItemPosition) {
            // Updates only rows that are on screen; rows scrolled away pick up mCheckedItem in
            // getView when bound again.
            setViewCheckedState(mCheckedItem, false);
            mCheckedItem = checkedItemPosition;
            setViewCheckedState(mCheckedItem, true);
            // -1 means there is no category to enable
            if (mCheckedItem >= 0) {
                setCategoryEnabled(getItem(mCheckedItem));
            }
        }
        
        public int getCheckedItem() {
            return mCheckedItem; 
        }
        
        public int getItemPosition(final GeoOverlayCategory geoOverlayCategory) {
        	final List<GeoOverlayCategory> categories = mGeoOverlay.getCategories();
        	// Returns the category's index, else 0 when the list has items, else -1; for example a
        	// saved category missing from a three-item list gives 0.
        	return (categories.contains(geoOverlayCategory) ? categories.indexOf(geoOverlayCategory) : (categories.size() > 0 ? DEFAULT_GEO_OVERLAY_CATEGORY_INDEX : -1));
        }
        
        private void setViewCheckedState(final int index, final boolean checked) {
            final int first = mContainer.getFirstVisiblePosition();            
            // Turns an adapter position into a child index, because the grid holds children only
            // for visible rows; a negative or too-large index yields a null child and is skipped,
            // which also covers the starting -1.
            final int fixedPosition = index - first;
            final View childView = mContainer.getChildAt(fixedPosition);
            if (childView != null) {
                ((Checkable)mContainer.getChildAt(fixedPosition)).setChecked(checked);
            }
        }
        
        private void setCategoryEnabled(final GeoOverlayCategory geoCategory) {
            // With the debug flag on, a category the settings cannot identify only shows a toast
            // and is neither saved nor reported; with the flag off it is saved and reported like
            // any other.
            if (!mOverlaysSettings.isGeoOverlayCategoryIdentifiable(geoCategory) && AppConfigInfo.DEBUG_LAYERS_AND_OVERLAYS_SETTINGS) {
                final Toast debugOverlayCategoryNotIdentifiableToast = Toast.makeText(mContainer.getContext(), 
                        "GeoOverlay category cannot be identified and as a consequence can't be rendered over the map, please check overlays configuration", Toast.LENGTH_LONG);
                debugOverlayCategoryNotIdentifiableToast.show();
            } else {
                // Settings are updated before the listener runs, so the listener can read the new
                // enabled category.
                mOverlaysSettings.setGeoOverlayEnabled(mGeoOverlay, true, geoCategory);
                if (mOnGeoOverlayCategoryEnabledListener != null) {
                	mOnGeoOverlayCategoryEnabledListener.onEnable(mGeoOverlay, geoCategory);
                }
            }
        }
    };
    
    /**
     * Listener for GeoOverlay category selection
     */
    public interface OnGeoOverlayCategoryEnabledListener {
    	/**
    	 * Called after the chosen category is saved as enabled, including once for the initial
    	 * selection while the view is being constructed.
    	 */
    	void onEnable(final GeoOverlay geoOverlay, final GeoOverlayCategory category);
    }
    
}
