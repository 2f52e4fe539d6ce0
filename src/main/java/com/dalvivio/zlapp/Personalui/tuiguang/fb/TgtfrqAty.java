/*
 * Lets the user pick an audience type from two rows and returns it to the caller. currentType is
 * 1, 2 or 3: 1 hides ivQy, 2 hides ivQzz and 3 shows both. The starting value comes from the
 * "type" extra, row taps move between the values, and "完成" returns the value under "type" with
 * RESULT_OK. Separate translation animations move the two rows apart or back, and expanded records
 * which of the two states they are in.
 */
package com.dalvivio.zlapp.Personalui.tuiguang.fb;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.Personalui.frament.message.list.MessageView2;
import com.dalvivio.zlapp.Personalui.tuiguang.TuiGuangPresenter;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;

/**
 *   投放人群
 */
public class TgtfrqAty extends BaseAty1 implements MessageView2{

    @BindView(R.id.base_top_left_btn)   LinearLayout baseTopLeftBtn;
    @BindView( R.id.base_top_text1)     TextView baseTopText1;
    @BindView(R.id.base_top_text2)      TextView baseTopText2;
    @BindView(R.id.llt_qy)              LinearLayout lltQy;
    @BindView(R.id.llt_qzz)             LinearLayout lltQzz;
    @BindView(R.id.iv_qy)               ImageView ivQy;
    @BindView(R.id.iv_qzz)              ImageView ivQzz;

    /**
     * Holds 1, 2 or 3; any other value from the intent is turned into 3 in initViews.
     */
    int currentType;
    boolean expanded;          //是否展开

    @Override
    public int getLayoutId() {
        return R.layout.activity_tgtfrqaty;
    }

    @Override
    protected WeakReferenceHolder createPresenter() {
        return newPresenter();
    }

    @Override
    public void initData() {

    }
    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoad() {

    }

    public void initListener() {

    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        lltQy.setOnClickListener(this);
        lltQzz.setOnClickListener(this);

        topBack(baseTopLeftBtn);
        baseTopText1.setText("投放人群");

        baseTopText2.setText("完成");
        baseTopText2.setOnClickListener(v->confirmSelection(v));

        // Set before the switch because collapseImmediately in case 1 flips it back to false.
        expanded=true;       //初始为展开状态

        // The starting intent must carry extras; a missing "type" key gives 3.
        currentType=getIntent().getExtras().getInt("type",3);
        switch (currentType){
            case 1:
                ivQy.setVisibility(View.INVISIBLE);
                ivQzz.setVisibility(View.VISIBLE);
                // Type 1 opens with the rows already moved, over 10 ms instead of 300.
                collapseImmediately();
                break;
            case 2:
                ivQy.setVisibility(View.VISIBLE);
                ivQzz.setVisibility(View.INVISIBLE);
                break;
            default:
                currentType=3;
                ivQy.setVisibility(View.VISIBLE);
                ivQzz.setVisibility(View.VISIBLE);
                break;
        }

    }
    @Override
    public void showResult(String message) {

    }

    @Override
    public void showList(String message) {

    }

    @Override
    public void showDetail(String message) {

    }

    @Override
    public void onMessage(String message) {

    }
   private void confirmSelection(View v) {
       Intent intent = new Intent();
       // The caller gets the final type under the same "type" key it passed in.
       intent.putExtra("type",currentType);
       setResult(RESULT_OK, intent);
       exitActivity();
    }

    protected TuiGuangPresenter newPresenter(){
        return new TuiGuangPresenter();
    }

    public void collapseAnimated(){
        // Moves lltQy down and lltQzz up by 240 pixels each; expandAnimated returns both to 0.
        ObjectAnimator.ofFloat(lltQy,"TranslationY",240).setDuration(300).start();
        ObjectAnimator.ofFloat(lltQzz,"TranslationY",-240).setDuration(300).start();
        expanded=false;
    }
    public void collapseImmediately(){
        ObjectAnimator.ofFloat(lltQy,"TranslationY",240).setDuration(10).start();
        ObjectAnimator.ofFloat(lltQzz,"TranslationY",-240).setDuration(10).start();
        expanded=false;
    }

    public void expandAnimated(){
        ObjectAnimator.ofFloat(lltQy,"TranslationY",0).setDuration(300).start();
        ObjectAnimator.ofFloat(lltQzz,"TranslationY",0).setDuration(300).start();
        expanded=true;
    }

    /**
     * A tap on lltQy turns 3 into 1 (collapsing if expanded), turns 1 into 3, and ignores 2. A tap
     * on lltQzz turns 3 into 2 (expanding if collapsed), turns 2 into 3, and ignores 1. Leaving
     * type 1 or 2 moves no row, so after 1 then 3 the rows stay collapsed.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.llt_qy:
                if(currentType==3) {
                    currentType = 1;
                    ivQy.setVisibility(View.INVISIBLE);
                    ivQzz.setVisibility(View.VISIBLE);
                    if(expanded) collapseAnimated();
                }else if(currentType==2){
                }else{
                    currentType=3;
                    ivQy.setVisibility(View.VISIBLE);
                    ivQzz.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.llt_qzz:
                if(currentType==3) {
                    currentType = 2;
                    ivQy.setVisibility(View.VISIBLE);
                    ivQzz.setVisibility(View.INVISIBLE);
                    if(!expanded) expandAnimated();
                }else if(currentType==1){
                }else {
                    currentType = 3;
                    ivQy.setVisibility(View.VISIBLE);
                    ivQzz.setVisibility(View.VISIBLE);
                }
                break;
        }
    }
}
