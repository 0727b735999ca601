/*
 * Draws a row of dots for a ViewPager's pages and tracks the selected page by registering itself
 * as the pager's page change listener. Until setViewPager is called the count is zero and nothing
 * is drawn. Only onPageSelected moves the filled dot; the scroll callbacks do nothing, so the dot
 * jumps rather than slides.
 */
package com.belronor.android.framework.app.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import com.ixlatra.android.weather.R;

/**
 * One circle for each page of a ViewPager, the current page's filled, centred in the view.
 */
public class CirclePageIndicator extends View implements ViewPager.OnPageChangeListener {

    private final Paint mPagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mRadius;
    private ViewPager mViewPager;
    private int mCurrentPage;

    public CirclePageIndicator(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        mPagePaint.setColor(getResources().getColor(R.color.default_circle_indicator_page_color));
        mFillPaint.setColor(getResources().getColor(R.color.default_circle_indicator_fill_color));
        mRadius = getResources().getDimension(R.dimen.default_circle_indicator_radius);
    }

    public void setViewPager(final ViewPager viewPager) {
        mViewPager = viewPager;
        // setOnPageChangeListener holds a single listener, so this replaces any listener the pager
        // already had.
        mViewPager.setOnPageChangeListener(this);
        mCurrentPage = viewPager.getCurrentItem();
        invalidate();
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        final int count = mViewPager == null ? 0 : mViewPager.getAdapter().getCount();
        // Dot centres are three radii apart, which leaves a gap of one radius between dots. With a
        // radius of 10, 4 pages and a width of 200, step is 30 and left is (200 - 90) / 2 = 55,
        // giving centres at 55, 85, 115 and 145, symmetric about 100.
        final float step = mRadius * 3;
        final float left = (getWidth() - step * (count - 1)) / 2;
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(left + i * step, getHeight() / 2f, mRadius, i == mCurrentPage ? mFillPaint : mPagePaint);
        }
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // The width takes whatever the parent offers. The height asks for one diameter plus
        // vertical padding and one pixel, and resolveSize caps that by the parent's spec.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (mRadius * 2 + getPaddingTop() + getPaddingBottom() + 1), heightMeasureSpec));
    }

    @Override
    public void onPageSelected(final int position) {
        mCurrentPage = position;
        invalidate();
    }

    @Override
    public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(final int state) {
    }
}
