package syncresults

/** An outcome of a change sent to the server, as it is posted to the screens that show the item. */
interface SyncResult
