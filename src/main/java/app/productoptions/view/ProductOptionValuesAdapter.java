/*
 * Binds a list of product option values to swipeable rows. onCreateViewHolder builds each row's
 * views by ID, and onBindViewHolder wires the click, touch and swipe handlers. The handler and
 * mode fields set on the adapter are copied onto each holder at bind time, and the small listener
 * classes read them from the holder when clicked. Drag moves arrive through onPositionsChanged,
 * which passes values and both positions to a helper and then calls notifyItemMoved.
 */
package app.productoptions.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.bindings.ProductOptionValueBinding;
import app.bindings.SwipeActionsBinding;

import com.daimajia.swipe.SwipeLayout;
import com.ecwid.android.data.products.objects.ProductOptionValue;
import com.google.android.gms.internal.measurement.h8_2;
import com.google.android.gms.internal.measurement.y6_2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.product.PriceModifierFormatter;

import app.recycler.PositionChangeListener;

import com.ionos.ecommerce.R;

import app.selection.SelectionMode;

import app.adapters.SwipeAdapter;

import app.views.ViewUtils;

public final class ProductOptionValuesAdapter extends SwipeAdapter<RecyclerView.ViewHolder> implements PositionChangeListener {
    /**
     * Kept by reference, not copied; the item count, binding and position-based clicks all read
     * this list.
     */
    public final List<ProductOptionValue> values;
    /**
     * Given to every holder; the row's main area reports its value through it when edit mode is
     * off.
     */
    public final Function1<? super ProductOptionValue, Unit> callbacks;
    /**
     * Edit mode shows the drag handle, disables right swipe and makes main-area clicks do nothing;
     * it takes effect on the next bind.
     */
    public boolean editMode;
    public boolean showPrices;
    /**
     * Copied to each holder's valueSelectListener and called from the swipe panel area the holder
     * names selectArea.
     */
    public Function1<? super ProductOptionValue, Unit> swipeListener;
    /**
     * Each bind captures the value held here into that row's drag handle listener.
     */
    public ItemTouchHelper itemTouchHelper;
    /**
     * While null, both the default label and the set-default area are hidden.
     */
    public Function1<? super ProductOptionValue, Unit> defaultValueListener;

    public ProductOptionValuesAdapter(List<ProductOptionValue> values, Function1<? super ProductOptionValue, Unit> callbacks)
    {
        this.values = values;
        this.callbacks = callbacks;
        itemManager.setMode(SelectionMode.Single);
        showPrices = true;
    }

    @Override
    public final int getLayoutId(int itemType)
    {
        return R.id.view_product_option_details_swipe_item;
    }

    @Override
    public final void onPositionsChanged(int fromPosition, int toPosition)
    {
        // The helper runs before notifyItemMoved, so a rebind caused by the notice reads the list
        // after the helper has run.
        h8_2.c(fromPosition, toPosition, values);
        notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public final int getItemCount()
    {
        return values.size();
    }

    /**
     * Handlers are copied onto the holder on every bind, so a later change to swipeListener or
     * defaultValueListener needs a rebind. Listeners are recreated to capture this position's
     * value.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        ProductOptionValueViewHolder valueViewHolder = (ProductOptionValueViewHolder) holder;
        // The cast yields null only for a null holder; then nothing is bound except the
        // itemManager.bindView call with a null view.
        if (valueViewHolder != null) {
            valueViewHolder.valueSelectListener = swipeListener;
        }
        if (valueViewHolder != null) {
            valueViewHolder.defaultListener = defaultValueListener;
        }
        if (valueViewHolder != null) {
            ProductOptionValue value = values.get(position);
            ViewUtils.setVisible(valueViewHolder.dragHandle, editMode);
            valueViewHolder.swipeLayout.setRightSwipeEnabled(!editMode);
            valueViewHolder.nameView.setText(value.getText());
            // Prices show only when showPrices is on and the check on the price modifier passes;
            // the text is formatted from the modifier and its type.
            if (y6_2.e(value.getPriceModifier()) && showPrices) {
                ViewUtils.setVisibility(0, valueViewHolder.priceContainer);
                String price = PriceModifierFormatter.INSTANCE.formatPriceModifier(value.getPriceModifier(), value.getPriceModifierType());
                TextView priceView = valueViewHolder.priceView;
                ViewUtils.setVisibility(0, priceView);
                priceView.setText(price);
            } else {
                ViewUtils.setVisibility(View.GONE, valueViewHolder.priceContainer);
            }
            // The label needs a default handler as well as a default value, so screens without a
            // handler never mark defaults.
            boolean showDefaultLabel = value.isDefault() && valueViewHolder.defaultListener != null;
            ViewUtils.setVisible(valueViewHolder.defaultLabel, showDefaultLabel);
            // deleteArea is the row's value layout. In edit mode its click does nothing; otherwise
            // HolderPositionClickListener sends callbacks the value at the position current at
            // click time.
            if (editMode) {
                valueViewHolder.deleteArea.setOnClickListener(new NoOpClickListener());
            } else {
                valueViewHolder.deleteArea.setOnClickListener(new HolderPositionClickListener(valueViewHolder));
            }
            // Set-default is offered for non-default values only, and only when a default handler
            // exists.
            boolean showDefaultButton = !(valueViewHolder.defaultListener == null || value.isDefault());
            View setDefaultArea = valueViewHolder.setDefaultArea;
            ViewUtils.setVisible(setDefaultArea, showDefaultButton);
            // selectArea is the swipe panel's delete layout. Its listener sends this bind's value
            // to valueSelectListener, and setDefaultArea's listener sends it to defaultListener.
            valueViewHolder.selectArea.setOnClickListener(new ValueSelectClickListener(valueViewHolder, value));
            setDefaultArea.setOnClickListener(new ValueDefaultClickListener(valueViewHolder, value));
        }
        if (valueViewHolder != null) {
            // A new touch listener on each bind picks up the itemTouchHelper current at that time.
            HolderTouchListener touchListener = new HolderTouchListener(itemTouchHelper, valueViewHolder);
            valueViewHolder.dragHandle.setOnTouchListener(touchListener);
        }
        View itemView = valueViewHolder != null ? valueViewHolder.itemView : null;
        itemManager.bindView(position, itemView);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // Before each required child is looked up, its ID is stored in missingId, or in
        // missingPanelId inside the swipe panel. The first absent view is therefore the one named
        // in the NullPointerException. Example: if only the price container is absent, the break
        // leaves missingId at its ID and the final throw names it.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_option_details_value_view, parent, false);
        int missingId = R.id.container_two;
        lookup: {
            if ((FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(itemView, missingId) != null) {
                missingId = R.id.view_product_option_details_linear_layout_value;
                LinearLayout valueLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(itemView, missingId);
                if (valueLayout != null) {
                    missingId = R.id.view_product_option_details_right_swipe_panel;
                    View swipePanel = androidx.viewbinding.ViewBindings.findChildViewById(itemView, missingId);
                    if (swipePanel != null) {
                        int missingPanelId = R.id.view_option_value_swipe_actions_linear_layout_delete;
                        LinearLayout deleteLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(swipePanel, missingPanelId);
                        if (deleteLayout != null) {
                            missingPanelId = R.id.view_option_value_swipe_actions_linear_layout_set_default;
                            LinearLayout setDefaultLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(swipePanel, missingPanelId);
                            if (setDefaultLayout != null) {
                                SwipeActionsBinding swipeActions = new SwipeActionsBinding((LinearLayout) swipePanel, deleteLayout, setDefaultLayout);
                                // The inflated root must itself be a SwipeLayout; it serves as
                                // both the binding root and its swipe layout.
                                SwipeLayout swipeLayout = (SwipeLayout) itemView;
                                missingId = R.id.view_product_option_details_value_image_view_drag;
                                if ((FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(itemView, missingId) != null) {
                                    missingId = R.id.view_product_option_details_value_image_view_drag_handle;
                                    ImageView dragHandle = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(itemView, missingId);
                                    if (dragHandle != null) {
                                        missingId = R.id.view_product_option_details_value_linear_layout_price_container;
                                        LinearLayout priceContainer = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(itemView, missingId);
                                        if (priceContainer != null) {
                                            missingId = R.id.view_product_option_details_value_price_modifier;
                                            TextView priceModifier = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(itemView, missingId);
                                            if (priceModifier != null) {
                                                missingId = R.id.view_product_option_details_value_text_view_default_value;
                                                TextView defaultValue = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(itemView, missingId);
                                                if (defaultValue != null) {
                                                    missingId = R.id.view_product_option_details_value_view_name;
                                                    TextView nameView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(itemView, missingId);
                                                    if (nameView != null) {
                                                        ProductOptionValueBinding binding = new ProductOptionValueBinding(swipeLayout, valueLayout,
                                                                swipeActions, swipeLayout, dragHandle, priceContainer, priceModifier,
                                                                defaultValue, nameView);
                                                        return new ProductOptionValueViewHolder(binding, callbacks);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                // A missing item-level view leaves through here to the final
                                // throw, which names missingId.
                                break lookup;
                            }
                        }
                        // Reached when the delete or set-default layout is absent from the swipe
                        // panel; the panel's resources name the ID.
                        String panelResourceName = swipePanel.getResources().getResourceName(missingPanelId);
                        throw new NullPointerException("Missing required view with ID: ".concat(panelResourceName));
                    }
                }
            }
        }

        String var27 = itemView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(var27));
    }

    public final class ProductOptionValueViewHolder extends RecyclerView.ViewHolder {
        public static final int DEFAULT_CODE = 0;

        public final Function1<? super ProductOptionValue, Unit> callbacks;
        public final SwipeLayout swipeLayout;
        public final LinearLayout deleteArea;
        public final ImageView dragHandle;
        public final TextView nameView;
        public final LinearLayout priceContainer;
        public final TextView priceView;
        public final TextView defaultLabel;
        public final LinearLayout selectArea;
        public final LinearLayout setDefaultArea;
        /**
         * Both handlers are overwritten on every bind from the adapter's fields.
         */
        public Function1<? super ProductOptionValue, Unit> defaultListener;
        public Function1<? super ProductOptionValue, Unit> valueSelectListener;

        public ProductOptionValueViewHolder(ProductOptionValueBinding binding, Function1<? super ProductOptionValue, Unit> clickListener)
        {
            // binding.root becomes itemView, the view that the adapter passes to
            // itemManager.bindView.
            super(binding.root);
            this.callbacks = clickListener;
            this.swipeLayout = binding.swipeLayout;
            // The role names differ from the binding's: deleteArea is the value layout, and
            // selectArea below is the swipe panel's delete layout.
            this.deleteArea = binding.valueLayout;
            this.dragHandle = binding.dragHandle;
            this.priceContainer = binding.priceContainer;
            this.priceView = binding.priceModifier;
            this.nameView = binding.nameView;
            this.defaultLabel = binding.defaultValue;
            this.selectArea = binding.swipeActions.deleteLayout;
            this.setDefaultArea = binding.swipeActions.setDefaultLayout;
        }
    }

}
