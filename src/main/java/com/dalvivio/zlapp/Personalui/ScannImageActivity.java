/*
 * Shows a tapped thumbnail full screen with zoom and pan, growing the image out of the thumbnail's
 * on-screen rectangle and shrinking it back on close. initViews reads from the Intent the local
 * paths, the URLs, the tapped position and each thumbnail's left, top, width and height. It shows
 * the local file first, then swaps in the Glide download of the first URL. A one-shot layout
 * listener sets the view over the thumbnail and calls animateEnterToFullscreen; a tap, a photo tap
 * or the back key calls animateCloseToThumb, which finishes the activity when its animation ends.
 * Long press offers a save popup whose background download reports its result through saveHandler.
 */
package com.dalvivio.zlapp.Personalui;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.Glide;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.Personalui.frament.message.list.MessagePresenter2;
import com.dalvivio.zlapp.Personalui.frament.message.list.MessageView2;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.ImageDownloadTask;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.base.Zlapp;
import com.dalvivio.zlapp.custom.popuwindow.AlbumPopup;
import com.dalvivio.zlapp.custom.scannerimg.ImageSource;
import com.dalvivio.zlapp.custom.scannerimg.SubsamplingScaleImageView;
import com.dalvivio.zlapp.untils.ScreenUtils;
import com.dalvivio.zlapp.untils.UiUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class ScannImageActivity extends BaseAty1 implements MessageView2 {


    private SubsamplingScaleImageView imageView;
    /**
     * images holds the URLs that Glide loads and that the save action downloads; images1 holds
     * local file paths shown before the download arrives. Only index 0 of each is read.
     */
    private List<String> images, images1;
    /**
     * position indexes the four thumbnail geometry lists and is 0 when the Intent has no position
     * extra.
     */
    private int reservedIndex, position;
    /**
     * Pixel width of the downloaded image, set in onResourceReady; it stays 0 until the download
     * completes.
     */
    int imageWidth;
    /**
     * Written by both the layout listener and animateCloseToThumb. animateEnterToFullscreen starts
     * its scale animators from scaleRatioX, so it must run after the listener has filled these
     * fields.
     */
    private float translateX, translateY;
    private float viewHeight, viewWidth;
    private float scaleRatioX, scaleRatioY;

    @BindView(R.id.activity_scann_image)
    RelativeLayout activityScannImage;

    /**
     * Screen-space bounds of each thumbnail. initViews replaces these lists with the Intent's
     * left, top, height and width extras, and all four must hold an entry at position.
     */
    ArrayList<Integer> lefts = new ArrayList<>();
    ArrayList<Integer> tops = new ArrayList<>();
    ArrayList<Integer> heights = new ArrayList<>();
    ArrayList<Integer> widths = new ArrayList<>();
    /**
     * Centers use integer division, so a thumbnail at left 100 with width 201 gets center 200, not
     * 200.5.
     */
    int thumbLeft, thumbTop, thumbHeight, thumbWidth, thumbCenterX, thumbCenterY;
    private PhotoView photoView;



    @Override
    protected WeakReferenceHolder createPresenter() {
        return newPresenter();
    }

    @Override
    public void initData() {
        ButterKnife.bind(this);
    }

    /**
     * The MessageView2 callbacks here are all empty, so nothing the presenter reports changes this
     * screen.
     */
    @Override
    public void showList(String response) {

    }

    @Override
    public void showDetail(String response) {

    }


    @Override
    public void onMessage(String callMethod) {
    }

    @Override
    public void showResult(String response) {
    }

    @Override
    public void onClick(View view) {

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
    protected void onPause() {
        // Pauses this activity's pending Glide requests, including the full-image download, while
        // it is not in front.
        Glide.with(ScannImageActivity.this).pauseRequests();
        super.onPause();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handle the back button
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // The close animation's end listener finishes the activity. super.onKeyDown is not
            // called for any key.
            animateCloseToThumb();


        }

        return false;
    }

    /**
     * Recomputes the thumbnail and view geometry from the current layout, then plays a 200 ms view
     * animation that shrinks the image around its center and moves that center onto the
     * thumbnail's center. Both axes scale by scaleRatioX, so the shrink is uniform and sized by
     * the thumbnail's width. For example, a 200 px wide thumbnail and a 1080 px wide view give
     * 0.185 on both axes.
     */
    private void animateCloseToThumb() {
        thumbLeft = lefts.get(position);
        thumbTop = tops.get(position);
        thumbHeight = heights.get(position);
        thumbWidth = widths.get(position);
        thumbCenterX = thumbLeft + thumbWidth / 2;
        thumbCenterY = thumbTop + thumbHeight / 2;

        int[] screenLocation = new int[2];
        imageView.getLocationOnScreen(screenLocation);
        viewHeight = imageView.getHeight();
        viewWidth = imageView.getWidth();
        scaleRatioX = (float) thumbWidth / viewWidth;
        scaleRatioY = (float) thumbHeight / viewHeight;


        float viewCenterX = screenLocation[0] + viewWidth / 2;
        float viewCenterY = screenLocation[1] + viewHeight / 2;
        translateX = (float) thumbCenterX - viewCenterX;
        translateY = (float) thumbCenterY - viewCenterY;

        // true makes the scale and translate children share one interpolator. fillAfter keeps the
        // shrunk end state until finish, so the image does not jump back to full size for a frame.
        AnimationSet animationSet = new AnimationSet(true);
        Animation fadeOutAnim = new AlphaAnimation(1.0f, 0.0f);
        fadeOutAnim.setDuration(200);

        animationSet.addAnimation(new ScaleAnimation(1.0f, scaleRatioX, 1.0f, scaleRatioX, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f));
        // The translation is in absolute pixels from 0 to the center offset, so with scaling
        // pivoted at the view's center the two compose into a move onto the thumbnail.
        animationSet.addAnimation(new TranslateAnimation(Animation.ABSOLUTE, 0f, Animation.ABSOLUTE, translateX, Animation.ABSOLUTE, 0f, Animation.ABSOLUTE, translateY));

        animationSet.setDuration(200);
        animationSet.setFillAfter(true);
        animationSet.setFillBefore(false);
        imageView.startAnimation(animationSet);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

                // Clearing the black background as the shrink starts lets whatever lies behind
                // this window show through around the image.
                activityScannImage.setBackgroundColor(getResources().getColor(R.color.transparent));
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                finish();
                // Passing zero for both transition resources turns off the default exit animation,
                // so only the custom shrink plays.
                overridePendingTransition(0, 0);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });


    }

    /**
     * Runs five 200 ms animators at once. X and Y move the view back to 0 in its parent, which
     * removes the translation the layout listener applied when the layout's left and top are 0.
     * Both scales grow from scaleRatioX to 1, and the alpha of the image and the root fades from 0
     * to 1. For example, a translation of -340 with layout left 0 gives getX() -340, which is
     * animated to 0.
     */
    private void animateEnterToFullscreen() {

        ValueAnimator valueAnimatorX = ValueAnimator.ofFloat(imageView.getX(), 0.f);
        valueAnimatorX.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                imageView.setX((Float) animation.getAnimatedValue());
            }
        });
        valueAnimatorX.setDuration(200);
        valueAnimatorX.start();

        ValueAnimator valueAnimatorY = ValueAnimator.ofFloat(imageView.getY(), 0.f);
        valueAnimatorY.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                imageView.setY((Float) animation.getAnimatedValue());
            }
        });
        valueAnimatorY.setDuration(200);
        valueAnimatorY.start();

        ValueAnimator valueAnimatorScaleY = ValueAnimator.ofFloat(scaleRatioX, 1f);
        valueAnimatorScaleY.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                imageView.setScaleY((Float) animation.getAnimatedValue());
            }
        });

        valueAnimatorScaleY.setDuration(200);
        valueAnimatorScaleY.start();

        ValueAnimator valueAnimatorScaleX = ValueAnimator.ofFloat(scaleRatioX, 1f);
        valueAnimatorScaleX.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                imageView.setScaleX((Float) animation.getAnimatedValue());
            }
        });
        valueAnimatorScaleX.setDuration(200);
        valueAnimatorScaleX.start();

        ValueAnimator valueAnimatorAlpha = ValueAnimator.ofFloat(0.f, 1f);

        valueAnimatorAlpha.setDuration(200);
        valueAnimatorAlpha.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                imageView.setAlpha((Float) animation.getAnimatedValue());
                activityScannImage.setAlpha((Float) animation.getAnimatedValue());
            }
        });
        valueAnimatorAlpha.start();
        valueAnimatorAlpha.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                activityScannImage.setBackgroundColor(getResources().getColor(R.color.transparent));
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The backdrop turns black only when the fade ends, so during the growth the image
                // sits over a transparent background.
                activityScannImage.setBackgroundColor(getResources().getColor(R.color.black));

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });


    }

    /**
     * Expects non-empty images and images1 extras. images.get(0) and images1.get(0) run outside
     * the layout listener's try block, so missing lists throw here rather than ending the activity
     * quietly.
     */
    @Override
    public void initViews() {

        Intent intent = getIntent();
        images1 = intent.getStringArrayListExtra("images1");
        images = intent.getStringArrayListExtra("images");
        final String firstImage = images.get(0);
        // The first child of the content frame; it serves only as the anchor for the
        // bottom-aligned save popups.
        final View rootView = ((ViewGroup) ScannImageActivity.this.findViewById(android.R.id.content)).getChildAt(0);
        position = intent.getIntExtra("position", 0);
        lefts = getIntent().getIntegerArrayListExtra("left");
        tops = getIntent().getIntegerArrayListExtra("top");
        heights = getIntent().getIntegerArrayListExtra("height");
        widths = getIntent().getIntegerArrayListExtra("width");
        photoView = (PhotoView) findViewById(R.id.pv_img);
        imageView = (SubsamplingScaleImageView) findViewById(R.id.imageView);
        // The detector handles taps only while imageView.isReady() is true. Returning false leaves the
        // touch to the view's own zoom and pan handling.
        final GestureDetector detector = new GestureDetector(ScannImageActivity.this, new GestureDetector.SimpleOnGestureListener() {

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                return false;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (imageView.isReady()) {

                    animateCloseToThumb();
                }
                return false;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                // Long press does nothing until the image is ready. The popup's save action always
                // downloads firstImage, the first URL, whatever position was tapped.
                if (imageView.isReady()) {
                    imageView.setAlpha(1f);
                    AlbumPopup albumPopup = new AlbumPopup(ScannImageActivity.this, "保存");
                    albumPopup.setListener(new AlbumPopup.AlbumCallback() {
                        @Override
                        public void onAlbumClick() {
                            ImageDownloadTask task = new ImageDownloadTask(ScannImageActivity.this, firstImage,
                                    new ImageDownloadTask.ImageLoadCallback() {
                                        @Override
                                        public void onFileLoaded(File file) {


                                            // Both success callbacks post 0 and failure posts 1.
                                            // The callbacks only send messages to saveHandler, so
                                            // the toast is shown by the main-thread handler
                                            // whichever thread calls back.
                                            saveHandler.sendEmptyMessage(0);


                                        }

                                        @Override
                                        public void onBitmapLoaded(Bitmap bitmap) {
                                            saveHandler.sendEmptyMessage(0);

                                        }

                                        @Override
                                        public void onFailure() {
                                            saveHandler.sendEmptyMessage(1);
                                        }
                                    }
                            );
                            // Each save tap starts a new plain thread to run the download task.
                            new Thread(task).start();
                        }
                    });
                    albumPopup.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
                    albumPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {

                        }
                    });
                }
            }

        });
        imageView.setHasanimation(false);
        imageView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return detector.onTouchEvent(event);
            }
        });
        imageView.setDoubleTapZoomScale(4f);//双击缩放倍数
        imageView.setMinimumScaleType(2);
        // The local file from images1 goes in first so there is something on screen before the
        // network image arrives.
        imageView.setImage(ImageSource.uri(Uri.fromFile(new File(images1.get(0)))));
        // Swap in the downloaded full image once it is available
        Glide.with(this).load(firstImage)
                .downloadOnly((new SimpleTarget<File>() {
                    @Override
                    public void onResourceReady(File resource, com.bumptech.glide.request.animation.GlideAnimation<? super File> transition) {

                        ImageSource image = ImageSource.uri(Uri.fromFile(resource));

                        // The downloaded file is fully decoded twice just to read its width and
                        // height. BitmapFactory.decodeFile returns null for an undecodable file,
                        // which makes these calls throw.
                        int imageWidth = BitmapFactory.decodeFile(resource.getAbsolutePath()).getWidth();
                        int imageHeight = BitmapFactory.decodeFile(resource.getAbsolutePath()).getHeight();
                        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
                        int screenWidth = wm.getDefaultDisplay().getWidth();
                        int screenHeight = wm.getDefaultDisplay().getHeight();

                        imageView.setImage(ImageSource.uri(Uri.fromFile(resource)));
                        // The cast makes this floating-point division of Zlapp.instance by the
                        // image's pixel width.
                        imageView.setMinScale((float) Zlapp.instance / imageWidth);
                        ScannImageActivity.this.imageWidth = imageWidth;
                        imageView.setDoubleTapZoomStyle(1);
                        imageView.setZoomEnabled(true);
                    }
                }));
        // A photo tap closes back to the thumbnail in the same way as a tap on imageView.
        photoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                animateCloseToThumb();
            }


        });
        // Unlike the imageView long press, this path has no isReady check. It calls
        // brightenWindowSlightly once the popup is showing and brightenWindow when the popup is
        // dismissed. Returning false leaves the long click unconsumed.
        photoView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                AlbumPopup albumPopup = new AlbumPopup(ScannImageActivity.this, "保存");
                albumPopup.setListener(new AlbumPopup.AlbumCallback() {
                    @Override
                    public void onAlbumClick() {
                        ImageDownloadTask task = new ImageDownloadTask(ScannImageActivity.this, firstImage,
                                new ImageDownloadTask.ImageLoadCallback() {
                                    @Override
                                    public void onFileLoaded(File file) {


                                        saveHandler.sendEmptyMessage(0);


                                    }

                                    @Override
                                    public void onBitmapLoaded(Bitmap bitmap) {
                                        saveHandler.sendEmptyMessage(0);

                                    }

                                    @Override
                                    public void onFailure() {
                                        saveHandler.sendEmptyMessage(1);
                                    }
                                }
                        );
                        new Thread(task).start();
                    }
                });
                albumPopup.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
                albumPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        brightenWindow();

                    }
                });
                brightenWindowSlightly();
                return false;
            }
        });
        // Place the image over its thumbnail, then animate it to fullscreen
        imageView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {


                    @Override
                    public void onGlobalLayout() {
                        try {
                            // The listener is removed first so the placement runs once; otherwise
                            // a later layout pass would snap the image back onto the thumbnail and
                            // replay the enter animation.
                            imageView.getViewTreeObserver()
                                    .removeOnGlobalLayoutListener(this);
                            thumbLeft = lefts.get(position);
                            thumbTop = tops.get(position);
                            thumbHeight = heights.get(position);
                            thumbWidth = widths.get(position);
                            thumbCenterX = thumbLeft + thumbWidth / 2;
                            thumbCenterY = thumbTop + thumbHeight / 2;

                            int[] screenLocation = new int[2];
                            imageView.getLocationOnScreen(screenLocation);

                            viewHeight = imageView.getHeight();
                            viewWidth = imageView.getWidth();
                            // Unlike the close path, X and Y scale separately here, so the view
                            // first matches the thumbnail's exact rectangle. For example, a
                            // 200x150 thumbnail at (100,300) over a 1080x1920 view at (0,0) gives
                            // centers (200,375) and (540,960), a translation of (-340,-585) and
                            // scales of 0.185 and 0.078.
                            scaleRatioX = (float) thumbWidth / viewWidth;
                            scaleRatioY = (float) thumbHeight / viewHeight;


                            float viewCenterX = screenLocation[0] + viewWidth / 2;
                            float viewCenterY = screenLocation[1] + viewHeight / 2;

                            translateX = (float) thumbCenterX - viewCenterX;
                            translateY = (float) thumbCenterY - viewCenterY;


                            imageView.setTranslationX(translateX);
                            imageView.setTranslationY(translateY);

                            imageView.setScaleX(scaleRatioX);
                            imageView.setScaleY(scaleRatioY);

                            animateEnterToFullscreen();
                        } catch (Exception e) {
                            finish();

                        }
                    }
                });
    }

    /**
     * Created during activity construction on the main thread, so handleMessage runs on the main
     * looper. what 0 shows the "save succeeded" toast, 1 shows "save failed", and other codes are
     * ignored.
     */
    Handler saveHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    UiUtils.showToast("保存成功");
                    break;
                case 1:
                    UiUtils.showToast("保存失败");
                    break;
                default:
                    break;
            }
        }
    };


    /**
     * Applies one of ten presets, chosen by type 0 to 9, to the view found by id. Every setting
     * has an else branch, so any other type gets all the else values. For example, type 2 gives
     * max scale 2, tile dpi 500, zoom style 1, double-tap scale 1, pan limit 1 and debug off, then
     * scale 0 centered on (1228, 816) with panning turned off.
     */
    private void configureImageView(int type) {
        SubsamplingScaleImageView imageView = (SubsamplingScaleImageView) findViewById(R.id.imageView);

        if (type == 0) {
            imageView.setMinimumDpi(50);
        } else {
            imageView.setMaxScale(2);
        }

        if (type == 1) {
            imageView.setMinimumTileDpi(50);
        } else {
            imageView.setMinimumTileDpi(500);
        }

        if (type == 4) {
            imageView.setDoubleTapZoomStyle(2);
        } else if (type == 5) {
            imageView.setDoubleTapZoomStyle(3);
        } else {
            imageView.setDoubleTapZoomStyle(1);
        }

        if (type == 6) {
            imageView.setDoubleTapZoomDpi(240);
        } else {
            imageView.setDoubleTapZoomScale(1);
        }

        if (type == 7) {
            imageView.setPanLimit(3);
        } else if (type == 8) {
            imageView.setPanLimit(2);
        } else {
            imageView.setPanLimit(1);
        }

        if (type == 9) {
            imageView.setDebug(true);
        } else {
            imageView.setDebug(false);
        }

        if (type == 2) {
            imageView.setScaleAndCenter(0f, new PointF(1228, 816));
            imageView.setPanEnabled(false);
        } else {
            imageView.setPanEnabled(true);
        }

        if (type == 3) {
            imageView.setScaleAndCenter(1f, new PointF(1228, 816));
            imageView.setZoomEnabled(true);
        } else {
            // Both branches enable zoom, so zoom ends up on for every type.
            imageView.setZoomEnabled(true);
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_scann_image;
    }

    protected MessagePresenter2 newPresenter() {
        return new MessagePresenter2();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        statusBarColor = Color.BLACK;
        super.onCreate(savedInstanceState);
        pendingFlag = true;
        // This bind, and the one in initData, fills activityScannImage through
        // ScannImageActivity_ViewBinding; the animations read that field.
        ButterKnife.bind(this);
        ScreenUtils.setFullScreen(this);
    }
}
