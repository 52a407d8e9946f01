/*
 * A ShimmerSpec whose alpha follows the progress through two segments: from 0 toward 1 up to
 * progressForMaxAlpha, then from 1 toward 0 up to 1. The shader places the highlight color between
 * two copies with zero alpha, and its extent grows with progress. equals and hashCode compare the
 * same three fields.
 */
package app.shimmer

import d1.l0_2
import ui.overlay.j1_2
import ui.geometry.e_2
import ui.geometry.i_2
import t2.q0_2
import t2.r1_2

class Shimmer2(
    val highlightColor: Long,
    override val animationSpec: l0_2<Float>,
    val progressForMaxAlpha: Float
) : ShimmerSpec {

    override fun alphaForProgress(progress: Float): Float {
        // Progress is scaled to a fraction of each segment before it is passed to k4.b_2.a. With
        // progressForMaxAlpha 0.5, progress 0.25 passes 0.5 with endpoints 0 and 1, and progress
        // 0.75 passes (0.75 − 0.5) / 0.5 = 0.5 with endpoints 1 and 0.
        val progressToMaxAlpha = progress / progressForMaxAlpha
        return if (progress <= progressForMaxAlpha) {
            k4.b_2.a(0f, 1f, progressToMaxAlpha)
        } else {
            val progressFromMaxAlpha = (progress - progressForMaxAlpha) / (1f - progressForMaxAlpha)
            k4.b_2.a(1f, 0f, progressFromMaxAlpha)
        }
    }

    override fun createShader(progress: Float, size: Long): r1_2 {
        // transparent edges around the highlight color
        val colors = listOf(
            q0_2(q0_2.b(0.0f, highlightColor)),
            q0_2(highlightColor),
            q0_2(q0_2.b(0.0f, highlightColor))
        )
        // The third argument is twice the larger of i_2.e(size) and i_2.c(size), times progress,
        // kept at least 0.01, so it stays positive at progress 0.
        return r1_2(
            colors,
            e_2.a(0.0f, 0.0f),
            (Math.max(i_2.e(size), i_2.c(size)) * progress * 2).coerceAtLeast(0.01f),
            0
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Shimmer2) return false

        return highlightColor == other.highlightColor
                && animationSpec == other.animationSpec
                && progressForMaxAlpha.compareTo(other.progressForMaxAlpha) == 0
    }

    override fun hashCode(): Int {
        var result = highlightColor.hashCode()
        result = 31 * result + animationSpec.hashCode()
        result = 31 * result + progressForMaxAlpha.hashCode()
        return result
    }

    override fun toString(): String {
        // The output is labelled "Shimmer(", not with the class name.
        val builder = StringBuilder("Shimmer(highlightColor=")
        j1_2.a(highlightColor, ", animationSpec=", builder)
        return c1.a_2.a(builder.append(animationSpec).append(", progressForMaxAlpha="), progressForMaxAlpha, ')')
    }
}
