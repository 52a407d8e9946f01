/*
 * Describes a navigation screen that opens the same MultilingualDescriptionEditorFragment as
 * MultilingualDescriptionFactory but with entity info only: the "editor_data" argument is set to
 * null.
 */
package app.multilingual;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import com.ecwid.android.features.multilingual.description.view.MultilingualDescriptionEditorFragment;
import com.ecwid.android.features.multilingual.description.view.MultilingualDescriptionEntityInfo;

import org.jetbrains.annotations.NotNull;

import arguments.ArgumentProperty;
import navigation.FragmentScreen;

public final class MultilingualDescriptionInfoFactory implements FragmentScreen {

    public final MultilingualDescriptionEntityInfo entityInfo;

    public MultilingualDescriptionInfoFactory(final MultilingualDescriptionEntityInfo entityInfo) {
        this.entityInfo = entityInfo;
    }

    @NotNull
    @Override
    public final Fragment createFragment(@NotNull final FragmentFactory factory) {
        MultilingualDescriptionEntityInfo localEntityInfo = this.entityInfo;
        MultilingualDescriptionEditorFragment fragment = new MultilingualDescriptionEditorFragment();
        new ArgumentProperty<Object>("entity_info").setValue(fragment, localEntityInfo);
        // The argument is written with null rather than skipped, so both keys are always set on
        // the new fragment.
        new ArgumentProperty<Object>("editor_data").setValue(fragment, null);

        return fragment;
    }

    @Override
    public final boolean isCacheable() {
        return true;
    }

    /**
     * Same class-name key as the other factories, so all instances share one key regardless of
     * entityInfo.
     */
    @NotNull
    @Override
    public final String getKey() {
        return getClass().getName();
    }
}
