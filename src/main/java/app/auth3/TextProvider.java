/*
 * Contract giving a hint string and text formatted from a SessionIdFactory.
 */
package app.auth3;

import app.logging.KinesisLogger.SessionIdFactory;

public interface TextProvider {
    String format(SessionIdFactory sid);

    String getHint();
}
