/*
 * Holds final, typed references to every view of the product variation details layout, so a caller
 * reaches each input, switch, button and section through a field instead of looking views up by
 * id. The constructor takes the root NestedScrollView plus thirty other views and assigns each to
 * the field of the same name. Nothing reassigns these fields afterwards, so the object is fixed
 * once built. getRoot hands back the stored root, which is the one view the ViewBinding contract
 * exposes for attaching or returning the whole layout.
 */
package databinding;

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
import org.jetbrains.annotations.NotNull;

/**
 * Typed handles to the fragment_product_variation_details layout's views.
 */
public final class FragmentProductVariationDetailsBinding implements ViewBinding {

    /**
     * Kept private, unlike the other fields, so outside code reaches the root only through
     * getRoot, the ViewBinding entry point.
     */
    @NotNull
    private final NestedScrollView rootView;

    /**
     * Typed as GalleryAddImageItem rather than a plain View, so callers use that widget's own API
     * without a cast; the same holds for the GalleryItem field further down.
     */
    @NotNull
    public final GalleryAddImageItem fragmentProductVariationDetailsAddImageView;

    @NotNull
    public final MaterialButton fragmentProductVariationDetailsButtonAddBulkPrices;

    @NotNull
    public final MaterialButton fragmentProductVariationDetailsButtonDelete;

    @NotNull
    public final OneLineView fragmentProductVariationDetailsCellBulkPrices;

    /**
     * The only weight field, typed as OneLineWeightInputView, which sets it apart from the plain
     * title-edit cells used for quantity and SKU.
     */
    @NotNull
    public final OneLineWeightInputView fragmentProductVariationDetailsCellWeight;

    @NotNull
    public final OneLineView fragmentProductVariationDetailsChooseOutOfStockBehavior;

    @NotNull
    public final LinearLayout fragmentProductVariationDetailsContent;

    /**
     * One of four fields typed OneLinePriceInputView (compare-at, lowest, price and cost price);
     * the type does not tell them apart, so only the field name identifies which price a view
     * holds.
     */
    @NotNull
    public final OneLinePriceInputView fragmentProductVariationDetailsEditCompareAtPrice;

    @NotNull
    public final OneLinePriceInputView fragmentProductVariationDetailsEditLowestPrice;

    @NotNull
    public final OneLinePriceInputView fragmentProductVariationDetailsEditPrice;

    /**
     * Quantity, quantity notification limit and SKU share OneLineTitleEditView; the UPC field
     * below uses OneLineTitleEditScanView, so it alone exposes that class's additional API.
     */
    @NotNull
    public final OneLineTitleEditView fragmentProductVariationDetailsEditQuantity;

    @NotNull
    public final OneLineTitleEditView fragmentProductVariationDetailsEditQuantityNotificationLimit;

    @NotNull
    public final OneLineTitleEditView fragmentProductVariationDetailsEditSku;

    @NotNull
    public final OneLineTitleEditScanView fragmentProductVariationDetailsEditUpc;

    @NotNull
    public final FrameLayout fragmentProductVariationDetailsImageCell;

    @NotNull
    public final GalleryItem fragmentProductVariationDetailsImageView;

    /**
     * Has the same type as the private rootView but is a separate field; getRoot returns rootView,
     * never this one.
     */
    @NotNull
    public final NestedScrollView fragmentProductVariationDetailsScrollView;

    /**
     * First of eight SectionWithLinearContentView fields; because they share one type, a section
     * is found by its field name, not its class.
     */
    @NotNull
    public final SectionWithLinearContentView fragmentProductVariationDetailsSectionBulkPrices;

    @NotNull
    public final SectionWithLinearContentView fragmentProductVariationDetailsSectionDelete;

    @NotNull
    public final SectionWithLinearContentView fragmentProductVariationDetailsSectionInventory;

    @NotNull
    public final SectionWithLinearContentView fragmentProductVariationDetailsSectionInventorySecondary;

    @NotNull
    public final SectionWithLinearContentView fragmentProductVariationDetailsSectionInventoryTertiary;

    @NotNull
    public final SectionWithLinearContentView fragmentProductVariationDetailsSectionPrimary;

    @NotNull
    public final SectionWithLinearContentView fragmentProductVariationDetailsSectionShipping;

    /**
     * Both switch fields use SilentSwitchCompat, so they offer whatever that subclass adds over a
     * standard switch.
     */
    @NotNull
    public final SilentSwitchCompat fragmentProductVariationDetailsSwitchRequiresShippingOrPickup;

    @NotNull
    public final SilentSwitchCompat fragmentProductVariationDetailsSwitchStockControl;

    /**
     * Declared as a plain View, so only the base View API is available without a cast.
     */
    @NotNull
    public final View fragmentProductVariationDetailsSwitchStockControlOverlay;

    @NotNull
    public final TextView fragmentProductVariationDetailsTextTitle;

    @NotNull
    public final OneLinePriceInputView fragmentProductVariationEditCellCostPrice;

    @NotNull
    public final SectionWithLinearContentView fragmentProductVariationSectionCostPrice;

    /**
     * Arguments are positional and many share a type: eight SectionWithLinearContentView, four
     * OneLinePriceInputView, three OneLineTitleEditView and two each of MaterialButton,
     * OneLineView, SilentSwitchCompat and NestedScrollView. Swapping two arguments of the same
     * type still compiles but binds the wrong view to a field, so a caller must keep this exact
     * order.
     */
    public FragmentProductVariationDetailsBinding(
            @NotNull NestedScrollView rootView,
            @NotNull GalleryAddImageItem fragmentProductVariationDetailsAddImageView,
            @NotNull MaterialButton fragmentProductVariationDetailsButtonAddBulkPrices,
            @NotNull MaterialButton fragmentProductVariationDetailsButtonDelete,
            @NotNull OneLineView fragmentProductVariationDetailsCellBulkPrices,
            @NotNull OneLineWeightInputView fragmentProductVariationDetailsCellWeight,
            @NotNull OneLineView fragmentProductVariationDetailsChooseOutOfStockBehavior,
            @NotNull LinearLayout fragmentProductVariationDetailsContent,
            @NotNull OneLinePriceInputView fragmentProductVariationDetailsEditCompareAtPrice,
            @NotNull OneLinePriceInputView fragmentProductVariationDetailsEditLowestPrice,
            @NotNull OneLinePriceInputView fragmentProductVariationDetailsEditPrice,
            @NotNull OneLineTitleEditView fragmentProductVariationDetailsEditQuantity,
            @NotNull OneLineTitleEditView fragmentProductVariationDetailsEditQuantityNotificationLimit,
            @NotNull OneLineTitleEditView fragmentProductVariationDetailsEditSku,
            @NotNull OneLineTitleEditScanView fragmentProductVariationDetailsEditUpc,
            @NotNull FrameLayout fragmentProductVariationDetailsImageCell,
            @NotNull GalleryItem fragmentProductVariationDetailsImageView,
            @NotNull NestedScrollView fragmentProductVariationDetailsScrollView,
            @NotNull SectionWithLinearContentView fragmentProductVariationDetailsSectionBulkPrices,
            @NotNull SectionWithLinearContentView fragmentProductVariationDetailsSectionDelete,
            @NotNull SectionWithLinearContentView fragmentProductVariationDetailsSectionInventory,
            @NotNull SectionWithLinearContentView fragmentProductVariationDetailsSectionInventorySecondary,
            @NotNull SectionWithLinearContentView fragmentProductVariationDetailsSectionInventoryTertiary,
            @NotNull SectionWithLinearContentView fragmentProductVariationDetailsSectionPrimary,
            @NotNull SectionWithLinearContentView fragmentProductVariationDetailsSectionShipping,
            @NotNull SilentSwitchCompat fragmentProductVariationDetailsSwitchRequiresShippingOrPickup,
            @NotNull SilentSwitchCompat fragmentProductVariationDetailsSwitchStockControl,
            @NotNull View fragmentProductVariationDetailsSwitchStockControlOverlay,
            @NotNull TextView fragmentProductVariationDetailsTextTitle,
            @NotNull OneLinePriceInputView fragmentProductVariationEditCellCostPrice,
            @NotNull SectionWithLinearContentView fragmentProductVariationSectionCostPrice
    ) {
        // Each argument is stored by reference with no checks, despite the @NotNull marks. The
        // order of the assignments is irrelevant because nothing reads a field during
        // construction.
        this.rootView = rootView;
        this.fragmentProductVariationDetailsAddImageView = fragmentProductVariationDetailsAddImageView;
        this.fragmentProductVariationDetailsButtonAddBulkPrices = fragmentProductVariationDetailsButtonAddBulkPrices;
        this.fragmentProductVariationDetailsButtonDelete = fragmentProductVariationDetailsButtonDelete;
        this.fragmentProductVariationDetailsCellBulkPrices = fragmentProductVariationDetailsCellBulkPrices;
        this.fragmentProductVariationDetailsCellWeight = fragmentProductVariationDetailsCellWeight;
        this.fragmentProductVariationDetailsChooseOutOfStockBehavior = fragmentProductVariationDetailsChooseOutOfStockBehavior;
        this.fragmentProductVariationDetailsContent = fragmentProductVariationDetailsContent;
        this.fragmentProductVariationDetailsEditCompareAtPrice = fragmentProductVariationDetailsEditCompareAtPrice;
        this.fragmentProductVariationDetailsEditLowestPrice = fragmentProductVariationDetailsEditLowestPrice;
        this.fragmentProductVariationDetailsEditPrice = fragmentProductVariationDetailsEditPrice;
        this.fragmentProductVariationDetailsEditQuantity = fragmentProductVariationDetailsEditQuantity;
        this.fragmentProductVariationDetailsEditQuantityNotificationLimit = fragmentProductVariationDetailsEditQuantityNotificationLimit;
        this.fragmentProductVariationDetailsEditSku = fragmentProductVariationDetailsEditSku;
        this.fragmentProductVariationDetailsEditUpc = fragmentProductVariationDetailsEditUpc;
        this.fragmentProductVariationDetailsImageCell = fragmentProductVariationDetailsImageCell;
        this.fragmentProductVariationDetailsImageView = fragmentProductVariationDetailsImageView;
        this.fragmentProductVariationDetailsScrollView = fragmentProductVariationDetailsScrollView;
        this.fragmentProductVariationDetailsSectionBulkPrices = fragmentProductVariationDetailsSectionBulkPrices;
        this.fragmentProductVariationDetailsSectionDelete = fragmentProductVariationDetailsSectionDelete;
        this.fragmentProductVariationDetailsSectionInventory = fragmentProductVariationDetailsSectionInventory;
        this.fragmentProductVariationDetailsSectionInventorySecondary = fragmentProductVariationDetailsSectionInventorySecondary;
        this.fragmentProductVariationDetailsSectionInventoryTertiary = fragmentProductVariationDetailsSectionInventoryTertiary;
        this.fragmentProductVariationDetailsSectionPrimary = fragmentProductVariationDetailsSectionPrimary;
        this.fragmentProductVariationDetailsSectionShipping = fragmentProductVariationDetailsSectionShipping;
        this.fragmentProductVariationDetailsSwitchRequiresShippingOrPickup = fragmentProductVariationDetailsSwitchRequiresShippingOrPickup;
        this.fragmentProductVariationDetailsSwitchStockControl = fragmentProductVariationDetailsSwitchStockControl;
        this.fragmentProductVariationDetailsSwitchStockControlOverlay = fragmentProductVariationDetailsSwitchStockControlOverlay;
        this.fragmentProductVariationDetailsTextTitle = fragmentProductVariationDetailsTextTitle;
        this.fragmentProductVariationEditCellCostPrice = fragmentProductVariationEditCellCostPrice;
        this.fragmentProductVariationSectionCostPrice = fragmentProductVariationSectionCostPrice;
    }

    /**
     * Returns the NestedScrollView given as the first constructor argument; the method always
     * yields that same object.
     */
    @NotNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
