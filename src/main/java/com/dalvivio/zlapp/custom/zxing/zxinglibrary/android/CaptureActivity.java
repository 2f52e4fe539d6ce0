package com.dalvivio.zlapp.custom.zxing.zxinglibrary.android;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dalvivio.zlapp.custom.zxing.zxinglibrary.config.ZxingConfig;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.io.InputStream;

/**
 * QR scanner screen: decodes a code from a picture chosen from the album (with zxing) and returns
 * its text as "codedContent". The live camera preview is a device this screen does not drive: the
 * frame only shows where the code would go.
 */
public class CaptureActivity extends Activity {

    public static final String RESULT = "codedContent";
    private static final int REQUEST_ALBUM = 1;

    private ZxingConfig config;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        config = (ZxingConfig) getIntent().getSerializableExtra("zxingConfig");
        if (config == null) {
            config = new ZxingConfig();
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setBackgroundColor(config.getFrameBackgroundColor() != 0
                ? getResources().getColor(config.getFrameBackgroundColor()) : Color.WHITE);
        TextView back = new TextView(this);
        back.setText("返回");
        back.setPadding(24, 24, 24, 24);
        root.addView(back, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        View frame = new View(this);
        frame.setBackgroundColor(config.getFrameColor() != 0
                ? getResources().getColor(config.getFrameColor()) : Color.BLACK);
        int side = (int) (220 * getResources().getDisplayMetrics().density);
        root.addView(frame, new LinearLayout.LayoutParams(side, side));
        if (config.isShowTip()) {
            TextView tip = new TextView(this);
            tip.setText("将二维码放入框内");
            root.addView(tip);
        }
        TextView album = new TextView(this);
        album.setText("相册");
        album.setPadding(24, 24, 24, 24);
        album.setVisibility(config.isShowAlbum() ? View.VISIBLE : View.GONE);
        root.addView(album);
        setContentView(root);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent pick = new Intent(Intent.ACTION_PICK);
                pick.setType("image/*");
                startActivityForResult(pick, REQUEST_ALBUM);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_ALBUM || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        String text = null;
        try {
            InputStream in = getContentResolver().openInputStream(data.getData());
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (in != null) {
                in.close();
            }
            text = bitmap == null ? null : decode(bitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (text == null) {
            Toast.makeText(this, "未发现二维码", Toast.LENGTH_SHORT).show();
            return;
        }
        if (config.isShake()) {
            Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            if (vibrator != null) {
                vibrator.vibrate(200);
            }
        }
        setResult(RESULT_OK, new Intent().putExtra(RESULT, text));
        finish();
    }

    /** Text of the code in the picture, or null when it holds none. */
    static String decode(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        try {
            Result result = new MultiFormatReader().decode(
                    new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))));
            return result.getText();
        } catch (NotFoundException e) {
            return null;
        }
    }
}
