package app.screens;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import com.ecwid.android.descriptioneditor.view.DescriptionEditorFragment;

import app.callbacks4.ClassNamed;
import navigation.FragmentScreen;

/**
 * Description editor opened without a real item: categoryIdArgument is always 0 here.
 */
public final class DescriptionEditorScreen implements FragmentScreen {
    public final String title;
    public final String subtitle;
    public final String hint;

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
        descriptionEditorFragment.categoryIdArgument.setValue((Fragment)descriptionEditorFragment, 0L);
        // Fields are mapped by position rather than by name: title goes to languageCodeArgument,
        // subtitle to languageValueArgument, hint to requestTagArgument.
        descriptionEditorFragment.languageCodeArgument.setValue((Fragment)descriptionEditorFragment, this.title);
        descriptionEditorFragment.languageValueArgument.setValue((Fragment)descriptionEditorFragment, this.subtitle);
        descriptionEditorFragment.requestTagArgument.setValue((Fragment)descriptionEditorFragment, (Object)this.hint);
        return descriptionEditorFragment;
    }
}
