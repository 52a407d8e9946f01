/*
 * Holds fixed animation settings: an ordered list of four shapes (circle, rectangle, trapezoid,
 * triangle) and nine scalar values. All of them are assigned once, when the class loads.
 */
package app.animation4;

import java.util.List;

import kotlin.collections.CollectionsKt;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;

public final class AnimationConstants {
    /**
     * listOf fixes the order, so index 0 is the circle shape and index 3 is the triangle shape.
     */
    public static final List<? extends Shape> animationSteps = CollectionsKt.listOf(new Shape[]{RoundedCornerShapeKt.getCircleShape(), RectangleShapeKt.getRectangleShape(), Shapes.INSTANCE.getTrapezoidShape(), Shapes.INSTANCE.getTriangleShape()});

    public static final boolean enabled;
    public static final double scaleStart;
    public static final double sweepAngle;
    public static final double frameRate;
    public static final double radiusMax;
    public static final double timeoutMs;
    public static final float strokeWidth;
    public static final float radius;
    public static final float durationMs;

    static {
        // These finals are assigned in the static block rather than with initialisers, so they are
        // not compile-time constants. Callers read them at run time instead of inlining their
        // values.
        strokeWidth = 13.0f;
        durationMs = 600.0f;
        enabled = true;
        scaleStart = 1.0d;
        frameRate = 60.0d;
        sweepAngle = 360.0d;
        radius = 200.0f;
        radiusMax = 200.0d;
        timeoutMs = 4500.0d;
    }
}
