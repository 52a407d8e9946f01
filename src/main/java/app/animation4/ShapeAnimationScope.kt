/*
 * Drives three Animatable values at once for one shape. One coroutine per property is launched in
 * the caller's scope, so start returns immediately and the animations run side by side until that
 * scope is cancelled. X and Y get random targets along the startAngle direction. The scale value
 * first eases to scaleStart and then loops, as does the Y value. Every step that uses an
 * infiniteRepeatable spec keeps its coroutine suspended indefinitely.
 */
package app.animation4

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.animation.core.Animatable as AnimatedValue
import androidx.compose.animation.core.CubicBezierEasing as BezierEasing
import androidx.compose.animation.core.AnimationVector1D as ScalarVector
import androidx.compose.animation.core.TweenSpec as TimedSpec
import androidx.compose.animation.core.FastOutSlowInEasing as presetEasing
import androidx.compose.animation.core.infiniteRepeatable as repeatingSpec
import androidx.compose.animation.core.tween as timedSpec
import app.animation4.AnimationConstants.enabled
import app.animation4.AnimationConstants.scaleStart
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin
import kotlin.random.Random

/**
 * angleRange must be above 50, because Random.nextDouble(50.0, angleRange) throws when its upper
 * bound is not greater than its lower bound.
 */
class ShapeAnimationScope(
    private val scope: CoroutineScope,
    private val startAnim: AnimatedValue<Float, ScalarVector>,
    private val startAngle: Float,
    private val angleRange: Float,
    private val angleDeg: Double,
    private val endAnim: AnimatedValue<Float, ScalarVector>,
    private val delayMillis: Double,
    private val sizeAnim: AnimatedValue<Float, ScalarVector>,
    private val alpha: Float
) {
    fun start() {
        // X movement
        scope.launch {
            // Degrees are converted to radians before cos. For startAngle 90, cos is about 0, so
            // the X target stays near 0 whatever distance is drawn.
            val targetX = Random.nextDouble(50.0, angleRange.toDouble()).toFloat() * cos((startAngle * PI / 180).toFloat())
            // An infinite spec in the default Restart mode replays the move from the starting
            // value to targetX on each cycle.
            startAnim.animateTo(
                targetX,
                animationSpec = repeatingSpec(
                    animation = timedSpec(
                        durationMillis = jitterValue(angleDeg).toInt(),
                        easing = BezierEasing(0.1f, 1f, 0f, 1.0f)
                    )
                )
            )
        }

        // Scale
        scope.launch {
            // This first step is finite, so the repeating step below starts only after it settles
            // at scaleStart.
            endAnim.animateTo(
                targetValue = scaleStart.toFloat(),
                animationSpec = timedSpec(
                    durationMillis = jitterValue(angleDeg).toInt(),
                    easing = BezierEasing(0.1f, 1f, 0f, 1.0f)
                )
            )
            // When animations are disabled, the loop targets the value it already holds, so the
            // scale stays fixed at scaleStart.
            val finalValue = if (!enabled) scaleStart.toFloat() else 0f
            // TweenSpec takes its duration first and its start delay second. delayMillis is
            // therefore the cycle length, and angleDeg scaled by 0.0001 is the delay. For example,
            // angleDeg 360 gives 0.036, which toInt makes 0 ms.
            endAnim.animateTo(
                targetValue = finalValue,
                animationSpec = repeatingSpec(
                    animation = TimedSpec<Float>(
                        delayMillis.toInt(),
                        (angleDeg * 0.0001).toInt(),
                        presetEasing
                    )
                )
            )
        }

        // Y movement
        scope.launch {

            // The sign is negated, so any startAngle between 0 and 180 degrees gives a negative Y
            // target, for example -r at 90 degrees.
            val targetY = -Random.nextDouble(50.0, angleRange.toDouble()).toFloat() * sin((startAngle * PI / 180).toFloat())
            sizeAnim.animateTo(
                targetY,
                animationSpec = timedSpec(
                    durationMillis = jitterValue(angleDeg).toInt(),
                    easing = BezierEasing(0.1f, 1f, 0f, 1.0f)
                )
            )

            // After reaching its Y target, the same Animatable loops toward alpha, reusing the
            // delayMillis-length cycle with a different easing.
            sizeAnim.animateTo(
                targetValue = alpha,
                animationSpec = repeatingSpec(
                    animation = TimedSpec<Float>(
                        delayMillis.toInt(),
                        (angleDeg * 0.0001).toInt(),
                        BezierEasing(0.12f, 0f, 0.39f, 0f)
                    )
                )
            )
        }
    }
}
