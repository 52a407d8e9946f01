/*
 * Describes a navigation screen that builds a MultilingualDescriptionEditorFragment and attaches
 * the stored entity info and editor data as fragment arguments under "entity_info" and
 * "editor_data". The same key strings are used by MultilingualDescriptionInfoFactory, which opens
 * the same fragment without editor data.
 */
package app.multilingual;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import com.ecwid.android.features.multilingual.description.view.MultilingualDescriptionEditorData;
import com.ecwid.android.features.multilingual.description.view.MultilingualDescriptionEditorFragment;
import com.ecwid.android.features.multilingual.description.view.MultilingualDescriptionEntityInfo;

import org.jetbrains.annotations.NotNull;

import arguments.ArgumentProperty;
import navigation.FragmentScreen;

public final class MultilingualDescriptionFactory implements FragmentScreen {

    /**
     * Both values are passed through to the fragment as given; neither is checked for null.
     */
    public final MultilingualDescriptionEntityInfo entityInfo;
    public final MultilingualDescriptionEditorData editorData;

    public MultilingualDescriptionFactory(final MultilingualDescriptionEntityInfo entityInfo,
                                          final MultilingualDescriptionEditorData editorData) {
        this.entityInfo = entityInfo;
        this.editorData = editorData;
    }

    @NotNull
    @Override
    public final Fragment createFragment(@NotNull final FragmentFactory factory) {
        MultilingualDescriptionEntityInfo localEntityInfo = this.entityInfo;
        MultilingualDescriptionEditorData localEditorData = this.editorData;
        MultilingualDescriptionEditorFragment fragment = new MultilingualDescriptionEditorFragment();
        new ArgumentProperty<Object>("entity_info").setValue(fragment, localEntityInfo);
        new ArgumentProperty<Object>("editor_data").setValue(fragment, localEditorData);

        return fragment;
    }

    @Override
    public final boolean isCacheable() {
        return true;
    }

    /**
     * Returns the class name, so every instance yields the same key whatever entity info or editor
     * data it carries.
     */
    @NotNull
    @Override
    public final String getKey() {
        return getClass().getName();
    }
}
