/*
 * Builds the explore tab's home screen. It wires each entry row to a screen that depends on the
 * user type in UserSession, and on every resume asks a PersonalPresenter for fresh data. The
 * PersonalView callbacks onMessage and showResult parse JSON replies with GsonHelper. They toggle
 * the avatar bar (topRlt) and the new-article badge (tvToutiaomsg). Each time the avatar bar is
 * shown or hidden, the host activity is told through OnTopStateListener, with 1 for shown and 0
 * for hidden.
 */
package com.dalvivio.zlapp.Personalui.frament;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivio.zlapp.Personalui.allcircle.AllcircleAty_new;
import com.dalvivio.zlapp.Personalui.frament.presenter.PersonalPresenter;
import com.dalvivio.zlapp.Personalui.frament.presenter.PersonalView;
import com.dalvivio.zlapp.Personalui.frament.circle.NearbyFragment;
import com.dalvivio.zlapp.Personalui.frament.circle.RecommendFragment;
import com.dalvivio.zlapp.companyui.ctouch.CTouchAty;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.base.BaseFragment;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.bean.MsgBeanInt;
import com.dalvivio.zlapp.bean.circle.CiecleBean;
import com.dalvivio.zlapp.companyui.ctouch.CTouchAty;
import com.dalvivio.zlapp.companyui.frament.explore.NearbyCurrFragment;
import com.dalvivio.zlapp.companyui.frament.explore.RecommendCurrFragment;
import com.dalvivio.zlapp.companyui.frament.explore.ZpBdActivity;
import com.dalvivio.zlapp.untils.AppNavigator;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.ImageLoader;
import com.dalvivio.zlapp.untils.UserSession;

/**
 * 朋友圈
 * fragment主页
 */
public class CircleFragment extends BaseFragment implements PersonalView {

    /**
     * These fields are package-private so that CircleFragment_ViewBinding, in the same package,
     * can assign them. They stay null until ButterKnife.bind runs in onCreateView.
     */
    @BindView(R.id.top_layout)
    LinearLayout topLayout;
    @BindView(R.id.circle_zone)
    LinearLayout circleZone;
    @BindView(R.id.circle_touch)
    LinearLayout circleTouch;
    @BindView(R.id.circle_near)
    LinearLayout circleNear;
    @BindView(R.id.circle_recommend)
    LinearLayout circleRecommend;
    @BindView(R.id.top_img)
    ImageView topImg;
    @BindView(R.id.tv_tips_collection)
    TextView tvTipsCollection;
    @BindView(R.id.top_rlt)
    RelativeLayout topRlt;
    @BindView(R.id.circle_toutiao)
    LinearLayout circleToutiao;
    @BindView(R.id.tv_toutiaomsg)
    TextView tvToutiaomsg;
    @BindView(R.id.circle_zpbd)
    LinearLayout circleZpbd;
    @BindView(R.id.base_top_text1)
    TextView texttitle;

    private View rootView;
    /**
     * Holds the host context, set in onAttach only when it implements OnTopStateListener;
     * otherwise it stays null, so every use below checks for null first.
     */
    private    OnTopStateListener listener;
    @Override
    protected WeakReferenceHolder createPresenter() {
        return newPresenter();
    }
    /**
     * createPresenter delegates here, so overriding this method changes which presenter the
     * fragment uses; onResume casts the result to PersonalPresenter.
     */
    protected PersonalPresenter newPresenter() {
        return new PersonalPresenter();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both requests are sent again on every resume, so the avatar bar and article badge
        // reflect the latest server state each time the tab comes back.
        if (presenter!=null){
            ((PersonalPresenter) presenter).getKongjianTop();
            ((PersonalPresenter) presenter).getZlqTop();
        }

    }


    @Override
    public View onCreateView(LayoutInflater inflater,  ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the returned view is attached by the fragment manager;
        // binding must happen before any bound field is touched.
        rootView = inflater.inflate(getLayoutId(),container,false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    protected void initView() {
        texttitle.setText("探索");
        // Opening the zone screen hides the avatar bar locally and reports state 0, matching the
        // hidden case in onMessage.
        circleZone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null){
                    listener.onTopStateChanged(0);
                }
                topRlt.setVisibility(View.GONE);
                navigate(AllcircleAty_new.class);
            }
        });
        // The user type string must parse as an integer. Type 1 and type 2 open different
        // recommend and nearby screens but the same CTouchAty. Any other value leaves the
        // recommend, nearby and touch rows without click listeners.
        switch (Integer.parseInt(UserSession.getUtype2())) {
            case 1:
                //求职者
                circleRecommend.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        navigate(RecommendFragment.class);
                    }
                });


                circleNear.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        navigate(NearbyFragment.class);
                    }
                });

                circleTouch.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        navigate(CTouchAty.class);
                    }
                });

                break;
            // Only for type 2 is circleZpbd made visible and given a listener; for type 1 it keeps
            // whatever visibility the layout gives it.
            case 2:
                //招聘者
                circleZpbd.setVisibility(View.VISIBLE);
                circleZpbd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        navigate(ZpBdActivity.class);
                    }
                });

                circleRecommend.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        navigate(RecommendCurrFragment.class);
                    }
                });


                circleNear.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        navigate(NearbyCurrFragment.class);
                    }
                });

                circleTouch.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        navigate(CTouchAty.class);
                    }
                });

                break;
        }

        // Tapping the article row clears the badge immediately, before the list opens, rather than
        // waiting for the next showResult.
        circleToutiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvToutiaomsg.setVisibility(View.GONE);
                AppNavigator.openArticleList(getActivity(),0);
            }
        });


    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {

        v.getId();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);


        try {
            // A context that does not implement the interface causes an exception that is caught
            // at once, so attaching continues with listener left null.
            if (context instanceof OnTopStateListener) {
                listener = (OnTopStateListener) context;
            } else {
                throw new IllegalStateException("Activity must implment OnGetMovieNamesListener!");
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onMessage(String message) {
        // The avatar bar is shown only when result_status is 1, data is present and data's uid is
        // nonzero. For example, status 1 with uid 0 hides it and reports 0, while status 1 with
        // uid 42 shows it, reports 1 and loads the avatar into topImg. Every other path hides the
        // bar and reports 0.
        CiecleBean ciecleBean = GsonHelper.fromJson(message, CiecleBean.class);
        if (ciecleBean.getResult_status() == 1) {
            if (ciecleBean.getData() != null) {
                if (ciecleBean.getData().getUid() == 0) {
                    if (listener!=null){
                        listener.onTopStateChanged(0);
                    }
                    topRlt.setVisibility(View.GONE);
                }
                else {
                    topRlt.setVisibility(View.VISIBLE);
                    if (listener!=null){
                        listener.onTopStateChanged(1);
                    }
                    ImageLoader.loadProductThumb(getActivity(),ciecleBean.getData().getAvatar(),topImg,1);
                }
            }else {
                if (listener!=null){
                    listener.onTopStateChanged(0);
                }
                topRlt.setVisibility(View.GONE);
            }
        }else {
            if (listener!=null){
                listener.onTopStateChanged(0);
            }
            topRlt.setVisibility(View.GONE);
        }
    }

    @Override
    public void showResult(String result) {
        // With result_status 1, a data count such as 3 shows the badge and 0 hides it; any other
        // status leaves the badge as it was.
        MsgBeanInt msgBean = GsonHelper.fromJson(result, MsgBeanInt.class);
        if (msgBean.getResult_status() == 1) {
            if (msgBean.getData()> 0) {
                //发现新文章
                tvToutiaomsg.setVisibility(View.VISIBLE);
            } else {
                tvToutiaomsg.setVisibility(View.GONE);
            }
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
    @Override
    public void showUploadResult(String url) {

    }
    /**
     * Receives 1 when the avatar bar is shown and 0 when it is hidden, as called from onMessage
     * and the zone click.
     */
    public interface OnTopStateListener {
        void onTopStateChanged(int id);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_circle;
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoad() {

    }

    @Override
    public void onReset() {

    }

}
