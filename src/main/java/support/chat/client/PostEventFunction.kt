/*
 * Posts each received object to the default EventBus.
 */
package support.chat.client

import org.greenrobot.eventbus.EventBus

internal class PostEventFunction : (Any?) -> Unit {
    override operator fun invoke(obj: Any?) {
        EventBus.getDefault().post(obj)
    }
}
