/*
 * Shows products from a paged list controller in a RecyclerView and lets rows be reordered by
 * dragging. Each created row gets a drag handle listener bound to this adapter and its holder;
 * binding reads the pager's item for the position or falls back to a placeholder. Moves reported
 * through onPositionsChanged reach the move listener first and the RecyclerView after. Detaching a
 * row cancels its pending image load.
 */
package app.listing;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ItemTouchHelper;

import app.paging.list.PagedListController;
import app.recycler.PositionChangeListener;
import app.views.ViewUtils;

import com.ecwid.android.data.products.api.storage.entities.ProductRealmEntity;
import com.ecwid.android.data.products.objects.Product;
import com.ecwid.android.data.products.objects.ProductRealmEntityMapper;
import com.ecwid.android.features.products.common.view.ProductListItem;

import io.reactivex.rxjava3.disposables.Disposable;

import products.selection.ProductSelectionLayouts;
import products.selection.ProductSelectionViewIds;

public final class ProductSelectAdapter extends RecyclerView.Adapter implements PositionChangeListener {
    /**
     * Row source; while null the list has zero rows and every bind uses the placeholder.
     */
    public PagedListController<Product, ?> items;
    /**
     * Optional; told of each move before the RecyclerView is notified.
     */
    public SortRangeFunction moveListener;
    public ItemTouchHelper touchHelper;
    public boolean dragEnabled = true;
    /**
     * Product mapped from an empty storage entity, bound at positions whose item is not yet
     * available so a row never binds null.
     */
    public final Product placeholder = ProductRealmEntityMapper.fromRealmEntity(new ProductRealmEntity(), null);

    public final class ProductViewHolder extends RecyclerView.ViewHolder {
        public ProductListItem productView;

        public ProductViewHolder(View view) {
            super(view);
        }
    }

    @Override // app.recycler.PositionChangeListener
    public void onPositionsChanged(int fromPosition, int toPosition) {
        SortRangeFunction sortRangeFunction = this.moveListener;
        if (sortRangeFunction != null) {
            sortRangeFunction.invoke(fromPosition, toPosition);
        }
        // Notifying after the callback means the listener sees the move before the list redraws
        // the moved row.
        notifyItemMoved(fromPosition, toPosition);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        PagedListController<Product, ?> pagedListController = this.items;
        if (pagedListController != null) {
            // Size comes from the pager and can count positions whose getItem still returns null.
            return pagedListController.pager.getSize();
        }
        return 0;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public long getItemId(int position) {
        Product item;
        PagedListController<Product, ?> pagedListController = this.items;
        if (pagedListController != null) {
            item = pagedListController.pager.getItem(position);
        } else {
            item = null;
        }
        if (item != null) {
            return item.getProductId();
        }
        // Missing controller or item yields 0, so such rows all share one id.
        return 0L;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Product item;
        PagedListController<Product, ?> pagedListController = this.items;
        if (pagedListController == null || (item = pagedListController.pager.getItem(position)) == null) {
            // Null pager items render the shared placeholder instead.
            item = this.placeholder;
        }
        ProductListItem productListItem = ((ProductViewHolder) holder).productView;
        if (productListItem == null) {
            productListItem = null;
        }
        productListItem.bind(item, this.dragEnabled);
        ProductListItem productListItem2 = ((ProductViewHolder) holder).productView;
        if (productListItem2 == null) {
            productListItem2 = null;
        }
        // Subproduct rows stay hidden in this list, and drag mode is then switched on for every
        // bound row.
        LinearLayout linearLayout2 = productListItem2.subproductsContainer;
        ViewUtils.hide(linearLayout2 == null ? null : linearLayout2);
        ProductListItem productListItem3 = ((ProductViewHolder) holder).productView;
        if (productListItem3 == null) {
            productListItem3 = null;
        }
        productListItem3.setDragMode(true);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(ProductSelectionLayouts.product_select_item, parent, false);
        ProductViewHolder productViewHolder = new ProductViewHolder(view);
        ProductListItem productListItem = (ProductListItem) view.findViewById(ProductSelectionViewIds.product_view);
        // The holder keeps this view so bind and detach reach it without another lookup.
        productViewHolder.productView = productListItem;
        if (productListItem == null) {
            productListItem = null;
        }
        // Set once per created holder rather than on each bind, so the same listener follows the
        // holder through recycling.
        productListItem.setOnDragHandleTouchListener(new RefreshListAction(this, productViewHolder));
        return productViewHolder;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        ProductViewHolder productViewHolder = (ProductViewHolder) holder;
        if (productViewHolder != null) {
            ProductListItem productListItem = productViewHolder.productView;
            if (productListItem == null) {
                productListItem = null;
            }
            // Disposing the in-flight image load stops it from completing into a row that has left
            // the window.
            Disposable disposable = productListItem.imageLoader.getPendingLoad();
            if (disposable != null) {
                disposable.dispose();
            }
        }
        super.onViewDetachedFromWindow(productViewHolder);
    }
}
