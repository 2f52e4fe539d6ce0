/*
 * Shows the shared list TgcreatAty.areaList as the first level of an area picker and edits that
 * list in place. Tapping a row makes sure the area has a leading "全" child, then opens Tgtfdq2Aty
 * with the area under request code 101. The area sent back replaces the entry at the remembered
 * position, and the national/regional selection rules are applied across the whole list before the
 * rows redraw. Both "完成" and the back handler finish with RESULT_OK and no data, since the chosen
 * state already lives in the shared list.
 */
package com.dalvivio.zlapp.Personalui.tuiguang.fb;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.Personalui.frament.message.list.MessageView2;
import com.dalvivio.zlapp.Personalui.tuiguang.TuiGuangPresenter;
import com.dalvivio.zlapp.adapter.BaseListAdapter2;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.bean.tgbean.TgtfdqjBean;
import com.dalvivio.zlapp.untils.AppUtils;

/**
 *
 *   投放地区一级界面
 */
public class TgtfdqAty extends BaseAty1 implements MessageView2{
    /** 地区列表项的view*/
    class ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_subtitle)
        TextView tvSubtitle;
        @BindView(R.id.llt_ggtitle)
        LinearLayout lltGgtitle;
        /**
         * The holder is kept as the row's tag, so a recycled row skips these lookups.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    @BindView(R.id.customlist)   ListView customlist;
    @BindView(R.id.base_top_left_btn)   LinearLayout baseTopLeftBtn;       //返回键
    @BindView(R.id.base_top_text1)      TextView baseTopText1;
    @BindView(R.id.base_top_text2)      TextView baseTopText2;

    TgtfdqjBean selectedArea;         //被点击的地区对象
    /**
     * Set on each row tap and read by onActivityResult to find which areaList slot to overwrite,
     * so a result always goes to the row tapped last.
     */
    int selectedPosition;               //被点击的地区postion
    BaseListAdapter2 areaAdapter;          //父类地区adapter

    @Override
    public int getLayoutId() {
        return R.layout.activity_tgxzsdaty;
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
        topBack(baseTopLeftBtn);
        baseTopText1.setText("选择投放地区");
        baseTopText2.setText("完成");
        baseTopText2.setOnClickListener(v->confirmSelection(v));
        setBackListener(new BackListener() {
            @Override
            public void GOback() {
                // Callers read the selection from TgcreatAty.areaList, not from a result Intent.
                setResult(RESULT_OK);
                finish();
            }
        });

        //地区父类adapter
        areaAdapter=new BaseListAdapter2(this,TgcreatAty.areaList) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ViewHolder vh;
                // Inflate and tag a holder only for a fresh row; a recycled row reuses its tag.
                if(convertView==null){
                    convertView= LayoutInflater.from(context).inflate(R.layout.item_of_tgxzsdaty,null);
                    vh=new ViewHolder(convertView);
                    convertView.setTag(vh);
                }else{
                    vh= (ViewHolder) convertView.getTag();
                }

                TgtfdqjBean bean=(TgtfdqjBean)items.get(position);
                vh.tvTitle.setText(bean.getArea_name());

                // A selected area gets the highlight colour and, as its subtitle,
                // AppUtils.joinSelectedAreaNames of its children. An unselected one is black with
                // an empty subtitle, which also clears text left on a recycled row.
                if(bean.isIsselect()){//若选中     title变色 ，  并显示其子地区
                    vh.tvTitle.setTextColor(context.getResources().getColor(R.color.base_title_bg));
                    vh.tvSubtitle.setText(AppUtils.joinSelectedAreaNames(bean.getData()));

                }else{
                    vh.tvTitle.setTextColor(context.getResources().getColor(R.color.black));
                    vh.tvSubtitle.setText("");
                }
                return convertView;
            }
        };
        customlist.setAdapter(areaAdapter);
        customlist.setOnItemClickListener((parent,view,position,id)->onAreaSelected(parent,view,position,id));
    }
    private void confirmSelection(View v) {
        setResult(RESULT_OK);
        finish();
    }

    /**
     *   地区一级界面点击事件监听器
     *   若被点击地区的子地区中没有“全”选项则添加，并打开地区二级界面
     */
    private void onAreaSelected(AdapterView<?> parent, View view, int position, long id)
    {
        // The bean comes from the shared list itself, so the insertion below changes
        // TgcreatAty.areaList directly.
        selectedArea = TgcreatAty.areaList.get(position);
        selectedPosition = position;
        //若其children 中无“全” 选项  则添加 “全”
        if(selectedArea.getData().size()>1){
            // Only areas with more than one child get a "全" entry. For example, an area X with
            // children [A, B] and no id-0 child becomes ["全X", A, B]. An area with one child, or
            // one that already holds an id-0 child, is left as it is.
            boolean iscontainQuan=false;
            for(TgtfdqjBean.DataBean bean:selectedArea.getData()){
                if(bean.getId()==0){
                    iscontainQuan=true;
                    break;
                }
            }
            if(!iscontainQuan){
                TgtfdqjBean.DataBean bean=new TgtfdqjBean.DataBean();
                bean.setArea_name("全"+selectedArea.getArea_name());
                // Id 0 is what marks the "全" child; the loop above and onActivityResult both test
                // for it.
                bean.setId(0);
                selectedArea.getData().add(0,bean);
                //修改全局地区列表
                TgcreatAty.areaList.remove(selectedPosition);
                TgcreatAty.areaList.add(selectedPosition,selectedArea);
            }
        }

        Bundle bundle = new Bundle();
        // The area goes to Tgtfdq2Aty as a Serializable extra under "bean", and code 101 routes
        // its answer to onActivityResult.
        bundle.putSerializable("bean",selectedArea);
        startActivityWithBundleForResult(Tgtfdq2Aty.class,bundle,101);
    }

    /**
     * Tgtfdq2Aty 返回结果回调：更新地区列表中的选中状态
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled result or another request code leaves the list and the rows unchanged; data
        // is read only after RESULT_OK.
        if(resultCode==RESULT_OK && requestCode==101){
             selectedArea = (TgtfdqjBean) data.getSerializableExtra("bean");

            //修改当前内存  对象
            TgcreatAty.areaList.remove(selectedPosition);
            // The returned bean takes the slot of the row last tapped; removing and adding at the
            // same index keeps the list length.
            TgcreatAty.areaList.add(selectedPosition,selectedArea);

            //1.如果选中的是"全国" 其余选项全不选
            if(selectedArea.getId()==0){
                // Id 0 marks the national entry. If it came back selected, every id-0 area becomes
                // selected and every other area unselected, and inside each area only the id-0
                // child stays selected. If it came back unselected, nothing else changes.
                if(selectedArea.isIsselect()){
                    for(TgtfdqjBean bean:TgcreatAty.areaList){
                        if(bean.getId()==0){
                            bean.setIsselect(true);
                        }else{
                            bean.setIsselect(false);
                        }

                        //二级选项中只选中“全”选项，其余不选
                        for(TgtfdqjBean.DataBean bean1:bean.getData()){
                            if(bean1.getId()==0){
                                bean1.setIsselect(true);
                            }
                            else{
                                bean1.setIsselect(false) ;
                            }
                        }
                    }
                }
            }else{
                // Selecting any other area clears the national area and its "全" child, so the two
                // are not left selected together. Deselecting an area touches nothing else.
                if(selectedArea.isIsselect()){
                    //2  如果选中地区  把“全国” 不选
                    for(TgtfdqjBean bean:TgcreatAty.areaList){
                        if(bean.getId()==0){
                            bean.setIsselect(false);

                            //若全国有二级选项，则把其中的全字样 不选
                            for(TgtfdqjBean.DataBean bean1:bean.getData()){
                                if(bean1.getId()==0){
                                    bean1.setIsselect(false);
                                }
                            }
                        }
                    }
                }
            }
            areaAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showResult(String result) {

    }

    @Override
    public void showList(String result) {

    }

    @Override
    public void showDetail(String result) {

    }

    @Override
    public void onMessage(String message) {

    }

    @Override
    public void onClick(View v) {
    }


    protected TuiGuangPresenter newPresenter(){
        return new TuiGuangPresenter();
    }
}
