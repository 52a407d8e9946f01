/*
 * Cicerone activity screen whose intent explicitly targets MultipleAccountListActivity within the
 * given context. The class name is the screen key for every instance, and the null options bundle
 * starts the activity without ActivityOptions.
 */
package app.navigation;

import android.content.Context;
import android.content.Intent;

import com.ecwid.android.multiaccount.list.MultipleAccountListActivity;

import android.os.Bundle;

import com.github.terrakok.cicerone.androidx.ActivityScreen;

public final class MultipleAccountListRoute implements ActivityScreen {
    public MultipleAccountListRoute() {
    }

    @Override
    public Intent createIntent(Context context) {
        return new Intent(context, (Class<?>) MultipleAccountListActivity.class);
    }

    @Override
    public String getScreenKey() {
        return getClass().getName();
    }

    @Override
    public Bundle getStartActivityOptions() {
        return null;
    }
}
