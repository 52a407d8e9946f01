package rippledrawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

/**
 * A background that draws a circle spreading from the point where the view is touched, over the
 * view's own background ({@link #backgroundDrawable}), until the touch ends.
 */
public final class TouchRippleDrawable extends Drawable {

    private static final long SPREAD_MILLIS = 250L;

    /** The view's own background, drawn under the ripple; null for none. */
    public Drawable backgroundDrawable;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int color;
    private boolean touched;
    private float x;
    private float y;
    private long startTime;

    public TouchRippleDrawable(int color) {
        this.color = color;
        paint.setColor(color);
    }

    /** Starts the ripple where the view is pressed, and ends it when the press is released or cancelled. */
    public void onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touched = true;
                x = event.getX();
                y = event.getY();
                startTime = SystemClock.uptimeMillis();
                invalidateSelf();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                cancel();
                break;
            default:
                break;
        }
    }

    public void cancel() {
        touched = false;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        if (backgroundDrawable != null) {
            backgroundDrawable.draw(canvas);
        }
        if (!touched) {
            return;
        }
        Rect bounds = getBounds();
        float progress = Math.min(1f, (SystemClock.uptimeMillis() - startTime) / (float) SPREAD_MILLIS);
        float maxRadius = (float) Math.hypot(bounds.width(), bounds.height());
        canvas.save();
        canvas.clipRect(bounds);
        canvas.drawCircle(x, y, maxRadius * progress, paint);
        canvas.restore();
        if (progress < 1f) {
            invalidateSelf();
        }
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        if (backgroundDrawable != null) {
            backgroundDrawable.setBounds(bounds);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(Math.round(alpha * (color >>> 24) / 255f));
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
