package remotelog

import app.logging.KinesisLogger

/** The remote log: its logger sends the log records, tagged with the current store id. */
object RemoteLog {
    val logger = KinesisLogger
}
