/*
 * Static helpers for a floating profile bubble and its text views. bindBubble fills the bubble
 * from a TmkzBean serialized under the intent extra "bean", wires its tap to the caller's listener
 * and its close button to hide it, then starts a show animation. updateBubbleMargin moves the
 * bubble's top edge as the page scrolls. It keeps the last applied margin in a static field shared
 * by every bubble, so layout params are set only when the value changes.
 */
package com.dalvivio.zlapp.untils;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.base.Zlapp;
import com.dalvivio.zlapp.bean.tim.TmkzBean;
import com.dalvivio.zlapp.bean.tim.TukzBean;

public class BubbleLayoutHelper {
    static int lastBubbleMargin;
    /**
     * An empty value clears the text and hides the view with GONE, freeing its space; otherwise
     * the value is shown.
     */
    public static void setTextOrHide(String value , TextView textview){
        if (StringUtils.isEmpty(value)){
            textview.setText("");
            textview.setVisibility(View.GONE);
        }else{
            textview.setText(value);
            textview.setVisibility(View.VISIBLE);
        }
    }
    public static void bindBubble(final Context context, Intent intent, ImageView bubbleAvatar, TextView bubbleName, final RelativeLayout bubble, ImageView bubbleClose, final OnBubbleClickListener clickListener){
        try {
            // Any exception in this block, such as a missing "bean" extra, is printed and stops
            // the binding at that point.
            final TmkzBean bean = (TmkzBean) intent.getExtras().getSerializable("bean");
            ImageLoader.loadProductImageSized(context, bean.getAvatar(), R.mipmap.app_lookuser, bubbleAvatar,0 );
            bubbleName.setText(bean.getRealname());

            bubble.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null){
                        // The tap passes a TukzBean built from the bean's name, avatar, job id and
                        // id, plus the bean's from_id as a separate argument.
                        clickListener.onBubbleClick(new TukzBean(bean.getRealname(),bean.getAvatar(),bean.getJob_id(),bean.getId()),bean.getFrom_id());
                    }
                }
            });

            bubble.setVisibility(View.VISIBLE);

            bubbleClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bubble.setVisibility(View.GONE);
                    bubble.setAnimation(AnimUtils.hideAnimation());
                }
            });

            // The show animation keeps the bubble GONE as it starts and makes it VISIBLE again
            // once it ends.
            bubble.setAnimation(AnimUtils.showAnimation(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    bubble.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    bubble.clearAnimation();
                    bubble.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            }));

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void updateBubbleMargin(Context context, RelativeLayout bubble , int metaMargin){
        // Full width and 150dp high, later aligned to the parent's right edge.
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,DensityUtils.dp2px(context, 150));
        int minMargin = DensityUtils.dp2px(context, 200)/3;
        int maxMargin = DensityUtils.dp2px(context, 186);
        // With minMargin 133 px and maxMargin 372 px, a scroll of 0 gives 372, a scroll of 100
        // gives 272, and from 239 on the margin stays at 133; a negative scroll counts as 0.
        if (metaMargin < 0){
            metaMargin = 0;
        }
        // 上边距随滚动距离减小，不低于 minMargin
        if (metaMargin <= maxMargin - minMargin){
            int margin = maxMargin - metaMargin;
            params.setMargins(0 ,margin,0,0);
        }else{
            int margin = minMargin;
            //做最大最小值范围处理
            if (margin < minMargin){
                margin  = minMargin;
            }
            if (margin > maxMargin){
                margin = maxMargin;
            }
            params.setMargins(0 ,margin,0,0);
        }
        RelativeLayout.LayoutParams relatLayoutParams = new RelativeLayout.LayoutParams(params);
        relatLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        int margin = params.topMargin;
        // Skips setLayoutParams, and the relayout it triggers, when the margin is unchanged.
        if (lastBubbleMargin != margin){
            bubble.setLayoutParams(relatLayoutParams);
            lastBubbleMargin = margin;
        }
    }
    public static void setLeftDrawable(TextView view , int resource){
        // Loads the drawable through the application's resources and draws it at its intrinsic
        // size, clearing the other three compound drawables.
        view.setCompoundDrawablesWithIntrinsicBounds(Zlapp.getInstance().getResources().getDrawable(resource),null,null,null);
    }

    public static void setRightDrawable(TextView view , int resource){
        view.setCompoundDrawablesWithIntrinsicBounds(null,null,Zlapp.getInstance().getResources().getDrawable(resource),null);
    }
    public static interface OnBubbleClickListener {
        void onBubbleClick(TukzBean lookBean, String from_id);
    }
}
