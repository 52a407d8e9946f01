/*
 * Forwards each received object to the default EventBus through post.
 */
package support.chat.client

import org.greenrobot.eventbus.EventBus

internal class PostEventReference : (Any?) -> Unit {
    override operator fun invoke(obj: Any?) {
        EventBus.getDefault().post(obj)
    }
}
