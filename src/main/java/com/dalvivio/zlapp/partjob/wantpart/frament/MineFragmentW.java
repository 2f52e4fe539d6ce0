/*
 * Runs the job seeker's "mine" screen: avatar, name, counters, resume completeness, a Ken Burns
 * background and a paged list of intention entries from the presenter. Profile JSON arrives
 * through MineMessageRelay into onMessage and onMessage2, while list pages arrive from
 * WantPartPresenter into showResult. Paging is driven by pageId: 0 means the first page,
 * showResult clears the list for it and then stores the next cursor, and bottom-scroll, refresh
 * and activity results reuse that cursor. initData reads views that initView assigns, so it
 * depends on initView having run first. Scroll offsets fade the toolbar in over the first
 * headerHeight pixels.
 */
package com.dalvivio.zlapp.partjob.wantpart.frament;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.flaviofaria.kenburnsview.KenBurnsView;
import com.dalvivio.zlapp.Personalui.fastperfects.TouxiangActivity;
import com.dalvivio.zlapp.Personalui.frament.message.LoadStateListener;
import com.dalvivio.zlapp.Personalui.frament.mine.DownShareActivity;
import com.dalvivio.zlapp.Personalui.frament.mine.MineMessageRelay;
import com.dalvivio.zlapp.Personalui.frament.mine.MineMessageListener;
import com.dalvivio.zlapp.Personalui.minebg.MIneBgAty;
import com.dalvivio.zlapp.Personalui.mzoon.MzoonActivity;
import com.dalvivio.zlapp.Personalui.setting.SettingActivity;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.base.BaseFragment;
import com.dalvivio.zlapp.bean.MsgBean;
import com.dalvivio.zlapp.bean.WPART.yxlist.YxlistBean;
import com.dalvivio.zlapp.bean.login.InfoBean;
import com.dalvivio.zlapp.bean.login.WanchengBean;
import com.dalvivio.zlapp.bean.mine.MIneBean;
import com.dalvivio.zlapp.bean.mine.UInfoBean;
import com.dalvivio.zlapp.custom.CustomListview;
import com.dalvivio.zlapp.custom.GradationScrollView;
import com.dalvivio.zlapp.partjob.PartJobView;
import com.dalvivio.zlapp.partjob.wantpart.frament.mine.CollectionActivityW;
import com.dalvivio.zlapp.partjob.wantpart.frament.mine.CommunionAtyW;
import com.dalvivio.zlapp.partjob.wantpart.frament.mine.DeliveryAtyW;
import com.dalvivio.zlapp.partjob.wantpart.frament.mine.DelpartActivity;
import com.dalvivio.zlapp.partjob.wantpart.frament.mine.FawpartAty;
import com.dalvivio.zlapp.partjob.wantpart.pre.UserInfoaty;
import com.dalvivio.zlapp.untils.GsonUtils;
import com.dalvivio.zlapp.untils.ImageUtils;
import com.dalvivio.zlapp.untils.SpUtils;
import com.dalvivio.zlapp.untils.StringUtils;
import com.dalvivio.zlapp.untils.ToastUtils;
import com.dalvivio.zlapp.untils.UserUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MineFragmentW extends BaseFragment implements MineMessageListener, GradationScrollView.ScrollViewListener, PartJobView {

    /**
     * Caches the four views of one list row so getView can rebind a recycled row without new
     * lookups.
     */
    static class ViewHolder {
        @BindView(R.id.tv_class)
        TextView tvClass;
        @BindView(R.id.tv_location_resume)
        TextView tvLocationResume;
        @BindView(R.id.edit_llt)
        LinearLayout editLlt;
        @BindView(R.id.tv_edit)
        TextView tvEdit;

        ViewHolder(View view) {
            // ButterKnife finds MineFragmentW$ViewHolder_ViewBinding by name and fills the
            // @BindView fields from this row's view.
            ButterKnife.bind(this, view);
        }
    }

    Unbinder unbinder;

    GradationScrollView scrollView;
    RelativeLayout toolbar;

    CustomListview listView;

    com.dalvivio.zlapp.adapter.CommonAdapter adapter;

    int headerHeight;
    private View rootView;
    private ImageView drawee;
    boolean dataReady;
    private TextView tvUsername;
    private TextView tvresumePersent;
    private TextView tvCommunication;
    private TextView tvSent;
    private TextView tvCollection;
    private TextView toolsTv;
    /**
     * Set in onAttach from the host activity and passed to setupBackButton in initView.
     */
    private LoadStateListener hostListener;
    LinearLayout bottomLayout;

    List<YxlistBean.DataBeanX.DataBean> items = new ArrayList<>();
    /**
     * Time in milliseconds of the last accepted bottom-scroll page load, compared against 5000 ms
     * in the scroll listener.
     */
    private long lastScrollTime = 0;

    KenBurnsView kenBurnsView;
    /**
     * Cursor for the next list request. It is 0 for the first page and then takes the eid from
     * each successful response.
     */
    int pageId = 0;

    @Override
    protected com.dalvivio.zlapp.base.WeakReferenceHolder createPresenter() {
        // Every call site casts presenter to WantPartPresenter, so an override of newPresenter
        // must return that type.
        return newPresenter();
    }

    protected com.dalvivio.zlapp.partjob.wantpart.WantPartPresenter newPresenter() {
        return new com.dalvivio.zlapp.partjob.wantpart.WantPartPresenter();
    }

    /**
     * Only sets the flag; initView reads it once, so calling this after initView has no effect on
     * setupBackButton.
     */
    public void markDataReady() {
        dataReady = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        // The returned Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement LoadStateListener. Attaching to any other context
        // throws at once, before any view is created.
        if (context instanceof LoadStateListener) {
            hostListener = (LoadStateListener) context;
        } else {
            throw new IllegalStateException("Activity must implment OnGetMovieNamesListener!");
        }
    }

    @Override
    protected void initView() {
        // This runs before drawee is looked up below, so setupBackButton receives null for the image
        // view here.
        setupBackButton(dataReady, rootView, hostListener, drawee);

        kenBurnsView = (KenBurnsView) rootView.findViewById(R.id.iv_bg_mine);

        rootView.findViewById(R.id.ll_setting_mine).setOnClickListener(this);
        rootView.findViewById(R.id.iv_head_llt).setOnClickListener(this);
        rootView.findViewById(R.id.ll_curr_mine).setOnClickListener(this);
        rootView.findViewById(R.id.ll_modifyresume_mine).setOnClickListener(this);
        rootView.findViewById(R.id.ll_collection_mine).setOnClickListener(this);
        rootView.findViewById(R.id.ll_sent_mine).setOnClickListener(this);
        rootView.findViewById(R.id.ll_comunication_mine).setOnClickListener(this);
        rootView.findViewById(R.id.ll_zone_mine).setOnClickListener(this);
        drawee = (ImageView) rootView.findViewById(R.id.iv_head_mine);
        drawee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigate(TouxiangActivity.class);
            }
        });
        listView = (CustomListview) rootView.findViewById(R.id.wpart_listview);

        tvUsername = (TextView) rootView.findViewById(R.id.tv_username_mine);
        tvresumePersent = (TextView) rootView.findViewById(R.id.tv_resumepersent_mine);
        tvCollection = (TextView) rootView.findViewById(R.id.tv_collection_mine);
        tvSent = (TextView) rootView.findViewById(R.id.tv_sent_mine);
        tvCommunication = (TextView) rootView.findViewById(R.id.tv_communication_mine);
        toolsTv = (TextView) rootView.findViewById(R.id.tv_tools_exist_mine);

        scrollView = (GradationScrollView) rootView.findViewById(R.id.scrollView);
        toolbar = (RelativeLayout) rootView.findViewById(R.id.toolbar_mine);

        scrollView.setScrollViewListener(this);
        // Scroll distance, in the units GradationScrollView reports for y, over which
        // onScrollChanged fades the toolbar from clear to opaque.
        headerHeight = 200;

        rootView.findViewById(R.id.ll_down_mine).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigate(DownShareActivity.class);
            }
        });
        adapter = new com.dalvivio.zlapp.adapter.CommonAdapter(getActivity(), items) {

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ViewHolder viewHolder = null;
                // A new row is inflated only when no recycled view is offered. Otherwise the
                // ViewHolder stored in its tag is reused.
                if (convertView == null) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.item_of_wpartmine_item, null);
                    viewHolder = new ViewHolder(convertView);
                    convertView.setTag(viewHolder);
                } else {
                    viewHolder = (ViewHolder) convertView.getTag();
                }
                try {
                    // Visibility is set on every bind, so a recycled row never keeps another state
                    // for the edit label.
                    viewHolder.tvEdit.setVisibility(View.VISIBLE);
                    // Rows are read from the adapter's own list, which was constructed from items.
                    // An exception in this block leaves the row with whatever text it already
                    // held.
                    YxlistBean.DataBeanX.DataBean itemBean = (YxlistBean.DataBeanX.DataBean) this.list.get(position);
                    viewHolder.tvClass.setText(itemBean.getClass_name());
                    viewHolder.tvLocationResume.setText(itemBean.getAdd_str());
                } catch (Exception e) {
                }
                return convertView;
            }
        };

        listView.setAdapter(adapter);

        rootView.findViewById(R.id.update).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading("");
                // Resetting to 0 makes showResult clear items before adding the reply, so the list
                // is replaced rather than appended to.
                pageId = 0;
                ((com.dalvivio.zlapp.partjob.wantpart.WantPartPresenter) presenter).getEducationList(pageId);
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // The detail screen gets both the entry id and the whole serializable entry.
                bundle.putInt("idd", items.get(position).getId());
                bundle.putSerializable("bean", items.get(position));
                navigate(FawpartAty.class, bundle);
            }
        });

        rootView.findViewById(R.id.delect).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Started on the activity, with request code 1, rather than on the fragment.
                getActivity().startActivityForResult(new Intent(getActivity(), DelpartActivity.class), 1);
            }
        });

        scrollView.setOnScrollToBottomLintener(new GradationScrollView.OnScrollToBottomListener() {
            @Override
            public void onScrollToBottom(boolean isBottom) {
                // Throttles paging to one request per 5 seconds. Only a scroll event at the bottom
                // starts the 5 seconds.
                if (isBottom && System.currentTimeMillis() - lastScrollTime > 5000) {
                    lastScrollTime = System.currentTimeMillis();
                    if (isBottom) {
                        // pageId is still 0 before the first successful response, or after a
                        // response whose eid is 0. Either way nothing is fetched here, and the 5
                        // second window has already been restarted.
                        if (pageId == 0) {
                            return;
                        }
                        showLoading("");
                        ((com.dalvivio.zlapp.partjob.wantpart.WantPartPresenter) presenter).getEducationList(pageId);
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Registers this fragment as the relay's listener so profile updates reach onMessage.
        // onDestroy clears it again.
        MineMessageRelay.setListener(MineFragmentW.this);
        // Shows the cached login profile straight away, before the network reply reaches
        // onMessage.
        UInfoBean bean = UserUtils.getBean("tel_login", UInfoBean.class);
        if (bean != null) {
            final String avatar = bean.getAvatar();
            // Posting defers the avatar load to a later pass of the UI thread's message queue.
            drawee.post(new Runnable() {
                @Override
                public void run() {
                    ImageUtils.loadImage(getActivity(), avatar, drawee, R.mipmap.app_icon, 1);
                }
            });
            tvUsername.setText(bean.getRealname());
        }
        // An empty listener until onMessage replaces it, so the background opens MIneBgAty only
        // after profile data has arrived.
        kenBurnsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        kenBurnsView.hasFocusable();
        // Keeps the list inside the scroll view from taking focus.
        listView.setFocusable(false);
        ((com.dalvivio.zlapp.partjob.wantpart.WantPartPresenter) presenter).getEducationList(0);
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        switch (v.getId()) {
        case R.id.ll_collection_mine:
            // The count is passed as the displayed text, so it can be "999+" rather than a number.
            bundle.putString("num", tvCollection.getText().toString());
            navigate(CollectionActivityW.class, bundle);
            break;
        case R.id.ll_comunication_mine:

            bundle.putString("num", tvCommunication.getText().toString());
            navigate(CommunionAtyW.class, bundle);
            break;
        case R.id.ll_curr_mine:
            // Started on the activity with request code 1, as the delete button is.
            // onActivityResult here reloads only on result code 100.
            getActivity().startActivityForResult(new Intent(getActivity(), FawpartAty.class), 1);
            break;
        case R.id.ll_modifyresume_mine:
            navigate(UserInfoaty.class);
            break;
        case R.id.ll_sent_mine:
            bundle.putString("num", tvSent.getText().toString());
            navigate(DeliveryAtyW.class, bundle);
            break;
        case R.id.ll_setting_mine:
            navigate(SettingActivity.class);
            break;
        case R.id.ll_zone_mine:
            navigate(MzoonActivity.class);
            break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ((com.dalvivio.zlapp.partjob.wantpart.WantPartPresenter) presenter).getMyResume();
        try {
            drawee.setFocusable(true);
            this.listView.setFocusable(false);
        } catch (Exception e) {
        }

    }

    @Override
    public void onLoad() {
        dismissLoading();
    }

    @Override
    public void onReset() {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onDestroy() {
        // Clears the static relay registration made in initData, so the relay no longer points at
        // a destroyed fragment.
        MineMessageRelay.setListener((MineMessageListener) null);
        super.onDestroy();
    }

    @Override
    public void onMessage(String result) {
        try {
            JSONObject object = new JSONObject(result);
            // optInt yields 0 when the key is missing, so such a reply takes the error branch
            // below.
            int result_status = object.optInt("result_status");
            if (result_status == 1) {
                MIneBean bean = GsonUtils.fromJson(object.getString("data"), MIneBean.class);
                // The raw u_info JSON string is stored as it is, separate from the parsed
                // MIneBean.
                String toJson = object.getJSONObject("data").getString("u_info");
                UserUtils.saveUserInfo(toJson);

                // Counts above 999 show as "999+". For example, 1500 shows as "999+" and 999 shows
                // as "999". The communication count below is shown uncapped.
                if (bean.getShoucang() > 999) {
                    tvCollection.setText("999+");
                } else {
                    tvCollection.setText(String.valueOf(bean.getShoucang()));
                }
                if (bean.getToudi() > 999) {
                    tvSent.setText("999+");
                } else {
                    tvSent.setText(String.valueOf(bean.getToudi()));
                }

                tvCommunication.setText(String.valueOf(bean.getJiaoliu()));
                toolsTv.setText(String.valueOf("拥有" + bean.getDaoju()));
                if (!StringUtils.isEmpty((CharSequence) bean.getBackground_img())) {
                    // 如果本地保存的有图片地址，就显示本地的
                    if (StringUtils.isEmpty((CharSequence) SpUtils.getString("tel_login", "minebgimg", ""))) {
                        // Values that begin with "http" are used as given. Any other value is
                        // taken as a relative path and appended to the site base URL.
                        if (bean.getBackground_img().startsWith("http")) {
                            ImageUtils.loadBackground(bean.getBackground_img(), getActivity(), kenBurnsView.getDrawable(), kenBurnsView);
                        } else {
                            ImageUtils.loadBackground(
                                    "http://www.jobapp.example/"
                                            + bean.getBackground_img(),
                                    getActivity(), kenBurnsView.getDrawable(), kenBurnsView);
                        }
                    }
                }
                kenBurnsView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        navigate(MIneBgAty.class);
                    }
                });
                UInfoBean u_info = bean.getU_info();
                String avatar = u_info.getAvatar();
                ImageUtils.loadImage(getActivity(), avatar, drawee, R.mipmap.app_icon, 1);
                // Completion flags come from the InfoBean cached under "tel_login", not from this
                // reply.
                WanchengBean wancheng = UserUtils.getBean("tel_login", InfoBean.class)
                        .getWancheng();
                // 每完成一项简历信息加20%
                int baifenbi = 0;
                // Each of the five flags equal to "1" adds 20. For example, with info, status and
                // intention done, the text reads 60%.
                if ("1".equals(wancheng.getU_xinxi())) {
                    baifenbi += 20;
                }
                if ("1".equals(wancheng.getU_zhuangtai())) {
                    baifenbi += 20;
                }
                if ("1".equals(wancheng.getU_yixiang())) {
                    baifenbi += 20;
                }
                if ("1".equals(wancheng.getU_gongzuo())) {
                    baifenbi += 20;
                }
                if ("1".equals(wancheng.getU_jiaoyu())) {
                    baifenbi += 20;
                }
                tvresumePersent.setText("简历完整度" + baifenbi + "%");
                tvUsername.setText(u_info.getRealname());
            } else {
                ToastUtils.show(object.getString("result_str"));
                // The status code is passed on as text to UserUtils.handleStatus, as showResult
                // also does. Only JSONException is caught, so other failures while parsing
                // propagate.
                UserUtils.handleStatus(getActivity(), object.getString("result_status"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onScrollChanged(GradationScrollView scrollView, int x, int y,
            int oldx, int oldy) {
        // 滑动改变标题栏颜色
        if (y <= 0) {
            ((TextView) rootView.findViewById(R.id.base_top_text1))
                    .setTextColor(Color.argb(0, 0xFF, 0xFF, 0xFF));
            toolbar.setBackgroundColor(Color.argb(0, 144, 151, 166));
        } else if (y > 0 && y <= headerHeight) {

            TextView titleView = (TextView) rootView.findViewById(R.id.base_top_text1);
            // Opacity grows linearly with y. For example, y = 100 gives 100 / 200 * 255 = 127.5,
            // truncated to 127, for both the title text and the toolbar.
            int totle = (int) ((float) y / headerHeight * 255);
            titleView.setTextColor(Color.argb(totle, 0xFF, 0xFF, 0xFF));
            toolbar.setBackgroundColor(Color.argb(totle, 19, 183, 246));
        } else {
            ((TextView) rootView.findViewById(R.id.base_top_text1))
                    .setTextColor(Color.argb(0xFF, 0xFF, 0xFF, 0xFF));
            // Past headerHeight both stay fully opaque. At y <= 0 both are fully transparent.
            toolbar.setBackgroundColor(Color.argb(0xFF, 19, 183, 246));
        }

        scrollView.getChildAt(0);

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wpartmine;
    }

    @Override
    public void showJobDetail(String result) {
    }

    @Override
    public void showResult(String result) {
        // A first-page reply replaces the list. This clearing happens before the status check, so
        // a failed first page also leaves the list empty.
        if (pageId == 0) {
            items.clear();
        }
        YxlistBean bean = GsonUtils.fromJson(result, YxlistBean.class);
        int type = bean.getResult_status();
        if (type == 1) {
            if (bean.getData().getData() != null) {
                items.addAll(bean.getData().getData());
            }
            // The reply's eid becomes the cursor for the next bottom-scroll request. A value of 0
            // stops further bottom-scroll paging until a refresh.
            pageId = bean.getData().getEid();
        } else {
            UserUtils.handleStatus(getActivity(), "" + bean.getResult_status());
        }
        // Runs on success and on failure, so the list always redraws after a reply.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showRedPacket(String result) {
    }

    @Override
    public void showSubmitResult(String result) {

    }

    @Override
    public void showApplicationList(String result) {
    }

    @Override
    public void showFavoriteJobs(String result) {
    }

    @Override
    public void showFavoriteRemoved(String result) {
    }

    @Override
    public void showChatResult(String result) {
    }

    @Override
    public void showJobClassList(String result) {
        MsgBean bean = GsonUtils.fromJson(result, MsgBean.class);
        int type = bean.getResult_status();
        if (type == 1) {
            // On success SpUtils.putValues is called with "tel_login", "minebgimg" and an empty
            // string. These names match the stored value onMessage checks before loading the
            // server background.
            SpUtils.putValues(new String[]{"tel_login", "minebgimg", ""});
        } else {
            ToastUtils.show(bean.getResult_str());
        }
    }

    @Override
    public void onMessage2(String b) {
        // The given string goes straight to loadBackground, with no status check and no base-URL
        // prefix.
        ImageUtils.loadBackground(b, getActivity(), kenBurnsView.getDrawable(), kenBurnsView);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 100 triggers the reload, whatever the request code. It restarts paging
        // from cursor 0.
        if (100 == resultCode) {
            pageId = 0;
            ((com.dalvivio.zlapp.partjob.wantpart.WantPartPresenter) presenter).getEducationList(pageId);
        }
    }
}
