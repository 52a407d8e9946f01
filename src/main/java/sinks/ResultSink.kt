package sinks

/** Holds the result that an event hands on to each listener (see handlers.ResultHandler.Listener). */
class ResultSink(@JvmField val result: Any?)
