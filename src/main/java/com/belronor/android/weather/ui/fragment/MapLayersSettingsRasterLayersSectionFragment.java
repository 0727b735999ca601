/*
 * Lets the user pick one raster map layer from a grid of cards and saves it as the current layer
 * in the raster layer overlay settings. Tapping a card checks it and makes its layer current.
 * Tapping the checked card again unchecks it and makes the hidden "NONE" layer current. When a
 * chosen layer carries warning text, a warning dialog (id 10017) opens unless the user earlier
 * ticked its checkbox for exactly that text. The message, its MD5 and the preference key are kept
 * in fields so the dialog builder, the OK button and saved instance state all work from the same
 * values.
 */
package com.belronor.android.weather.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Checkable;
import android.widget.CheckedTextView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.ixlatra.android.weather.R;
import com.belronor.android.framework.app.ui.dialogs.DialogBuildersFactory;
import com.belronor.android.framework.app.ui.dialogs.DialogFragmentBuilder;
import com.belronor.android.framework.app.ui.dialogs.WSIDialogFragment;
import com.belronor.android.framework.app.ui.dialogs.WarningDialogFragmentBuilder;
import com.belronor.android.framework.app.ui.fragment.WSIAppFragment;
import com.belronor.android.framework.app.ui.widget.WSIRadioGroup;
import com.belronor.android.framework.map.settings.rasterlayer.Layer;
import com.belronor.android.framework.map.settings.rasterlayer.WSIMapRasterLayerOverlaySettings;
import com.belronor.android.framework.utils.DestinationEndPoint;
import com.belronor.android.framework.utils.ServiceUtils;
import com.belronor.android.weather.ui.widget.WeatherAppSweepingRadarGridTypesRadioGroupAdapterImpl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A settings section fragment whose grid adapter and click listeners are inner classes, so they
 * read and write this fragment's fields and reach its navigator and app.
 */
@SuppressLint("ValidFragment")
public class MapLayersSettingsRasterLayersSectionFragment
        extends WSIAppFragment {

    /**
     * Bundle keys under which onSaveInstanceState writes the three warning dialog fields and
     * onRestoreInstanceState reads them back.
     */
    private static final String KEY_DIALOG_VALIDATION_MESSAGE
            = "key_dialog_validation_message";

    private static final String KEY_DIALOG_VALIDATION_MESSAGE_MD5
            = "key_dialog_validation_message_md5";

    private static final String KEY_DIALOG_VALIDATION_SHOW_LAYER_WARNING
            = "key_dialog_validation_show_layer_warning";


    /**
     * Warning text last handed to the dialog builder by updateLayerSettingsWarningDialog.
     */
    private String mMessage;

    /**
     * MD5 of mMessage; the OK button stores it when the checkbox is ticked, and a layer's warning
     * is skipped while the stored value matches the MD5 of its current text.
     */
    private String mMessageMD5;

    /**
     * Default preference key for the layer whose warning is shown, built as the
     * show_layer_warning_prefix string plus the layer identifier.
     */
    private String mShowLayerWarningKey;

    private WeatherAppSweepingRadarGridTypesRadioGroupAdapterImpl mSweepingRadarGridTypesRadioGroupAdapter = null;

    /**
     * Layer with id "NONE", taken out of the grid and made current when the user unchecks the
     * checked card; stays null if no such layer exists.
     */
    private Layer mNoneLayer = null;

    private final RadioGroup.OnCheckedChangeListener mSweepingRadarGridTypesSwitchListener = new SweepingRadarGridTypesSwitchListener();

    /**
     * Clicks on the dialog's checkbox go here; the dialog is fetched again from the navigator by
     * its id and its CheckedTextView flips state.
     */
    private final View.OnClickListener mLayerWarningDialogCheckBoxClickListener
            = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            WSIDialogFragment dialog = mComponentsProvider.getNavigator().getDialog(
                    10017
            );
            if (!dialog.isWarningDialogFragment()) {
                Log.e(mTag, "Error while obtaining dialog (DIALOG_SETTINGS_LAYER_WARNING)");
            } else {
                dialog.asWarningDialogFragment().getCheckedTextView().toggle();
            }
        }
    };

    /**
     * OK button of the warning dialog: reads the checkbox and records or clears the suppression
     * for the layer in mShowLayerWarningKey.
     */
    private final View.OnClickListener mLayerSettingsWarningDialogOnPositiveBtnClickListener
            = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            WSIDialogFragment dialog = mComponentsProvider.getNavigator().getDialog(
                    10017
            );
            if (dialog != null && dialog.isWarningDialogFragment()) {
                CheckedTextView checkedTextView = dialog.asWarningDialogFragment().getCheckedTextView();

                // Ticked stores mMessageMD5 under the key, so the same text is not shown again;
                // unticked passes null, which removes the key so the warning returns next time.
                putPreference(PreferenceManager.getDefaultSharedPreferences(mWsiApp),
                                mShowLayerWarningKey,
                                checkedTextView.isChecked() ? mMessageMD5 : null
                );
            } else {
                Log.e(mTag, "Error while obtaining dialog (DIALOG_SETTINGS_LAYER_WARNING)");
            }
        }
    };

    /**
     * Saves the dialog fields so the dialog can be rebuilt with the same text and key after the
     * fragment is recreated.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);


        outState.putString(KEY_DIALOG_VALIDATION_MESSAGE, mMessage);

        outState.putString(KEY_DIALOG_VALIDATION_MESSAGE_MD5, mMessageMD5);

        outState.putString(KEY_DIALOG_VALIDATION_SHOW_LAYER_WARNING, mShowLayerWarningKey);

    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_map_layers_settings_raster_layers_section;
    }

    @Override
    protected DestinationEndPoint getScreenId() {
        return DestinationEndPoint.SETTINGS_MAP_LAYERS;
    }

    /**
     * Builds the card list from the identifiable map layers followed by the unidentifiable ones,
     * takes the "NONE" layer out, and wires the grid to the adapter.
     */
    @Override
    protected void initializeContent(LayoutInflater inflater, View content) {
        super.initializeContent(inflater, content);

        final WSIMapRasterLayerOverlaySettings settings = mWsiApp.getSettingsManager().getSettings(
                WSIMapRasterLayerOverlaySettings.class
        );
        final Collection<Layer> items = settings.getMapLayers().values();
        final Collection<Layer> unidentifiableItems = settings.getUnidentifiableMapLayers();
        // Sized to hold both collections, so the two addAll calls don't grow the list.
        final List<Layer> layers = new ArrayList<Layer>(items.size() + unidentifiableItems.size());
        layers.addAll(items);
        layers.addAll(unidentifiableItems);

        // The "NONE" layer is not shown as a card; it is used when the checked card is unchecked
        for( Layer layer : layers) {
            if(layer.getLayerDefinition().getId().equals("NONE")) {
                mNoneLayer = layer;
                break;
            }
        }
        // If no layer has id "NONE", the list stays whole and unchecking later passes null to
        // setLayerEnabled, which shows the "not available" toast.
        if(mNoneLayer != null) {
            layers.remove(mNoneLayer);
        }

        final GridView gridView = (GridView) content.findViewById(
                R.id.fragment_map_layers_settings_raster_layers_container
        );
        final RasterLayersAdapterImpl layersAdapter = new RasterLayersAdapterImpl(gridView, layers, settings);
        gridView.setAdapter(layersAdapter);

        gridView.setOnItemClickListener(
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapter, View view, int index, long id) {
                        // A tap on the card that is already checked toggles it off; any other card
                        // becomes the single checked one.
                        if (layersAdapter.getCheckedItem() == index) {
                            layersAdapter.uncheckItem(index);
                        } else {
                            layersAdapter.checkItem(index);
                        }
                    }
                }
        );

    }


    /**
     * Reads back what onSaveInstanceState wrote; a missing key yields null for that field.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {

            mMessage = savedInstanceState.getString(KEY_DIALOG_VALIDATION_MESSAGE);
            mMessageMD5 = savedInstanceState.getString(KEY_DIALOG_VALIDATION_MESSAGE_MD5);
            mShowLayerWarningKey = savedInstanceState.getString(KEY_DIALOG_VALIDATION_SHOW_LAYER_WARNING);

        }
    }

    /**
     * Registers the warning dialog builder under id 10017 for this screen, seeded with whatever
     * the dialog fields currently hold, which after a restore are the values read from the bundle.
     */
    @Override
    protected void initDialogBuilders() {
        mComponentsProvider.getNavigator()
                .addDialogBuilder(
                        createLayerWarningDialogBuilder(mMessage, mMessageMD5, mShowLayerWarningKey)
                        , 10017
                        , getScreenId()
                );
    }



    /**
     * Creates the warning dialog builder with the fixed icon, title and checkbox listener; message
     * and OK button are set through updateLayerSettingsWarningDialog, so all later updates share
     * one path.
     */
    private DialogFragmentBuilder createLayerWarningDialogBuilder(
            String message
            , String messageMD5
            , String showLayerWarningKey
    ) {
        // The same id 10017 is used for registering, fetching and showing this dialog, so all of
        // them must agree.
        final WarningDialogFragmentBuilder builder = DialogBuildersFactory.createWarningDialogFragmentBuilder(
                mWsiApp
                , mComponentsProvider.getNavigator()
                , 10017
        );
        builder.setIcon(android.R.drawable.ic_dialog_alert);
        builder.setCancelable(true);
        builder.setTitle(R.string.settings_warning_title);
        builder.setCheckBoxListener(mLayerWarningDialogCheckBoxClickListener);
        updateLayerSettingsWarningDialog(builder, message, messageMD5, showLayerWarningKey);
        return builder;
    }


    /**
     * Shows the warning only for a non-null layer with non-empty warning text whose MD5 differs
     * from the one saved under that layer's key.
     */
    private void showLayerWarningDialogIfNecessary(Layer layer) {
        if (layer != null) {
            String message = layer.getWarningText();
            if (!TextUtils.isEmpty(message)) {
                // Hashing the text means that changed warning text gives a new MD5, so an earlier
                // "don't show again" no longer matches and the dialog appears again.
                String messageMD5 = ServiceUtils.getMd5Sum(message.getBytes());
                String showLayerWarningKey = getString(R.string.show_layer_warning_prefix) +
                        layer.getLayerID().getLayerIdentifier();
                // Returns null when the user never ticked the checkbox for this layer, which never
                // equals a computed sum, so the warning is shown.
                String showWarningMd5 = PreferenceManager.getDefaultSharedPreferences(mWsiApp).getString(
                        showLayerWarningKey,
                        null
                );
                // A null sum also leads to showing the dialog, since nothing could be compared.
                if (messageMD5 == null || !messageMD5.equals(showWarningMd5)) {
                    showSettingsLayerWarningDialog(
                            message,
                            messageMD5,
                            showLayerWarningKey
                    );
                }
            }
        }
    }

    /**
     * Looks up the builder registered in initDialogBuilders, refreshes its message and OK button
     * for this layer, then asks the navigator to show dialog 10017; if no warning builder is
     * registered, nothing is shown.
     */
    private void showSettingsLayerWarningDialog(
            String message
            , String messageMD5
            , String showLayerWarningKey
    ) {
        final DialogFragmentBuilder builder =
                mComponentsProvider.getNavigator().getBuilder(10017,
                        getScreenId()
                );
        // getBuilder may return a builder of another kind, so the type check comes before the cast
        // through asWarningDialogFragmentBuilder.
        if (builder != null && builder.isWarningDialogFragmentBuilder()) {
            updateLayerSettingsWarningDialog(
                    builder.asWarningDialogFragmentBuilder(),
                    message,
                    messageMD5,
                    showLayerWarningKey
            );
            mComponentsProvider.getNavigator().showDialog(
                    10017
            );
        }
    }

    /**
     * Copies the three values into fields before touching the builder so the OK listener and
     * onSaveInstanceState see the same layer that the dialog describes.
     */
    private void updateLayerSettingsWarningDialog(
            WarningDialogFragmentBuilder builder
            , String message
            , String messageMD5
            , String showLayerWarningKey
    ) {
        mMessage = message;
        mMessageMD5 = messageMD5;
        mShowLayerWarningKey = showLayerWarningKey;

        builder.setMessage(mMessage);
        // The same listener object is set each time; it reads the fields at click time rather than
        // values captured here.
        builder.setPositiveButton(R.string.button_ok, mLayerSettingsWarningDialogOnPositiveBtnClickListener);

    }


    /**
     * Writes the value, or removes the key when the value is null; commit() writes synchronously
     * before returning.
     */
    private void putPreference(SharedPreferences preferences, String key, String value) {
        if (value != null) {
            preferences.edit().putString(key, value).commit();
        } else {
            preferences.edit().remove(key).commit();
        }
    }

    /**
     * Grid adapter holding one checked position; it updates both the visible card and the settings
     * when the check moves.
     */
    private class RasterLayersAdapterImpl extends BaseAdapter {

        /**
         * Marks that no card is checked, also the result of indexOf when the current layer is not
         * in the list, such as "NONE" or null.
         */
        private static final int NO_LAYER_INDEX = -1;

        /**
         * Card width in pixels; the height is this scaled by the font scale, for example 100 px at
         * fontScale 1.3 gives a 100 x 130 card, leaving room for larger text.
         */
        private final int mItemSize = getResources().getDimensionPixelSize(
                R.dimen.settings_screen_checkable_item_size
        );

        private final float mFontScale = getResources().getConfiguration().fontScale;

        private int mCheckedItem = NO_LAYER_INDEX;

        private GridView mContainer;

        private List<Layer> mLayers;

        private WSIMapRasterLayerOverlaySettings mRasterLayerSettings = null;

        private LayoutInflater mLayoutInflater;

        private RasterLayersAdapterImpl(
                GridView container
                , List<Layer> layers
                , WSIMapRasterLayerOverlaySettings settings
        ) {
            mContainer = container;
            mLayers = layers;
            mRasterLayerSettings = settings;

            mLayoutInflater =
                    (LayoutInflater) mContainer.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // Starts with the card of the current map layer checked, or -1 when that layer is not
            // among the cards.
            mCheckedItem = getItemPosition(settings.getCurrentMapLayer());
            setViewCheckedState(mCheckedItem, true);
        }

        @Override
        public int getCount() {
            return mLayers.size();
        }

        @Override
        public Layer getItem(int position) {
            return mLayers.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            View v = convertView;

            // Only newly inflated views get the fixed size; recycled views keep the layout params
            // set when they were inflated.
            if (v == null) {

                v = mLayoutInflater.inflate(
                        R.layout.settings_screen_checkable_item,
                        null
                );
                v.setLayoutParams(
                        new AbsListView.LayoutParams(mItemSize, (int) (mFontScale * mItemSize))
                );

            }

            ((Checkable) v).setChecked((position == mCheckedItem));

            Layer layer = mLayers.get(position);
            final ImageView image = (ImageView) v.findViewById(
                            R.id.settings_screen_checkable_item_image
            );

            int imageResId = layer.getLogoNameResource();

            // -1 means the layer has no logo resource, so a recycled card's logo is cleared.
            if (-1 != imageResId) {
                image.setImageResource(imageResId);
            } else {
                image.setImageDrawable(null);
            }

            final TextView text =
                    ((TextView) v.findViewById(R.id.settings_screen_checkable_item_text));

            text.setText(layer.getName());

            return v;
        }

        /**
         * Clears the card's check mark; only when it was the checked card does the selection move
         * to the "NONE" layer.
         */
        public void uncheckItem(int uncheckedItemPosition) {
            setViewCheckedState(uncheckedItemPosition, false);
            if (mCheckedItem == uncheckedItemPosition) {
                mCheckedItem = NO_LAYER_INDEX;
                setLayerEnabled(mNoneLayer);
            }
        }

        public void checkItem(int checkedItemPosition) {
            // An unidentifiable layer only shows the toast; the check stays where it was.
            if (!mRasterLayerSettings.isLayerIdentifiable(getItem(checkedItemPosition))) {
                setLayerEnabled(getItem(checkedItemPosition));
                return;
            }
            // Unchecks the previous card before recording the new index, so at most one visible
            // card shows as checked.
            setViewCheckedState(mCheckedItem, false);
            mCheckedItem = checkedItemPosition;
            setViewCheckedState(mCheckedItem, true);
            setLayerEnabled(getItem(mCheckedItem));
        }

        public int getCheckedItem() {
            return mCheckedItem;
        }

        public int getItemPosition(Layer l) {
            return mLayers.indexOf(l);
        }

        /**
         * Grid children exist only for visible positions, so the adapter index is shifted by the
         * first visible position; e.g. index 7 with position 5 first on screen is child 2, while
         * an off-screen index yields null and is skipped, getView setting its state later.
         */
        private void setViewCheckedState(int index, boolean checked) {

            int containerFirstVisiblePosition = mContainer.getFirstVisiblePosition();
            View childView =  mContainer.getChildAt(index - containerFirstVisiblePosition);
            if(childView != null) {
                ((Checkable) mContainer.getChildAt(index - containerFirstVisiblePosition)).setChecked(checked);

            }
        }

        /**
         * Makes an identifiable layer current and reports it to analytics, first offering its
         * warning; a null or unidentifiable layer only produces a toast.
         */
        private void setLayerEnabled(Layer layer) {

            if (layer != null && mRasterLayerSettings.isLayerIdentifiable(layer)) {

                // some layers requires showing warning dialogs
                showLayerWarningDialogIfNecessary(layer);

                mRasterLayerSettings.setCurrentMapLayer(layer);
                mComponentsProvider.getAnalyticsProvider().onLayerSelection(layer.getName());

            } else {

                Toast t = Toast.makeText(getActivity(), "Layer not available, please select another.", Toast.LENGTH_LONG);
                t.show();
            }

        }

    }


    /**
     * Sets the current sweeping radar grid in the settings to the adapter item at the index of the
     * radio button that became checked.
     */
    private class SweepingRadarGridTypesSwitchListener implements RadioGroup.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {

            final WSIMapRasterLayerOverlaySettings settings = mWsiApp.getSettingsManager().getSettings(
                    WSIMapRasterLayerOverlaySettings.class
            );
            // getViewIndex converts the checked view id into a position, which then picks the item
            // from mSweepingRadarGridTypesRadioGroupAdapter.
            settings.setCurrentSweepingRadarGrid(
                    mSweepingRadarGridTypesRadioGroupAdapter.getItem(
                            ((WSIRadioGroup) group).getViewIndex(checkedId)
                    )
            );
        }
    }


}
