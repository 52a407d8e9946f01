package app.summary

/** Posted on the event bus when every item of the dashboard's to-do cards is done. */
class SummaryEvent
