/*
 * Wires a list, its toggle button and the surrounding content view into a drawer whose open state
 * is the content view's visibility. The constructor builds the adapter from the items and sets all
 * three click listeners, so the drawer works with nothing else called. The listener is told before
 * the drawer becomes visible and after it is hidden.
 */
package com.belronor.android.framework.app.ui.widget.drawer;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import java.util.List;

/**
 * Opens and closes the navigation drawer: the list of items over the content, with the toggle
 * button that opens it. Tapping an item closes the drawer and runs the item; tapping beside the
 * list closes it.
 */
public class NavigationDrawerController {

    /**
     * Told when the drawer starts to open and once it has closed.
     */
    public interface NavigationDrawerListener {
        void onBeforeNavigationDrawerOpened();

        void onNavigationDrawerClosed();
    }

    private final View mDrawerContent;
    private final ImageView mToggle;
    private final NavigationDrawerAdapter mAdapter;
    private final NavigationDrawerListener mListener;

    public NavigationDrawerController(final View drawerContent, final ListView drawerList, final ImageView toggle,
            final List<NavigationDrawerItem> items, final NavigationDrawerListener listener) {
        mDrawerContent = drawerContent;
        mToggle = toggle;
        // open and close call the listener without a null check, so it must not be null.
        mListener = listener;
        mAdapter = new NavigationDrawerAdapter(drawerList.getContext(), items);
        drawerList.setAdapter(mAdapter);
        drawerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
                // The drawer closes before the item's action runs, so the closed callback comes
                // before anything the action starts.
                close();
                mAdapter.getItem(position).performAction();
            }
        });
        mToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (isOpened()) {
                    close();
                } else {
                    open();
                }
            }
        });
        // A tap on the content view itself, beside the list, closes the drawer.
        mDrawerContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                close();
            }
        });
    }

    public void setIcon(final int drawableId) {
        mToggle.setImageResource(drawableId);
    }

    /**
     * @param color ARGB colour laid over the content beside the open drawer
     */
    public void setScrimColor(final int color) {
        mDrawerContent.setBackgroundColor(color);
    }

    /**
     * Redraws the items after a change of their icons or labels.
     */
    public void update() {
        mAdapter.notifyDataSetChanged();
    }

    public boolean isOpened() {
        return mDrawerContent.getVisibility() == View.VISIBLE;
    }

    public void open() {
        // Unlike close, open doesn't check the state, so the listener hears of an opening even
        // when the drawer is already open.
        mListener.onBeforeNavigationDrawerOpened();
        mDrawerContent.setVisibility(View.VISIBLE);
    }

    public void close() {
        // The check keeps the closed callback from firing again on a drawer that is already
        // closed.
        if (isOpened()) {
            mDrawerContent.setVisibility(View.GONE);
            mListener.onNavigationDrawerClosed();
        }
    }
}
