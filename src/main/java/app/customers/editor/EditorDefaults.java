/*
 * Holds two shared static instances: a newly built AnalyticsTracker and the DefaultLogger
 * singleton.
 */
package app.customers.editor;

import app.analytics4.AnalyticsTracker;

import logging.DefaultLogger;

public final class EditorDefaults {

    public static final AnalyticsTracker converter = new AnalyticsTracker();

    public static final DefaultLogger logger = DefaultLogger.INSTANCE;
}
