package com.dalvivio.zlapp.custom;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * Speech-bubble background: a rounded rectangle in one colour with a triangular arrow on one side.
 */
public class BubbleDrawable extends Drawable {

    public enum ArrowPosition {
        LEFT(0), RIGHT(1), TOP(2), BOTTOM(3);

        private final int value;

        ArrowPosition(int value) {
            this.value = value;
        }

        public static ArrowPosition fromValue(int value) {
            for (ArrowPosition position : values()) {
                if (position.value == value) {
                    return position;
                }
            }
            return LEFT;
        }
    }

    public enum FillType {
        COLOR
    }

    private final RectF rect;
    private final Path path = new Path();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float arrowWidth;
    private final float arrowHeight;
    private final float cornerRadius;
    private final ArrowPosition arrowPosition;

    private BubbleDrawable(Builder builder) {
        rect = builder.rect;
        arrowWidth = builder.arrowWidth;
        arrowHeight = builder.arrowHeight;
        cornerRadius = builder.cornerRadius;
        arrowPosition = builder.arrowPosition == null ? ArrowPosition.LEFT : builder.arrowPosition;
        paint.setColor(builder.color);
        paint.setStyle(Paint.Style.FILL);
        buildPath();
    }

    private void buildPath() {
        RectF body = new RectF(rect);
        switch (arrowPosition) {
            case LEFT:
                body.left += arrowWidth;
                break;
            case RIGHT:
                body.right -= arrowWidth;
                break;
            case TOP:
                body.top += arrowHeight;
                break;
            case BOTTOM:
                body.bottom -= arrowHeight;
                break;
        }
        path.addRoundRect(body, cornerRadius, cornerRadius, Path.Direction.CW);
        Path arrow = new Path();
        float middleY = body.top + Math.min(cornerRadius + arrowHeight, body.height() / 2);
        float middleX = body.left + Math.min(cornerRadius + arrowWidth, body.width() / 2);
        switch (arrowPosition) {
            case LEFT:
                arrow.moveTo(body.left, middleY - arrowHeight / 2);
                arrow.lineTo(rect.left, middleY);
                arrow.lineTo(body.left, middleY + arrowHeight / 2);
                break;
            case RIGHT:
                arrow.moveTo(body.right, middleY - arrowHeight / 2);
                arrow.lineTo(rect.right, middleY);
                arrow.lineTo(body.right, middleY + arrowHeight / 2);
                break;
            case TOP:
                arrow.moveTo(middleX - arrowWidth / 2, body.top);
                arrow.lineTo(middleX, rect.top);
                arrow.lineTo(middleX + arrowWidth / 2, body.top);
                break;
            case BOTTOM:
                arrow.moveTo(middleX - arrowWidth / 2, body.bottom);
                arrow.lineTo(middleX, rect.bottom);
                arrow.lineTo(middleX + arrowWidth / 2, body.bottom);
                break;
        }
        arrow.close();
        path.addPath(arrow);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawPath(path, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public int getIntrinsicWidth() {
        return (int) rect.width();
    }

    @Override
    public int getIntrinsicHeight() {
        return (int) rect.height();
    }

    public static class Builder {
        public static final float DEFAULT_ARROW_WIDTH = 25;
        public static final float DEFAULT_ARROW_HEIGHT = 25;
        public static final float DEFAULT_CORNER_RADIUS = 20;
        public static final float DEFAULT_BORDER_WIDTH = 0;
        public static final int DEFAULT_COLOR = 0xFFEEEEEE;

        private RectF rect;
        private float arrowWidth = DEFAULT_ARROW_WIDTH;
        private float arrowHeight = DEFAULT_ARROW_HEIGHT;
        private float cornerRadius = DEFAULT_CORNER_RADIUS;
        private float borderWidth = DEFAULT_BORDER_WIDTH;
        private int color = DEFAULT_COLOR;
        private ArrowPosition arrowPosition = ArrowPosition.LEFT;
        private FillType fillType = FillType.COLOR;

        public Builder setBounds(RectF rect) {
            this.rect = rect;
            return this;
        }

        public Builder setArrowPosition(ArrowPosition arrowPosition) {
            this.arrowPosition = arrowPosition;
            return this;
        }

        public Builder setFillType(FillType fillType) {
            this.fillType = fillType;
            return this;
        }

        public Builder setArrowWidth(float arrowWidth) {
            this.arrowWidth = arrowWidth;
            return this;
        }

        public Builder setArrowHeight(float arrowHeight) {
            this.arrowHeight = arrowHeight;
            return this;
        }

        public Builder setCornerRadius(float cornerRadius) {
            this.cornerRadius = cornerRadius;
            return this;
        }

        public Builder setBorderWidth(float borderWidth) {
            this.borderWidth = borderWidth;
            return this;
        }

        public Builder setColor(int color) {
            this.color = color;
            return this;
        }

        public BubbleDrawable build() {
            return new BubbleDrawable(this);
        }
    }
}
