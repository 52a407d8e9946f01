/*
 * On construction, creates a fresh PlainTextSender as store and takes application from
 * RepositoryGroup.REPOSITORY; both stay fixed afterwards.
 */
package app.core;

import app.di10.RepositoryGroup;
import app.messaging.PlainTextSender;
import com.ecwid.android.intercommunication.AbstractApplication;

public final class AppHolder {

    public final AbstractApplication application;
    public final PlainTextSender store;

    public AppHolder() {
        this.store = new PlainTextSender();
        this.application = RepositoryGroup.REPOSITORY.getApplication();
    }
}
