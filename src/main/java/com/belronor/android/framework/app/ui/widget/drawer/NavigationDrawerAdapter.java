/*
 * Supplies the rows of a navigation drawer list from a list of NavigationDrawerItem, each row
 * showing a title, an icon and an indicator label. getView inflates a row only when the list hands
 * over no recycled view. It caches the row's child views in a ViewHolder stored as the view's tag,
 * and populateItem then fills them from the item at that position.
 */
package com.belronor.android.framework.app.ui.widget.drawer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixlatra.android.weather.R;

import java.util.List;

public class NavigationDrawerAdapter extends BaseAdapter {

    private List<NavigationDrawerItem> mValues;

    private LayoutInflater mInflater;

    public NavigationDrawerAdapter(Context context, List<NavigationDrawerItem> values) {
        // The list is kept by reference, not copied, so later changes to it show once
        // notifyDataSetChanged is called.
        mValues = values;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mValues.size();
    }

    @Override
    public NavigationDrawerItem getItem(int position) {
        return mValues.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            holder = new ViewHolder();

            // Inflated with a null parent, so the list view supplies the row's layout params when
            // it adds the row.
            convertView = mInflater.inflate(R.layout.drawer_list_item, null);
            holder.mTitle = (TextView) convertView.findViewById(R.id.drawer_item_title);
            holder.mIcon = (ImageView) convertView.findViewById(R.id.drawer_item_icon);
            holder.mIndicatorLabel = (TextView) convertView.findViewById(R.id.drawer_item_indicator_text);

            convertView.setTag(holder);
        } else {
            // A recycled row carries the holder set above, because this adapter produces a single
            // row type.
            holder = (ViewHolder) convertView.getTag();
        }

        populateItem(holder, mValues.get(position));

        return convertView;
    }

    private void populateItem(ViewHolder holder, NavigationDrawerItem navigationDrawerItem) {
        holder.mTitle.setText(navigationDrawerItem.getName());
        holder.mIcon.setImageResource(navigationDrawerItem.getIconId());
        holder.mIndicatorLabel.setText(navigationDrawerItem.getIndicatorLabel());
    }

    static final private class ViewHolder {

        private TextView mTitle;

        private TextView mIndicatorLabel;

        private ImageView mIcon;
    }
}
