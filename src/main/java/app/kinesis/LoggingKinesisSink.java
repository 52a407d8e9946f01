/*
 * Writes each record's message and each flush request's event name to a logger tagged "Kinesis"
 * instead of sending anything; nothing is stored, so flush has nothing to submit.
 */
package app.kinesis;

import app.analytics6.AppEvent;

import com.ecwid.android.protobuf.LogKinesis;

import logging.Logger2;
import logging.LoggerFactory;

public final class LoggingKinesisSink implements KinesisSink {
    public final Logger2 logger;

    public LoggingKinesisSink() {
        logger = LoggerFactory.getLogger("Kinesis");
    }

    @Override
    public final void log(LogKinesis.LogRecord record) {
        logger.log(record.getMessage());
    }

    @Override
    public final void flush(AppEvent source) {
        logger.log(source.name(), "submitAllRecords(source = {})");
    }
}
