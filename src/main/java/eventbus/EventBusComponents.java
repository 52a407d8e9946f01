/*
 * Chooses one process-wide EventBusComponents when the class loads. Only when a main looper exists
 * does it try to build AndroidComponentsImpl through its no-argument constructor. Otherwise the
 * shared instance is null. Each instance pairs a CachePolicy named logger with a MainThreadSupport
 * named memoryPolicy.
 */
package eventbus;

import org.greenrobot.eventbus.android.AndroidComponentsImpl;

import realm.platform.AndroidSupport;
import org.greenrobot.eventbus.MainThreadSupport;

public abstract class EventBusComponents {

    public static final EventBusComponents instance;

    static {
        EventBusComponents eventBusComponents = null;
        if (AndroidSupport.hasMainLooper()) {
            // The Android implementation is optional; stays null when it cannot be created.
            try {
                eventBusComponents = AndroidComponentsImpl.class.getConstructor(null).newInstance(null);
            } catch (Throwable th) {
                eventBusComponents = null;
            }
        }
        // Assigned once after the try, so the static final field gets a value on every path,
        // including a caught Throwable.
        instance = eventBusComponents;
    }

    public final CachePolicy logger;

    public final MainThreadSupport memoryPolicy;

    public EventBusComponents(final CachePolicy logger, final MainThreadSupport memoryPolicy) {
        this.logger = logger;
        this.memoryPolicy = memoryPolicy;
    }

}
