/*
 * Shows and edits settings for one account described by a ZlhpdataBean passed in the launching
 * intent. initViews fills the header from the bean, turns its is_s and watermark_type values into
 * labels, and opens ZlhCreatAty with the same bean when the top block is tapped. Tapping either
 * settings row calls showPopup with mode 1 or 2, which shows a two-choice drop-down. Picking an
 * entry updates that row's label, sends the entry's id through the SettingPresenter, and closes
 * the popup.
 */
package com.dalvivio.zlapp.Personalui.zlh;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.Personalui.frament.job.DropDownPopupWindow;
import com.dalvivio.zlapp.Personalui.setting.mvp.SettingPresenter;
import com.dalvivio.zlapp.Personalui.setting.mvp.SucaiView;
import com.dalvivio.zlapp.Personalui.zlh.creat.ZlhCreatAty;
import com.dalvivio.zlapp.adapter.BaseListAdapter2;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.bean.MsgBean;
import com.dalvivio.zlapp.bean.Stringbean;
import com.dalvivio.zlapp.bean.zlh.ZlhpdataBean;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.ImageLoader;
import com.dalvivio.zlapp.untils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class ZlhsetAty extends BaseAty1 implements SucaiView {
    @BindView(R.id.base_top_left_btn)
    LinearLayout baseTopLeftBtn;
    @BindView(R.id.base_top_text1)
    TextView baseTopText1;
    @BindView(R.id.base_top_text2)
    LinearLayout baseTopText2;
    @BindView(R.id.line)
    TextView line;

    @BindView(R.id.base_title)
    RelativeLayout baseTitle;
    @BindView(R.id.clt_top)
    ConstraintLayout cltTop;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_zlh)
    TextView tvZlh;
    @BindView(R.id.imageView3)
    ImageView imageView3;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.llt_search)
    LinearLayout lltSearch;
    @BindView(R.id.tv_sy)
    TextView tvSy;
    @BindView(R.id.llt_sy)
    LinearLayout lltSy;

    /**
     * Set by each showPopup call and cleared to null by dismissPopup, so it holds the most
     * recently created popup.
     */
    DropDownPopupWindow popupWindow;
    @Override
    protected WeakReferenceHolder createPresenter() {
        return createModel();
    }

    @Override
    public void showResult(String result) {
        MsgBean msgBean = GsonHelper.fromJson(result, MsgBean.class);
        msgBean.getResult_status();
    }

    @Override
    public void onMessage(String s) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_zlhsetaty;
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        baseTopText1.setText("设置");
        ScreenUtils.setStatusBarDark(currentActivity, true);
        topBack(baseTopLeftBtn);
        // The launching intent must carry extras with a serializable ZlhpdataBean under the key
        // "bean". Without extras, getExtras returns null and this line throws. Without the key,
        // bean is null and the first getter below throws.
        Bundle bundle = getIntent().getExtras();
        final ZlhpdataBean bean = (ZlhpdataBean) bundle.getSerializable("bean");
        lltSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clickedView) {
                showPopup(tvSearch, 1);
            }
        });
        lltSy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clickedView) {
                showPopup(tvSy, 2);
            }
        });
        ImageLoader.loadProductThumb(currentActivity, bean.getMp_logo(), ivImg, 0);
        tvTitle.setText(bean.getMp_name());
        tvZlh.setText(bean.getMp_code());
        // Only a zero value sets a label here; any other value leaves the layout's own text. For
        // example, is_s 0 shows 否, while is_s 1 keeps the default text.
        if (bean.getIs_s() == 0) {
            tvSearch.setText("否");

        }
        if (bean.getWatermark_type() == 0) {
            tvSy.setText("不使用直聊号");
        }
        // The bean is final so the listeners can capture it; the edit screen receives that same
        // object under the same "bean" key.
        cltTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", bean);
                startActivityWithExtras(ZlhCreatAty.class, bundle);
            }
        });

    }



    @Override
    public void initData() {

    }
    /**
     * The mode i is 1 for the search row and 2 for the watermark row; any other value produces an
     * empty choice list. Each call inflates a new full-screen popup and stores it in popupWindow.
     */
    private void showPopup(View anchorView, int i) {
        View popUpView = getLayoutInflater().inflate(R.layout.item_of_zlhset, null, false);
        popupWindow = new DropDownPopupWindow(popUpView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

        // Touching the popup's root view dismisses it. The listener returns false, so the touch is
        // not consumed.
        popUpView.setOnTouchListener(this::onTouchDismiss);
        final ListView listView = (ListView) popUpView.findViewById(R.id.listview);
        List<Stringbean> list = new ArrayList<>();
        // Each choice pairs an id with a label. The label for id "0" is the same text initViews
        // shows when the bean's value is 0.
        if (1 == i) {
            list.add(new Stringbean("0", "否"));
            list.add(new Stringbean("1", "是"));
        } else if (2 == i) {
            list.add(new Stringbean("0", "不使用直聊号"));
            list.add(new Stringbean("1", "使用直聊号"));
        }

        listView.setAdapter(new BaseListAdapter2(this, list) {
            @Override
            public View getView(final int i, View view, ViewGroup viewGroup) {
                TextView textView;
                if (view == null) {
                    view = LayoutInflater.from(context).inflate(R.layout.item_of_onetextviewm, null);
                    textView = (TextView) view.findViewById(R.id.tv_profession_edubg);
                    view.setTag(textView);
                } else {
                    textView = (TextView) view.getTag();
                }
                Stringbean stringbean = (Stringbean) items.get(i);
                textView.setText(stringbean.getText());
                return view;
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // position indexes the same list the adapter displays, so it maps straight to the
                // chosen Stringbean. The presenter receives that entry's id, "0" or "1".
                Stringbean stringbean = list.get(position);
                // The row label is updated before the presenter call, so the screen shows the
                // choice before any reply arrives. Mode 1 goes through fetchAddress and mode 2
                // through fetchCity.
                if (1 == i) {
                    tvSearch.setText(stringbean.getText());
                    ((SettingPresenter) presenter).fetchAddress(stringbean.getId());
                } else if (2 == i) {
                    tvSy.setText(stringbean.getText());
                    ((SettingPresenter) presenter).fetchCity(stringbean.getId());
                }
                dismissPopup();
            }
        });
        popupWindow.showAsDropDown(anchorView);
    }

    private boolean onTouchDismiss(View v, MotionEvent event) {
        dismissPopup();
        return false;
    }

    /**
     * Works even when no popup is showing, and still clears the field in that case. Any exception
     * from dismiss is printed and swallowed.
     */
    public void dismissPopup() {
        try {
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
            popupWindow = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPicResult(String strBaseTwo) {

    }

    @Override
    public void onVouchResult(String result) {

    }

    /**
     * onRefresh shows the loading indicator and onLoad hides it, so the two form a show/hide pair.
     */
    @Override
    public void onRefresh() {
        showLoading("");
    }

    @Override
    public void onLoad() {
        dismissLoading();
    }

    @Override
    public void onClick(View v) {

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
    @Override
    public void onReset() {

    }
    protected SettingPresenter createModel() {
        return new SettingPresenter();
    }
}
