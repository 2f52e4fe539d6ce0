package com.dalvivio.zlapp.custom.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.dalvivio.zlapp.custom.magicindicator.buildins.UIUtil;
import com.dalvivio.zlapp.custom.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * Text title: selected and normal colours, optional selected and normal text sizes (px) and
 * optional top icons for the two states.
 */
public class SimplePagerTitleView extends TextView implements IPagerTitleView {

    protected int selectedColor;
    protected int normalColor;
    private float normalSize;
    private float selectedSize;
    private int topNormalDrawable;
    private int topSelectedDrawable;

    public SimplePagerTitleView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int padding = UIUtil.dip2px(context, 10);
        setPadding(padding, 0, padding, 0);
        setSingleLine();
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
        setTextColor(normalColor);
    }

    public void setTexsizem(float px) {
        normalSize = px;
        setTextSize(TypedValue.COMPLEX_UNIT_PX, px);
    }

    public void setTexsizeSelect(float px) {
        selectedSize = px;
    }

    public void setTopnormaldrawer(int resId) {
        topNormalDrawable = resId;
    }

    public void setTopselectdrawer(int resId) {
        topSelectedDrawable = resId;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setSelected(true);
        setTextColor(selectedColor);
        if (selectedSize > 0) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, selectedSize);
        }
        if (topSelectedDrawable != 0) {
            setCompoundDrawablesWithIntrinsicBounds(0, topSelectedDrawable, 0, 0);
        }
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setSelected(false);
        setTextColor(normalColor);
        if (normalSize > 0) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, normalSize);
        }
        if (topNormalDrawable != 0) {
            setCompoundDrawablesWithIntrinsicBounds(0, topNormalDrawable, 0, 0);
        }
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
    }
}
