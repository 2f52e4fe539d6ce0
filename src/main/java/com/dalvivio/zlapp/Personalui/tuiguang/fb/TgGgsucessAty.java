/*
 * Screen with a confirm button and a phone link. Confirming sends a "tgresuch" broadcast, which
 * makes TgzwlbDetailaty's RefreshReceiver reload its list, then closes the app's temporary
 * activities and this one. Tapping the phone text builds a confirm dialog, registers a permission
 * rationale and callback, and runs the permission check. The dialog is shown only from that
 * callback, and none of the MessageView2 callbacks do anything here.
 */
package com.dalvivio.zlapp.Personalui.tuiguang.fb;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivio.zlapp.Personalui.frament.message.list.MessageView2;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.base.Zlapp;
import com.dalvivio.zlapp.custom.ConfirmDialog;
import com.dalvivio.zlapp.Personalui.tuiguang.TuiGuangPresenter;

public class TgGgsucessAty extends BaseAty1 implements MessageView2 {
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_ok)
    TextView tvOk;


    @Override
    protected WeakReferenceHolder createPresenter() {
        return newPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tgggsucceaty;
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setAction("tgresuch");
                // Broadcast with no extras; any receiver filtering on this action, such as
                // TgzwlbDetailaty's, reloads on it.
                sendBroadcast(intent);
                // Closes the activities the app object tracks as temporary, then this one.
                Zlapp.getInstance().finishTempActivities();
                finish();
            }
        });
    }

    @Override
    public void initData() {
        tvPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new dialog is built on each tap, so its buttons are set up again every time.
                final ConfirmDialog dialog = new ConfirmDialog(TgGgsucessAty.this);
                dialog.setTitle("温馨提示");
                dialog.setMessage("是否拨打电话？");
                dialog.setButton(DialogInterface.BUTTON_POSITIVE, "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // ACTION_DIAL opens the dialer with the number filled in; the user still
                        // places the call.
                        Intent intent = new Intent(Intent.ACTION_DIAL,
                                Uri.parse("tel:" + "01000000000"));
                        startActivitySafe(intent);
                    }
                });
                dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                // CALL_PHONE is the only permission requested.
                String[] PERMISSIONS = new String[]{
                        Manifest.permission.CALL_PHONE
                };
                setPermissionRationale(PERMISSIONS,
                        "为了您可以正常使用，\n请点击\"设置\"-\"权限\"-打开 \"电话\" 权限。\n最后点击两次后退按钮，即可返回。");
                // The dial dialog only shows once the call permission is granted
                setPermissionCallback(new PermissionResultListener() {
                    @Override
                    public void onPermissionResult(boolean allow) {
                        if (allow) {
                            dialog.show();
                        }
                    }
                });
                // Runs last, after the rationale and callback are set on the activity, so the
                // check has both when it reports its result.
                checkPermissions();
            }
        });
    }

    /**
     * createPresenter returns this presenter.
     */
    protected TuiGuangPresenter newPresenter() {

        return new TuiGuangPresenter();
    }

    /**
     * These MessageView2 callbacks are left empty; this screen makes no presenter request of its
     * own.
     */
    @Override
    public void onRefresh() {

    }

    @Override
    public void showResult(String str) {

    }

    @Override
    public void showList(String str) {

    }

    @Override
    public void showDetail(String str) {

    }

    @Override
    public void onLoad() {

    }

    @Override
    public void onReset() {

    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onMessage(String str) {

    }
}
