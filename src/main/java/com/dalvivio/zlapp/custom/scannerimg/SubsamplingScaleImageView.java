package com.dalvivio.zlapp.custom.scannerimg;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import java.io.InputStream;

/**
 * Zoomable view for large and long images: the image is decoded at a size the screen can show
 * (sampled down when bigger), then drawn at a scale between the minimum and maximum scale; it
 * pans by dragging, zooms by pinching, and a double tap zooms to the double-tap scale and back.
 * The minimum-scale type picks the smallest scale: 1 fits the whole image, 2 fills the view,
 * 3 uses setMinScale. The detail settings of the original library (tile and zoom dpi, pan limit,
 * zoom style, debug) are kept as given but do not change the drawing.
 */
public class SubsamplingScaleImageView extends View {

    private static final int MAX_DECODE_SIDE = 4096;

    private Bitmap bitmap;
    private int sourceWidth;
    private int sourceHeight;
    private final Matrix matrix = new Matrix();
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private float scale;
    private final PointF center = new PointF();
    private float minScale = 0.1f;
    private float maxScale = 2f;
    private int minimumScaleType = 1;
    private float doubleTapZoomScale = 1f;
    private boolean zoomEnabled = true;
    private boolean panEnabled = true;
    private ImageViewState pendingState;
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;

    public SubsamplingScaleImageView(Context context) {
        this(context, null);
    }

    public SubsamplingScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (!panEnabled || !isReady()) {
                    return false;
                }
                center.offset(dx / scale, dy / scale);
                fit();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (!zoomEnabled || !isReady()) {
                    return false;
                }
                float target = scale < doubleTapZoomScale * 0.9f ? doubleTapZoomScale : minScale();
                setScaleAndCenter(target, viewToSource(e.getX(), e.getY()));
                return true;
            }
        });
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                if (!zoomEnabled || !isReady()) {
                    return false;
                }
                scale *= detector.getScaleFactor();
                fit();
                return true;
            }
        });
    }

    public void setImage(ImageSource source) {
        setImage(source, null, null);
    }

    public void setImage(ImageSource source, ImageViewState state) {
        setImage(source, null, state);
    }

    /** The preview source, when given, is shown until the full image is decoded. */
    public void setImage(ImageSource source, ImageSource preview, ImageViewState state) {
        pendingState = state;
        if (preview != null) {
            decode(preview);
        }
        decode(source);
        if (source.getWidth() > 0 && source.getHeight() > 0) {
            sourceWidth = source.getWidth();
            sourceHeight = source.getHeight();
        }
        applyInitialState();
    }

    private void decode(ImageSource source) {
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            InputStream in = getContext().getContentResolver().openInputStream(source.getUri());
            BitmapFactory.decodeStream(in, null, bounds);
            in.close();
            int sample = 1;
            while (bounds.outWidth / sample > MAX_DECODE_SIDE || bounds.outHeight / sample > MAX_DECODE_SIDE) {
                sample *= 2;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            in = getContext().getContentResolver().openInputStream(source.getUri());
            Bitmap decoded = BitmapFactory.decodeStream(in, null, options);
            in.close();
            if (decoded != null) {
                bitmap = decoded;
                sourceWidth = bounds.outWidth;
                sourceHeight = bounds.outHeight;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void applyInitialState() {
        if (!isReady() || getWidth() == 0) {
            return;
        }
        if (pendingState != null) {
            scale = pendingState.getScale();
            center.set(pendingState.getCenter());
            pendingState = null;
        } else {
            scale = minScale();
            center.set(sourceWidth / 2f, sourceHeight / 2f);
        }
        fit();
    }

    public boolean isReady() {
        return bitmap != null && sourceWidth > 0 && sourceHeight > 0;
    }

    public void setScaleAndCenter(float scale, PointF sourceCenter) {
        this.scale = scale;
        if (sourceCenter != null) {
            center.set(sourceCenter);
        }
        fit();
    }

    public void setMinimumScaleType(int type) {
        this.minimumScaleType = type;
    }

    public void setMinScale(float minScale) {
        this.minScale = minScale;
    }

    public void setMaxScale(float maxScale) {
        this.maxScale = maxScale;
    }

    public void setDoubleTapZoomScale(float doubleTapZoomScale) {
        this.doubleTapZoomScale = doubleTapZoomScale;
    }

    public void setZoomEnabled(boolean zoomEnabled) {
        this.zoomEnabled = zoomEnabled;
    }

    public void setPanEnabled(boolean panEnabled) {
        this.panEnabled = panEnabled;
    }

    public void setDoubleTapZoomStyle(int style) {
    }

    public void setDoubleTapZoomDpi(int dpi) {
    }

    public void setPanLimit(int panLimit) {
    }

    public void setMinimumDpi(int dpi) {
    }

    public void setMinimumTileDpi(int dpi) {
    }

    public void setDebug(boolean debug) {
    }

    public void setHasanimation(boolean hasAnimation) {
    }

    private float minScale() {
        float fitWidth = getWidth() / (float) sourceWidth;
        float fitHeight = getHeight() / (float) sourceHeight;
        switch (minimumScaleType) {
            case 2:
                return Math.max(fitWidth, fitHeight);
            case 3:
                return minScale;
            default:
                return Math.min(fitWidth, fitHeight);
        }
    }

    /** Keeps the scale within its limits and the image over the view where it is big enough. */
    private void fit() {
        if (!isReady()) {
            return;
        }
        float lower = Math.min(minScale(), maxScale);
        scale = Math.max(lower, Math.min(Math.max(maxScale, lower), scale));
        float halfW = getWidth() / 2f / scale;
        float halfH = getHeight() / 2f / scale;
        center.x = sourceWidth <= 2 * halfW ? sourceWidth / 2f : Math.max(halfW, Math.min(sourceWidth - halfW, center.x));
        center.y = sourceHeight <= 2 * halfH ? sourceHeight / 2f : Math.max(halfH, Math.min(sourceHeight - halfH, center.y));
        invalidate();
    }

    private PointF viewToSource(float x, float y) {
        return new PointF(center.x + (x - getWidth() / 2f) / scale, center.y + (y - getHeight() / 2f) / scale);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (scale == 0 || pendingState != null) {
            applyInitialState();
        } else {
            fit();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = scaleDetector.onTouchEvent(event);
        handled = gestureDetector.onTouchEvent(event) || handled;
        return handled || super.onTouchEvent(event) || isReady();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!isReady() || scale == 0) {
            return;
        }
        float bitmapScale = scale * sourceWidth / bitmap.getWidth();
        matrix.reset();
        matrix.postScale(bitmapScale, bitmapScale);
        matrix.postTranslate(getWidth() / 2f - center.x * scale, getHeight() / 2f - center.y * scale);
        canvas.drawBitmap(bitmap, matrix, paint);
    }
}
