/*
 * Checks under Robolectric that the package name and launcher label come from the built manifest
 * and resources, that the base theme resolves both AppCompat and Material color attributes, and
 * that a Material snackbar layout inflates against that theme.
 */
package com.ionos.ecommerce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Robolectric reads the app's manifest and the resources that aapt compiled, with the AARs' themes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourcesTest {
    @Test
    public void appThemeResolvesAppCompatAndMaterialAttributes() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("com.ionos.ecommerce", app.getPackageName());
        // The label loaded through the package manager must read the same as the application_name
        // string resource.
        assertEquals(app.getString(R.string.application_name), app.getApplicationInfo().loadLabel(app.getPackageManager()).toString());

        ContextThemeWrapper themed = new ContextThemeWrapper(app, R.style.AppTheme_Base);
        TypedValue value = new TypedValue();
        // Passing true resolves references, so an attribute that points at another resource still
        // yields its final value; a false return means the theme lacks it.
        assertTrue(themed.getTheme().resolveAttribute(androidx.appcompat.R.attr.colorPrimary, value, true));
        assertTrue(themed.getTheme().resolveAttribute(com.google.android.material.R.attr.colorSecondary, value, true));
        // The same TypedValue is reused, so this type check sees only colorSecondary's value,
        // which must be a color literal.
        assertTrue(value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT);
        // The layout is inflated through the themed context, so its theme attribute references
        // resolve against AppTheme_Base.
        View snackbar = LayoutInflater.from(themed).inflate(com.google.android.material.R.layout.design_layout_snackbar_include, null);
        assertTrue(snackbar.findViewById(com.google.android.material.R.id.snackbar_text) instanceof TextView);
    }
}
