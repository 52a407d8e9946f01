/*
 * onStateChange reads state_checked from the drawable state, flips checked, and records animStart
 * when an animation may run. From the time since animStart, draw works out a progress from 0 to 1
 * and keeps invalidating itself until progress reaches 1, then resets animStart to -1. The outline
 * is painted on every frame. The fill and the tick are scaled by a fill fraction, so they fade in
 * when the box is checked and fade out when it is unchecked.
 */
package checkdrawable;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

/**
 * A check box's button: a rounded box, outlined while unchecked and filled with a tick while
 * checked, in the colours that the state lists give for the current state. A change of the
 * checked state fills or empties the box over animDuration milliseconds while animateChecks is on.
 */
public final class CheckDrawable extends Drawable {

    /** Set in layout previews, where the state shows at once. */
    public boolean inEditMode;

    /** Whether a change of the checked state is animated. */
    public boolean animateChecks = true;

    private final int width;
    private final int height;
    /**
     * Side of the square box in pixels, centred in the bounds; the tick's points are fractions of
     * it.
     */
    private final int boxSize;
    private final int cornerRadius;
    /**
     * Width of both the outline and the tick.
     */
    private final int strokeSize;
    private final ColorStateList strokeColor;
    private final ColorStateList tickColor;
    /**
     * Zero or less turns the animation off, which also keeps draw from dividing by it.
     */
    private final int animDuration;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF box = new RectF();
    private final Path tick = new Path();
    private boolean checked;
    /**
     * Uptime in milliseconds when the running animation began; -1 means none runs and the final
     * state is drawn.
     */
    private long animStart = -1L;
    /**
     * Overall alpha from setAlpha, 0 to 255, multiplied into each colour's own alpha.
     */
    private int alpha = 255;

    public CheckDrawable(int width, int height, int boxSize, int cornerRadius, int strokeSize,
                         ColorStateList strokeColor, ColorStateList tickColor, int animDuration) {
        this.width = width;
        this.height = height;
        this.boxSize = boxSize;
        this.cornerRadius = cornerRadius;
        this.strokeSize = strokeSize;
        this.strokeColor = strokeColor;
        this.tickColor = tickColor;
        this.animDuration = animDuration;
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    public int getIntrinsicWidth() {
        return width;
    }

    @Override
    public int getIntrinsicHeight() {
        return height;
    }

    @Override
    public boolean isStateful() {
        return true;
    }

    @Override
    protected boolean onStateChange(int[] state) {
        boolean nowChecked = false;
        for (int s : state) {
            if (s == android.R.attr.state_checked) {
                nowChecked = true;
            }
        }
        if (nowChecked != checked) {
            checked = nowChecked;
            animStart = animateChecks && !inEditMode && animDuration > 0 ? SystemClock.uptimeMillis() : -1L;
        }
        // Returns true even when checked is unchanged, since the state colours may follow other
        // states.
        invalidateSelf();
        return true;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        float half = boxSize / 2f;
        box.set(bounds.exactCenterX() - half, bounds.exactCenterY() - half, bounds.exactCenterX() + half, bounds.exactCenterY() + half);

        float progress = 1f;
        if (animStart >= 0L) {
            // With animDuration 200 and 50 ms gone, progress is 0.25.
            progress = Math.min(1f, (SystemClock.uptimeMillis() - animStart) / (float) animDuration);
            if (progress >= 1f) {
                animStart = -1L;
            } else {
                // Asks for the next frame while the animation runs.
                invalidateSelf();
            }
        }
        // Unchecking at progress 0.25 leaves fill 0.75, so the box is still mostly filled.
        float fill = checked ? progress : 1f - progress;

        int[] state = getState();
        paint.setColor(strokeColor.getColorForState(state, strokeColor.getDefaultColor()));
        // A colour alpha of 255 with alpha 128 gives 255 * 128 / 255 = 128.
        paint.setAlpha(paint.getAlpha() * alpha / 255);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeSize);
        float inset = strokeSize / 2f;
        // The stroke is centred on the edge, so the box shrinks by half its width to keep the
        // outline inside the bounds, and it is restored before the fill.
        box.inset(inset, inset);
        canvas.drawRoundRect(box, cornerRadius, cornerRadius, paint);
        box.inset(-inset, -inset);

        if (fill <= 0f) {
            return;
        }
        paint.setStyle(Paint.Style.FILL);
        // Builds on the alpha already scaled above, so 128 at fill 0.5 gives 64.
        paint.setAlpha(Math.round(paint.getAlpha() * fill));
        canvas.drawRoundRect(box, cornerRadius, cornerRadius, paint);

        paint.setColor(tickColor.getColorForState(state, tickColor.getDefaultColor()));
        paint.setAlpha(Math.round(paint.getAlpha() * alpha / 255f * fill));
        paint.setStyle(Paint.Style.STROKE);
        tick.reset();
        // The stroke width still comes from the outline. For a 20 px box, the tick runs from (4.4,
        // 10.4) to (8.4, 14.4) to (15.6, 6) from the box's corner.
        tick.moveTo(box.left + boxSize * 0.22f, box.top + boxSize * 0.52f);
        tick.lineTo(box.left + boxSize * 0.42f, box.top + boxSize * 0.72f);
        tick.lineTo(box.left + boxSize * 0.78f, box.top + boxSize * 0.30f);
        canvas.drawPath(tick, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        // Kept and applied at draw time rather than set on the paint.
        this.alpha = alpha;
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Only the box is painted and its alpha varies, so the rest of the bounds shows through.
        return PixelFormat.TRANSLUCENT;
    }
}
