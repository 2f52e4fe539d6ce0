/*
 * Shows the company's published job positions in a list and lets the user pause or reopen a
 * position, open its detail, or start releasing a new one. initViews binds the views, wires the
 * adapter's status-switch callback and row clicks, then asks the presenter for page 0. The
 * presenter answers through onMessage for list loads and through showResult for status toggles.
 * onMessage rebuilds positionList, reads the posting cap into maxPositionCount, shows a
 * verification banner chosen by the company's sh_status, and attaches release-button handlers that
 * compare the list size with that cap. Child screens are started with request code 1, and
 * onActivityResult reloads on result codes 100 and 101, while selectedPosition and clickedIndex
 * carry state from a user action to the callback or result that follows it.
 */
package com.dalvivio.zlapp.companyui.Positionmanage;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.base.Zlapp;
import com.dalvivio.zlapp.bean.COMPANYBEAN.Pssition.Manage.PositionManageBean;
import com.dalvivio.zlapp.bean.MsgBean;
import com.dalvivio.zlapp.companyui.Positionmanage.mvp.PositionPresenter;
import com.dalvivio.zlapp.companyui.Positionmanage.mvp.PositionView;
import com.dalvivio.zlapp.companyui.frament.mine.CompanyRenLoadingActivity;
import com.dalvivio.zlapp.companyui.frament.mine.CompanyRenOverActivity;
import com.dalvivio.zlapp.companyui.frament.mine.CompanyRenZhengActivity;
import com.dalvivio.zlapp.custom.ConfirmDialog;
import com.dalvivio.zlapp.custom.CustomListview;
import com.dalvivio.zlapp.untils.AppUtils;
import com.dalvivio.zlapp.untils.DensityUtils;
import com.dalvivio.zlapp.untils.DialogShow;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.SpUtils;
import com.dalvivio.zlapp.untils.StringUtils;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.UserSession;

import java.util.ArrayList;
import java.util.List;

// 我发布的职位
public class PositionManageActivity extends BaseAty1 implements PositionView {
    @BindView(R.id.base_top_left_btn)
    LinearLayout baseTopLeftBtn;
    @BindView(R.id.base_top_text1)
    TextView baseTopText1;
    @BindView(R.id.num)
    TextView num;
    @BindView(R.id.lv_job_collection)
    CustomListview lvCollection;
    @BindView(R.id.llt_emity)
    RelativeLayout lltEmity;
    @BindView(R.id.llt_show)
    LinearLayout lltShow;
    @BindView(R.id.rl_release_position)
    LinearLayout rlReleasePosition;
    @BindView(R.id.rl_release_position1)
    LinearLayout rlReleasePosition1;
    @BindView(R.id.rl_release_position0)
    LinearLayout rlReleasePosition0;
    @BindView(R.id.activity_main)
    LinearLayout activityMain;

    @BindView(R.id.tv_renzheng)
    TextView tvRenzheng;

    /**
     * Backing list shared with positionAdapter. onMessage clears it on page 0 and refills it, and
     * onActivityResult may remove the clicked row from it directly.
     */
    private List<PositionManageBean.DataBeanX.DataBean> positionList = new ArrayList<>();
    private PositionListAdapterList positionAdapter;
    /**
     * Set when the adapter reports a switch. showResult later flips this bean's is_stop flag once
     * the server confirms, so it must still refer to the row that was toggled.
     */
    PositionManageBean.DataBeanX.DataBean selectedPosition;

    /**
     * Every assignment in this class sets it to 0, and onMessage clears positionList only while it
     * is 0.
     */
    int pageIndex = 0;
    /**
     * Posting cap, 2 until onMessage reads job_max from the server. The release buttons open the
     * release screen only while positionList.size() is below it: with 2 rows and a cap of 2, a
     * dialog is shown instead.
     */
    int maxPositionCount = 2;
    /**
     * Row most recently opened in the detail screen, or -1 for none. onActivityResult reads it for
     * result 101 and then resets it.
     */
    int clickedIndex = -1;

    /**
     * The presenter comes from newPresenter(), which only builds a PositionPresenter. The casts
     * to PositionPresenter elsewhere depend on this.
     */
    @Override
    protected WeakReferenceHolder createPresenter() {
        return newPresenter();
    }

    @Override
    public void initViews() {
        // Binding has to come before any of the bound views below are touched, or they would still
        // be null.
        ButterKnife.bind(this);
        // This button opens the release screen directly, with no check against maxPositionCount.
        rlReleasePosition0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResultByClass(ReleasePositionokActivity.class, 1);
            }
        });
        positionAdapter = new PositionListAdapterList(this, positionList);
        lvCollection.setAdapter(positionAdapter);

        positionAdapter.setListener(new PositionListAdapterList.OnStopSwitchListener() {
            @Override
            public void onStatusChanged(int status, PositionManageBean.DataBeanX.DataBean bean) {
                selectedPosition = bean;
                // Only status values 0 and 1 send a request; any other value does nothing beyond
                // recording selectedPosition.
                switch (status) {
                    case 0:
                        // Returning on an empty id keeps Integer.parseInt from being handed an
                        // empty string; the id must be numeric for the parse to succeed.
                        if (StringUtils.isEmpty((CharSequence) bean.getId())) {
                            return;
                        }
                        ((PositionPresenter) presenter).setJobStop(0, Integer.parseInt(bean.getId()));
                        break;
                    case 1:
                        if (StringUtils.isEmpty((CharSequence) bean.getId())) {
                            return;
                        }
                        ((PositionPresenter) presenter).setJobStop(1, Integer.parseInt(bean.getId()));
                        break;
                }
            }
        });
        lvCollection.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Remembered so that a 101 result from the detail screen can remove this row
                // locally.
                clickedIndex = position;
                Bundle bundle = new Bundle();
                // Appending "" turns the id into a String, which yields the text "null" when the
                // id is null. The four counters are forwarded as the bean returns them.
                bundle.putString("id", positionList.get(position).getId() + "");
                bundle.putString("browse_num", positionList.get(position).getJob_uv());
                bundle.putString("save_num", positionList.get(position).getJob_fav());
                bundle.putString("share_num", positionList.get(position).getJob_share());
                bundle.putString("send_num", positionList.get(position).getJob_send());
                // Request code 1 with result code 100 or 101 from the detail screen triggers the
                // reload in onActivityResult.
                startActivityWithBundleForResult(PositionDetailActivity.class, bundle, 1);
            }
        });
        // The first load goes through reloadPositionDetail, whereas onActivityResult uses
        // loadPositionDetail. Both request page 0, so onMessage clears the list before adding
        // rows.
        pageIndex = 0;
        ((PositionPresenter) presenter).reloadPositionDetail(pageIndex);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void initData() {
        // Hooks the back button and registers this activity with the app-wide Zlapp instance.
        topBack(baseTopLeftBtn);
        Zlapp.getInstance().pushActivity(this);
        baseTopText1.setText("我发布的职位");

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 100 reloads from page 0 and stores "1" under the key "yixiang" through SpUtils,
        // the same write showResult makes after a successful toggle.
        if (100 == resultCode) {// 刷新岗位
            pageIndex = 0;
            SpUtils.putValues(null, "yixiang", "1");
            ((PositionPresenter) presenter).loadPositionDetail(pageIndex);
        }
        // Result 101 drops the opened row locally before reloading, so the list changes before the
        // server replies. With 3 rows and clickedIndex 1, row 1 is removed and 2 remain. With one
        // row or none, nothing is removed and the empty view is shown next to the list.
        if (101 == resultCode) {// 刷新岗位
            if (positionList.size() > 1) {
                lltEmity.setVisibility(View.INVISIBLE);
                lltShow.setVisibility(View.VISIBLE);
                if (-1 != clickedIndex) {
                    positionList.remove(clickedIndex);
                }
                positionAdapter.notifyDataSetChanged();
            } else {
                lltEmity.setVisibility(View.VISIBLE);
                lltShow.setVisibility(View.VISIBLE);
            }
            pageIndex = 0;
            SpUtils.putValues(null, "yixiang", "1");
            ((PositionPresenter) presenter).loadPositionDetail(pageIndex);
        }
        // Reset after every result, whatever its code, so an old index cannot remove a different
        // row on a later return.
        clickedIndex = -1;
    }

    /**
     * Called by createPresenter. An override here changes which presenter is used, but the casts
     * in this class require it to be a PositionPresenter.
     */
    protected PositionPresenter newPresenter() {
        return new PositionPresenter();
    }

    @Override
    public void onClick(View v) {
        // Only the two release button ids are handled; clicks from any other view fall through
        // with no effect.
        switch (v.getId()) {
            //发布新职位
            case R.id.rl_release_position1:
            case R.id.rl_release_position:
                // Under the cap the release screen opens: with a cap of 20 and 5 rows, 5 < 20
                // passes.
                if (positionList.size() < maxPositionCount) {
                    startActivityForResultByClass(ReleasePositionokActivity.class, 1);
                } else {
                    ConfirmDialog confirmDialog = new ConfirmDialog(this);
                    confirmDialog.setTitle("温馨提示:是否拨打电话？");
                    confirmDialog.setMessage("您发布的职位数量已达上限，如需发布更多招聘职位，请联系客服0311-55550100！");
                    confirmDialog.setButton(DialogInterface.BUTTON_POSITIVE, "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // checkPermissions belongs to the base class. The rationale and
                            // callback registered below decide what happens once the permission
                            // check completes.
                            checkPermissions();
                        }
                    });
                    confirmDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    // The rationale and callback are set before the dialog is shown, so they are
                    // already in place when the positive button calls checkPermissions.
                    String[] permissions = {Manifest.permission.CALL_PHONE};
                    setPermissionRationale(permissions, "为了您可以正常使用，\n请点击\"设置\"-\"权限\"-打开 \"电话\" 权限。\n最后点击两次后退按钮，即可返回。");
                    setPermissionCallback(new PermissionResultListener() {
                        @Override
                        public void onPermissionResult(boolean isPass) {
                            // Only a granted permission opens the dialer. ACTION_DIAL fills in the
                            // number but leaves the call to the user.
                            if (isPass) {
                                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:031155550100"));
                                startActivity(intent);
                            }
                        }
                    });
                    confirmDialog.show();
                }
                break;

        }
    }

    @Override
    public void showResult(String result) {
        // Parses the reply to setJobStop, the one request in this class whose answer comes back
        // here.
        MsgBean msgBean = GsonHelper.fromJson(result, MsgBean.class);
        // On status 1 the local flag is flipped rather than reloaded: "1" becomes "0", and any
        // other value, including null, becomes "1".
        if (msgBean.getResult_status() == 1) {
            SpUtils.putValues(null, "yixiang", "1");
            if ("1".equals(selectedPosition.getIs_stop())) {// 开启
                selectedPosition.setIs_stop("0");
            } else {
                selectedPosition.setIs_stop("1");
            }
            positionAdapter.notifyDataSetChanged();
        } else {
            // On any other status the server's message is shown, and the status is passed as a
            // string to UserSession.handleLogoutStatus.
            UiUtils.showToast(msgBean.getResult_str());
            UserSession.handleLogoutStatus(this, msgBean.getResult_status()+"");
        }
    }

    @Override
    public void onRefresh() {
        // Presenter hook at the start of a request: shows the loading indicator with an empty
        // message.
        showLoading("");
    }


    @Override
    public void onLoad() {
        // Presenter hook after a request ends: hides the loading indicator.
        dismissLoading();
    }

    @Override
    public void onReset() {
        // Presenter hook for a failed request: shows the shared network-error message.
        UiUtils.showNetworkError();
    }

    @Override
    public void showPositionDetail(String result) {

    }

    @Override
    public void showPositionTip(String result) {

    }

    @Override
    public void showPositionError(String result) {

    }

    @Override
    public int getLayoutId() {
        // The base class inflates this layout for the activity.
        return R.layout.activity_cui_position_manage;
    }

    @Override
    public void onMessage(String result) {
        // Clearing happens before the response is parsed. A failure reply therefore still leaves
        // the list empty on page 0, and that empty list is pushed to the adapter at the end.
        if (pageIndex == 0) {
            positionList.clear();
        }
        final PositionManageBean positionDetailBean = GsonHelper.fromJson(result, PositionManageBean.class);
        if (positionDetailBean.getResult_status() == 1) {
            // The cap is read only when the response carries data; otherwise the current cap is
            // kept and the response falls through to the empty state.
            if (positionDetailBean.getData() != null) {
                maxPositionCount = positionDetailBean.getData().getCompany().getJob_max();
            }
            // Rows are added only when both the outer and the inner data objects are present.
            if (positionDetailBean.getData() != null && positionDetailBean.getData().getData() != null) {
                pageIndex = 0;
                positionList.addAll(positionDetailBean.getData().getData());
            }
            if ((positionList.size() > 0)) {
                // Picks which release button to show by estimating the list height as 68dp per row
                // plus 130dp. On a 1920px screen at density 3, 8 rows give 1632 + 390 = 2022px,
                // which exceeds the height, so rlReleasePosition is shown; 7 rows give 1818px, so
                // rlReleasePosition1 is shown. Neither button is hidden here, so after several
                // loads both can be visible.
                if (positionList.size() * DensityUtils.dp2px(this, 68) + DensityUtils.dp2px(this, 130) > Zlapp.screenHeight) {
                    rlReleasePosition.setVisibility(View.VISIBLE);
                } else {
                    rlReleasePosition1.setVisibility(View.VISIBLE);
                }
                lltEmity.setVisibility(View.GONE);
                lltShow.setVisibility(View.VISIBLE);
            } else {
                lltEmity.setVisibility(View.VISIBLE);
                lltShow.setVisibility(View.GONE);
            }
            // Without data, the adapter is updated and the method returns early, skipping the
            // banner and the button handlers, which all read getData().getCompany().
            if (positionDetailBean.getData() == null) {
                positionAdapter.setItems(positionList);
                positionAdapter.notifyDataSetChanged();
                return;
            }
            // Status 0 and status 10 show a tappable link leading to the verification screens, 1
            // hides the banner, and 5 shows plain text. Any other value leaves the banner as it
            // was.
            switch (positionDetailBean.getData().getCompany().getSh_status()) { //0 未认证 1 已认证 5 认证中 10 未通过
                case 0:
                    tvRenzheng.setText(AppUtils.makeClickableSpan("认证VIP可发布20个职位，立即认证！", "立即认证", "#13B7F6", new AppUtils.OnSpanClickListener() {
                        @Override
                        public void onClick2() {
                            startActivityPlain(CompanyRenZhengActivity.class);
                        }
                    }));
                    // LinkMovementMethod is what lets the clickable span receive taps; without it
                    // the text would render but not respond.
                    tvRenzheng.setMovementMethod(LinkMovementMethod.getInstance());
                    tvRenzheng.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    tvRenzheng.setVisibility(View.GONE);
                    break;
                case 5:
                    tvRenzheng.setText("您的VIP正在审核中，请耐心等待或联系客服：0311-55550100！");
                    tvRenzheng.setVisibility(View.VISIBLE);
                    break;
                case 10:
                    tvRenzheng.setText(AppUtils.makeClickableSpan("对不起，您未通过企业认证,认证VIP可发布20个职位，立即认证！", "立即认证", "#13B7F6", new AppUtils.OnSpanClickListener() {
                        @Override
                        public void onClick2() {
                            Bundle bundle = new Bundle();
                            bundle.putInt("a", 0);
                            startActivityWithExtras(CompanyRenOverActivity.class, bundle);
                        }
                    }));
                    tvRenzheng.setMovementMethod(LinkMovementMethod.getInstance());
                    tvRenzheng.setVisibility(View.VISIBLE);
                    break;
            }
            // The handler captures this response's bean, so it uses the vip flag and sh_status
            // from the latest load. Each successful load with data replaces it.
            rlReleasePosition1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // For a VIP company the cap alone decides: below it the release screen opens,
                    // at or above it the call-support dialog is shown. Otherwise a capped user
                    // gets a message dialog chosen by sh_status; status 1 and unlisted values show
                    // nothing.
                    if (positionDetailBean.getData().getCompany().getVip() == 1) {
                        if (positionList.size() < maxPositionCount) {
                            startActivityForResultByClass(ReleasePositionokActivity.class, 1);
                        } else {
                            ConfirmDialog confirmDialog = new ConfirmDialog(PositionManageActivity.this);
                            confirmDialog.setTitle("温馨提示:是否拨打电话？");
                            confirmDialog.setMessage("您发布的职位数量已达上限，如需发布更多招聘职位，请联系客服0311-55550100！");
                            confirmDialog.setButton(DialogInterface.BUTTON_POSITIVE, "确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    checkPermissions();
                                }
                            });
                            confirmDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            String[] permissions = {Manifest.permission.CALL_PHONE};
                            setPermissionRationale(permissions, "为了您可以正常使用，\n请点击\"设置\"-\"权限\"-打开 \"电话\" 权限。\n最后点击两次后退按钮，即可返回。");
                            setPermissionCallback(new PermissionResultListener() {
                                @Override
                                public void onPermissionResult(boolean isPass) {
                                    if (isPass) {
                                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:031155550100"));
                                        startActivity(intent);
                                    }
                                }
                            });
                            confirmDialog.show();
                        }
                    } else {
                        if (positionList.size() < maxPositionCount) {
                            startActivityForResultByClass(ReleasePositionokActivity.class, 1);
                        } else {
                            // Each branch links to a different screen: status 0 to the
                            // verification form, 5 to the pending screen, and 10 to the rejected
                            // screen with extra "a" set to 0.
                            switch (positionDetailBean.getData().getCompany().getSh_status()) { //0 未认证 1 已认证 5 认证中 10 未通过
                                case 0:
                                    dialogShow.showMsgDialog("对不起，您未进行企业认证，发布更多的招聘信息请进行企业认证。",
                                            "确认", new DialogShow.ResultCallback() {
                                                @Override
                                                public void onResult2(String ct) {
                                                    startActivityPlain(CompanyRenZhengActivity.class);
                                                }
                                            });
                                    break;
                                case 5:
                                    dialogShow.showMsgDialog("您的VIP正在审核中，请耐心等待或联系客服：0311-55550100！",
                                            "确认", new DialogShow.ResultCallback() {
                                                @Override
                                                public void onResult2(String ct) {
                                                    startActivityPlain(CompanyRenLoadingActivity.class);
                                                }
                                            });
                                    break;
                                case 10:
                                    dialogShow.showMsgDialog("对不起，您未通过企业认证，发布更多的招聘信息请进行企业认证。",
                                            "确认", new DialogShow.ResultCallback() {
                                                @Override
                                                public void onResult2(String ct) {
                                                    Bundle bundle = new Bundle();
                                                    bundle.putInt("a", 0);
                                                    startActivityWithExtras(CompanyRenOverActivity.class, bundle);
                                                }
                                            });
                                    break;
                            }
                        }
                    }
                }
            });
            // Same rule as the rlReleasePosition1 handler above, attached to the other release
            // button, so whichever button the height check shows behaves alike.
            rlReleasePosition.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (positionDetailBean.getData().getCompany().getVip() == 1) {
                        if (positionList.size() < maxPositionCount) {
                            startActivityForResultByClass(ReleasePositionokActivity.class, 1);
                        } else {
                            ConfirmDialog confirmDialog = new ConfirmDialog(PositionManageActivity.this);
                            confirmDialog.setTitle("温馨提示:是否拨打电话？");
                            confirmDialog.setMessage("您发布的职位数量已达上限，如需发布更多招聘职位，请联系客服0311-55550100！");
                            confirmDialog.setButton(DialogInterface.BUTTON_POSITIVE, "确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    checkPermissions();
                                }
                            });
                            confirmDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            String[] permissions = {Manifest.permission.CALL_PHONE};
                            setPermissionRationale(permissions, "为了您可以正常使用，\n请点击\"设置\"-\"权限\"-打开 \"电话\" 权限。\n最后点击两次后退按钮，即可返回。");
                            setPermissionCallback(new PermissionResultListener() {
                                @Override
                                public void onPermissionResult(boolean isPass) {
                                    if (isPass) {
                                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:031155550100"));
                                        startActivity(intent);
                                    }
                                }
                            });
                            confirmDialog.show();
                        }
                    } else {
                        if (positionList.size() < maxPositionCount) {
                            startActivityForResultByClass(ReleasePositionokActivity.class, 1);
                        } else {
                            switch (positionDetailBean.getData().getCompany().getSh_status()) { //0 未认证 1 已认证 5 认证中 10 未通过
                                case 0:
                                    dialogShow.showMsgDialog("对不起，您未进行企业认证，发布更多的招聘信息请进行企业认证。",
                                            "确认", new DialogShow.ResultCallback() {
                                                @Override
                                                public void onResult2(String ct) {
                                                    startActivityPlain(CompanyRenZhengActivity.class);
                                                }
                                            });
                                    break;
                                case 5:
                                    dialogShow.showMsgDialog("您的VIP正在审核中，请耐心等待或联系客服：0311-55550100！",
                                            "确认", new DialogShow.ResultCallback() {
                                                @Override
                                                public void onResult2(String ct) {
                                                    startActivityPlain(CompanyRenLoadingActivity.class);
                                                }
                                            });
                                    break;
                                case 10:
                                    dialogShow.showMsgDialog("对不起，您未通过企业认证，发布更多的招聘信息请进行企业认证。",
                                            "确认", new DialogShow.ResultCallback() {
                                                @Override
                                                public void onResult2(String ct) {
                                                    Bundle bundle = new Bundle();
                                                    bundle.putInt("a", 0);
                                                    startActivityWithExtras(CompanyRenOverActivity.class, bundle);
                                                }
                                            });
                                    break;
                            }
                        }
                    }
                }
            });
        } else {
            // A failure reply shows the server's message and passes its status to
            // handleLogoutStatus; the list and banner are not rebuilt on this path.
            UiUtils.showToast(positionDetailBean.getResult_str());
            UserSession.handleLogoutStatus(this, positionDetailBean.getResult_status()+"");
        }
        // Reached on both the success path with data and the failure path, so the adapter always
        // ends up holding the current positionList.
        positionAdapter.setItems(positionList);
        positionAdapter.notifyDataSetChanged();
    }
}
