/*
 * Shows a long snackbar on the anchor view given at construction, with text looked up by string
 * resource id through the shared AppResources.
 */
package app.profile2;

import android.view.View;

import app.di10.AppResources;

import com.google.android.material.snackbar.Snackbar;

public final class SnackbarHelper {

    public SnackbarHelper(View snackbarAnchorView) {
        this.view = snackbarAnchorView;
        this.resources = AppResources.INSTANCE;
    }

    public final void showMessage(int message) {
        Snackbar.make(view, this.resources.getString(message), Snackbar.LENGTH_LONG).show();
    }


    public final View view;
    public final AppResources resources;
}
