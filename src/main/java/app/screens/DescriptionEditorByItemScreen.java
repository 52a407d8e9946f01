/*
 * Navigation screen like the by-id variant, but it stores itemId under "category_id" instead of
 * "product_id", so the same editor fragment gets the id under a different key.
 */
package app.screens;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import com.ecwid.android.descriptioneditor.view.DescriptionEditorFragment;

import arguments.ArgumentProperty;
import app.callbacks4.ClassNamed;
import navigation.FragmentScreen;

public final class DescriptionEditorByItemScreen implements FragmentScreen {
    public final long itemId;
    public final String text;

    /**
     * Values are kept as given, including a null text.
     */
    public DescriptionEditorByItemScreen(long itemId, String text) {
        this.itemId = itemId;
        this.text = text;
    }

    @Override
    public String getKey() {
        return ClassNamed.Names.classNameOf(this);
    }

    @Override
    public boolean isCacheable() {
        return true;
    }

    @Override
    public Fragment createFragment(final FragmentFactory fragmentManagerRef) {
        final DescriptionEditorFragment descriptionEditorFragment = new DescriptionEditorFragment();
        // Both values are written with ArgumentProperty setters directly on the new fragment; text
        // goes under "language_code".
        new ArgumentProperty<Object>("category_id").setValue(descriptionEditorFragment, this.itemId);
        new ArgumentProperty<Object>("language_code").setValue(descriptionEditorFragment, this.text);
        return descriptionEditorFragment;
    }
}
