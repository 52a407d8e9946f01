/*
 * Shows a paged list of categories in a RecyclerView, with an optional header row ahead of them.
 * Each row shows the category image or a gradient circle with the name's initial, the name, a
 * checkbox and a count badge. getCategory turns adapter positions into pager indices, shifting by
 * one when hasHeader() is true, and returns emptyCategory when no list is set or the pager has no
 * item there. The host sets the callback fields, and the row click listeners built in
 * CategoryViewHolder read them at click time. Row selection goes through the inherited
 * itemManager, which the constructor puts in single-selection mode.
 */
package app.categories4;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import app.adapters.SwipeAdapter;
import app.bindings.SelectableCategoryItemBinding;
import app.di10.AppResources;
import app.di10.DrawableIds2;
import app.di10.LayoutIds;
import com.ionos.ecommerce.R;
import images.ImageCacheProvider;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import app.paging.list.PagedListController;
import app.resources.ColorResources;
import app.selection.SelectionMode;
import app.views.ViewUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.ecwid.android.data.categories.api.storage.objects.CategoryRealmEntity;
import com.ecwid.android.data.categories.objects.Category;
import com.ecwid.android.data.categories.objects.CategoryRealmMapper;
import com.ecwid.android.data.products.objects.images.ImageReference;
import com.ecwid.android.general.base.views.HorizontalDivider;
import com.ecwid.android.uikit.widgets.GradientCircleWidget;

import kotlin.NoWhenBranchMatchedException;
import kotlin.text.StringsKt;

public final class CategoriesAdapter extends SwipeAdapter<RecyclerView.ViewHolder> {

    public final Context context;

    /**
     * Placeholder that getCategory returns when pagedList is null or the pager yields no item. It
     * is built from a blank realm entity.
     */
    public final Category emptyCategory;

    /**
     * Source of every row. While it is null, getItemCount is 0, or 1 when a header is present.
     */
    public PagedListController<Category, ?> pagedList;

    /**
     * Called by CategorySelectListener with the tapped category and the opposite of its checkbox's
     * current state.
     */
    public CategoryCheckedHandler onCategoryCheckedChange;

    public StateChangeHandler onCheckAllChanged;

    public PhoneCategoryHandler categoryChecked;

    /**
     * Per-category predicate that sets the checkbox on bind. When it is null, onBindViewHolder
     * leaves the checkbox untouched.
     */
    public CategoryFilterRef isCategoryChecked;

    /**
     * Per-category predicate. When it returns true, the row shows the badge "1" and its checkbox
     * is forced on.
     */
    public ZipCodeOrderFilter isCategoryCounted;

    public LinearLayout headerView;

    /**
     * Stable ids let RecyclerView keep rows matched across data changes, and they rely on
     * getItemId returning categoryId for each row.
     */
    public CategoriesAdapter(final Context context) {
        this.context = context;
        this.emptyCategory = CategoryRealmMapper.toCategory(new CategoryRealmEntity());
        itemManager.setMode(SelectionMode.Single);
        this.setHasStableIds(true);
    }

    @Override
    public final int getLayoutId(final int position) {
        // Every position uses the same swipe layout id, whatever the position.
        return R.id.view_selectable_category_item_swipe_layout;
    }

    @Override
    public final int getItemCount() {
        // Example: with a header and 20 pager items the count is 21. Without a header and with a
        // null list it is 0. With a header and a null list it is 1, the header alone.
        final int headerCount = 1;
        final int emptyCount = 0;
        if (this.hasHeader()) {
            final PagedListController<Category, ?> pagedList = this.pagedList;
            int itemCount;
            if (pagedList != null) {
                itemCount = pagedList.pager.getItemCount();
            }
            else {
                itemCount = 0;
            }
            return headerCount + itemCount;
        }
        final PagedListController<Category, ?> pagedList2 = this.pagedList;
        int pagedCount;
        if (pagedList2 != null) {
            pagedCount = pagedList2.pager.getItemCount();
        }
        else {
            pagedCount = emptyCount;
        }
        return pagedCount;
    }

    @Override
    public final long getItemId(final int position) {
        long id;
        // The header row gets the fixed id -1 rather than a category id.
        if (this.isHeaderPosition(position)) {
            id = -1L;
        }
        else if (this.hasHeader()) {
            // getCategory already subtracts one for the header, so the id matches the category
            // actually drawn in that row.
            id = this.getCategory(position).categoryId;
        }
        else {
            id = this.getCategory(position).categoryId;
        }
        return id;
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final Category category = this.getCategory(position);
        final CategoryViewHolder categoryViewHolder = (CategoryViewHolder) holder;
        // The last item has no divider below it.
        final boolean showDivider = !(categoryViewHolder.categoriesAdapter.pagedList != null && categoryViewHolder.getAdapterPosition() == categoryViewHolder.categoriesAdapter.getItemCount() - 1);
        ViewUtils.setVisible(categoryViewHolder.divider, showDivider);
        final String name = category.name;
        final GradientCircleWidget circleView = categoryViewHolder.circleView;
        // Both the initial and the gradient come from the category, so a category always gets the
        // same circle.
        circleView.setInitial(name);
        circleView.applyGradient(category.categoryId);
        final View itemView = categoryViewHolder.itemView;
        final ImageReference categoryImage = category.categoryImage;
        String imageUrl = categoryImage.getUrl();
        final RequestOptions options = ImageCacheProvider.defaultOptions().transform(new CenterCrop(), new CircleCrop());
        // Blank URLs become null, so Glide is given no source instead of a whitespace address.
        if (imageUrl == null || StringsKt.isBlank(imageUrl)) {
            imageUrl = null;
        }
        // The same vector drawable serves as both the placeholder and the error image.
        final RequestBuilder request = Glide.with(itemView.getContext()).load(imageUrl).placeholder(VectorDrawableCompat.create(itemView.getContext().getResources(), DrawableIds2.vec_category_gallery_image_error, itemView.getContext().getTheme())).apply(options).error(VectorDrawableCompat.create(itemView.getContext().getResources(), DrawableIds2.vec_category_gallery_image_error, itemView.getContext().getTheme()));
        final ImageView imageView = categoryViewHolder.imageView;
        ImageCacheProvider.loadInto(request, imageView, imageUrl);
        // Enabled categories draw their image fully opaque and disabled ones at half opacity.
        final boolean enabled = category.enabled;
        float alpha;
        if (enabled) {
            alpha = 1.0f;
        }
        else {
            if (enabled) {
                throw new NoWhenBranchMatchedException();
            }
            alpha = 0.5f;
        }
        imageView.setAlpha(alpha);
        // Visibility checks only that the raw URL is non-null, not that it is non-blank. A blank
        // URL therefore still shows the image view, which holds the error drawable, instead of the
        // circle.
        final boolean hasImage = categoryImage.getUrl() != null;
        ViewUtils.setVisible(imageView, hasImage);
        ViewUtils.setVisible(circleView, !hasImage);
        // Enabled titles use the primary label color and disabled ones the tertiary color.
        final int colorId = enabled ? ColorResources.u2_label_primary : ColorResources.u2_label_tertiary;
        final int color = AppResources.INSTANCE.getColor(colorId);
        final TextView titleView = categoryViewHolder.titleView;
        titleView.setTextColor(color);
        titleView.setText(category.name);
        final CategoryFilterRef isCategoryChecked = categoryViewHolder.categoriesAdapter.isCategoryChecked;
        final AppCompatCheckBox checkBox = categoryViewHolder.checkBox;
        if (isCategoryChecked != null) {
            checkBox.setChecked((Boolean) isCategoryChecked.invoke(category));
        }
        final ZipCodeOrderFilter isCategoryCounted = categoryViewHolder.categoriesAdapter.isCategoryCounted;
        final TextView countView = categoryViewHolder.countView;
        // This runs after isCategoryChecked, so a counted category shows as checked whatever the
        // predicate returned.
        if (isCategoryCounted != null && (Boolean) isCategoryCounted.invoke(category)) {
            countView.setText((CharSequence) "1");
            ViewUtils.setVisibility(0, countView);
            checkBox.setChecked(true);
        }
        else {
            ViewUtils.hide(countView);
        }
        // Hands the row to the inherited itemManager so its swipe and selection state match this
        // position.
        itemManager.bindView(position, categoryViewHolder.itemView);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
        // Inflates without attaching. The parent is passed only so the root view gets the right
        // layout params.
        return new CategoryViewHolder(SelectableCategoryItemBinding.bind(LayoutInflater.from(viewGroup.getContext()).inflate(LayoutIds.view_selectable_category_item, viewGroup, false)));
    }

    /**
     * Example: with a header, position 3 reads pager item 2. Without a header, position 3 reads
     * item 3. An unset list or a null item gives emptyCategory, so callers never need to check for
     * null.
     */
    public final Category getCategory(final int position) {
        if (this.hasHeader()) {
            final PagedListController<Category, ?> pagedList = this.pagedList;
            if (pagedList == null) {
                return this.emptyCategory;
            }
            final Category category = pagedList.pager.getItem(position - 1);
            if (category == null) {
                return this.emptyCategory;
            }
            return category;
        } else {
            final PagedListController<Category, ?> pagedList2 = this.pagedList;
            if (pagedList2 == null) {
                return this.emptyCategory;
            }
            final Category category = pagedList2.pager.getItem(position);
            if (category != null) {
                return category;
            }
            return this.emptyCategory;
        }
    }

    /**
     * Holds the views of one category row and wires its two tap targets.
     */
    public final class CategoryViewHolder extends RecyclerView.ViewHolder {
        // Owning adapter, read by the item click listeners.
        final CategoriesAdapter categoriesAdapter = CategoriesAdapter.this;
        public final AppCompatCheckBox checkBox;
        public final GradientCircleWidget circleView;
        public final TextView countView;
        public final HorizontalDivider divider;
        public final ImageView imageView;
        public final TextView titleView;

        public CategoryViewHolder(final SelectableCategoryItemBinding selectableCategoryItemBinding) {
            super(selectableCategoryItemBinding.rootView);
            final View contentView = selectableCategoryItemBinding.categoryContainer;
            this.checkBox = selectableCategoryItemBinding.checkBox;
            final View checkArea = selectableCategoryItemBinding.checkboxContainer;
            this.titleView = selectableCategoryItemBinding.nameText;
            this.imageView = selectableCategoryItemBinding.iconImage;
            this.circleView = selectableCategoryItemBinding.gradientCircle;
            this.countView = selectableCategoryItemBinding.selectedSubcategoryText;
            this.divider = selectableCategoryItemBinding.divider;
            final StateHolderGetter stateHolderGetter = new StateHolderGetter(CategoriesAdapter.this);
            // A tap on the content area goes to CategoryClickListener, which reaches its callback
            // through a StateHolderGetter on this adapter.
            contentView.setOnClickListener((View.OnClickListener)new CategoryClickListener(this, stateHolderGetter));
            // A tap on the checkbox container goes to CategorySelectListener, which reports the
            // requested checked state to onCategoryCheckedChange.
            checkArea.setOnClickListener((View.OnClickListener)new CategorySelectListener(this, CategoriesAdapter.this));
        }
    }
}
