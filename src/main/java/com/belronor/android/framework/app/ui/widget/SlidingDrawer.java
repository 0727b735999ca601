/*
 * Reads the direction and the ids of its handle and content children from XML attributes. After
 * inflation it finds those children, hides the content and reorders them for the direction.
 * Opening and closing only switch the content's visibility, without animation, and each call tells
 * the matching listener. open and close don't check the current state, so opening an open drawer
 * tells the open listener again.
 */
package com.belronor.android.framework.app.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.ixlatra.android.weather.R;

/**
 * A drawer whose content opens out of one side of its handle; tapping the handle opens or closes
 * it. Directions: 0 opens right to left, 1 bottom to top, 2 left to right, 3 top to bottom. The
 * handle and content are the children that the handle and content attributes name.
 */
public class SlidingDrawer extends LinearLayout {

    public interface OnDrawerOpenListener {
        void onDrawerOpened();
    }

    public interface OnDrawerCloseListener {
        void onDrawerClosed();
    }

    private final int mHandleId;
    private final int mContentId;
    private int mDirection;
    private View mHandle;
    private View mContent;
    private OnDrawerOpenListener mOnDrawerOpenListener;
    private OnDrawerCloseListener mOnDrawerCloseListener;

    public SlidingDrawer(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        final TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.MultiDirectionSlidingDrawer);
        // When an attribute is absent, the direction defaults to 1, bottom to top, and the ids
        // default to 0.
        mDirection = attributes.getInt(R.styleable.MultiDirectionSlidingDrawer_direction, 1);
        mHandleId = attributes.getResourceId(R.styleable.MultiDirectionSlidingDrawer_handle, 0);
        mContentId = attributes.getResourceId(R.styleable.MultiDirectionSlidingDrawer_content, 0);
        attributes.recycle();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Both ids must name children that exist after inflation; otherwise findViewById returns
        // null and the calls below fail.
        mHandle = findViewById(mHandleId);
        mContent = findViewById(mContentId);
        mHandle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (isOpened()) {
                    close();
                } else {
                    open();
                }
            }
        });
        // The drawer starts closed, and isOpened reads that state from the content's visibility.
        mContent.setVisibility(GONE);
        setDirection(mDirection);
    }

    /**
     * Lays the handle and content out for the direction.
     */
    public void setDirection(final int direction) {
        mDirection = direction;
        // Even directions, 0 and 2, lay the children out in a row; odd directions, 1 and 3, lay
        // them out in a column.
        setOrientation(direction % 2 == 0 ? HORIZONTAL : VERTICAL);
        // The same two views are removed and added back in the order the direction needs. For
        // direction 1 the handle comes first, above the content; for 3 the content comes first,
        // above the handle.
        removeAllViews();
        final boolean handleFirst = direction < 2;
        addView(handleFirst ? mHandle : mContent);
        addView(handleFirst ? mContent : mHandle);
    }

    public boolean isOpened() {
        return mContent.getVisibility() == VISIBLE;
    }

    public void open() {
        mContent.setVisibility(VISIBLE);
        if (mOnDrawerOpenListener != null) {
            mOnDrawerOpenListener.onDrawerOpened();
        }
    }

    public void close() {
        mContent.setVisibility(GONE);
        if (mOnDrawerCloseListener != null) {
            mOnDrawerCloseListener.onDrawerClosed();
        }
    }

    public void setOnDrawerOpenListener(final OnDrawerOpenListener listener) {
        mOnDrawerOpenListener = listener;
    }

    public void setOnDrawerCloseListener(final OnDrawerCloseListener listener) {
        mOnDrawerCloseListener = listener;
    }
}
