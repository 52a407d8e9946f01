/*
 * View binding for the product edit form. It keeps final references to the form's gallery items,
 * title and price inputs, switches, sections, buttons, divider and error text, all passed in by
 * the constructor. getRoot returns the inner scroll view, which is the view handed out as the
 * binding's root. Callers read the public fields directly; nothing here inflates or changes views.
 */
package productedit;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.ecwid.android.general.base.views.OneLineTitleEditScanView;
import com.ecwid.android.general.base.views.OneLineTitleEditView;
import com.ecwid.android.general.base.views.OneLineView;
import com.ecwid.android.general.base.views.SectionWithLinearContentView;
import com.ecwid.android.ui.product.gallery.GalleryAddImageItem;
import com.ecwid.android.ui.product.gallery.GalleryItem;
import com.ecwid.android.uikit.widgets.OneLinePriceInputView;
import com.ecwid.android.uikit.widgets.OneLineWeightInputView;
import com.ecwid.android.uikit.widgets.SilentSwitchCompat;
import com.google.android.material.button.MaterialButton;

public final class ProductEditViewHolder implements ViewBinding {
    public final GalleryAddImageItem addImageItem;
    public final MaterialButton cancelButton;
    public final OneLineView categoryView;
    public final OneLineTitleEditView codeView;
    public final LinearLayout contentLayout;
    public final OneLinePriceInputView costView;
    public final OneLineTitleEditView descriptionView;
    public final View divider;
    public final OneLineView skuView;
    /**
     * The view getRoot returns; it comes from the constructor's first argument.
     */
    public final NestedScrollView innerScrollView;
    public final MaterialButton saveButton;
    /**
     * Passed near the very end of the constructor, after errorText, not beside the other three
     * price inputs.
     */
    public final OneLinePriceInputView marginView;
    public final OneLineTitleEditScanView barcodeView;
    public final OneLineTitleEditView titleView;
    public final TextView errorText;
    public final GalleryItem galleryItem;
    public final OneLineWeightInputView weightView;
    public final OneLinePriceInputView discountPriceView;
    public final OneLinePriceInputView priceView;
    /**
     * A separate scroll view held alongside innerScrollView; getRoot does not return it.
     */
    public final NestedScrollView rootScrollView;
    public final SilentSwitchCompat featuredSwitch;
    public final SilentSwitchCompat visibleSwitch;
    /**
     * Filled from the constructor's last argument.
     */
    public final SectionWithLinearContentView stockSection;
    public final SectionWithLinearContentView seoSection;
    public final SectionWithLinearContentView variantsSection;
    public final SectionWithLinearContentView tagsSection;
    public final SectionWithLinearContentView optionsSection;

    /**
     * Arguments bind by position and many share a type, so swapping two of them still compiles but
     * attaches the wrong view. For example, price, cost and discount price are three
     * OneLinePriceInputView arguments in a row, and title, description and code are three
     * OneLineTitleEditView arguments in a row. Of the section arguments, the stored ones are the
     * variants, options, tags and SEO sections and the final argument, which becomes stockSection.
     * The visibility switch is passed before the featured switch.
     */
    public ProductEditViewHolder(NestedScrollView innerScrollView, GalleryAddImageItem addImageItem, MaterialButton saveButton, MaterialButton cancelButton, OneLineView categoryView, OneLineWeightInputView weightView, OneLineView skuView, LinearLayout contentLayout, OneLinePriceInputView priceView, OneLinePriceInputView costView, OneLinePriceInputView discountPriceView, OneLineTitleEditView titleView, OneLineTitleEditView descriptionView, OneLineTitleEditView codeView, OneLineTitleEditScanView barcodeView, FrameLayout frameLayout, GalleryItem galleryItem, NestedScrollView rootScrollView, SectionWithLinearContentView variantsSection, SectionWithLinearContentView sectionAfterVariants, SectionWithLinearContentView optionsSection, SectionWithLinearContentView tagsSection, SectionWithLinearContentView sectionAfterTags, SectionWithLinearContentView seoSection, SectionWithLinearContentView sectionAfterSeo, SilentSwitchCompat visibleSwitch, SilentSwitchCompat featuredSwitch, View divider, TextView errorText, OneLinePriceInputView marginView, SectionWithLinearContentView stockSection) {
        this.innerScrollView = innerScrollView;
        this.addImageItem = addImageItem;
        this.saveButton = saveButton;
        this.cancelButton = cancelButton;
        this.categoryView = categoryView;
        this.weightView = weightView;
        this.skuView = skuView;
        this.contentLayout = contentLayout;
        this.priceView = priceView;
        this.costView = costView;
        this.discountPriceView = discountPriceView;
        this.titleView = titleView;
        this.descriptionView = descriptionView;
        this.codeView = codeView;
        this.barcodeView = barcodeView;
        this.galleryItem = galleryItem;
        this.rootScrollView = rootScrollView;
        this.variantsSection = variantsSection;
        this.optionsSection = optionsSection;
        this.tagsSection = tagsSection;
        this.seoSection = seoSection;
        this.visibleSwitch = visibleSwitch;
        this.featuredSwitch = featuredSwitch;
        this.divider = divider;
        this.errorText = errorText;
        this.marginView = marginView;
        this.stockSection = stockSection;
    }

    @Override
    public final View getRoot() {
        // Returns the constructor's first argument. A caller that needs rootScrollView must read
        // that field instead.
        return this.innerScrollView;
    }
}
