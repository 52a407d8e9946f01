/*
 * Describes an Intent destination whose b returns a new empty Intent, with no component, action,
 * data or extras set, whatever Context it is given.
 */
package app.navigation;

import android.content.Context;
import android.content.Intent;

import com.ecwid.android.data.categories.objects.Category;

public final class DefaultIntentScreen implements wc0.a_2 {
    public final Category category;

    /**
     * The no-argument form delegates to the other constructor with a null category.
     */
    public DefaultIntentScreen() {
        this(null);
    }

    public DefaultIntentScreen(Category category) {
        super();
        this.category = category;
    }

    @Override
    public final Intent b(Context context) {
        return new Intent();
    }

    @Override
    public final String c() {
        return com.github.terrakok.cicerone.Screen.DefaultImpls.getScreenKey(this);
    }
}
