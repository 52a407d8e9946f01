/*
 * Implements the page store's log method by combining each object with the label "Body: " and
 * sending the text at INFO level to the shared KinesisLogger.
 */
package app.logging;

import com.ecwid.android.protobuf.LogKinesis;

import app.analytics6.PageStore;

import strings.StringConcatenator;

public final class BodyLogger implements PageStore {
    public final KinesisLogger sink;

    public BodyLogger() {
        // The singleton is captured at construction, so every BodyLogger writes to the same logger
        // instance.
        KinesisLogger kinesisLogger = KinesisLogger.INSTANCE;
        this.sink = kinesisLogger;
    }

    @Override
    public final void log(Object obj) {
        String concat = StringConcatenator.concat(obj, "Body: ");
        LogKinesis.Level level = LogKinesis.Level.INFO;
        KinesisLogger kinesisLogger = this.sink;
        kinesisLogger.getClass();
        kinesisLogger.log(level, null, concat);
    }
}
