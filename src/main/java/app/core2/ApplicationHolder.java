/*
 * Captures, at construction, the application object exposed by the shared repository group and
 * keeps it in a final field.
 */
package app.core2;

import com.ecwid.android.intercommunication.AbstractApplication;

import app.di10.RepositoryGroup;

public final class ApplicationHolder {
    public final AbstractApplication application;

    public ApplicationHolder(){
        application= RepositoryGroup.REPOSITORY.getApplication();
    }

}
