/*
 * Receives protobuf log records and flush requests; each implementation decides how records are
 * stored or sent.
 */
package app.kinesis;

import app.analytics6.AppEvent;

import com.ecwid.android.protobuf.LogKinesis;

public interface KinesisSink {
    void log(LogKinesis.LogRecord record);

    void flush(AppEvent source);
}
