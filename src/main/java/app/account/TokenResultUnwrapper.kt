/*
 * Unpacks a TokenResult and starts the TokenFetcher with its possibly null token. Any other input
 * throws ClassCastException.
 */
package app.account

import app.account.AccountManager.TokenResult

class TokenResultUnwrapper(private val fetcher: TokenFetcher) : (Any) -> Unit {
    override fun invoke(result: Any) {
        val token = (result as TokenResult).tokenOrNull
        fetcher(token)
    }
}
