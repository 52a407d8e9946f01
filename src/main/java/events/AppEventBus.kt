package events

/** The app's event bus (EventBus), under the name that the tracking number screen imports. */
typealias AppEventBus = org.greenrobot.eventbus.EventBus
