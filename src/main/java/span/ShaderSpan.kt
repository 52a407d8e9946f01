/*
 * Text span that paints with a shader built for the current size: callers write nextSize, and a
 * derived state recomputes the shader from it, so updateDrawState picks up the latest one.
 */
package span

import android.graphics.Shader
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import androidx.compose.runtime.ParcelableSnapshotMutableState
import b2.DerivedSnapshot
import b2.EqualityPolicy
import b2.StateFactory
import ui.geometry.Size2
import t2.ShaderProvider
import kotlin.math.roundToInt

internal class ShaderSpan(private val shaderProvider: ShaderProvider, private val alpha: Float) :
    CharacterStyle(), UpdateAppearance {

    val nextSize: ParcelableSnapshotMutableState<Size2> =
        StateFactory.mutableStateOf(
            Size2.Unspecified,
            EqualityPolicy
        )

    val shader: DerivedSnapshot<Shader?>

    init {
        // No shader until a known, non-empty size has been set
        shader =
            StateFactory.derivedStateOf {
                if (nextSize.value != Size2.Unspecified) {
                    if (!Size2.isEmpty(nextSize.value.packedValue)) {
                        shaderProvider.createShader(nextSize.value.packedValue)
                    } else null
                } else null
            }
    }

    override fun updateDrawState(textPaint: TextPaint) {
        // A NaN alpha leaves the paint's alpha untouched; otherwise alpha is clamped to 0..1 and
        // scaled, so 0.5 becomes 128.
        if (!alpha.isNaN()) {
            textPaint.alpha = (alpha.coerceIn(0f, 1f) * 255).roundToInt()
        }

        // A null shader clears any shader left on the paint.
        textPaint.shader = shader.value
    }
}
