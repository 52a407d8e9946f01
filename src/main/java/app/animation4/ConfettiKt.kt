/*
 * Draws confetti bursts at tap points on a full-screen box. ConfettiTapTarget counts accepted taps
 * and composes one ConfettiBurst per tap. Each burst composes ConfettiRain pieces, and their count
 * is held in state that delayedReset receives after the burst's lifetime. Each piece hands its
 * offset and alpha Animatables to ShapeAnimationScope, while ConfettiPiece spins it with an
 * infinite transition.
 */
package app.animation4

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import app.analytics.Screen2
import edgetoedge.LocalAnalytics
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.roundToInt
import kotlin.random.Random

@Composable
fun ConfettiTapTarget() {
    // Only grows, and each increment adds one more composed burst; bursts are never removed from
    // this count.
    val burstCount = remember { mutableStateOf(0) }
    val origin = remember { mutableStateOf(Offset(0f, 0f)) }
    val locked = remember { mutableStateOf(false) }

    val scope = rememberCoroutineScope()
    val analytics = LocalAnalytics.current
    
    Box(
        Modifier
            .fillMaxSize()
            .pointerInput(Unit) {
                // Accepted taps are logged, counted and recorded as the origin, then block further
                // taps for 500 ms; taps during that window are dropped without logging.
                detectTapGestures { tapOffset ->
                    if (locked.value) return@detectTapGestures
                    
                    analytics.trackScreenEvent(Screen2.NEW_YEAR, "new_year_confetti_tapped")
                    
                    burstCount.value += 1
                    origin.value = tapOffset
                    locked.value = true
                    scope.launch {
                        delay(500L)
                        locked.value = false
                    }
                }
            },
        contentAlignment = Alignment.TopStart,
    ) {
        // Every burst gets the latest origin, but ConfettiBurst remembers only the value from its
        // first composition, so earlier bursts stay where they were tapped.
        repeat(burstCount.value) {
            ConfettiBurst(origin.value)
        }
    }
}

@Composable
fun ConfettiBurst(originPx: Offset) {
    val origin = remember { originPx }
    // Starts each burst with 100 pieces; delayedReset gets this state after the lifetime delay.
    val burstKey = remember { mutableStateOf(100) }
    // Ten random opaque colours per burst, and each piece picks one of them.
    val palette = remember { List(10) { Color(Random.nextInt(256), Random.nextInt(256), Random.nextInt(256)) } }
    val lifetime = AnimationConstants.frameRate + AnimationConstants.timeoutMs
    // Rounds the pixel origin to whole pixels, e.g. (10.6, 3.2) becomes (11, 3).
    val mapper: Density.() -> IntOffset = remember { { IntOffset(origin.x.roundToInt(), origin.y.roundToInt()) } }
    
    LaunchedEffect(Unit) {
        delayedReset(lifetime, burstKey)
    }

    Box(Modifier.offset(mapper)) {
        repeat(burstKey.value) {
            ConfettiRain(palette.random())
        }
    }
}

@Composable
fun ConfettiRain(rgb: Color) {
    val scope = rememberCoroutineScope()
    val shape = remember { AnimationConstants.animationSteps.random() }
    val color = remember { rgb }
    val jitter = remember { Animatable(0f) }
    val descent = remember { Animatable(100f) }
    val alpha = remember { Animatable(0f) }
    // Picks one angle per piece. For example, start 300 and sweep 60 draw from 300 to 420, and the
    // modulo maps that to 300..359 or 0..59.
    val direction = remember {
        val startAngle = AnimationConstants.scaleStart
        val sweep = AnimationConstants.sweepAngle
        // The angle range may wrap around past 360 degrees.
        when {
            sweep == startAngle -> sweep.toFloat()
            // Random.nextDouble needs its upper bound above its lower bound, which the equal case
            // above guarantees here.
            sweep > startAngle -> Random.nextDouble(startAngle, sweep).toFloat()
            else -> (Random.nextDouble(startAngle, 360.0 + sweep) % 360.0).toFloat()
        }
    }

    // Recomposes on every Animatable frame because the values are read during composition; the
    // offsets are in dp, not pixels.
    Box(Modifier.offset(jitter.value.dp, descent.value.dp)) {
        ConfettiPiece(alpha.value, color, shape, AnimationConstants.strokeWidth)
    }

    LaunchedEffect(Unit) {
        ShapeAnimationScope(scope, jitter, direction, AnimationConstants.radius, AnimationConstants.frameRate, alpha, AnimationConstants.timeoutMs, descent, AnimationConstants.durationMs).start()
    }
}

@Composable
fun ConfettiPiece(
    alpha: Float,
    color: Color,
    durationSeed: Shape,
    size: Float
) {
    val transition = rememberInfiniteTransition()
    // Each of ox and oy is 0 or 1, so rotationZ pivots on one of the four corners.
    val ox = remember { (0..1).random() }
    val oy = remember { (0..1).random() }
    // Gives -1 or 1, so the spin direction is reversed for half the pieces on average.
    val signZ = remember { (0..1).random() * 2 - 1 }
    val signW = remember { (0..1).random() * 2 - 1 }
    // Milliseconds for one full 360-degree turn, fixed for the piece's lifetime.
    val dur = remember { (500..2000).random() }
    val angle by transition.animateFloat(0f, 360f, infiniteRepeatable(tween(dur, easing = LinearEasing)), label = "angle")
    Box(
        Modifier
            .graphicsLayer(rotationX = angle * signZ)
            .graphicsLayer(rotationZ = angle * signW, transformOrigin = TransformOrigin(ox.toFloat(), oy.toFloat()))
            .size(size.dp)
            .alpha(alpha)
            .clip(durationSeed)
            .background(color),
    )
}

/**
 * Adds up to 0.4995 to base in steps of 0.0005, for example raw 400 adds 0.2, and the float step
 * can add slight rounding.
 */
fun jitterValue(base: Double): Double {
    val raw = (0..999).random().toFloat()
    val v = raw
    val m = 0.0005
    val scaled = (v * m).toFloat()
    return base + scaled.toDouble()
}
