/*
 * Holds typed references to every view of the product display card, so its screen can read and
 * fill the name, subtitle, SKU and ribbon fields without id lookups. The caller builds it by
 * passing each view to the constructor; after that all fields are final, and the root card is
 * reached only through getRoot. Name, subtitle and ribbon name each have an editable
 * OneLineEditView and a OneLineView, grouped into SectionWithLinearContentView sections, beside
 * six RibbonColorPickerView swatches.
 */
package binding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.ecwid.android.features.products.display.view.RibbonColorPickerView;
import com.ecwid.android.general.base.views.CardWidget;
import com.ecwid.android.general.base.views.OneLineEditView;
import com.ecwid.android.general.base.views.OneLineView;
import com.ecwid.android.general.base.views.SectionWithLinearContentView;
import com.ecwid.android.uikit.widgets.layouts.ListItemWidget;
import com.google.android.material.button.MaterialButton;
import org.jetbrains.annotations.NotNull;

/**
 * Typed handles to the fragment_product_display layout's views.
 */
public final class ProductDisplayBinding implements ViewBinding {

    /**
     * Private, unlike the other fields, so outside code reaches the root only through getRoot. It
     * is a CardWidget, the same type as fragmentProductDisplayCard, and the constructor takes both
     * separately without checking whether they are one view.
     */
    @NotNull
    private final CardWidget rootView;

    /**
     * The two add buttons are fields of their own beside fragmentProductDisplaySectionAddButtons;
     * the binding keeps no link between a button and a section.
     */
    @NotNull
    public final MaterialButton fragmentProductDisplayButtonAddRibbon;

    @NotNull
    public final MaterialButton fragmentProductDisplayButtonAddSubtitle;

    @NotNull
    public final CardWidget fragmentProductDisplayCard;

    /**
     * The only plain LinearLayout among the fields; the other containers are
     * SectionWithLinearContentView or CardWidget.
     */
    @NotNull
    public final LinearLayout fragmentProductDisplayContent;

    /**
     * The OneLineEditView fields take input. Name, subtitle and ribbon name also have a
     * OneLineView further down, while the SKU has an edit field only.
     */
    @NotNull
    public final OneLineEditView fragmentProductDisplayEditTextProductName;

    @NotNull
    public final OneLineEditView fragmentProductDisplayEditTextProductSubtitle;

    @NotNull
    public final OneLineEditView fragmentProductDisplayEditTextRibbonName;

    @NotNull
    public final OneLineEditView fragmentProductDisplayEditTextSku;

    /**
     * All six swatches share one type, so the compiler cannot catch two of them being swapped;
     * keep each field matched to its constructor argument by name.
     */
    @NotNull
    public final RibbonColorPickerView fragmentProductDisplayRibbonColorCustom;

    @NotNull
    public final RibbonColorPickerView fragmentProductDisplayRibbonColorFive;

    @NotNull
    public final RibbonColorPickerView fragmentProductDisplayRibbonColorFour;

    @NotNull
    public final RibbonColorPickerView fragmentProductDisplayRibbonColorOne;

    @NotNull
    public final RibbonColorPickerView fragmentProductDisplayRibbonColorThree;

    @NotNull
    public final RibbonColorPickerView fragmentProductDisplayRibbonColorTwo;

    @NotNull
    public final SectionWithLinearContentView fragmentProductDisplaySectionAddButtons;

    /**
     * The learn-more section's three ListItemWidget rows follow, one each for ribbon, SKU and
     * subtitle.
     */
    @NotNull
    public final SectionWithLinearContentView fragmentProductDisplaySectionLearnMore;

    @NotNull
    public final ListItemWidget fragmentProductDisplaySectionLearnMoreArticleRibbon;

    @NotNull
    public final ListItemWidget fragmentProductDisplaySectionLearnMoreArticleSku;

    @NotNull
    public final ListItemWidget fragmentProductDisplaySectionLearnMoreArticleSubtitle;

    @NotNull
    public final SectionWithLinearContentView fragmentProductDisplaySectionProductNameAndSubtitle;

    @NotNull
    public final SectionWithLinearContentView fragmentProductDisplaySectionRibbons;

    @NotNull
    public final SectionWithLinearContentView fragmentProductDisplaySectionSku;

    /**
     * Display-only counterparts of the edit fields for name, subtitle and ribbon name.
     */
    @NotNull
    public final OneLineView fragmentProductDisplayViewTextProductName;

    @NotNull
    public final OneLineView fragmentProductDisplayViewTextProductSubtitle;

    @NotNull
    public final OneLineView fragmentProductDisplayViewTextRibbonName;

    /**
     * After rootView, the arguments follow the alphabetical order of the field names. The ribbon
     * colors therefore run Custom, Five, Four, One, Three, Two rather than one to five, and a
     * caller passing them in numeric order would put the One view into the Five field with no
     * error.
     */
    public ProductDisplayBinding(
            @NotNull CardWidget rootView,
            @NotNull MaterialButton fragmentProductDisplayButtonAddRibbon,
            @NotNull MaterialButton fragmentProductDisplayButtonAddSubtitle,
            @NotNull CardWidget fragmentProductDisplayCard,
            @NotNull LinearLayout fragmentProductDisplayContent,
            @NotNull OneLineEditView fragmentProductDisplayEditTextProductName,
            @NotNull OneLineEditView fragmentProductDisplayEditTextProductSubtitle,
            @NotNull OneLineEditView fragmentProductDisplayEditTextRibbonName,
            @NotNull OneLineEditView fragmentProductDisplayEditTextSku,
            @NotNull RibbonColorPickerView fragmentProductDisplayRibbonColorCustom,
            @NotNull RibbonColorPickerView fragmentProductDisplayRibbonColorFive,
            @NotNull RibbonColorPickerView fragmentProductDisplayRibbonColorFour,
            @NotNull RibbonColorPickerView fragmentProductDisplayRibbonColorOne,
            @NotNull RibbonColorPickerView fragmentProductDisplayRibbonColorThree,
            @NotNull RibbonColorPickerView fragmentProductDisplayRibbonColorTwo,
            @NotNull SectionWithLinearContentView fragmentProductDisplaySectionAddButtons,
            @NotNull SectionWithLinearContentView fragmentProductDisplaySectionLearnMore,
            @NotNull ListItemWidget fragmentProductDisplaySectionLearnMoreArticleRibbon,
            @NotNull ListItemWidget fragmentProductDisplaySectionLearnMoreArticleSku,
            @NotNull ListItemWidget fragmentProductDisplaySectionLearnMoreArticleSubtitle,
            @NotNull SectionWithLinearContentView fragmentProductDisplaySectionProductNameAndSubtitle,
            @NotNull SectionWithLinearContentView fragmentProductDisplaySectionRibbons,
            @NotNull SectionWithLinearContentView fragmentProductDisplaySectionSku,
            @NotNull OneLineView fragmentProductDisplayViewTextProductName,
            @NotNull OneLineView fragmentProductDisplayViewTextProductSubtitle,
            @NotNull OneLineView fragmentProductDisplayViewTextRibbonName
    ) {
        // Plain assignments with no null checks. The @NotNull marks state the contract, but this
        // constructor does not test them, so a null argument shows only when its field is used.
        this.rootView = rootView;
        this.fragmentProductDisplayButtonAddRibbon = fragmentProductDisplayButtonAddRibbon;
        this.fragmentProductDisplayButtonAddSubtitle = fragmentProductDisplayButtonAddSubtitle;
        this.fragmentProductDisplayCard = fragmentProductDisplayCard;
        this.fragmentProductDisplayContent = fragmentProductDisplayContent;
        this.fragmentProductDisplayEditTextProductName = fragmentProductDisplayEditTextProductName;
        this.fragmentProductDisplayEditTextProductSubtitle = fragmentProductDisplayEditTextProductSubtitle;
        this.fragmentProductDisplayEditTextRibbonName = fragmentProductDisplayEditTextRibbonName;
        this.fragmentProductDisplayEditTextSku = fragmentProductDisplayEditTextSku;
        this.fragmentProductDisplayRibbonColorCustom = fragmentProductDisplayRibbonColorCustom;
        this.fragmentProductDisplayRibbonColorFive = fragmentProductDisplayRibbonColorFive;
        this.fragmentProductDisplayRibbonColorFour = fragmentProductDisplayRibbonColorFour;
        this.fragmentProductDisplayRibbonColorOne = fragmentProductDisplayRibbonColorOne;
        this.fragmentProductDisplayRibbonColorThree = fragmentProductDisplayRibbonColorThree;
        this.fragmentProductDisplayRibbonColorTwo = fragmentProductDisplayRibbonColorTwo;
        this.fragmentProductDisplaySectionAddButtons = fragmentProductDisplaySectionAddButtons;
        this.fragmentProductDisplaySectionLearnMore = fragmentProductDisplaySectionLearnMore;
        this.fragmentProductDisplaySectionLearnMoreArticleRibbon = fragmentProductDisplaySectionLearnMoreArticleRibbon;
        this.fragmentProductDisplaySectionLearnMoreArticleSku = fragmentProductDisplaySectionLearnMoreArticleSku;
        this.fragmentProductDisplaySectionLearnMoreArticleSubtitle = fragmentProductDisplaySectionLearnMoreArticleSubtitle;
        this.fragmentProductDisplaySectionProductNameAndSubtitle = fragmentProductDisplaySectionProductNameAndSubtitle;
        this.fragmentProductDisplaySectionRibbons = fragmentProductDisplaySectionRibbons;
        this.fragmentProductDisplaySectionSku = fragmentProductDisplaySectionSku;
        this.fragmentProductDisplayViewTextProductName = fragmentProductDisplayViewTextProductName;
        this.fragmentProductDisplayViewTextProductSubtitle = fragmentProductDisplayViewTextProductSubtitle;
        this.fragmentProductDisplayViewTextRibbonName = fragmentProductDisplayViewTextRibbonName;
    }

    @NotNull
    @Override
    public View getRoot() {
        // The only public access to the private root card, as ViewBinding requires.
        return rootView;
    }
}
