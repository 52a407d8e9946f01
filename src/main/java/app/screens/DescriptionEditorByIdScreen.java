package app.screens;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import com.ecwid.android.descriptioneditor.view.DescriptionEditorFragment;

import kotlin.reflect.KProperty;
import app.callbacks4.ClassNamed;
import navigation.FragmentScreen;

/**
 * Description editor keyed by itemId through productIdArgument; DescriptionEditorByItemScreen
 * sends the same kind of id through categoryIdArgument instead.
 */
public final class DescriptionEditorByIdScreen implements FragmentScreen {
    public final long itemId;
    public final String text;

    public DescriptionEditorByIdScreen(long itemId, String text) {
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
    public Fragment createFragment(FragmentFactory fragmentManager) {
        DescriptionEditorFragment descriptionEditorFragment = new DescriptionEditorFragment();
        final KProperty<Object>[] properties = DescriptionEditorFragment.$$propertyDelegates;
        final KProperty<Object> productIdArgument = properties[0];
        descriptionEditorFragment.productIdArgument.setValue((Fragment)descriptionEditorFragment, this.itemId);
        final KProperty<Object> languageCodeArgument = properties[2];
        // text is stored in languageCodeArgument; a null text is passed through unchanged.
        descriptionEditorFragment.languageCodeArgument.setValue((Fragment)descriptionEditorFragment, (Object)this.text);
        return descriptionEditorFragment;
    }
}
