/*
 * Describes a navigation screen that creates a MultilingualTextEditorFragment and hands it the
 * stored entity info and editor data through ArgumentProperty under "entity_info" and
 * "editor_data". It follows the same pattern as the description-editor factories, but for the text
 * editor fragment and its own entity and data types.
 */
package app.multilingual;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import com.ecwid.android.features.multilingual.text.view.MultilingualEditorData;
import com.ecwid.android.features.multilingual.text.view.MultilingualEntityInfo;
import com.ecwid.android.features.multilingual.text.view.MultilingualTextEditorFragment;

import org.jetbrains.annotations.NotNull;

import arguments.ArgumentProperty;
import navigation.FragmentScreen;

public final class MultilingualTextEditorFactory implements FragmentScreen {

    /**
     * Stored as given and written to the fragment unchanged on every createFragment call, so each
     * call yields a fresh fragment with the same arguments.
     */
    public final MultilingualEntityInfo entityInfo;
    public final MultilingualEditorData editorData;

    public MultilingualTextEditorFactory(final MultilingualEntityInfo entityInfo,
                                         final MultilingualEditorData editorData) {
        this.entityInfo = entityInfo;
        this.editorData = editorData;
    }

    @NotNull
    @Override
    public final Fragment createFragment(@NotNull final FragmentFactory factory) {
        MultilingualTextEditorFragment fragment = new MultilingualTextEditorFragment();
        MultilingualEntityInfo localEntityInfo = this.entityInfo;
        new ArgumentProperty<Object>("entity_info").setValue(fragment, localEntityInfo);
        MultilingualEditorData localEditorData = this.editorData;
        new ArgumentProperty<Object>("editor_data").setValue(fragment, localEditorData);

        return fragment;
    }

    @Override
    public final boolean isCacheable() {
        return true;
    }

    @NotNull
    @Override
    public final String getKey() {
        return getClass().getName();
    }
}
