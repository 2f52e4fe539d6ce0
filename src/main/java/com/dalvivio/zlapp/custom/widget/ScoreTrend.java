package com.dalvivio.zlapp.custom.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Line chart of a promotion's daily values: the values from left to right, scaled so that the
 * maximum score is at the top, with a dot on each point and the date labels spread evenly under
 * the line.
 */
public class ScoreTrend extends View {

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private double maxScore;
    private Double[] values = new Double[0];
    private String[] labels = new String[0];

    public ScoreTrend(Context context) {
        this(context, null);
    }

    public ScoreTrend(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        linePaint.setColor(Color.rgb(0x3F, 0x7F, 0xBF));
        linePaint.setStrokeWidth(2 * density);
        textPaint.setColor(Color.GRAY);
        textPaint.setTextSize(11 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setMaxScore(double maxScore) {
        this.maxScore = maxScore;
        invalidate();
    }

    public void setTrendData(Double[] values, String[] labels) {
        this.values = values == null ? new Double[0] : values;
        this.labels = labels == null ? new String[0] : labels;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float textHeight = textPaint.getTextSize() * 1.6f;
        float left = getPaddingLeft() + textPaint.getTextSize();
        float right = getWidth() - getPaddingRight() - textPaint.getTextSize();
        float top = getPaddingTop() + linePaint.getStrokeWidth() * 2;
        float bottom = getHeight() - getPaddingBottom() - textHeight;
        double max = maxScore > 0 ? maxScore : 1;
        path.reset();
        for (int i = 0; i < values.length; i++) {
            float x = values.length == 1 ? (left + right) / 2 : left + (right - left) * i / (values.length - 1);
            double value = values[i] == null ? 0 : Math.min(values[i], max);
            float y = (float) (bottom - (bottom - top) * value / max);
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
            linePaint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(x, y, linePaint.getStrokeWidth() * 1.5f, linePaint);
        }
        linePaint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(path, linePaint);
        for (int i = 0; i < labels.length; i++) {
            float x = labels.length == 1 ? (left + right) / 2 : left + (right - left) * i / (labels.length - 1);
            if (labels[i] != null) {
                canvas.drawText(labels[i], x, getHeight() - getPaddingBottom() - textHeight / 4, textPaint);
            }
        }
    }
}
