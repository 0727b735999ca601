/*
 * Shows the overlays of one geo overlay group on the map settings screen as a grid of checkable
 * cards, one per overlay. The group is chosen by the title in the arguments, and the cards' check
 * marks are read from the shared map geo-data settings on every bind. A tap first closes any open
 * categories bubble, then disables an enabled overlay, or enables it directly when it has one
 * category. An overlay with several categories is enabled through a bubble placed in a holder view
 * owned by the activity, and the bubble calls back onEnable to refresh the grid. The holder is
 * cleared whenever the bubble closes and when the view is destroyed.
 */
package com.belronor.android.weather.ui.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Checkable;
import android.widget.GridView;
import android.widget.TextView;

import com.ixlatra.android.weather.R;
import com.belronor.android.framework.app.ui.WSIGeoOverlayCategoriesDetailsView;
import com.belronor.android.framework.app.ui.fragment.WSIAppFragment;
import com.belronor.android.framework.map.settings.geodata.GeoOverlay;
import com.belronor.android.framework.map.settings.geodata.GeoOverlayCategory;
import com.belronor.android.framework.map.settings.geodata.GeoOverlaysGroup;
import com.belronor.android.framework.map.settings.geodata.WSIMapGeoDataOverlaySettings;
import com.belronor.android.framework.utils.DestinationEndPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * One group of geo overlays on the map settings screen: a card for each overlay, checked when it
 * is enabled. Tapping an unchecked card enables the overlay, through its categories' bubble when
 * it has several; tapping a checked one disables it.
 */
public class MapLayersSettingsGeoOverlaySectionFragment extends WSIAppFragment
        implements WSIGeoOverlayCategoriesDetailsView.OnGeoOverlayCategoryEnabledListener {

    /**
     * Argument key for the group title; the fragment shows overlays only from groups whose title
     * equals this value.
     */
    static final String PARAM_GEO_OVERLAY_CATEGORY_TITLE = "param_geo_overlay_category_title";

    /**
     * Read by both the adapter and the click handler, so the check marks and the toggles always
     * use the same settings object.
     */
    private WSIMapGeoDataOverlaySettings mSettings;
    private GridView mGridView;
    /**
     * Non-null only while a bubble is open; closeDetailsView clears it, which lets it act as the
     * "bubble open" flag.
     */
    private ViewGroup mDetailsViewHolder;

    @Override
    protected int getLayout() {
        return R.layout.fragment_map_layers_settings_geo_overlays_section;
    }

    @Override
    protected DestinationEndPoint getScreenId() {
        return DestinationEndPoint.SETTINGS_MAP_LAYERS;
    }

    @Override
    protected void initializeContent(final LayoutInflater inflater, final View content) {
        super.initializeContent(inflater, content);
        mSettings = mWsiApp.getSettingsManager().getSettings(WSIMapGeoDataOverlaySettings.class);
        // The arguments must have been set before the content is built. A null title is allowed
        // and matches only groups whose title is also null.
        final String title = getArguments().getString(PARAM_GEO_OVERLAY_CATEGORY_TITLE);
        ((TextView) content.findViewById(R.id.map_layers_settings_screen_section_header_label)).setText(title);
        final List<GeoOverlay> geoOverlays = new ArrayList<GeoOverlay>();
        // Overlays from every group with a matching title are joined in group order, so two groups
        // with the same title appear as one grid.
        for (final GeoOverlaysGroup group : mSettings.getGeoOverlays()) {
            if (title == null ? group.getGroupTitle() == null : title.equals(group.getGroupTitle())) {
                geoOverlays.addAll(group.getGeoOverlays());
            }
        }
        mGridView = (GridView) content.findViewById(R.id.fragment_map_layers_settings_geo_overlays_container);
        // Resource id 0 is passed because getView is overridden and inflates its own layout, so
        // the base adapter never uses the id.
        mGridView.setAdapter(new ArrayAdapter<GeoOverlay>(content.getContext(), 0, geoOverlays) {
            @Override
            public View getView(final int position, final View convertView, final ViewGroup parent) {
                View item = convertView;
                // Layout params are set only when a new card is created. A GridView child needs
                // AbsListView.LayoutParams, and this gives every card the same fixed height from
                // the dimension.
                if (item == null) {
                    item = inflater.inflate(R.layout.settings_screen_checkable_item, parent, false);
                    item.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            getResources().getDimensionPixelSize(R.dimen.settings_screen_checkable_item_size)));
                }
                ((TextView) item.findViewById(R.id.settings_screen_checkable_item_text)).setText(getItem(position).getName());
                // Cards show text only, so the image is hidden on every bind, including recycled
                // cards.
                item.findViewById(R.id.settings_screen_checkable_item_image).setVisibility(View.GONE);
                ((Checkable) item).setChecked(mSettings.isOverlayEnabled(getItem(position).getIdentifier()));
                return item;
            }
        });
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
                final GeoOverlay geoOverlay = (GeoOverlay) parent.getItemAtPosition(position);
                // Closing first keeps at most one bubble open; a tap on another card while a
                // bubble is open replaces that bubble.
                closeDetailsView();
                if (mSettings.isOverlayEnabled(geoOverlay.getIdentifier())) {
                    // Disabling passes no category and unchecks this card directly, without
                    // refreshing the whole grid.
                    mSettings.setGeoOverlayEnabled(geoOverlay, false, null);
                    ((Checkable) view).setChecked(false);
                } else if (geoOverlay.getCategories().size() > 1) {
                    // With two or more categories the user picks one in the bubble, which reports
                    // back through onEnable.
                    showDetailsView(geoOverlay, view);
                } else if (!geoOverlay.getCategories().isEmpty()) {
                    mSettings.setGeoOverlayEnabled(geoOverlay, true, geoOverlay.getCategories().get(0));
                    // Called by hand so that the single-category path refreshes the grid the same
                    // way the bubble path does.
                    onEnable(geoOverlay, geoOverlay.getCategories().get(0));
                }
            }
        });
    }

    /**
     * Ignores its arguments and rebinds every card, so each check mark is reread from the
     * settings.
     */
    @Override
    public void onEnable(final GeoOverlay geoOverlay, final GeoOverlayCategory category) {
        ((ArrayAdapter<?>) mGridView.getAdapter()).notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        // The holder belongs to the activity, so without this the bubble and its click listener
        // would outlive this view.
        closeDetailsView();
        super.onDestroyView();
    }

    /**
     * Opens the categories' bubble under the card, over the whole settings screen; a touch
     * outside the bubble closes it.
     */
    private void showDetailsView(final GeoOverlay geoOverlay, final View card) {
        // The holder is looked up in the activity, not in this fragment's view, so it can cover
        // the whole screen.
        mDetailsViewHolder = (ViewGroup) getActivity().findViewById(
                R.id.fragment_map_layers_settings_geo_overlays_container_details_view_holder);
        final int[] holderLocation = new int[2];
        final int[] cardLocation = new int[2];
        mDetailsViewHolder.getLocationInWindow(holderLocation);
        card.getLocationInWindow(cardLocation);
        // The anchor is the card's bottom centre, relative to the holder. Example: holder at
        // (0,100), card at (200,300) sized 160x120 gives x = 200-0+80 = 280 and y = 300-100+120 =
        // 320.
        mDetailsViewHolder.addView(new WSIGeoOverlayCategoriesDetailsView(getActivity(), geoOverlay, mSettings,
                cardLocation[0] - holderLocation[0] + card.getWidth() / 2, cardLocation[1] - holderLocation[1] + card.getHeight(), this));
        // Making the holder clickable lets touches outside the bubble reach the listener below,
        // instead of passing through to the grid.
        mDetailsViewHolder.setClickable(true);
        mDetailsViewHolder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                closeDetailsView();
            }
        });
    }

    private void closeDetailsView() {
        // Safe to call when no bubble is open, so the click handler and onDestroyView call it
        // unconditionally.
        if (mDetailsViewHolder != null) {
            mDetailsViewHolder.removeAllViews();
            mDetailsViewHolder.setOnClickListener(null);
            mDetailsViewHolder.setClickable(false);
            mDetailsViewHolder = null;
        }
    }
}
