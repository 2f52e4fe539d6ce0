/*
 * Darkens the image with a gray multiply filter while a finger is down, and clears the filter
 * again on release or cancel. It does this by acting as its own touch listener.
 */
package com.dalvivio.zlapp.Personalui.allcircle.weight;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * 自定义ImageView显示按触效果，为SrcImage设置遮罩
 */
public class TouchTintImageView extends ImageView implements View.OnTouchListener {

    /**
     * Both shorter constructors chain to the three-argument one, so every path registers the touch
     * listener.
     */
    public TouchTintImageView(Context context) {
        this(context, null, 0);
    }

    public TouchTintImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TouchTintImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setupTouchListener();
    }

    private void setupTouchListener() {
        // Registers itself; a later setOnTouchListener call by other code would replace this and
        // stop the tint.
        setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {

        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN:
                //按下
                this.setColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY); // 对图片本身进行颜色的处理
                break;

            case MotionEvent.ACTION_UP:
                //在该组件区域松开，一般认为是点击事件
            case MotionEvent.ACTION_CANCEL:
                //手指离开了该组件
                this.setColorFilter(0);
                break;

            default:
                break;
        }
        // Returning false leaves the event unconsumed, so normal click handling and onTouchEvent
        // still run.
        return false;
    }
}
