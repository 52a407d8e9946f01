package events

/** Posted on the event bus when a load of the account settings has ended, whether it worked or not. */
object LoadingFinished
