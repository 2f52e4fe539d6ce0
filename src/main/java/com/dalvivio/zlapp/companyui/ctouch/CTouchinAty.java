/*
 * Shows the candidate resumes attached to one position class, which arrives as a serialized
 * TouchBean.DataBean under the extra "bean". initData builds the adapter over the shared items
 * list and asks MessagePresenter for the first page. Replies arrive in onMessage, which either
 * shows the join prompt (showLlt) or the header card and list (countLlt), appends rows and stores
 * the next page cursor in pageId. Pull-down resets pageId to 0 and reloads, pull-up sends the
 * stored cursor. Taps on the prompt's spans call addTouchToClass, the header's context menu calls
 * removeTouchFromClass, and showList and showResult update the layout from server status replies.
 */
package com.dalvivio.zlapp.companyui.ctouch;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.adapter.BaseListAdapter2;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.bean.COMPANYBEAN.ctouch.cTouchInBean;
import com.dalvivio.zlapp.bean.MsgBean;
import com.dalvivio.zlapp.bean.touch.TouchBean;
import com.dalvivio.zlapp.companyui.Positionmanage.PositionManageActivity;
import com.dalvivio.zlapp.companyui.ctouch.message.MessagePresenter;
import com.dalvivio.zlapp.custom.CustomListview;
import com.dalvivio.zlapp.custom.PullToRefreshView;
import com.dalvivio.zlapp.Personalui.frament.message.list.MessageView2;
import com.dalvivio.zlapp.untils.AppNavigator;
import com.dalvivio.zlapp.untils.DialogShow;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.ImageLoader;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.UserSession;

import java.util.ArrayList;
import java.util.List;

public class CTouchinAty extends BaseAty1 implements MessageView2 {

    @BindView(R.id.base_top_left_btn)
    LinearLayout baseTopLeftBtn;
    @BindView(R.id.base_top_text1)
    TextView baseTopText1;
    @BindView(R.id.msg_mine_vip)
    TextView msgMineVip;
    @BindView(R.id.show_llt)
    LinearLayout showLlt;
    @BindView(R.id.count_llt)
    LinearLayout countLlt;
    @BindView(R.id.iv_headimg_resume)
    ImageView ivHeadimgResume;
    @BindView(R.id.tv_name_of_communion)
    TextView tvNameOfCommunion;
    @BindView(R.id.tv_jobname_of_communion)
    TextView tvJobnameOfCommunion;
    @BindView(R.id.tv_profession_edubg)
    TextView tvProfessionEdubg;
    @BindView(R.id.xinxi_llt)
    LinearLayout xinxiLlt;
    @BindView(R.id.cusetlist)
    CustomListview cusetlist;
    @BindView(R.id.pull_llt)
    PullToRefreshView pullLlt;

    /**
     * Holds the last parsed page reply; each onMessage replaces it.
     */
    cTouchInBean resultBean;
    /**
     * The adapter reads rows from this same list. onMessage clears it only when pageId is 0 and
     * otherwise appends, so rows stay in page order.
     */
    List<cTouchInBean.DataBeanX.DataBean> items = new ArrayList<>();
    BaseListAdapter2 adapter;
    /**
     * Page cursor: 0 asks for the first page, and after each page that carries data it becomes
     * data.eid, which the next pull-up sends.
     */
    int pageId = 0;
    int count = 0;
    /**
     * Read from the extras in initViews; its class_id goes with every presenter call and its
     * t_name feeds the prompt text and the 1288 dialog.
     */
    TouchBean.DataBean touchBean;
    @Override
    protected WeakReferenceHolder createPresenter() {
        // Subclasses can override newPresenter to supply another MessagePresenter; the casts to
        // MessagePresenter throughout this class depend on presenter being one.
        return newPresenter();
    }

    protected MessagePresenter newPresenter() {
        return new MessagePresenter();
    }

    @Override
    public void showResult(String result) {
        MsgBean msgBean = GsonHelper.fromJson(result, MsgBean.class);

        // Status 1 hides the header card xinxiLlt; any other status shows the server message as a
        // toast and hands the status, as text, to handleLogoutStatus.
        if (msgBean.getResult_status() == 1) {
            xinxiLlt.setVisibility(View.GONE);
        } else {
            UiUtils.showToast(msgBean.getResult_str());
            UserSession.handleLogoutStatus(this, "" + msgBean.getResult_status());
        }
    }

    @Override
    public void showList(String result) {
        MsgBean msgBean = GsonHelper.fromJson(result, MsgBean.class);

        // On success the join prompt is swapped for the list area and pageId goes back to 0, so
        // onMessage clears old rows before the reloaded first page is added.
        if (msgBean.getResult_status() == 1) {
            showLlt.setVisibility(View.GONE);
            countLlt.setVisibility(View.VISIBLE);
            pageId = 0;
            ((MessagePresenter) presenter).listTouchItems(touchBean.getClass_id(), pageId);
        } else {
            // Status 1288 opens a dialog with the server message and the class name, whose button
            // "我要发布职位" opens PositionManageActivity; other failures only toast. Both paths then
            // pass the status on to handleLogoutStatus.
            if (1288 == msgBean.getResult_status()) {
                dialogShow.showMsgDialogWithStyle(msgBean.getResult_str(), touchBean.getT_name(), "我要发布职位", new DialogShow.ResultCallback() {
                    @Override
                    public void onResult2(String result2) {
                        startActivityPlain(PositionManageActivity.class);
                    }
                });
            } else {
                UiUtils.showToast(msgBean.getResult_str());
            }
            UserSession.handleLogoutStatus(this, "" + msgBean.getResult_status());
        }
    }

    @Override
    public void showDetail(String result) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cui_touchinaty;
    }

    @Override
    public void initViews() {
        // Binding must come first: every view field stays null until ButterKnife.bind fills it
        // from the layout.
        ButterKnife.bind(this);
        topBack(baseTopLeftBtn);
        baseTopText1.setText("职位碰碰碰");
        if (null == getIntent().getExtras())
            finish();
        // The rest of this class reads touchBean, so the "bean" extra must hold a
        // TouchBean.DataBean.
        touchBean = (TouchBean.DataBean) getIntent().getExtras().getSerializable("bean");
        // * 设置超链接
        String text = "如果您真要找" + touchBean.getT_name() + "人才， 请点击进入。";
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
        ClickableSpan clickableSpan = new ClickableSpan() {

            @Override
            public void onClick(View widget) {
                ((MessagePresenter) presenter).addTouchToClass(touchBean.getClass_id());
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.cmp_prompt_color));
                ds.setUnderlineText(false);
            }
        };
        // The first span covers the first occurrence of t_name. With t_name "Java" the text is
        // "如果您真要找Java人才， 请点击进入。", so the span runs from 6 to 10.
        spannableStringBuilder.setSpan(clickableSpan, text.indexOf(touchBean.getT_name()),
                text.indexOf(touchBean.getT_name()) + touchBean.getT_name().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableSpan clickableSpan2 = new ClickableSpan() {

            @Override
            public void onClick(View widget) {
                ((MessagePresenter) presenter).addTouchToClass(touchBean.getClass_id());
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.cmp_prompt_color));
                ds.setUnderlineText(false);
            }
        };
        // Same example: "请点击进入" starts at 14 and the span ends at 19. Both spans issue the same
        // addTouchToClass call.
        spannableStringBuilder.setSpan(clickableSpan2, text.indexOf("请点击进入"),
                text.indexOf("请点击进入") + "请点击进入".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the spans are only drawn in color and taps never reach their
        // onClick.
        msgMineVip.setMovementMethod(LinkMovementMethod.getInstance());
        msgMineVip.setText(spannableStringBuilder);

        // Pull-up loads the page named by the cursor in pageId, and onMessage appends what comes
        // back.
        pullLlt.setOnFooterRefreshListener(new PullToRefreshView.OnFooterRefreshListener() {
            @Override
            public void onFooterRefresh(PullToRefreshView view) {
                // pageId 0 here means no more pages were returned yet, so the footer spinner is
                // closed at once and no request is sent.
                if (pageId == 0) {
                    pullLlt.onFooterRefreshComplete();
                    return;
                }
                ((MessagePresenter) presenter).listTouchItems(touchBean.getClass_id(), pageId);
            }
        });
        pullLlt.setOnHeaderRefreshListener(new PullToRefreshView.OnHeaderRefreshListener() {
            @Override
            public void onHeaderRefresh(PullToRefreshView view) {
                // Setting 0 makes onMessage clear the list before the reply is added, so pull-down
                // replaces the rows rather than adding to them.
                pageId = 0;
                ((MessagePresenter) presenter).listTouchItems(touchBean.getClass_id(), pageId);
            }
        });

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void initData() {
        adapter = new BaseListAdapter2(CTouchinAty.this, items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {

                ViewHolder holder = null;
                // A new row view is inflated and given a holder kept in its tag; a recycled view
                // reuses that holder, so the view lookups run once per row view.
                if (convertView == null) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.item_of_cuitouchin_item, null);
                    holder = new ViewHolder(convertView);
                    convertView.setTag(holder);

                } else {
                    holder = (ViewHolder) convertView.getTag();
                }

                cTouchInBean.DataBeanX.DataBean bean = (cTouchInBean.DataBeanX.DataBean) items.get(position);
                holder.tvNameOfCommunion.setText(bean.getRealname());
                // Starts empty so the catch below shows an empty line if the failure comes before
                // the salary text is built.
                String xinzi = "";
                try {
                    // With paylow 8 and payhight 12 this gives "¥8K-12K". Only the first yixiang
                    // entry is read.
                    xinzi = "¥" + bean.getYixiang().get(0).getPaylow() + "K-" + bean.getYixiang().get(0).getPayhight() + "K";
                    String xinxishuoming = bean.getYixiang().get(0).getZhiwei() + " | " + xinzi + " | " + bean.getNianxian()
                            + " | " + bean.getXueli() + " | " + bean.getYixiang().get(0).getAdd_str();

                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(xinxishuoming);
                    ClickableSpan clickableSpan = new ClickableSpan() {

                        @Override
                        public void onClick(View widget) {
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setColor(getResources().getColor(R.color.base_title_bg));
                            ds.setUnderlineText(false);
                        }
                    };
                    // Example: zhiwei "Android" gives the span 0 to 7 in base_title_bg color. The
                    // salary span below then starts at 10, after "Android | ", and ends at 17, in
                    // red.
                    spannableStringBuilder.setSpan(clickableSpan, xinxishuoming.indexOf(bean.getYixiang().get(0).getZhiwei()),
                            xinxishuoming.indexOf(bean.getYixiang().get(0).getZhiwei()) + bean.getYixiang().get(0).getZhiwei().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ClickableSpan clickableSpan1 = new ClickableSpan() {

                        @Override
                        public void onClick(View widget) {

                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setColor(getResources().getColor(R.color.red));
                            ds.setUnderlineText(false);
                        }
                    };

                    spannableStringBuilder.setSpan(clickableSpan1, xinxishuoming.indexOf(xinzi),
                            xinxishuoming.indexOf(xinzi) + xinzi.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.tvProfessionEdubg.setText(spannableStringBuilder);
                } catch (Exception e) {
                    holder.tvProfessionEdubg.setText(xinzi);
                }


                // Loads the avatar into the row with app_icon as the placeholder.
                ImageLoader.loadProductImageTransform(context, bean.getAvatar(), holder.ivHeadimgResume, R.mipmap.app_icon, 1);
                return convertView;
            }
        };

        cusetlist.setAdapter(adapter);
        // A long press on the header card opens a menu with the single item "删除".
        xinxiLlt.setOnCreateContextMenuListener(new View.OnCreateContextMenuListener() {
            @Override
            public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
                menu.add("删除");
            }
        });
        // Opens the resume detail, passing the tapped row's id under "id".
        cusetlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                bundle.putInt("id", items.get(position).getId());
                AppNavigator.openResumeDetail(currentActivity, bundle);
            }
        });
        // onLoad dismisses this loading indicator. pageId is still 0 here, so this loads the first
        // page.
        showLoading("");
        ((MessagePresenter) presenter).listTouchItems(touchBean.getClass_id(), pageId);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        ((MessagePresenter) presenter).removeTouchFromClass(touchBean.getClass_id());
        return true;
    }

    @Override
    public void onLoad() {
        dismissLoading();
    }

    @Override
    public void onMessage(String result) {
        // Clearing happens before the reply is checked, so a failed first-page reply also empties
        // the list.
        if (pageId == 0) {
            items.clear();
        }
        resultBean = GsonHelper.fromJson(result, cTouchInBean.class);

        if (resultBean.getResult_status() == 1) {
            if (resultBean.getData() != null) {
                // is_add 0 shows the join prompt only. is_add 1 shows the header card and list.
                // Any other value leaves the layout as it is.
                switch (resultBean.getData().getIs_add()) {
                    case 0:
                        showLlt.setVisibility(View.VISIBLE);
                        countLlt.setVisibility(View.GONE);
                        break;
                    case 1:
                        showLlt.setVisibility(View.GONE);
                        countLlt.setVisibility(View.VISIBLE);
                        if (resultBean.getData().getJob() != null) {
                            // The header card is filled only from the first job entry, in the same
                            // "job | salary | years | degree" layout as the rows.
                            tvNameOfCommunion.setText(resultBean.getData().getJob().get(0).getNick_name());
                            try {
                                String xinzi = "¥" + resultBean.getData().getJob().get(0).getPaylow() + "K-" + resultBean.getData().getJob().get(0).getPayhight() + "K";
                                String xinxishuoming = resultBean.getData().getJob().get(0).getJob_name() + " | " + xinzi + " | " + resultBean.getData().getJob().get(0).getNianxian()
                                        + " | " + resultBean.getData().getJob().get(0).getXueli();

                                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(xinxishuoming);
                                ClickableSpan clickableSpan = new ClickableSpan() {

                                    @Override
                                    public void onClick(View widget) {
                                    }

                                    @Override
                                    public void updateDrawState(TextPaint ds) {
                                        super.updateDrawState(ds);
                                        ds.setColor(getResources().getColor(R.color.base_title_bg));
                                        ds.setUnderlineText(false);
                                    }
                                };
                                spannableStringBuilder.setSpan(clickableSpan, xinxishuoming.indexOf((resultBean.getData().getJob().get(0).getJob_name())),
                                        xinxishuoming.indexOf((resultBean.getData().getJob().get(0).getJob_name())) + resultBean.getData().getJob().get(0).getJob_name().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                ClickableSpan clickableSpan1 = new ClickableSpan() {

                                    @Override
                                    public void onClick(View widget) {

                                    }

                                    @Override
                                    public void updateDrawState(TextPaint ds) {
                                        super.updateDrawState(ds);
                                        ds.setColor(getResources().getColor(R.color.red));
                                        ds.setUnderlineText(false);
                                    }
                                };

                                spannableStringBuilder.setSpan(clickableSpan1, xinxishuoming.indexOf(xinzi),
                                        xinxishuoming.indexOf(xinzi) + xinzi.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                tvProfessionEdubg.setText(spannableStringBuilder);
                            } catch (Exception e) {

                            }
                            ImageLoader.loadProductImage(this, resultBean.getData().getJob().get(0).getAvatar(), ivHeadimgResume, 1);
                        }
                        // Rows are appended and the cursor moves to eid only when the page carries
                        // data; otherwise pageId keeps its old value.
                        if (resultBean.getData().getData() != null) {
                            items.addAll(resultBean.getData().getData());
                            pageId = resultBean.getData().getEid();
                        }
                        break;
                    default:
                        break;
                }
            }
        } else {
            UiUtils.showToast(resultBean.getResult_str());
            UserSession.handleLogoutStatus(this, "" + resultBean.getResult_status());
        }
        // Runs for every reply, failures included, so the list is redrawn and both refresh
        // spinners are closed.
        adapter.notifyDataSetChanged();
        finishRefreshAll(pullLlt);
    }

    @Override
    public void onReset() {
        // Only closes the spinners; items and pageId are not touched.
        finishRefreshAll(pullLlt);
    }

    @Override
    public void onRefresh() {

    }


    /**
     * Holds one row's views; CTouchinAty$ViewHolder_ViewBinding fills its four fields.
     */
    static class ViewHolder {

        @BindView(R.id.iv_headimg_resume)
        ImageView ivHeadimgResume;
        @BindView(R.id.tv_name_of_communion)
        TextView tvNameOfCommunion;
        @BindView(R.id.img_sex)
        ImageView img_sex;
        @BindView(R.id.tv_profession_edubg)
        TextView tvProfessionEdubg;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }
}
