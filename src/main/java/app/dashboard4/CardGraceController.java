/*
 * Builds one shared logger when the class loads, passing a fresh instance of the class to
 * LoggerFactory.create.
 */
package app.dashboard4;

import app.analytics6.Logger2;
import app.analytics6.LoggerFactory;

public final class CardGraceController {
    public static final Logger2 logger;

    static {
        CardGraceController cardGraceController = new CardGraceController();
        LoggerFactory loggerFactory = LoggerFactory.INSTANCE;
        logger = LoggerFactory.create(cardGraceController);
    }
}
