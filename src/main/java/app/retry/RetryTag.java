/*
 * An AppModule named "retry" with an empty module array, exposed as the shared RETRY constant.
 */
package app.retry;

import app.auth3.AppModule;

public final class RetryTag extends AppModule {

    public static final RetryTag RETRY = new RetryTag("retry", new AppModule[0]);

    public RetryTag(String str, AppModule[] appModuleArr) {
        super(str, appModuleArr);
    }
}
