/*
 * Inherits the colors and title handling of CustomTitledToolbar. Both navigation icon overrides
 * pass straight to the base Toolbar, so they behave like the parent's methods.
 */
package com.ecwid.android.component.toolbar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

public class EditorToolbar extends CustomTitledToolbar {

    public EditorToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    @Override
    public void setNavigationIcon(int resId) {
        super.setNavigationIcon(resId);
    }

    @Override
    public void setNavigationIcon(Drawable icon) {
        super.setNavigationIcon(icon);
    }

}
