package app.kinesis;

import app.analytics6.AppEvent;

import com.ecwid.android.protobuf.LogKinesis;

import logging.TaggedLogger;
import logging.TaggedLoggers;

/**
 * Writes records to the "Kinesis" log tag instead of sending them. flush only logs the source
 * name.
 */
public final class LoggingKinesisSink implements KinesisSink {
    public final TaggedLogger logger;

    public LoggingKinesisSink() {
        logger = TaggedLoggers.create("Kinesis");
    }

    @Override
    public final void log(LogKinesis.LogRecord record) {
        logger.log(record.getMessage());
    }

    @Override
    public final void flush(AppEvent source) {
        logger.logWithArg(source.name(), "submitAllRecords(source = {})");
    }
}
