/*
 * Presents a bottom popup with two choice rows and a close row, and reports the chosen row to a
 * listener. Both constructors inflate a layout, configure the window and bind the five views
 * through ViewHolder. They then pick the visible icon from the boolean, register this instance as
 * the click handler and install the touch interceptor. A tap on either choice row closes the popup
 * and is forwarded to OnPopupSelectListener, while the close row only dismisses.
 */
package com.dalvivio.zlapp.custom.popuwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivio.zlapp.R;

public class PopuptgczWindow extends PopupWindow implements View.OnClickListener{

    View contentView;
    Context context;

    ViewHolder holder;

    /**
     * When WX is true, ivWx is shown and ivZfb is hidden; when false, the reverse. Both rows stay
     * clickable either way.
     */
    public PopuptgczWindow(Context context, boolean WX) {
        super(context);
        this.context = this.context;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.popup_two_viewtg, null);
        setContentView(contentView);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        ColorDrawable dw = new ColorDrawable();
        this.setBackgroundDrawable(dw);
        setOutsideTouchable(true);
        setTouchable(true);
        setAnimationStyle(R.style.dialogBottom);
        holder = new ViewHolder(contentView);
        if(WX){
            holder.ivWx.setVisibility(View.VISIBLE);
            holder.ivZfb.setVisibility(View.GONE);
        }else{
            holder.ivWx.setVisibility(View.GONE);
            holder.ivZfb.setVisibility(View.VISIBLE);
        }

        bindListeners();

        // Returning true for ACTION_OUTSIDE consumes outside taps before the window's default
        // handling sees them. All other events pass through.
        this.setTouchInterceptor(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    return true;
                }
                return false;
            }
        });

    }

    /**
     * Same setup as the other constructor, but it inflates the caller's layout id. That layout
     * must contain all five ids bound by ViewHolder, or binding throws.
     */
    public PopuptgczWindow(Context context, boolean WX,int root) {
        super(context);
        this.context = this.context;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(root, null);
        setContentView(contentView);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        ColorDrawable dw = new ColorDrawable();
        this.setBackgroundDrawable(dw);
        setOutsideTouchable(true);
        setTouchable(true);
        setAnimationStyle(R.style.dialogBottom);
        holder = new ViewHolder(contentView);
        if(WX){
            holder.ivWx.setVisibility(View.VISIBLE);
            holder.ivZfb.setVisibility(View.GONE);
        }else{
            holder.ivWx.setVisibility(View.GONE);
            holder.ivZfb.setVisibility(View.VISIBLE);
        }

        bindListeners();


        this.setTouchInterceptor(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    return true;
                }
                return false;
            }
        });

    }



    /**
     * Must run after holder is created. All three rows share this instance's onClick, which tells
     * them apart by view id.
     */
    private void bindListeners(){

        holder.lltZfb.setOnClickListener(this);
        holder.lltWx.setOnClickListener(this);
        holder.lltClose.setOnClickListener(this);
    }

    OnPopupSelectListener listener;

    public void setListener(OnPopupSelectListener listener) {
        this.listener = listener;
    }

    /**
     * For the two choice rows, the popup closes and the listener is called only when one is set.
     * With no listener, the tap changes nothing and the popup stays open. The close row dismisses
     * in every case.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()){

            case  R.id.llt_zfb:
                if(listener != null){
                    dismiss();
                    listener.onZfbClick();
                }

                break;
            case R.id.llt_wx:
                if(listener != null){
                    dismiss();
                    listener.onWxClick();
                }
                break;
            case R.id.llt_close:
                dismiss();
                break;


        }

    }

    static
    class ViewHolder {
        @BindView(R.id.llt_close)
        LinearLayout lltClose;
        @BindView(R.id.iv_wx)
        ImageView ivWx;
        @BindView(R.id.llt_wx)
        LinearLayout lltWx;
        @BindView(R.id.iv_zfb)
        ImageView ivZfb;
        @BindView(R.id.llt_zfb)
        LinearLayout lltZfb;

        /**
         * ButterKnife.bind fills the annotated fields from view through the matching ViewBinding
         * class. The Unbinder it returns is not kept.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);

        }
    }


    /**
     * Set through setListener. Each method is called right after dismiss() has run for the tapped
     * row.
     */
    public interface OnPopupSelectListener{
        void onWxClick();
        void onZfbClick();
    }
}
