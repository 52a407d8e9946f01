/*
 * One listener class serving two screens, chosen by the variant number given at construction.
 * Variant 0 treats the template as the report detail pager fragment and moves to the next page.
 * Every other value treats it as the category creation fragment and opens the multilingual name
 * editor. The template must be the matching fragment type, or the cast throws ClassCastException.
 */
package app.reports5;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.ecwid.android.categories.creation.view.CategoryCreationFragment;
import com.ecwid.android.features.multilingual.text.view.MultilingualEditorData;
import com.ecwid.android.features.multilingual.text.view.MultilingualEntityInfo;
import com.ecwid.android.multilingual.LanguageValue;
import com.ecwid.android.old.reports.view.detail.ReportsDetailPagerFragment;
import com.ecwid.android.ui.skeleton.fragment.BaseViewBindingFragmentTemplate;

import app.api.AnalyticsTracker;
import app.editor.dialogs.ProductFieldType;
import app.localization.LanguageValues;
import app.multilingual.MultilingualTextEditorFactory;
import app.multilingual.description.EditorState;

import resources.R;

import java.util.ArrayList;

public final class PagerOrCategoryClickListener implements View.OnClickListener {
    /**
     * 0 selects paging; any other value selects the category name editor.
     */
    public final int variant;
    public final BaseViewBindingFragmentTemplate template;

    public PagerOrCategoryClickListener(BaseViewBindingFragmentTemplate baseViewBindingFragmentTemplate, int i) {
        this.variant = i;
        this.template = baseViewBindingFragmentTemplate;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                ViewPager2 pager = ((ReportsDetailPagerFragment) this.template).pager;
                if (pager == null) {
                    pager = null;
                }
                pager.setCurrentItem(pager.getCurrentItem() + 1);
                return;
            default:
                CategoryCreationFragment.Companion companion = CategoryCreationFragment.Companion;
                // Reads the editor state so the multilingual editor opens with the name and
                // translations already entered.
                EditorState editorState = ((CategoryCreationFragment) this.template).getViewModel().getState();
                LanguageValue rampDefaultValue = LanguageValues.createDefaultLanguageValue(editorState.name);
                ArrayList createLanguageValues = LanguageValues.createLanguageValues(editorState.translations);
                MultilingualEntityInfo multilingualEntityInfo = new MultilingualEntityInfo("0", ProductFieldType.CATEGORY_CREATION_NAME);
                // The editor data holds the page title resource, validation mode
                // REQUIRED_IF_SECONDARY_VALUES_NOT_EMPTY, the default-language value and the
                // translation list. The nulls and false fill the remaining constructor positions.
                MultilingualEditorData editorData = new MultilingualEditorData(Integer.valueOf(R.string.category_details_multilingual_category_name_page_title), null, null, false, MultilingualEditorData.ValidationMode.REQUIRED_IF_SECONDARY_VALUES_NOT_EMPTY, rampDefaultValue, createLanguageValues);
                MultilingualTextEditorFactory multilingualTextEditorFactory = new MultilingualTextEditorFactory(multilingualEntityInfo, editorData);
                AnalyticsTracker.INSTANCE.getClass();
                // Navigation goes through the router reached via AnalyticsTracker, not through the
                // fragment itself.
                AnalyticsTracker.getRouter().navigateTo(multilingualTextEditorFactory);
                return;
        }
    }
}
