package app.summary

/** What a read whose result is dropped hands back: a marker with no content. */
class DiscardResult
