package com.dalvivio.zlapp.custom.photopicker;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Photo picker started by PhotoPickerIntent: a grid of the device's photos, newest first, with a
 * camera tile first when asked for. In single mode a tap returns that photo; in multi mode taps
 * mark up to the maximum count and the done button returns them. A photo taken with the camera
 * tile is returned at once. The result holds the paths as "select_result".
 */
public class PhotoPickerActivity extends Activity {

    public static final String EXTRA_MODE = "photo_pick_mode";
    public static final String EXTRA_MAX_COUNT = "photo_max_count";
    public static final String EXTRA_SHOW_CAMERA = "photo_show_camera";
    public static final String EXTRA_SELECTED = "photo_selected";
    public static final String RESULT = "select_result";
    private static final int REQUEST_CAMERA = 1;
    private static final String STATE_PHOTO_PATH = "camera_photo_path";

    private final List<String> photos = new ArrayList<>();
    private final ArrayList<String> selected = new ArrayList<>();
    private boolean single;
    private boolean showCamera;
    private int maxCount;
    private TextView doneButton;
    private BaseAdapter adapter;
    private CameraHelper cameraHelper;
    private String pendingPhotoPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        single = PhotoPickMode.SINGLE.name().equals(intent.getStringExtra(EXTRA_MODE));
        showCamera = intent.getBooleanExtra(EXTRA_SHOW_CAMERA, false);
        maxCount = Math.max(1, intent.getIntExtra(EXTRA_MAX_COUNT, 9));
        ArrayList<String> preselected = intent.getStringArrayListExtra(EXTRA_SELECTED);
        if (preselected != null) {
            selected.addAll(preselected);
        }
        cameraHelper = new CameraHelper(this);
        if (savedInstanceState != null) {
            pendingPhotoPath = savedInstanceState.getString(STATE_PHOTO_PATH);
        }
        loadPhotos();

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(Color.rgb(0x33, 0x33, 0x33));
        TextView back = barButton("返回");
        TextView title = barButton("图片");
        doneButton = barButton("");
        bar.addView(back);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(doneButton);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48)));
        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        grid.setHorizontalSpacing(dp(2));
        grid.setVerticalSpacing(dp(2));
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);

        doneButton.setVisibility(single ? View.GONE : View.VISIBLE);
        updateDone();
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWith(selected);
            }
        });
        adapter = new PhotoAdapter();
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (showCamera && position == 0) {
                    try {
                        startActivityForResult(cameraHelper.createCaptureIntent(), REQUEST_CAMERA);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    return;
                }
                String path = photos.get(position - (showCamera ? 1 : 0));
                if (single) {
                    ArrayList<String> one = new ArrayList<>();
                    one.add(path);
                    finishWith(one);
                } else if (selected.contains(path)) {
                    selected.remove(path);
                } else if (selected.size() < maxCount) {
                    selected.add(path);
                }
                updateDone();
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void loadPhotos() {
        String[] columns = {MediaStore.Images.Media.DATA};
        Cursor cursor = null;
        try {
            cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, null, null,
                    MediaStore.Images.Media.DATE_ADDED + " DESC");
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (path != null && new File(path).exists()) {
                    photos.add(path);
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    private TextView barButton(String text) {
        TextView view = new TextView(this);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER);
        view.setPadding(dp(12), 0, dp(12), 0);
        return view;
    }

    private void updateDone() {
        doneButton.setText("完成(" + selected.size() + "/" + maxCount + ")");
    }

    private void finishWith(ArrayList<String> paths) {
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(RESULT, paths));
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK) {
            String path = cameraHelper.getPhotoPath();
            if (path != null) {
                cameraHelper.addToGallery();
            } else if (pendingPhotoPath != null) {
                path = pendingPhotoPath;
                MediaScannerConnection.scanFile(this, new String[]{path}, null, null);
            }
            if (path != null) {
                ArrayList<String> taken = new ArrayList<>();
                taken.add(path);
                finishWith(taken);
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        String path = cameraHelper.getPhotoPath() != null ? cameraHelper.getPhotoPath() : pendingPhotoPath;
        outState.putString(STATE_PHOTO_PATH, path);
    }

    private class PhotoAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return photos.size() + (showCamera ? 1 : 0);
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int size = parent.getWidth() > 0 ? parent.getWidth() / 3 : dp(120);
            if (showCamera && position == 0) {
                TextView camera = new TextView(PhotoPickerActivity.this);
                camera.setText("拍照");
                camera.setGravity(Gravity.CENTER);
                camera.setBackgroundColor(Color.rgb(0x55, 0x55, 0x55));
                camera.setTextColor(Color.WHITE);
                camera.setLayoutParams(new AbsListView.LayoutParams(size, size));
                return camera;
            }
            String path = photos.get(position - (showCamera ? 1 : 0));
            FrameLayout cell = new FrameLayout(PhotoPickerActivity.this);
            cell.setLayoutParams(new AbsListView.LayoutParams(size, size));
            ImageView image = new ImageView(PhotoPickerActivity.this);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cell.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            Glide.with(PhotoPickerActivity.this).load(new File(path)).into(image);
            if (selected.contains(path)) {
                View mark = new View(PhotoPickerActivity.this);
                mark.setBackgroundColor(0x663F7FBF);
                cell.addView(mark, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            return cell;
        }
    }
}
