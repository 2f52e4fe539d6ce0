package com.dalvivio.zlapp.custom.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import com.dalvivio.zlapp.custom.magicindicator.buildins.UIUtil;
import com.dalvivio.zlapp.custom.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * Rounded block behind the selected title, sliding with the pager.
 */
public class WrapPagerIndicator extends View implements IPagerIndicator {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF line = new RectF();
    private final float lineHeight;
    private List<Rect> positions = new ArrayList<>();

    public WrapPagerIndicator(Context context) {
        super(context);
        paint.setColor(Color.BLACK);
        lineHeight = UIUtil.dip2px(context, 3);
    }

    public void setFillColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    @Override
    public void onPositionDataProvide(List<Rect> titleBounds) {
        positions = titleBounds;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (positions.isEmpty() || position < 0) {
            return;
        }
        Rect current = positions.get(Math.min(position, positions.size() - 1));
        Rect next = positions.get(Math.min(position + 1, positions.size() - 1));
        line.left = current.left + (next.left - current.left) * positionOffset;
        line.right = current.right + (next.right - current.right) * positionOffset;
        line.top = current.top + lineHeight;
        line.bottom = current.bottom - lineHeight;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRoundRect(line, line.height() / 2, line.height() / 2, paint);
    }
}
