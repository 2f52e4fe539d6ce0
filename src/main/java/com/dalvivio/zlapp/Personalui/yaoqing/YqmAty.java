/*
 * Shows the user's invitation screen and acts on its share buttons. It reads a YqBean.DataBean
 * from the "bean" extra, highlights its invitation code, and sends every button tap through one
 * onClick. Depending on the button, a tap shares the invitation link through the Umeng share SDK,
 * opens the contacts invite screen after a permission check, shows a QR code of the link with a
 * logo in a popup, or copies the link to the clipboard. The QR popup calls createQrBitmap and then
 * overlayLogo. onClick reads the bean field at its start, so it relies on initViews having found
 * the extras.
 */
package com.dalvivio.zlapp.Personalui.yaoqing;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.Personalui.prop.presenter.ProfileView;
import com.dalvivio.zlapp.Personalui.yaoqing.invite.InvitePresenter;
import com.dalvivio.zlapp.base.AppConstants;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.bean.yqmessage.YqBean;
import com.dalvivio.zlapp.custom.ConfirmDialog;
import com.dalvivio.zlapp.untils.AppUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.HashMap;
import java.util.Map;

/**
 * Acts as the ProfileView for its presenter; the ProfileView callbacks below all have empty
 * bodies.
 */
public class YqmAty extends BaseAty1 implements ProfileView {


    @BindView(R.id.base_top_left_btn)
    LinearLayout baseTopLeftBtn;
    @BindView(R.id.base_top_text1)
    TextView baseTopText1;

    @BindView(R.id.mycode)
    TextView mycode;
    @BindView(R.id.ll_prompt)
    LinearLayout llPrompt;
    @BindView(R.id.weixin)
    TextView weixin;
    @BindView(R.id.pengyouquan)
    TextView pengyouquan;
    @BindView(R.id.qq)
    TextView qq;
    @BindView(R.id.zone)
    TextView zone;
    @BindView(R.id.weibo)
    TextView weibo;
    @BindView(R.id.txl)
    TextView txl;
    @BindView(R.id.erweima)
    TextView erweima;
    @BindView(R.id.copy)
    TextView copy;
    /**
     * Stays null until initViews reads the "bean" extra.
     */
    YqBean.DataBean bean = null;

    @Override
    protected WeakReferenceHolder createPresenter() {
        // Delegates to newPresenter, which returns an InvitePresenter and can be overridden by a
        // subclass.
        return newPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_yqmaty;
    }

    @Override
    public void initViews() {
        // Must run before any @BindView field below is touched, or those fields are still null.
        ButterKnife.bind(this);
        // Without extras the activity finishes and returns before setting any listener, so no tap
        // can reach onClick with a null bean.
        if (getIntent().getExtras() != null) {
            bean = (YqBean.DataBean) getIntent().getExtras().getSerializable("bean");
        } else {
            finish();
            return;
        }
        topBack(baseTopLeftBtn);
        baseTopText1.setText("邀请好友");
        // Appends the code to the text already in the layout, then colours only the code's
        // occurrence orange through AppUtils.colorKeyword.
        mycode.setText(AppUtils.colorKeyword(mycode.getText().toString() + bean.getYq_code(), "" + bean.getYq_code(), "#ee8032"));
        // The activity is the listener for all eight buttons, so each tap lands in onClick and is
        // told apart by view id.
        weixin.setOnClickListener(this);
        pengyouquan.setOnClickListener(this);
        qq.setOnClickListener(this);
        zone.setOnClickListener(this);
        weibo.setOnClickListener(this);
        txl.setOnClickListener(this);
        erweima.setOnClickListener(this);
        copy.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }


    protected InvitePresenter newPresenter() {
        return new InvitePresenter();
    }

    @Override
    public void onClick(View v) {
        //--分享
        UMImage image = new UMImage(this, R.mipmap.logo121);
        // The shared page is the bean's invitation URL. Its thumbnail is the logo built above, and
        // web.b and web.a receive the two promotional strings.
        UMWeb web = new UMWeb(bean.getYaoqing_url());
        web.b(AppConstants.appTitle + "下载" + AppConstants.appName + "APP，帮您找到好工作！");
        web.setThumb(image);
        web.a("3秒找到好工作！\n" + AppConstants.appName + "拉近距离！");
        // Set to true before the switch, so each share case's guard lets the share go ahead.
        pendingDismiss = true;
        switch (v.getId()) {
            // The five share cases differ only in the SHARE_MEDIA platform, and all report back
            // through shareListener.
            case R.id.weixin:
                if (pendingDismiss)
                    new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(web).setCallback(shareListener).share();

                break;
            case R.id.pengyouquan:
                if (pendingDismiss)

                    new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(web).setCallback(shareListener).share();
                break;
            case R.id.qq:
                if (pendingDismiss)

                    new ShareAction(this).setPlatform(SHARE_MEDIA.QQ).withMedia(web).setCallback(shareListener).share();

                break;
            case R.id.weibo:
                if (pendingDismiss)

                    new ShareAction(this).setPlatform(SHARE_MEDIA.SINA).withMedia(web).setCallback(shareListener).share();

                break;
            case R.id.zone:
                if (pendingDismiss)

                    new ShareAction(this).setPlatform(SHARE_MEDIA.QZONE).withMedia(web).setCallback(shareListener).share();

                break;
            case R.id.txl:


                // The rationale and callback are registered before checkPermissions runs, so the
                // result reaches this callback. YqtxlAty opens only when both contact permissions
                // are granted.
                setPermissionRationale(new String[]{Manifest.permission.READ_CONTACTS, Manifest.permission.GET_ACCOUNTS}, "为了您可以正常使用，\n" +
                        "请点击\"设置\"-\"权限\"-打开 \"通讯录\" 权限。\n" +
                        "最后点击两次后退按钮，即可返回。");
                setPermissionCallback(new PermissionCallback() {
                    @Override
                    public void onPermissionResult(boolean agree) {
                        if (agree) {

                            startActivityPlain(YqtxlAty.class);
                        }
                    }
                });
                checkPermissions();


                break;
            case R.id.erweima:
                // Encodes the same invitation URL as an 800 by 800 QR code, then draws the app
                // logo in its centre.
                Bitmap bm = createQrBitmap(bean.getYaoqing_url(), 800, 800);

                bm = overlayLogo(bm, BitmapFactory.decodeResource(getResources(), R.mipmap.app_yqlogo));

                if (bm == null) {
                    return;
                }

                final ConfirmDialog cd = new ConfirmDialog(this);

                View contentView = getLayoutInflater().inflate(R.layout.item_yqimg_img, null);


                ImageView img = (ImageView) contentView.findViewById(R.id.imageView2);
                // The popup closes on a touch outside it or on a tap on the image itself.
                cd.setCanceledOnTouchOutside(true);
                cd.setView(contentView);


                img.setImageBitmap(bm);

                img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cd.dismiss();
                    }
                });
                // ColorDrawable(0) is fully transparent, so only the QR image shows, without the
                // dialog's own frame.
                cd.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                cd.show();

                break;
            case R.id.copy:
                // The link is written to the android.text ClipboardManager before the confirmation
                // dialog is shown.
                final ConfirmDialog dialog = new ConfirmDialog(this);
                dialog.setTitle("温馨提示");
                dialog.setMessage("您的邀请连接复制成功，您可以直接粘贴发送邀请您的好友了！");
                dialog.setButton(DialogInterface.BUTTON_POSITIVE, "好", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

                ((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE)).setText(bean.getYaoqing_url());
                dialog.show();
                break;
        }
    }

    /**
     * Encodes content as a UTF-8 QR code with a one-module margin and level H error correction,
     * ZXing's highest. That level leaves room for the centre logo to cover some modules. Returns
     * null if encoding throws WriterException.
     */
    private Bitmap createQrBitmap(final String content, int width, int height) {
        QRCodeWriter writer = new QRCodeWriter();


        Map<EncodeHintType, Object> hints = new HashMap<>();
        //内容所使用字符集编码
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");

        //设置边框距，值越大二维码越小
        hints.put(EncodeHintType.MARGIN, 1);
        //设置二维码的容错性
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);

        try {
            // 生成二维矩阵,编码时指定大小
            BitMatrix matrix = writer.encode(content, BarcodeFormat.QR_CODE, width, height, hints);
            // Pixels are stored row by row: pixel (x, y) sits at y * width + x, so with width 800,
            // (3, 2) lands at index 1603.
            int[] pixels = new int[width * height];
            //--二维矩阵转为一维像素数组（一直横着排）
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (matrix.get(x, y)) {
                        // Set modules become 0, which is black. Unset modules become 0xffffffff,
                        // which is white.
                        pixels[y * width + x] = 0x00;
                    } else {
                        pixels[y * width + x] = 0xffffffff;
                    }
                }
            }

            // RGB_565 keeps no alpha. The stride equals width because each row in pixels is
            // exactly width entries long.
            return Bitmap.createBitmap(pixels, 0, width, width, height, Bitmap.Config.RGB_565);
        } catch (WriterException e) {
            e.printStackTrace();
        }

        return null;
    }


    /**
     * 在二维码中间添加Logo图案
     */
    private Bitmap overlayLogo(Bitmap src, Bitmap logo) {
        // Copies src onto a new ARGB_8888 bitmap, then draws the logo shrunk by a power of two and
        // centred.
        int srcWidth = src.getWidth();
        int srcHeight = src.getHeight();
        int logoWidth = logo.getWidth();
        int logoHeight = logo.getHeight();

        Bitmap bitmap = Bitmap.createBitmap(srcWidth, srcHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(src, 0, 0, null);
        // save and restore bracket the scale, so only the logo is drawn scaled.
        canvas.save();

        float scale = 1;
        //logo超出二维码尺寸的1/4时，再缩小一半
        while (true) {
            // scale doubles until each logo side is at most a quarter of the QR side, using
            // integer division for the limit. For an 800 QR and a 500-wide logo, 500 > 200 gives
            // scale 2, 250 > 200 gives scale 4, and 125 fits, so the logo is drawn at a quarter of
            // its size.
            if (logoWidth / scale > srcWidth / 4 || logoHeight / scale > srcHeight / 4) {
                scale *= 2;
            } else {
                break;
            }
        }
        // Scaling about the QR centre keeps the logo centred, even though its position below is
        // computed at full size.
        canvas.scale(1 / scale, 1 / scale, srcWidth / 2, srcHeight / 2);
        canvas.drawBitmap(logo, (srcWidth - logoWidth) / 2, (srcHeight - logoHeight) / 2, null);

        canvas.restore();

        return bitmap;
    }


    @Override
    public void showResult(String msg) {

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

    @Override
    public void onMessage(String msg) {

    }

    @Override
    public void showProfileUpdated(String s) {

    }

    @Override
    public void showPasswordUpdated(String s) {

    }

    @Override
    public void showVerifyCode(String s) {

    }
}
