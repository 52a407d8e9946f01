package app.wizard

/** Posted on the event bus once the store's setup wizards are complete; the dashboard listens for it. */
class StoreSetupEvent
