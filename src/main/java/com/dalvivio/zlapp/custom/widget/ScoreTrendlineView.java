/*
 * Draws a line chart of integer values against string labels: a y axis with grid lines every
 * factor units, a labelled x baseline with evenly spaced columns, dots joined by a polyline,
 * optional dashed guide lines, an optional filled area and a marked selected point. setData and
 * setLables store the arrays and request a redraw. onDraw returns until both arrays are non-empty,
 * then drawYAxis fills yPositions and drawXLabels fills xPositions before drawSeries reads both.
 * Touches are matched against the points saved by drawSeries; a hit sets selectedIndex and
 * schedules a redraw, which marks the point and calls the listener.
 */
package com.dalvivio.zlapp.custom.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Shader;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.dalvivio.zlapp.R;

import java.util.ArrayList;
import java.util.List;

public class ScoreTrendlineView extends View {


    private Paint linePaint, axisPaint;
    private Path linePath, guidePath;
    private int[] values;
    private String[] labels;
    /**
     * width and height start at 200 px and onMeasure replaces each only when its mode is EXACTLY;
     * every chart coordinate is computed from them.
     */
    private int width = 200;
    private int height = 200;
    /**
     * Pixel gap between the view edges and the axes: the baseline sits at height - margin and the
     * y axis at paddingLeft + margin.
     */
    private final int margin = 60;


    private int axisColor;
    private int lineColor;
    private float lineWidth;
    private float dotRadius;
    private int gridLines = 0;

    /**
     * Rebuilt on each draw with one x per label and one y per value; drawSeries reads both with
     * the same index, so there must be at least as many labels as values.
     */
    private float[] xPositions, yPositions;

    private DisplayMetrics displayMetrics;
    int plotWidth;
    private Path fillPath;
    private Shader gradient;
    private Paint gradientPaint;
    /**
     * Integer copies of the drawn dot centres, used as touch targets; it stays null until
     * drawSeries first runs.
     */
    private List<Point> points;
    float offset;
    /**
     * Value step between grid lines; getMax() is divided by it as an int, so it must not be zero.
     */
    private int factor = 100;
    boolean animated;
    private boolean showXDashline;
    /**
     * Private and assigned nowhere else, so it stays true and Y guides always end at the left
     * padding edge.
     */
    private boolean dashToLeftAxis = true;
    private boolean showYDashline;
    private boolean showFillColor;
    private int dashColor;
    private String yTitle = "y坐标";
    private String xTitle = "x坐标";
    private int[] yLables;


    OnSelectListener listener;
    /**
     * -1 means nothing is selected; validateTouch sets it to a point index.
     */
    int selectedIndex = -1;

    public ScoreTrendlineView(Context context) {
        this(context, null);
    }

    public ScoreTrendlineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScoreTrendlineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attribute indices within R.styleable.LineView
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.LineView);
        // Attributes are read by raw index into R.styleable.LineView, so each number must match
        // that styleable's attribute order; each default applies when the attribute is absent.
        axisColor = a.getColor(8, ContextCompat.getColor(getContext(), R.color.black));
        lineColor = a.getColor(6, ContextCompat.getColor(getContext(), R.color.base_title_bg1));
        lineWidth = a.getDimension(7, 3);
        dotRadius = a.getDimension(2, 10);
        factor = a.getInteger(1, 100);
        showXDashline = a.getBoolean(4, false);
        showYDashline = a.getBoolean(5, false);
        showFillColor = a.getBoolean(3, true);
        dashColor = a.getColor(0, ContextCompat.getColor(getContext(), R.color.colorPrimary));
        a.recycle();
        init();
    }

    private void init() {


        displayMetrics = new DisplayMetrics();
        ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displayMetrics);

        axisPaint = new Paint();
        axisPaint.setColor(axisColor);
        axisPaint.setAntiAlias(true);
        Resources res = this.getResources();
        axisPaint.setTextSize(res.getDimension(R.dimen.font_smalll));
        linePaint = new Paint();
        linePaint.setColor(lineColor);
        linePaint.setAntiAlias(true);
        linePath = new Path();
        guidePath = new Path();
        fillPath = new Path();

        gradient = new LinearGradient(10, 0, 0, displayMetrics.heightPixels / 2, new int[]{
                Color.parseColor("#00ffffff"), Color.parseColor("#BF00e5ff")}, null, Shader.TileMode.MIRROR);
        // Runs from y 0 to half the display height and MIRROR reflects it past that; drawSeries
        // uses it to fill the area under the line.
        gradient = new LinearGradient(10, 0, 0, displayMetrics.heightPixels / 2, new int[]{
                Color.parseColor("#BF00e5ff"), Color.parseColor("#BF00e5ff")}, null, Shader.TileMode.MIRROR);

        gradientPaint = new Paint();
        gradientPaint.setAntiAlias(true);


    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Compute the size of the view from the measure specs
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        if (widthMode == MeasureSpec.EXACTLY) {
            //Must be this size
            this.width = widthSize;
        }
        // Right end of the baseline and grid lines, e.g. width 1080 with no padding gives 1080 -
        // 30 + 4 = 1054.
        plotWidth = this.width - getPaddingRight() - getPaddingLeft() - margin / 2 + 4;

        // The height is capped by the width spec's size even when the width mode is not EXACTLY,
        // so height 800 and width 600 give 600; other modes keep the current height.
        if (heightMode == MeasureSpec.EXACTLY) {
            //Must be this size
            this.height = Math.min(heightSize, widthSize);
        }

        setMeasuredDimension(this.width, this.height);


    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (values == null || labels == null) {
            return;
        }
        if (values.length == 0 || labels.length == 0) return;

        // The integer division rounds the maximum down before adding one step: max 250 with factor
        // 100 gives 2, so 3 steps and a top value of 300.
        gridLines = Math.round(getMax() / factor) + 1;
        xPositions = new float[labels.length];
        yPositions = new float[values.length];

        // The order matters: drawSeries reads the positions that the two axis methods compute.
        drawYAxis(canvas);
        drawXLabels(canvas);
        drawSeries(canvas);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

    }


    private void drawSeries(Canvas canvas) {

        //描绘点
        points = new ArrayList<>();
        fillPath.reset();
        linePath.reset();
        for (int i = 0; i < yPositions.length; i++) {
            // Reset on each pass, because the previous pass's dashed guides leave a dash effect,
            // the dash colour and a 1 dp stroke on this paint.
            linePaint.setColor(lineColor);
            linePaint.setStyle(Paint.Style.FILL);
            linePaint.setShader(null);
            linePaint.setPathEffect(null);
            canvas.drawCircle(xPositions[i], yPositions[i], dotRadius, linePaint);
            //描绘线
            Point point = new Point();
            point.x = (int) xPositions[i];
            point.y = (int) yPositions[i];
            points.add(point);

            if (i == 0) {
                fillPath.moveTo(xPositions[i], yPositions[i]);
                linePath.moveTo(xPositions[i], yPositions[i]);
            } else {
                fillPath.lineTo(xPositions[i], yPositions[i]);
                linePath.lineTo(xPositions[i], yPositions[i]);
            }


            linePaint.setStrokeWidth(lineWidth);
            linePaint.setStyle(Paint.Style.STROKE);
            // The whole polyline so far is stroked on each pass, so earlier segments are redrawn
            // and the last pass draws the full line.
            canvas.drawPath(linePath, linePaint);

            //设置虚线属性
            linePaint.setStrokeWidth(dpToPx(1));
            if (showXDashline) {
                DashPathEffect dashPathEffect = new DashPathEffect(new float[]{15, 15, 15, 15}, 1f);
                linePaint.setPathEffect(dashPathEffect);
                linePaint.setColor(dashColor);
                guidePath.reset();
                guidePath.moveTo(xPositions[i], yPositions[i]);
                // Ends at the column x plus paddingLeft, not at xPositions, and 20 px above the
                // baseline.
                guidePath.lineTo(((width) / (labels.length + 1)) * (i + 1) + getPaddingLeft(), height - margin - 20);
                canvas.drawPath(guidePath, linePaint);
            }
            if (showYDashline) {
                if (dashToLeftAxis) {
                    DashPathEffect dashPathEffect = new DashPathEffect(new float[]{15, 15, 15, 15}, 1f);
                    linePaint.setPathEffect(dashPathEffect);
                    linePaint.setColor(dashColor);
                    guidePath.reset();
                    guidePath.moveTo(xPositions[i], yPositions[i]);
                    guidePath.lineTo(getPaddingLeft(), yPositions[i]);
                    canvas.drawPath(guidePath, linePaint);
                } else {
                    DashPathEffect dashPathEffect = new DashPathEffect(new float[]{15, 15, 15, 15}, 1f);
                    linePaint.setPathEffect(dashPathEffect);
                    linePaint.setColor(dashColor);
                    guidePath.reset();
                    guidePath.moveTo(xPositions[i], yPositions[i]);
                    guidePath.lineTo(getPaddingLeft() + margin + 20, yPositions[i]);
                    canvas.drawPath(guidePath, linePaint);
                }

            }


        }
        // Drops the fill to the baseline and closes it: width 1000 with 4 labels and 4 values
        // gives step 200 and dots at 202 to 802, so the fill goes to (800, baseline), then to
        // (202, baseline), and close returns to the first dot.
        fillPath.lineTo(width / (labels.length + 1) * yPositions.length, height - margin);
        fillPath.lineTo(width / (labels.length + 1) + 2, height - margin);
        fillPath.close();

        //描绘块
        if (showFillColor) {
            gradientPaint.setShader(gradient);
            canvas.drawPath(fillPath, gradientPaint);
        }

        // linePaint is still STROKE from the loop, so radius 2 with stroke width 8 draws a small
        // solid disc. A vertical line then runs up the selected column from the baseline to
        // margin, and the paint, radius and colours are restored afterwards.
        if (selectedIndex > -1) {
            linePaint.setColor(getResources().getColor(R.color.black));
            // dotRadius is changed only while the selected marker is drawn and restored
            // afterwards.
            float savedRadius = dotRadius;
            dotRadius = 2;
            float a = linePaint.getStrokeWidth();
            linePaint.setStrokeWidth(8);
            canvas.drawCircle(xPositions[selectedIndex], yPositions[selectedIndex], dotRadius, linePaint);

            axisPaint.setColor(getResources().getColor(R.color.base_title_bg));
            canvas.drawLine((width / (labels.length + 1)) * (selectedIndex + 1) + 2, height - margin, (width / (labels.length + 1)) * (selectedIndex + 1) + 2, margin, axisPaint);
            axisPaint.setColor(axisColor);


            linePaint.setColor(lineColor);
            linePaint.setStrokeWidth(a);
            dotRadius = savedRadius;

            // Runs on every draw while a point stays selected, not only when the selection
            // changes.
            if (listener != null) {
                listener.onSelect(selectedIndex);
            }
        }
    }

    public OnSelectListener getOnselect() {
        return listener;
    }

    public void setOnselect(OnSelectListener onselect) {
        this.listener = onselect;
    }

    interface OnSelectListener {
        public void onSelect(int index);
    }

    /**
     * Set on the first pass of drawYAxis: the value of the top step and its y coordinate, which
     * anchor the value-to-pixel mapping.
     */
    private int yScaleMax;
    private float yBase;
    private final int mLabelHeight = 36;

    /**
     * 绘制Y轴
     */
    private void drawYAxis(Canvas canvas) {
        //绘制Y轴
        canvas.drawLine(getPaddingLeft() + margin, height - margin, getPaddingLeft() + margin, margin, axisPaint);

        // Example: height 600 and 3 steps give a step of 540 / 4 = 135 in int arithmetic. Pass 0
        // draws nothing but sets yScaleMax 300 and yBase 135; passes 1 and 2 draw lines at 270 and
        // 405, labelled 200 and 100, with labels placed using height - mLabelHeight - 12 instead.
        for (int i = 0; i < gridLines; i++) {
            if (i == 0) {
                yScaleMax = (gridLines - i) * factor;
                yBase = (height - margin) / (gridLines + 1) * (i + 1);
            } else {
                axisPaint.setColor(getResources().getColor(R.color.text_color));
                canvas.drawLine(getPaddingLeft() + margin, (height - margin) / (gridLines + 1) * (i + 1), plotWidth, (height - margin) / (gridLines + 1) * (i + 1), axisPaint);
                axisPaint.setColor(axisColor);
                //绘制标签
                canvas.drawText("" + (gridLines - i) * factor, getPaddingLeft(), (height - mLabelHeight - 12) / (gridLines + 1) * (i + 1), axisPaint);
            }

        }

        // Linear mapping from 0 at the baseline to yScaleMax at yBase: with the numbers above,
        // value 200 gives 540 - 200/300 * 405 = 270, which lies on the 200 grid line.
        for (int i = 0; i < values.length; i++) {
            yPositions[i] = (float) (height - margin) - (float) values[i] * 1.0f / ((float) yScaleMax * 1.0f) * (height - margin - yBase);
        }
    }

    //X轴的标签
    private void drawXLabels(Canvas canvas) {
        canvas.drawLine(getPaddingLeft() + margin, height - margin, plotWidth, height - margin, axisPaint);
        for (int i = 0; i < labels.length; i++) {
            String label = labels[i];
            // The column step width / (labels.length + 1) is int division: width 1000 with 4
            // labels gives 200, dots at 202, 402, 602, 802, text starting 20 px left of each
            // column at height - 30.
            canvas.drawText(label, (width / (labels.length + 1)) * (i + 1) - 20, height - margin / 2, axisPaint);
            xPositions[i] = (width / (this.labels.length + 1) * (i + 1)) + 2;
        }
    }

    public int getMax() {
        // Needs at least one value; onDraw checks this before calling.
        int largest = values[0];
        for (int i = 1; i < values.length; i++)
            if (largest < values[i]) largest = values[i];
        return largest;
    }

    // 设置标签
    public void setLables(String labels[]) {
        this.labels = labels;
        // postInvalidate schedules the redraw, so these setters also work off the UI thread.
        postInvalidate();
    }

    //设置值
    public void setData(int values[]) {
        this.values = values;
        postInvalidate();
    }

    public void setyTitle(String title) {
        this.yTitle = title;
        postInvalidate();
    }

    public void setxTitle(String title) {
        this.xTitle = title;
        postInvalidate();
    }

    public void setDataFactor(int factor) {
        this.factor = factor;
        postInvalidate();
    }

    public int[] getYlables() {
        return yLables;
    }

    public void setYlables(int[] yLables) {
        // Stored only; nothing here redraws or reads it.
        this.yLables = yLables;
    }

    private int dpToPx(float dp) {
        // Rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5 + 0.5, truncated to 28.
        return (int) ((dp * displayMetrics.density) + 0.5f);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // points is made by the first full draw; until then there is nothing to select.
        if (points != null) setOffsetRange(event);
        // Returning true claims every touch event, so move and up events keep arriving and each
        // may select a point.
        return true;
    }

    private void setOffsetRange(MotionEvent event) {
        if (validateTouch(event.getX(), event.getY())) {
            // The delayed redraw makes the new selectedIndex visible.
            postInvalidateDelayed(300);
        }
    }


    private boolean validateTouch(float touchX, float touchY) {
        //touch area size
        int tx = dpToPx(10);
        //check points' area
        int ty = 60;
        // points is created only in drawSeries; onTouchEvent checks only once it exists.
        for (int i = 0; i < points.size(); i++) {
            //compute area
            int left = points.get(i).x;
            int right = points.get(i).x;
            // A dot is hit within 2 * tx on either side of its x, with y between 60 and the view
            // height; at density 3, tx is 30 and a dot at 402 accepts x from 342 to 462 exclusive.
            if (touchX > (left - tx * 2) && touchX < (right + tx * 2) && touchY > ty && touchY < height) {
                selectedIndex = i;
                return true;
            }
        }

        //check chart area
        float max = width / labels.length;
        float padding = 0.15f * max;
        float range = max - 2.0f * padding;
        //store valid touch area
        float[] validTouchX = new float[labels.length];
        for (int i = 0; i < labels.length; i++) {
            validTouchX[i] = (float) i / (labels.length - 1) * range + padding;
        }

        if (touchY > 60) {
            for (int i = 0; i < validTouchX.length; i++) {
                Log.v("ScoreTrend", "validateTouch: validTouchX:" + validTouchX[i]);
                if (touchX < validTouchX[i] + tx && touchX > validTouchX[i] - tx) {
                    Log.v("ScoreTrend", "validateTouch: " + (i + 1));
                    selectedIndex = i;
                    return true;
                }
            }
        }
        // No hit leaves selectedIndex unchanged and schedules no redraw.
        return false;
    }


}
