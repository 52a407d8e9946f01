/*
 * Measures two sample paragraphs once, using the resolved style, density and font loader. It then
 * turns those measurements into constraints sized for a requested number of lines. The first
 * lineConstraints call fills singleLineWidth and widthPerLine, and later calls reuse them.
 * Factory.obtain returns an existing instance when resolver, style, density value and font loader
 * all match; otherwise it builds one and stores it as the shared instance.
 */
package layout

import kotlin.math.roundToInt

public class ParagraphCache (
    public final val resolver: i4.r_2,
    public final val style: q3.c0_2,
    public final val density: i4.d_2,
    public final val fontLoader: v3.f_2.a_2,
) {
    public final val resolvedStyle: q3.c0_2 = q3.d0_2.a(style, resolver)

    /**
     * NaN means not yet measured. Both fields are written together inside lineConstraints, so the
     * NaN check covers both.
     */
    private var widthPerLine: Float = Float.NaN
    private var singleLineWidth: Float = Float.NaN

    // The sample paragraphs are measured once; later calls reuse the stored metrics
    public fun lineConstraints(lineCount: Int, constraints: Long): Long {
        var singleLineWidth = this.singleLineWidth
        var widthPerLine = this.widthPerLine
        if (singleLineWidth.isNaN() || widthPerLine.isNaN()) {
            val createdSingle = q3.n_2.a(
                ParagraphSamples.first,
                resolvedStyle,
                i4.c_2.b(0, 0, 15),
                density,
                fontLoader,
                null,
                1,
                96,
            ).e()
            val createdTwo = q3.n_2.a(
                ParagraphSamples.second,
                resolvedStyle,
                i4.c_2.b(0, 0, 15),
                density,
                fontLoader,
                null,
                2,
                96,
            ).e()
            // The second sample's e() value minus the first's is used as the amount added for each
            // line beyond the first.
            val createdTwoMinusSingle = createdTwo - createdSingle
            this.singleLineWidth = createdSingle
            this.widthPerLine = createdTwoMinusSingle
            singleLineWidth = createdSingle
            widthPerLine = createdTwoMinusSingle
        }
        // Example: singleLineWidth 20, widthPerLine 18 and lineCount 3 give 18 * 2 + 20 = 56,
        // which is then clamped to the range 0 to i4.b_2.g(constraints). A lineCount of 0 or less
        // can drop below zero, which the floor stops.
        val width = if (lineCount == 1) {
            i4.b_2.i(constraints)
        } else {
            (widthPerLine * (lineCount - 1) + singleLineWidth).roundToInt()
                .coerceAtLeast(0)
                .coerceAtMost(i4.b_2.g(constraints))
        }
        return i4.c_2.a(
            i4.b_2.j(constraints),
            i4.b_2.h(constraints),
            width,
            i4.b_2.g(constraints),
        )
    }

    public object Factory {
        public fun obtain(
            current: ParagraphCache?,
            resolver: i4.r_2,
            style: q3.c0_2,
            density: i4.d_2,
            fontLoader: v3.f_2.a_2,
        ): ParagraphCache {
            var cached = current
            // Resolver and font loader must be the same objects, style must be equal by equals,
            // and only the density value is compared.
            if (cached != null && resolver === cached.resolver && style == cached.style &&
                density.density == cached.density.density && fontLoader === cached.fontLoader) {
                return cached
            }
            cached = ParagraphCache.cachedInstance
            if (cached != null && resolver === cached.resolver && style == cached.style &&
                density.density == cached.density.density && fontLoader === cached.fontLoader) {
                return cached
            }
            val created = ParagraphCache(
                resolver = resolver,
                style = q3.d0_2.a(style, resolver),
                density = density,
                fontLoader = fontLoader,
            )
            // Only one shared instance is kept, and each miss replaces it.
            ParagraphCache.cachedInstance = created
            return created
        }

    }

    private companion object {
        var cachedInstance: ParagraphCache? = null
    }
}
