/*
 * Updates the loader's result cache under its lock when a font load completes: successful results
 * are stored for the request, and failures remove it.
 */
package font.loading

internal class FontLoadCompletionLambda(
    private val loader: FontCache,
    private val request: TypefaceRequest
) : Function1<FontResult, Unit> {
    override operator fun invoke(result: FontResult) {
        synchronized(loader.lock) {
            if (result.isSuccess) {
                loader.resultCache.put(request, result)
            } else {
                loader.resultCache.remove(request)
            }
        }
    }
}
