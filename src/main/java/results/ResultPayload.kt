package results

/** What a round of delivering events to a set of listeners carried, handed to each listener once the round is over. */
class ResultPayload
