// Stand-in for UltraViewPager (com.tmall.ultraviewpager), which no registry serves: a banner pager
// around a support ViewPager. It can loop (the adapter's pages repeated infiniteRatio times, the
// listener told the real page), auto-scroll every given number of ms while attached, size each
// page to a share of the width, fit its height to the tallest page, and show a dot indicator.
package com.tmall.ultraviewpager;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public class UltraViewPager extends RelativeLayout {
    public enum ScrollMode {HORIZONTAL}

    public enum Orientation {HORIZONTAL}

    private final ViewPager viewPager;
    private LoopAdapter loopAdapter;
    private ScrollMode scrollMode = ScrollMode.HORIZONTAL;
    private float multiScreen = 1f;
    private boolean autoMeasureHeight;
    private boolean infiniteLoop;
    private int infiniteRatio = 1;
    private int autoScrollMs;
    private Indicator indicator;
    private ViewPager.OnPageChangeListener pageChangeListener;

    private final Runnable autoScroll = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = viewPager.getAdapter();
            if (autoScrollMs <= 0 || adapter == null || adapter.getCount() < 2) {
                return;
            }
            int next = viewPager.getCurrentItem() + 1;
            viewPager.setCurrentItem(next < adapter.getCount() ? next : 0, true);
            postDelayed(this, autoScrollMs);
        }
    };

    public UltraViewPager(Context context) {
        this(context, null);
    }

    public UltraViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float offset, int offsetPixels) {
                if (pageChangeListener != null) {
                    pageChangeListener.onPageScrolled(realPosition(position), offset, offsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (indicator != null) {
                    indicator.invalidate();
                }
                if (pageChangeListener != null) {
                    pageChangeListener.onPageSelected(realPosition(position));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (pageChangeListener != null) {
                    pageChangeListener.onPageScrollStateChanged(state);
                }
            }
        });
    }

    public void setScrollMode(ScrollMode mode) {
        scrollMode = mode;
    }

    public void setAdapter(PagerAdapter adapter) {
        loopAdapter = adapter == null ? null : new LoopAdapter(adapter);
        viewPager.setAdapter(loopAdapter);
        startLoop();
        if (indicator != null) {
            indicator.invalidate();
        }
    }

    public void setMultiScreen(float ratio) {
        multiScreen = ratio > 0 && ratio <= 1 ? ratio : 1f;
        if (loopAdapter != null) {
            loopAdapter.notifyDataSetChanged();
        }
    }

    public void setAutoMeasureHeight(boolean autoMeasureHeight) {
        this.autoMeasureHeight = autoMeasureHeight;
        requestLayout();
    }

    public void setPageTransformer(boolean reverseDrawingOrder, ViewPager.PageTransformer transformer) {
        viewPager.setPageTransformer(reverseDrawingOrder, transformer);
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        pageChangeListener = listener;
    }

    public void setInfiniteRatio(int ratio) {
        infiniteRatio = Math.max(1, ratio);
        startLoop();
    }

    public void setInfiniteLoop(boolean loop) {
        infiniteLoop = loop;
        startLoop();
    }

    /**
     * Moves to the next page every ms milliseconds; 0 stops.
     */
    public void setAutoScroll(int ms) {
        autoScrollMs = ms;
        removeCallbacks(autoScroll);
        if (ms > 0 && isAttachedToWindow()) {
            postDelayed(autoScroll, ms);
        }
    }

    public Indicator initIndicator() {
        disableIndicator();
        indicator = new Indicator(getContext());
        return indicator;
    }

    public Indicator getIndicator() {
        return indicator;
    }

    public void disableIndicator() {
        if (indicator != null) {
            removeView(indicator);
            indicator = null;
        }
    }

    private boolean looping() {
        return infiniteLoop && loopAdapter != null && loopAdapter.real.getCount() > 1;
    }

    private int realPosition(int position) {
        if (loopAdapter == null || loopAdapter.real.getCount() == 0) {
            return position;
        }
        return position % loopAdapter.real.getCount();
    }

    /**
     * Re-counts the pages for the loop setting and, when looping, starts in the middle so that
     * both directions can be scrolled.
     */
    private void startLoop() {
        if (loopAdapter == null) {
            return;
        }
        int current = realPosition(viewPager.getCurrentItem());
        loopAdapter.notifyDataSetChanged();
        if (looping()) {
            int count = loopAdapter.real.getCount();
            viewPager.setCurrentItem(count * (infiniteRatio / 2) + current, false);
        } else {
            viewPager.setCurrentItem(current, false);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        setAutoScroll(autoScrollMs);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(autoScroll);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (autoMeasureHeight && MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int childWidth = MeasureSpec.makeMeasureSpec((int) (width * multiScreen), MeasureSpec.EXACTLY);
            int tallest = 0;
            for (int i = 0; i < viewPager.getChildCount(); i++) {
                View page = viewPager.getChildAt(i);
                page.measure(childWidth, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                tallest = Math.max(tallest, page.getMeasuredHeight());
            }
            if (tallest > 0) {
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(tallest + getPaddingTop() + getPaddingBottom(), MeasureSpec.EXACTLY);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Shows the adapter's pages, repeated infiniteRatio times when looping.
     */
    private class LoopAdapter extends PagerAdapter {
        final PagerAdapter real;

        LoopAdapter(PagerAdapter real) {
            this.real = real;
            real.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                    if (indicator != null) {
                        indicator.requestLayout();
                        indicator.invalidate();
                    }
                }
            });
        }

        @Override
        public int getCount() {
            return looping() ? real.getCount() * infiniteRatio : real.getCount();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return real.instantiateItem(container, realPosition(position));
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            real.destroyItem(container, realPosition(position), object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return real.isViewFromObject(view, object);
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public float getPageWidth(int position) {
            return multiScreen;
        }

        @Override
        public void startUpdate(ViewGroup container) {
            real.startUpdate(container);
        }

        @Override
        public void finishUpdate(ViewGroup container) {
            real.finishUpdate(container);
        }
    }

    /**
     * A row of dots, one per real page, the current one in the focus colour.
     */
    public class Indicator extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private Orientation orientation = Orientation.HORIZONTAL;
        private int focusColor = 0xFFFFFFFF;
        private int normalColor = 0x88FFFFFF;
        private int radius = 6;
        private int gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;

        Indicator(Context context) {
            super(context);
        }

        public Indicator setOrientation(Orientation orientation) {
            this.orientation = orientation;
            return this;
        }

        public Indicator setFocusColor(int color) {
            focusColor = color;
            return this;
        }

        public Indicator setNormalColor(int color) {
            normalColor = color;
            return this;
        }

        public Indicator setRadius(int radius) {
            this.radius = Math.max(1, radius);
            return this;
        }

        public Indicator setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public void build() {
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            int vertical = gravity & Gravity.VERTICAL_GRAVITY_MASK;
            lp.addRule(vertical == Gravity.TOP ? ALIGN_PARENT_TOP : vertical == Gravity.CENTER_VERTICAL ? CENTER_VERTICAL : ALIGN_PARENT_BOTTOM);
            int horizontal = gravity & Gravity.HORIZONTAL_GRAVITY_MASK;
            lp.addRule(horizontal == Gravity.LEFT ? ALIGN_PARENT_LEFT : horizontal == Gravity.RIGHT ? ALIGN_PARENT_RIGHT : CENTER_HORIZONTAL);
            if (getParent() == null) {
                addView(this, lp);
            } else {
                setLayoutParams(lp);
            }
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int count = loopAdapter == null ? 0 : loopAdapter.real.getCount();
            setMeasuredDimension(count * radius * 4, radius * 4);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int count = loopAdapter == null ? 0 : loopAdapter.real.getCount();
            int current = realPosition(viewPager.getCurrentItem());
            for (int i = 0; i < count; i++) {
                paint.setColor(i == current ? focusColor : normalColor);
                canvas.drawCircle(radius * 2 + i * radius * 4, radius * 2, radius, paint);
            }
        }
    }
}
