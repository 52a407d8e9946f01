/*
 * Holds one shared instance and three helper objects that are created when the class loads, and
 * forwards any event object to the default EventBus so that its registered subscribers receive it.
 */
package app.actions2;

import app.files.download.CachedFileLoader;
import app.files.download.ServiceHolder;
import app.files.download.ShareFileHelper;

public final class EventPoster {

    public static final EventPoster INSTANCE = new EventPoster();

    public static final ShareFileHelper firstHandler = new ShareFileHelper();
    public static final CachedFileLoader secondHandler = new CachedFileLoader();
    public static final ServiceHolder thirdHandler = new ServiceHolder();

    public static void post(Object event) {
        org.greenrobot.eventbus.EventBus.getDefault().post(event);
    }
}
