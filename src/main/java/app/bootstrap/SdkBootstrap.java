/*
 * Starts analytics tracking through the static AnalyticsTracker.start call.
 */
package app.bootstrap;

import app.api.AnalyticsTracker;

public final class SdkBootstrap {
	public static void initialize() {
		AnalyticsTracker.start();
	}
}
