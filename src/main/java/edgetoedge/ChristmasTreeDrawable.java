/*
 * Draws one emoji string centered horizontally and resting on the bottom edge, scaled to the
 * drawable's height. setBounds sets the text size and measures the text box. draw depends on that
 * measurement, so bounds must be set before the first draw.
 */
package edgetoedge;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ChristmasTreeDrawable extends Drawable {
    public final Paint paint;
    public final String emoji;
    public final Rect textBounds;

    public ChristmasTreeDrawable() {
        Paint paint = new Paint();
        paint.setTextAlign(Paint.Align.CENTER); // Центрируем относительно координаты X
        this.paint = paint;

        // Two UTF-16 chars form one surrogate pair, so the string holds a single code point with
        // length 2.
        this.emoji = String.valueOf((char) 0xD83C) + (char) 0xDF84;
        this.textBounds = new Rect();
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect bounds = getBounds();
        // Высчитываем позицию X (центр) и Y (низ)
        float x = bounds.left + (bounds.right - bounds.left) / 2.0f;
        // textBounds.bottom is the glyph's reach below the baseline, so subtracting it puts the
        // lowest pixel on bounds.bottom. For example, a bottom of 12 with bounds.bottom 200 draws
        // the baseline at y 188.
        float y = bounds.bottom - textBounds.bottom;

        canvas.drawText(emoji, x, y, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @SuppressWarnings("deprecation")
    @Override
    public int getOpacity() {
        switch (paint.getAlpha()) {
            case 255:
                return PixelFormat.OPAQUE;
            case 0:
                return PixelFormat.TRANSPARENT;
            default:
                return PixelFormat.TRANSLUCENT;
        }
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        super.setBounds(left, top, right, bottom);

        // Подбираем размер шрифта относительно высоты холста
        float f = (bottom - top) * 0.85f;
        paint.setTextSize(f);

        // Получаем границы текста для корректного позиционирования по нижнему краю
        paint.getTextBounds(emoji, 0, emoji.length(), textBounds);
    }
}
