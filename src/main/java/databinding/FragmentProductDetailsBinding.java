/*
 * Gathers the product details screen's views into one object. Every view is located by the caller
 * and passed to the constructor; this class does no inflation or id lookup. The fields are mostly
 * nine SectionWithLinearContentView containers, thirteen OneLineView rows and seven MaterialButton
 * actions, plus two SilentSwitchCompat toggles, a few layouts, a header, a divider, a loader
 * overlay and a scroll view. After rootView they are declared in ASCII order of their names, and
 * the constructor takes them in that same order.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.ecwid.android.features.products.common.ribbon.ProductDetailsHeaderView;
import com.ecwid.android.general.base.views.HorizontalDivider;
import com.ecwid.android.general.base.views.OneLineView;
import com.ecwid.android.general.base.views.SectionWithLinearContentView;
import com.ecwid.android.uikit.widgets.LoaderOverlay;
import com.ecwid.android.uikit.widgets.SilentSwitchCompat;
import com.google.android.material.button.MaterialButton;

import org.jetbrains.annotations.NotNull;

/**
 * Typed handles to the product details screen's views, named after their ids.
 */
public final class FragmentProductDetailsBinding implements ViewBinding {

    /**
     * Top of the tree and what getRoot returns. It is kept as FrameLayout, so callers that need
     * its concrete type use this field rather than getRoot, which is typed View.
     */
    @NotNull
    public final FrameLayout rootView;

    /**
     * Paired by name with the attributes section container declared next. The two are supplied as
     * separate arguments, so the constructor does not tie one to the other.
     */
    @NotNull
    public final OneLineView fragmentProductDetailsAttributes;

    @NotNull
    public final SectionWithLinearContentView fragmentProductDetailsAttributesSection;

    /**
     * First of seven MaterialButton fields that run one after another up to the upload files
     * button. Being adjacent and of the same type, they are the easiest arguments to pass in the
     * wrong order.
     */
    @NotNull
    public final MaterialButton fragmentProductDetailsButtonWidgetAssignCategories;

    @NotNull
    public final MaterialButton fragmentProductDetailsButtonWidgetAssignProducts;

    @NotNull
    public final MaterialButton fragmentProductDetailsButtonWidgetDisplayRandomProducts;

    @NotNull
    public final MaterialButton fragmentProductDetailsButtonWidgetMoreFeatures;

    @NotNull
    public final MaterialButton fragmentProductDetailsButtonWidgetPromote;

    @NotNull
    public final MaterialButton fragmentProductDetailsButtonWidgetSpecifyDescription;

    @NotNull
    public final MaterialButton fragmentProductDetailsButtonWidgetUploadFiles;

    /**
     * One of nine SectionWithLinearContentView containers. A section and the OneLineView rows
     * named after it are independent references here, so replacing one field does not change the
     * other.
     */
    @NotNull
    public final SectionWithLinearContentView fragmentProductDetailsButtonsSection;

    /**
     * One of two FrameLayout fields, but unlike rootView it is never returned by getRoot.
     */
    @NotNull
    public final FrameLayout fragmentProductDetailsCategoriesFeaturesContainerSwitch;

    /**
     * First of two SilentSwitchCompat fields; the other is the availability switch. Both reach the
     * constructor as same-typed arguments, so their order must match the declarations.
     */
    @NotNull
    public final SilentSwitchCompat fragmentProductDetailsCategoriesFeaturesSwitch;

    @NotNull
    public final OneLineView fragmentProductDetailsCategoriesList;

    /**
     * The product price and subscription price rows share the OneLineView type and sit side by
     * side in the parameter list, so swapping them compiles without complaint.
     */
    @NotNull
    public final OneLineView fragmentProductDetailsCellProductPrice;

    @NotNull
    public final OneLineView fragmentProductDetailsCellSubscriptionPrice;

    /**
     * The only plain TextView field; every other text row in this binding is a OneLineView.
     */
    @NotNull
    public final TextView fragmentProductDetailsCombinationsListTextViewMore;

    @NotNull
    public final SectionWithLinearContentView fragmentProductDetailsContainerDescription;

    @NotNull
    public final SectionWithLinearContentView fragmentProductDetailsContainerOptionsInput;

    @NotNull
    public final SectionWithLinearContentView fragmentProductDetailsContainerOptionsSelection;

    @NotNull
    public final HorizontalDivider fragmentProductDetailsDividerMoreFeatures;

    @NotNull
    public final OneLineView fragmentProductDetailsFiles;

    @NotNull
    public final SectionWithLinearContentView fragmentProductDetailsFilesContainer;

    @NotNull
    public final ProductDetailsHeaderView fragmentProductDetailsHeaderCell;

    @NotNull
    public final LinearLayout fragmentProductDetailsLinearLayoutCombinationsListContainer;

    /**
     * Held as a bare LinearLayout. The binding has no fields for its children, so anything inside
     * it is reached through this container.
     */
    @NotNull
    public final LinearLayout fragmentProductDetailsLinearLayoutGallery;

    /**
     * Held like any other view. Nothing in this class shows or hides it; that is left to whoever
     * owns the binding.
     */
    @NotNull
    public final LoaderOverlay fragmentProductDetailsLoaderOverlay;

    @NotNull
    public final OneLineView fragmentProductDetailsOneLineDescription;

    @NotNull
    public final OneLineView fragmentProductDetailsOptionsInput;

    @NotNull
    public final OneLineView fragmentProductDetailsOptionsSelection;

    @NotNull
    public final OneLineView fragmentProductDetailsRelatedCategory;

    @NotNull
    public final SectionWithLinearContentView fragmentProductDetailsRelatedProductsContainer;

    @NotNull
    public final OneLineView fragmentProductDetailsRelatedProductsList;

    /**
     * Distinct from rootView, which is a FrameLayout. Scrolling calls therefore go through this
     * field, not through getRoot.
     */
    @NotNull
    public final NestedScrollView fragmentProductDetailsScrollView;

    @NotNull
    public final SectionWithLinearContentView fragmentProductDetailsSeoSection;

    @NotNull
    public final SectionWithLinearContentView fragmentProductDetailsShippingAndPickupContainer;

    @NotNull
    public final OneLineView fragmentProductDetailsShippingRequires;

    /**
     * Second SilentSwitchCompat; the ordering rule noted for the categories features switch
     * applies here too.
     */
    @NotNull
    public final SilentSwitchCompat fragmentProductDetailsSwitchAvailability;

    @NotNull
    public final OneLineView fragmentProductDetailsTextViewInventory;

    @NotNull
    public final OneLineView fragmentProductDetailsTextWidgetSeo;

    /**
     * Declared last because its name sorts after every fragmentProductDetails name. It is one of
     * three LinearLayout fields, with the gallery and combinations list containers.
     */
    @NotNull
    public final LinearLayout fragmentProductRootContainer;

    /**
     * Takes the root and then forty views in field order, 41 arguments in all. Same-typed runs
     * such as the seven buttons, and same-typed rows scattered through the list such as the
     * thirteen OneLineView, compile in any order. A new view must go into the same position here,
     * in the fields and in the assignments.
     */
    public FragmentProductDetailsBinding(
            @NotNull FrameLayout rootView,
            @NotNull OneLineView fragmentProductDetailsAttributes,
            @NotNull SectionWithLinearContentView fragmentProductDetailsAttributesSection,
            @NotNull MaterialButton fragmentProductDetailsButtonWidgetAssignCategories,
            @NotNull MaterialButton fragmentProductDetailsButtonWidgetAssignProducts,
            @NotNull MaterialButton fragmentProductDetailsButtonWidgetDisplayRandomProducts,
            @NotNull MaterialButton fragmentProductDetailsButtonWidgetMoreFeatures,
            @NotNull MaterialButton fragmentProductDetailsButtonWidgetPromote,
            @NotNull MaterialButton fragmentProductDetailsButtonWidgetSpecifyDescription,
            @NotNull MaterialButton fragmentProductDetailsButtonWidgetUploadFiles,
            @NotNull SectionWithLinearContentView fragmentProductDetailsButtonsSection,
            @NotNull FrameLayout fragmentProductDetailsCategoriesFeaturesContainerSwitch,
            @NotNull SilentSwitchCompat fragmentProductDetailsCategoriesFeaturesSwitch,
            @NotNull OneLineView fragmentProductDetailsCategoriesList,
            @NotNull OneLineView fragmentProductDetailsCellProductPrice,
            @NotNull OneLineView fragmentProductDetailsCellSubscriptionPrice,
            @NotNull TextView fragmentProductDetailsCombinationsListTextViewMore,
            @NotNull SectionWithLinearContentView fragmentProductDetailsContainerDescription,
            @NotNull SectionWithLinearContentView fragmentProductDetailsContainerOptionsInput,
            @NotNull SectionWithLinearContentView fragmentProductDetailsContainerOptionsSelection,
            @NotNull HorizontalDivider fragmentProductDetailsDividerMoreFeatures,
            @NotNull OneLineView fragmentProductDetailsFiles,
            @NotNull SectionWithLinearContentView fragmentProductDetailsFilesContainer,
            @NotNull ProductDetailsHeaderView fragmentProductDetailsHeaderCell,
            @NotNull LinearLayout fragmentProductDetailsLinearLayoutCombinationsListContainer,
            @NotNull LinearLayout fragmentProductDetailsLinearLayoutGallery,
            @NotNull LoaderOverlay fragmentProductDetailsLoaderOverlay,
            @NotNull OneLineView fragmentProductDetailsOneLineDescription,
            @NotNull OneLineView fragmentProductDetailsOptionsInput,
            @NotNull OneLineView fragmentProductDetailsOptionsSelection,
            @NotNull OneLineView fragmentProductDetailsRelatedCategory,
            @NotNull SectionWithLinearContentView fragmentProductDetailsRelatedProductsContainer,
            @NotNull OneLineView fragmentProductDetailsRelatedProductsList,
            @NotNull NestedScrollView fragmentProductDetailsScrollView,
            @NotNull SectionWithLinearContentView fragmentProductDetailsSeoSection,
            @NotNull SectionWithLinearContentView fragmentProductDetailsShippingAndPickupContainer,
            @NotNull OneLineView fragmentProductDetailsShippingRequires,
            @NotNull SilentSwitchCompat fragmentProductDetailsSwitchAvailability,
            @NotNull OneLineView fragmentProductDetailsTextViewInventory,
            @NotNull OneLineView fragmentProductDetailsTextWidgetSeo,
            @NotNull LinearLayout fragmentProductRootContainer
    ) {
        // Each assignment copies a reference; nothing is inflated, looked up or checked in this
        // body.
        this.rootView = rootView;
        this.fragmentProductDetailsAttributes = fragmentProductDetailsAttributes;
        this.fragmentProductDetailsAttributesSection = fragmentProductDetailsAttributesSection;
        this.fragmentProductDetailsButtonWidgetAssignCategories = fragmentProductDetailsButtonWidgetAssignCategories;
        this.fragmentProductDetailsButtonWidgetAssignProducts = fragmentProductDetailsButtonWidgetAssignProducts;
        this.fragmentProductDetailsButtonWidgetDisplayRandomProducts = fragmentProductDetailsButtonWidgetDisplayRandomProducts;
        this.fragmentProductDetailsButtonWidgetMoreFeatures = fragmentProductDetailsButtonWidgetMoreFeatures;
        this.fragmentProductDetailsButtonWidgetPromote = fragmentProductDetailsButtonWidgetPromote;
        this.fragmentProductDetailsButtonWidgetSpecifyDescription = fragmentProductDetailsButtonWidgetSpecifyDescription;
        this.fragmentProductDetailsButtonWidgetUploadFiles = fragmentProductDetailsButtonWidgetUploadFiles;
        this.fragmentProductDetailsButtonsSection = fragmentProductDetailsButtonsSection;
        this.fragmentProductDetailsCategoriesFeaturesContainerSwitch = fragmentProductDetailsCategoriesFeaturesContainerSwitch;
        this.fragmentProductDetailsCategoriesFeaturesSwitch = fragmentProductDetailsCategoriesFeaturesSwitch;
        this.fragmentProductDetailsCategoriesList = fragmentProductDetailsCategoriesList;
        this.fragmentProductDetailsCellProductPrice = fragmentProductDetailsCellProductPrice;
        this.fragmentProductDetailsCellSubscriptionPrice = fragmentProductDetailsCellSubscriptionPrice;
        this.fragmentProductDetailsCombinationsListTextViewMore = fragmentProductDetailsCombinationsListTextViewMore;
        this.fragmentProductDetailsContainerDescription = fragmentProductDetailsContainerDescription;
        this.fragmentProductDetailsContainerOptionsInput = fragmentProductDetailsContainerOptionsInput;
        this.fragmentProductDetailsContainerOptionsSelection = fragmentProductDetailsContainerOptionsSelection;
        this.fragmentProductDetailsDividerMoreFeatures = fragmentProductDetailsDividerMoreFeatures;
        this.fragmentProductDetailsFiles = fragmentProductDetailsFiles;
        this.fragmentProductDetailsFilesContainer = fragmentProductDetailsFilesContainer;
        this.fragmentProductDetailsHeaderCell = fragmentProductDetailsHeaderCell;
        this.fragmentProductDetailsLinearLayoutCombinationsListContainer = fragmentProductDetailsLinearLayoutCombinationsListContainer;
        this.fragmentProductDetailsLinearLayoutGallery = fragmentProductDetailsLinearLayoutGallery;
        this.fragmentProductDetailsLoaderOverlay = fragmentProductDetailsLoaderOverlay;
        this.fragmentProductDetailsOneLineDescription = fragmentProductDetailsOneLineDescription;
        this.fragmentProductDetailsOptionsInput = fragmentProductDetailsOptionsInput;
        this.fragmentProductDetailsOptionsSelection = fragmentProductDetailsOptionsSelection;
        this.fragmentProductDetailsRelatedCategory = fragmentProductDetailsRelatedCategory;
        this.fragmentProductDetailsRelatedProductsContainer = fragmentProductDetailsRelatedProductsContainer;
        this.fragmentProductDetailsRelatedProductsList = fragmentProductDetailsRelatedProductsList;
        this.fragmentProductDetailsScrollView = fragmentProductDetailsScrollView;
        this.fragmentProductDetailsSeoSection = fragmentProductDetailsSeoSection;
        this.fragmentProductDetailsShippingAndPickupContainer = fragmentProductDetailsShippingAndPickupContainer;
        this.fragmentProductDetailsShippingRequires = fragmentProductDetailsShippingRequires;
        this.fragmentProductDetailsSwitchAvailability = fragmentProductDetailsSwitchAvailability;
        this.fragmentProductDetailsTextViewInventory = fragmentProductDetailsTextViewInventory;
        this.fragmentProductDetailsTextWidgetSeo = fragmentProductDetailsTextWidgetSeo;
        this.fragmentProductRootContainer = fragmentProductRootContainer;
    }

    /**
     * Declared as returning View, so callers wanting FrameLayout members use rootView directly;
     * both give the same object.
     */
    @NotNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
