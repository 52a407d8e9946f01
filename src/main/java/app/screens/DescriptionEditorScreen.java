/*
 * Navigation screen that opens the description editor from three strings alone, with no item id of
 * its own; the id key is filled with zero.
 */
package app.screens;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import com.ecwid.android.descriptioneditor.view.DescriptionEditorFragment;

import app.callbacks4.ClassNamed;
import arguments.ArgumentProperty;
import navigation.FragmentScreen;

public final class DescriptionEditorScreen implements FragmentScreen {
    public final String title;
    public final String subtitle;
    public final String hint;

    /**
     * The strings are stored unchecked, and null is allowed.
     */
    public DescriptionEditorScreen(String title, String subtitle, String hint) {
        this.title = title;
        this.subtitle = subtitle;
        this.hint = hint;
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
        DescriptionEditorFragment descriptionEditorFragment = new DescriptionEditorFragment();
        // 0L fills "category_id" because this screen has no id; it is boxed to a Long for the
        // Object-typed property.
        new ArgumentProperty<Object>("category_id").setValue(descriptionEditorFragment, 0L);
        // The fields map onto keys by position: title goes to "language_code", subtitle to
        // "language_value" and hint to "request_tag".
        new ArgumentProperty<Object>("language_code").setValue(descriptionEditorFragment, this.title);
        new ArgumentProperty<Object>("language_value").setValue(descriptionEditorFragment, this.subtitle);
        new ArgumentProperty<Object>("request_tag").setValue(descriptionEditorFragment, this.hint);
        return descriptionEditorFragment;
    }
}
