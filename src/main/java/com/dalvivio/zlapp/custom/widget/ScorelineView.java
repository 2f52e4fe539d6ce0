/*
 * A custom View that plots integer values against text labels and highlights one tapped point. The
 * setters store the labels, data and grid step and schedule a redraw. Each onDraw derives the grid
 * count from the largest value, rebuilds the screen position of every point, then paints a
 * vertical guide line and a circle at selectedIndex and reports that index to the listener. Touch
 * handling keeps the gesture while vertical drift stays small and hit-tests local coordinates
 * against the cached points. Because the points are written by onDraw and read by hitTest, taps
 * only register after a draw.
 */
package com.dalvivio.zlapp.custom.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.dalvivio.zlapp.R;

import java.util.ArrayList;
import java.util.List;

public class ScorelineView extends View {
    private Paint textPaint;//文本画笔
    private int lineColor;  //折线颜色
    private int fillColor;  //填充颜色
    /**
     * Starts from the styled attribute (default 10), but drawSelection overwrites it with 6 on
     * every selection draw.
     */
    private float pointRadius;//点半径
    private Path linePath;
    private Path fillPath;
    private int minWidth;
    private int minHeight;
    /**
     * Fallback size in pixels, kept when the measure spec is not EXACTLY.
     */
    private int viewWidth = 200;
    private int viewHeight = 200;
    private float baseY;
    private List<Point> points;
    private Paint pointPaint;
    private DisplayMetrics displayMetrics;
    private boolean hasLabels;
    private boolean hasData;
    private boolean drawn;
    private String[] labels;
    private int[] values;
    private float[] xPositions;
    private float[] yPositions;
    private int[] yLabels;
    private float minValue;
    private int maxValue;
    /**
     * Pixel margin: the plot bottom sits at viewHeight - padding, and touches at or above y =
     * padding are ignored.
     */
    private final int padding = 60;
    private int gridCount = 0;
    private int dataFactor = 10;
    private boolean showGrid = true;
    private String  yAxisTitle = "y坐标" ;//竖坐标名称
    private String xAxisTitle = "x坐标" ;//横坐标
    /**
     * -1 means nothing is selected; hitTest sets it and drawSelection reads it.
     */
    public int selectedIndex = -1;
    int lastTouchY,lastTouchDelta,contentWidth;
    boolean touching;
    OnSelectListener onSelectListener ;//单击监听器;
    int lastTouchX;
    public ScorelineView(Context context) {
        this(context,null);
    }

    public ScorelineView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public ScorelineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray param = this.getContext()
                .obtainStyledAttributes(attrs, R.styleable.LineView);
        // Attributes are read by raw index into the LineView styleable, so these indices must
        // match that array's order.
        lineColor = param.getColor(8,
                android.support.v4.content.ContextCompat.getColor(getContext(), R.color.black));
        fillColor = param.getColor(6,
                android.support.v4.content.ContextCompat.getColor(getContext(), R.color.base_title_bg1));
        pointRadius = param.getDimension(2, 10);
        param.recycle();
        initPaints();
    }
    private void initPaints() {
        displayMetrics = new DisplayMetrics();
        ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getMetrics(displayMetrics);
        textPaint = new Paint();
        textPaint.setColor(lineColor);
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(getResources().getDimension(R.dimen.font_smalll)); //适配字体大小
        pointPaint = new Paint();
        pointPaint.setColor(fillColor);
        pointPaint.setAntiAlias(true);
        linePath = new Path();
        fillPath = new Path();
    }
    /**
     * Needs gridCount set and xPositions/yPositions allocated, which onDraw does first; positions
     * are truncated to whole pixels, and hitTest searches this list.
     */
    public void buildPoints() {
        computeYPositions(null);
        computeXPositions(null);
        points = new ArrayList<>();
        for (int i = 0; i < yPositions.length; i++) {
            Point p = new Point();
            p.x = (int) xPositions[i];
            p.y = (int) yPositions[i];
            points.add(p);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int expectWidth = MeasureSpec.getSize(widthMeasureSpec);
        int expectHeight = MeasureSpec.getSize(heightMeasureSpec);


        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);


        if (widthMode == MeasureSpec.EXACTLY) {
            viewWidth = expectWidth;
        }
        // Leaves both paddings plus a further 26 px: viewWidth 200 with no padding gives 174.
        contentWidth = viewWidth - getPaddingRight() - getPaddingLeft() -30+4;
        // Height is clamped to the spec width even when the width mode is not EXACTLY; otherwise
        // it stays at the 200 px default.
        if (heightMode == MeasureSpec.EXACTLY) {
            //精确值模式，高度不超过宽度
            viewHeight = Math.min(expectHeight, expectWidth);
        }
        setMeasuredDimension(viewWidth, viewHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until labels and values are both set and non-empty; getMax reads
        // values[0].
        if (values == null || labels==null) {
            return;
        }
        if (values.length == 0 || labels.length == 0) {
            return;
        }

        // Integer division: a max of 87 with dataFactor 10 gives 8, so gridCount is 9 and the grid
        // top is 90.
        gridCount = Math.round(getMax() / dataFactor) + 1;
        //赋值坐标数组
        xPositions = new float[labels.length];
        yPositions = new float[values.length];
        buildPoints();
        // The selection marker is the only thing this pass paints.
        drawSelection(canvas);

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * 标记选择点
     */
    private void drawSelection(Canvas canvas) {
        // selectedIndex -1 means no selection; an index past the end of xPositions or yPositions
        // is not drawn.
        if (selectedIndex > -1 && selectedIndex < xPositions.length && selectedIndex < yPositions.length) {
            // pointPaint stays black afterwards, while textPaint takes the highlight colour only
            // for the guide line and is reset to lineColor below.
            pointPaint.setColor(getResources().getColor(R.color.black));
            pointRadius = 6;
            pointPaint.setStrokeWidth(8);
            textPaint.setColor(getResources().getColor(R.color.base_title_bg));
            // Runs from the plot bottom up to y = padding, at the same x as computeXPositions:
            // width 200, 4 labels, index 1 gives 2 + 40*2 = 82.
            canvas.drawLine(2+(viewWidth / (labels.length + 1)) * (selectedIndex + 1), viewHeight - padding, 2+(viewWidth / (labels.length + 1)) * (selectedIndex + 1), padding, textPaint);
            canvas.drawCircle(xPositions[selectedIndex],
                    yPositions[selectedIndex], pointRadius, pointPaint);
            textPaint.setColor(lineColor);
            // Fires on every draw while a selection exists, so the same index can be reported
            // repeatedly.
            if (onSelectListener != null) {
                this.onSelectListener.onSelect(selectedIndex);
            }
        }
    }
    /**
     * 获取点击监听器
     */
    public OnSelectListener getOnselect() {
        return onSelectListener;
    }
    /**
     * 设置单击监听器
     */
    public void setOnselect(OnSelectListener onselect) {
        onSelectListener = onselect;
    }

    /**
     * 计算实际Y坐标位置（网格基础值）
     */
    private void computeYPositions(Canvas canvas) {
        // Only the first iteration does work: maxValue becomes gridCount*dataFactor and baseY one
        // grid row, (viewHeight - padding)/(gridCount+1) in integer division, e.g. 140/10 = 14.
        for (int i = 0; i < gridCount; i++) {
            if (i == 0) {
                maxValue = (gridCount - i) * dataFactor;
                baseY = ((viewHeight - padding) / (gridCount+1))*(i+1) ;
            }
        }
        // Maps value 0 to the plot bottom and maxValue to baseY: with viewHeight 200, maxValue 90
        // and baseY 14, a value of 45 lands at 140 - 0.5*126 = 77.
        for (int i = 0; i < values.length; i++) {
            //储存y坐标实际点到数组
            yPositions[i] = viewHeight - padding - (values[i] * 1f) / (maxValue * 1f) * ((viewHeight-padding) - baseY);
        }
    }

    /**
     * 计算X坐标位置
     */
    private void computeXPositions(Canvas canvas) {
        for (int index = 0; index < labels.length; index++) {
            // Splits the width into labels.length+1 integer slots, shifted 2 px right: width 200
            // with 4 labels gives 42, 82, 122, 162.
            xPositions[index] = (viewWidth / (labels.length + 1)) * (index + 1) + 2;
        }
    }

    /**
     * 获取最大值
     */
    public int getMax() {
        int max = values[0];
        for (int index = 1; index < values.length; index++) {
            if (max < values[index])
                max = values[index];
        }
        return max;
    }

    /**
     * 设置折线图横坐标标签
     */
    public void setLables(String[] lables) {
        this.labels = lables;
        // postInvalidate queues the redraw, so the setters may be called off the UI thread.
        postInvalidate();
    }

    /**
     * 设置折线图数据
     */
    public void setData(int[] values) {
        this.values = values;
        postInvalidate();
    }

    /**
     * 设置折线图数据因子
     */
    public void setDataFactor(int dataFactor) {
        this.dataFactor = dataFactor;
        postInvalidate();
    }

    public int[] getYlables() {
        return yLabels;
    }

    public void setYlables(int[] yLabels) {
        this.yLabels = yLabels;
    }



    private int dpToPx(float dp) {
        // Adding 0.5 rounds to the nearest pixel: 10 dp at density 2.0 gives 20.
        return (int) ((dp * displayMetrics.density) + 0.5f);
    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Raw screen coordinates serve only the drift check; hit testing uses the view-local
        // getX/getY.
        int x = (int) event.getRawX();
        int y = (int) event.getRawY();
        // 如果想要持续获得事件 必须return true
        // 让其父类不要拦截 否则将无法持续获得touch事件
        getParent().requestDisallowInterceptTouchEvent(true);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.lastTouchX = x;
                this.lastTouchY = y;
                touching = true;
                break;
            case MotionEvent.ACTION_MOVE:
                int dy = y - this.lastTouchY ;
                // Drift within 60 px between events keeps scrubbing the selection; anything larger
                // lets the parent intercept, for example to scroll.
                if (dy <= 60 && dy >= -60) {// 上下移动幅度较小
                    setOffsetRange(event);
                } else {
                    // 上下移动，把事件抛出到父控件的处理
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                this.lastTouchX = x;
                this.lastTouchY = y;
                break;
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            case MotionEvent.ACTION_UP:
                // A final hit test on lift lets a plain tap select, since DOWN does not test.
                setOffsetRange(event);
                touching = false;
                getParent().requestDisallowInterceptTouchEvent(false);
                break;

            default:
                break;
        }

        // Returning true for every action, including DOWN, keeps the gesture's later events coming
        // here.
        return true;
    }
    /**
     * 通过事件 设置当前偏移位置
     */
    private void setOffsetRange(MotionEvent event) {
        // Redraws only on a hit; a miss leaves the previous selection on screen.
        if (hitTest(event.getX(), event.getY())) {
            postInvalidate();
        }
    }
    private boolean hitTest(float x, float y) {
        // 尚未绘制数据时不处理点击
        if (points == null || labels == null || labels.length == 0) {
            return false;
        }
        // r is 10 dp; the point check accepts up to 2r either side, e.g. 40 px at density 2.
        int r = dpToPx(3 + 7);
        int j = 0;
        // The first match wins, so when points are closer than 4r the lower index takes the tap.
        for (j = 0; j < points.size(); j++) {
            if (x > (points.get(j).x - (r * 2)) && x < (points.get(j).x + (r * 2))
                    && y > padding && y < viewHeight) {
                selectedIndex = j;
                return true;
            }
        }
        // Fallback targets span 15% to 85% of the first label slot: width 200 with 4 labels gives
        // 7.5, 19.2, 30.8 and 42.5.
        final float leftOffset = viewWidth / labels.length;
        final float labelMargin = leftOffset * .15f;
        final float widthMinusMargins = leftOffset - (2 * labelMargin);
        float[] validTouchX = new float[labels.length];
        // With one label the term is 0/0 in float, giving NaN, so no fallback target can match.
        for (int i = 0; i < labels.length; ++i)
            validTouchX[i] = labelMargin + ((i*1.f) / (labels.length - 1)) * widthMinusMargins;
        // find which index was pressed (if any)
        if (y > padding) {
            for (int i=0; i<validTouchX.length; ++i) {
                Log.v("ScoreTrend", "validateTouch: validTouchX:" + validTouchX[i]);
                if (x < validTouchX[i] + r
                        && x > validTouchX[i] - r) {
                    Log.v("ScoreTrend", "validateTouch: " + (i + 1));
                    selectedIndex = i;
                    return true;
                }
            }
        }
        return false;
    }

    interface OnSelectListener {
        public void onSelect(int selectedIndex) ;
    }
}
