/*
 * For any error, continues the token fetch with a null API key.
 */
package app.account

class TokenErrorHandler(private val fetcher: TokenFetcher) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        fetcher(null)
    }
}
