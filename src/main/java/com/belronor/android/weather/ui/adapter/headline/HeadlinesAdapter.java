/*
 * Binds a list of headline items to rows that show each item's name and icon, plus a background
 * color for high-priority items. The caller's list is kept by reference and read on every getCount
 * and getView call. Rows are reused through a ViewHolder stored in the view's tag, so each
 * inflated row's child views are looked up only once.
 */
package com.belronor.android.weather.ui.adapter.headline;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixlatra.android.weather.R;
import com.belronor.android.framework.app.headlines.HeadlineItem;

import java.util.List;

public class HeadlinesAdapter extends BaseAdapter {
    /**
     * Priorities up to and including this value count as high. For example, priority 99 gets the
     * item's color and priority 100 stays transparent.
     */
    private static final int MAX_HIGH_PRIORITY = 99;

    private LayoutInflater mInflater;
    private List<HeadlineItem> mActiveHeadlineItems;

    public HeadlinesAdapter(Context context,
            List<HeadlineItem> activeHeadlineItems) {
        mInflater = LayoutInflater.from(context);
        mActiveHeadlineItems = activeHeadlineItems;
    }

    @Override
    public int getCount() {
        return mActiveHeadlineItems.size();
    }

    @Override
    public HeadlineItem getItem(int position) {
        return mActiveHeadlineItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so row ids cannot tell items apart.
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        final ViewHolder viewHolder;

        // A row is inflated only when there is no view to recycle. A recycled view already carries
        // its holder in the tag.
        if (view == null) {
            viewHolder = new ViewHolder();
            view = mInflater.inflate(R.layout.headline_list_item, null);
            viewHolder.mHeadlineTitle = (TextView) view
                    .findViewById(R.id.headline_item_title);
            viewHolder.mHeadlineIcon = (ImageView) view
                    .findViewById(R.id.headline_item_icon);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        final HeadlineItem headlineItem = getItem(position);

        viewHolder.mHeadlineTitle.setText(headlineItem.getName());
        viewHolder.mHeadlineIcon.setImageResource(headlineItem
                .getIcon(mInflater.getContext()));
        // The background is set in both branches because a recycled row may still carry a color
        // from an earlier item.
        if (headlineItem.getPriority() <= MAX_HIGH_PRIORITY) {
            view.setBackgroundColor(headlineItem.getBackgroundColor());
        } else {
            view.setBackgroundColor(Color.TRANSPARENT);
        }
        return view;
    }

    private static class ViewHolder {
        private TextView mHeadlineTitle;
        private ImageView mHeadlineIcon;
    }
}
