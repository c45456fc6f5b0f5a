/*
 * Draws one circle per page of the attached ViewPager, filling the current page's circle and
 * redrawing on each page selection; a finger lift selects the page under the touch's x position,
 * clamped to the valid range.
 */
package com.bhargavms.podslider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Stand-in for PodSlider, a page-indicator view that is not served: one pod per page of the
 * ViewPager, the current one filled. It follows page changes, and a tap on a pod selects its page.
 */
public class PodSlider extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager viewPager;

    public PodSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(3);
    }

    public void setUpWithViewPager(ViewPager pager) {
        viewPager = pager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                invalidate();
            }
        });
        requestLayout();
    }

    private int podCount() {
        return viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        setMeasuredDimension(resolveSize(podCount() * height, widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = podCount();
        float cell = (float) getWidth() / Math.max(count, 1);
        float radius = Math.min(cell, getHeight()) / 3;
        for (int i = 0; i < count; i++) {
            paint.setStyle(i == viewPager.getCurrentItem() ? Paint.Style.FILL : Paint.Style.STROKE);
            canvas.drawCircle(cell * i + cell / 2, getHeight() / 2f, radius, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int count = podCount();
        if (event.getAction() == MotionEvent.ACTION_UP && count > 0) {
            int pod = (int) (event.getX() * count / getWidth());
            viewPager.setCurrentItem(Math.max(0, Math.min(count - 1, pod)));
        }
        return count > 0;
    }
}
