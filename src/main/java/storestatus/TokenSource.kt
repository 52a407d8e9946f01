package storestatus

/** The account manager's source for checking a store's token against the store's application endpoint. */
class TokenSource
