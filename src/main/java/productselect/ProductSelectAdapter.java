/*
 * Shows a paged product list in a RecyclerView for picking products, with an extra custom-item
 * header row at position 0 when the mode is SELECT_ORDER_ITEM. Item count, ids, view types and
 * binding all shift by that one header, so the list index is the adapter position minus 1 in that
 * mode and equals the position otherwise. Rows come from the PagedListController's pager; row taps
 * go to selectionListener, header button taps go to customItemListener, and selectionPredicate
 * decides which rows show as selected. Stable ids are on, so ids must stay unique per row.
 */
package productselect;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks2.SelectionMode;
import app.paging.list.PagedListController;
import com.ionos.ecommerce.R;
import app.views.ViewUtils;

import com.ecwid.android.data.products.api.storage.entities.ProductRealmEntity;
import com.ecwid.android.data.products.objects.Product;
import com.ecwid.android.data.products.objects.ProductRealmEntityMapper;
import com.ecwid.android.features.products.common.view.ProductListItem;

import io.reactivex.rxjava3.disposables.Disposable;

import products.selection.ProductSelectionViewIds;
import products.selection.ProductSelectionLayouts;

public final class ProductSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * A null mode acts like any mode other than SELECT_ORDER_ITEM, so there is no header row.
     */
    public SelectionMode mode;
    /**
     * Source of rows; while null the adapter holds only the header, if any.
     */
    public PagedListController<Product, ?> products;
    /**
     * When true, bound product rows have their subproducts container hidden.
     */
    public boolean showCheckboxes;

    @Override
    public final int getItemCount() {
        SelectionMode selectionMode;
        int i = 0;
        selectionMode = this.mode;
        if (selectionMode == null) {
            selectionMode = null;
        }
        if (selectionMode == SelectionMode.SELECT_ORDER_ITEM) {
            i = 1;
        }
        int count = 0;
        PagedListController<Product, ?> pagedListController = this.products;
        if (pagedListController != null) {
            count = pagedListController.pager.getCount();
        }
        // Example: order-item mode with 20 pager items gives 21 rows.
        return (i != 0) ? count + 1 : count;
    }

    @Override
    public final long getItemId(int i) {
        SelectionMode selectionMode;
        Product product;
        selectionMode = this.mode;
        if (selectionMode == null) {
            selectionMode = null;
        }
        if (selectionMode == SelectionMode.SELECT_ORDER_ITEM) {
            i--;
        }
        // Position 0 in order-item mode becomes -1, the header, which falls through to id 0.
        if (i >= 0) {
            int intValue = i;
            PagedListController<Product, ?> pagedListController = this.products;
            // A missing list or a null item reports its own id, kept clear of product ids.
            if (pagedListController == null || (product = pagedListController.pager.getItem(intValue)) == null) {
                // Example: a missing item at index 5 gets Long.MIN_VALUE + 5, so each index still
                // gets a distinct id.
                return Long.MIN_VALUE + intValue;
            }
        } else {
            product = null;
        }
        return product != null ? product.getProductId() : 0L;
    }

    @Override
    public final int getItemViewType(int i) {
        SelectionMode selectionMode = this.mode;
        if (selectionMode == null) {
            selectionMode = null;
        }
        // Only position 0 in order-item mode is the header type; onCreateViewHolder matches on
        // these ordinals.
        return (i == 0 && selectionMode == SelectionMode.SELECT_ORDER_ITEM ? ItemKind.CREATE_CUSTOM_ITEM : ItemKind.PRODUCT).ordinal();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        Product product;
        int intValue;
        int headerCount = 0;
        // The header holder needs no binding; its button is wired once when the holder is created.
        if (viewHolder instanceof ProductViewHolder) {
            ProductSelectAdapter.ProductViewHolder productViewHolder = (ProductSelectAdapter.ProductViewHolder) viewHolder;
            // In order-item mode the custom-item header takes position 0.
            if (this.mode == SelectionMode.SELECT_ORDER_ITEM) {
                headerCount = 1;
            }
            if (headerCount != 0) {
                i--;
            }
            if (i >= 0) {
                intValue = i;
                PagedListController<Product, ?> pagedListController2 = this.products;
                if (pagedListController2 == null || (product = pagedListController2.pager.getItem(intValue)) == null) {
                    // Rows not yet loaded bind the placeholder built from an empty entity, so the
                    // row still renders.
                    product = this.placeholderProduct;
                }
                boolean selectable = this.selectable;
                ProductListItem productListItem = productViewHolder.productView;
                if (productListItem == null) {
                    productListItem = null;
                }
                productListItem.bind(product, selectable);
                ProductListItem productListItem2 = productViewHolder.productView;
                if (productListItem2 == null) {
                    productListItem2 = null;
                }
                SelectedItemPredicate selectedItemPredicate = this.selectionPredicate;
                boolean z2 = false;
                // Without a predicate, no row is shown as selected.
                if (selectedItemPredicate != null) {
                    z2 = selectedItemPredicate.invoke(product).booleanValue();
                }
                productListItem2.setProductSelected(z2);
                if (this.showCheckboxes) {
                    ProductListItem productListItem3 = productViewHolder.productView;
                    if (productListItem3 == null) {
                        productListItem3 = null;
                    }
                    LinearLayout linearLayout = productListItem3.subproductsContainer;
                    if (linearLayout == null) {
                        linearLayout = null;
                    }
                    ViewUtils.hide(linearLayout);
                }
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        RecyclerView.ViewHolder viewHolder;
        if (i == ItemKind.CREATE_CUSTOM_ITEM.ordinal()) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_custom_item_header, viewGroup, false);
            viewHolder = new CustomItemViewHolder(view);
        } else {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(ProductSelectionLayouts.product_select_item, viewGroup, false);
            viewHolder = new ProductViewHolder(view);
        }
        return viewHolder;
    }

    @Override
    public final void onViewDetachedFromWindow(RecyclerView.ViewHolder viewHolder) {
        ProductSelectAdapter.ProductViewHolder productViewHolder;
        productViewHolder = null;
        if (viewHolder instanceof ProductViewHolder) {
            productViewHolder = (ProductSelectAdapter.ProductViewHolder) viewHolder;
        }
        if (productViewHolder != null) {
            ProductListItem productListItem = productViewHolder.productView;
            if (productListItem == null) {
                productListItem = null;
            }
            // Cancels the row's pending image load when it leaves the window, so no load keeps
            // running for a row that is off screen.
            Disposable disposable = productListItem.imageLoader.getPendingLoad();
            if (disposable != null) {
                disposable.dispose();
            }
        }
        super.onViewDetachedFromWindow(viewHolder);
    }

    public ProductSelectAdapter() {
        super();
        // Rows are selectable by default, and stable ids pair with getItemId.
        this.selectable = true;
        setHasStableIds(true);
    }

    public final class ProductViewHolder extends RecyclerView.ViewHolder {
        public final ProductListItem productView;

        public ProductViewHolder(View view) {
            super(view);
            ProductListItem productListItem = (ProductListItem) view.findViewById(ProductSelectionViewIds.product_view);
            this.productView = productListItem;
            // The mode is read when the holder is built, so changing the mode later does not touch
            // existing rows. Outside order-item mode the row's checkbox is passed to setVisibility
            // with 0, Android's VISIBLE value.
            if (ProductSelectAdapter.this.mode != SelectionMode.SELECT_ORDER_ITEM) {
                AppCompatCheckBox appCompatCheckBox = productListItem.getCheckBox();
                if (appCompatCheckBox == null) {
                    appCompatCheckBox = null;
                }
                ViewUtils.setVisibility(0, appCompatCheckBox);
            }
            ProductListItem productListItem2 = this.productView;
            if (productListItem2 == null) {
                productListItem2 = null;
            }
            // The lambda returns Unit because setOnProductClick takes a Kotlin function.
            productListItem2.setOnProductClick(product -> {
                onItemClick(product);
                return kotlin.Unit.INSTANCE;
            });
        }

        /** A tapped row goes to the selection listener; with none set, the tap does nothing. */
        public final void onItemClick(Product product) {
            if (selectionListener != null) {
                selectionListener.onProductSelected(product);
            }
        }
    }

    /**
     * Receives tapped products and may be null.
     */
    public ProductSelectionListener selectionListener;
    /**
     * Built once per adapter from an empty entity and bound wherever the pager has no item.
     */
    public final Product placeholderProduct = ProductRealmEntityMapper.fromRealmEntity(new ProductRealmEntity(), null);
    /**
     * Passed to every bound row; the constructor sets it to true.
     */
    public boolean selectable;
    /**
     * Called by the header button through SharingClickListener action 0.
     */
    public ProductSelectCallback customItemListener;
    public SelectedItemPredicate selectionPredicate;

    public final void setSelectionListener(ProductSelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    public final void setCustomItemListener(ProductSelectCallback customItemListener) {
        this.customItemListener = customItemListener;
    }

    public final void setSelectionPredicate(SelectedItemPredicate selectionPredicate) {
        this.selectionPredicate = selectionPredicate;
    }

    public final class CustomItemViewHolder extends RecyclerView.ViewHolder {
        // The owning adapter, read by SharingClickListener.
        final ProductSelectAdapter adapter = ProductSelectAdapter.this;

        public CustomItemViewHolder(View view) {
            super(view);
            Button button = (Button) view.findViewById(R.id.view_custom_item_header_button_widget);
            // Action 0 makes SharingClickListener treat this holder as its target and call the
            // adapter's customItemListener.
            button.setOnClickListener(new SharingClickListener(this, 0));
        }
    }
}
