/*
 * Loads a copy of the incoming TypefaceRequest with fontFamily cleared to null, keeping weight,
 * style, synthesis and cache key, and returns the result's value.
 */
package font.loading

internal class FontResultLambda(private val loader: FontLoader) : (Any?) -> Any? {
    override operator fun invoke(input: Any?): Any? {
        val request = input as TypefaceRequest
        return loader.load(TypefaceRequest(
            fontWeight = request.fontWeight,
            fontSynthesis = request.fontSynthesis,
            resourceLoaderCacheKey = request.resourceLoaderCacheKey,
            fontFamily = null,
            fontStyle = request.fontStyle
        )).value
    }
}
