/*
 * Runs one of two actions chosen by kind: 0 posts a LoadStartEvent for the String target and
 * returns Unit, while any other value returns UriHandler.handle's result for the Uri target.
 */
package app.actions2

import android.net.Uri
import app.upload.events.LoadStartEvent
import rx.adapter.UriHandler

class ComparableActionLambda(private val kind: Int, private val target: Comparable<*>) :
    Function0<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                EventPoster.post(LoadStartEvent(target as String))
                return Unit
            }

            else -> {
                return UriHandler.handle(target as Uri)
            }
        }
    }
}
