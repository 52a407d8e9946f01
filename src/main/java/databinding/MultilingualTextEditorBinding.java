/*
 * Keeps final references to the multilingual text editor's views, filled only through the public
 * constructor, which does no lookup or checking. Both rootView and cardWidget are typed
 * CardWidget, and getRoot returns rootView. The two OneLineEditView fields are the single-line and
 * multiline editors for the primary language, and secondary languages are shown in a RecyclerView.
 */
package databinding;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.ecwid.android.general.base.views.CardWidget;
import com.ecwid.android.general.base.views.OneLineEditView;
import com.ecwid.android.general.base.views.SectionWithLinearContentView;
import org.jetbrains.annotations.NotNull;

/**
 * Typed handles to the multilingual text editor's views (fragment_multilingual_text_editor); the card widget is the root.
 */
public final class MultilingualTextEditorBinding implements ViewBinding {

    @NotNull
    public final CardWidget rootView;

    @NotNull
    public final CardWidget cardWidget;

    @NotNull
    public final OneLineEditView fragmentMultilingualTextEditorEditMultilinePrimaryLanguage;

    @NotNull
    public final OneLineEditView fragmentMultilingualTextEditorEditPrimaryLanguage;

    @NotNull
    public final RecyclerView fragmentMultilingualTextEditorRecyclerViewSecondaryLanguages;

    @NotNull
    public final SectionWithLinearContentView fragmentMultilingualTextEditorSectionPrimaryLanguage;

    /**
     * Parameters of the same type sit side by side (two CardWidgets, two OneLineEditViews), so a
     * positional swap compiles without error; match this order exactly.
     */
    public MultilingualTextEditorBinding(
            @NotNull CardWidget rootView,
            @NotNull CardWidget cardWidget,
            @NotNull OneLineEditView fragmentMultilingualTextEditorEditMultilinePrimaryLanguage,
            @NotNull OneLineEditView fragmentMultilingualTextEditorEditPrimaryLanguage,
            @NotNull RecyclerView fragmentMultilingualTextEditorRecyclerViewSecondaryLanguages,
            @NotNull SectionWithLinearContentView fragmentMultilingualTextEditorSectionPrimaryLanguage
    ) {
        this.rootView = rootView;
        this.cardWidget = cardWidget;
        this.fragmentMultilingualTextEditorEditMultilinePrimaryLanguage = fragmentMultilingualTextEditorEditMultilinePrimaryLanguage;
        this.fragmentMultilingualTextEditorEditPrimaryLanguage = fragmentMultilingualTextEditorEditPrimaryLanguage;
        this.fragmentMultilingualTextEditorRecyclerViewSecondaryLanguages = fragmentMultilingualTextEditorRecyclerViewSecondaryLanguages;
        this.fragmentMultilingualTextEditorSectionPrimaryLanguage = fragmentMultilingualTextEditorSectionPrimaryLanguage;
    }

    /**
     * Declared to return View, so callers needing CardWidget methods use the rootView field.
     */
    @NotNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
