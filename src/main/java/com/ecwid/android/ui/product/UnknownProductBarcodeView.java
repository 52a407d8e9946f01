/*
 * Shows an unrecognized barcode and offers actions for it: create a product, link an existing one,
 * choose the ship option or, when a feature flag allows it, no option. At construction the layout
 * is inflated into this LinearLayout, its children are bound and click listeners are set. bindUpc
 * should be called before any click so that the actions have a barcode. Actions that end the flow
 * call the optional close action afterwards; linking an existing product does not. Two panels swap
 * visibility to reveal the full option list.
 */
package com.ecwid.android.ui.product;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ecwid.android.AppFeatures;
import com.ecwid.android.AppResources;
import com.ecwid.android.ext.utils.ViewUtils;
import com.ecwid.android.ext.views.ToolbarNavigator;
import com.ecwid.android.ext.views.VisibilityUtils;
import com.ecwid.android.ui.scanner.actions.UnknownUpcActions;
import com.ecwid.android.utils.UnknownUpcHelper;
import com.ionos.ecommerce.R;

public class UnknownProductBarcodeView extends LinearLayout {

    private LinearLayout rootLayout;
    private TextView upcView;
    private LinearLayout createProductOption;
    private LinearLayout optionsPanel;
    private LinearLayout moreOptionsPanel;
    private View linkExistingButton;
    private View moreOptionsButton;
    private View noOptionButton;
    private View shipOptionButton;
    private final UnknownUpcHelper clickHelper = new UnknownUpcHelper();
    /**
     * Null until bindUpc runs; the actions read it when they fire, so they use the most recently
     * bound value.
     */
    protected String barcode;
    /**
     * Optional; when null, runCloseScreenAction does nothing.
     */
    private Runnable closeScreenAction;
    private final UnknownUpcActions actionHandler = new UnknownUpcActions();
    /**
     * Read once per view from an integer resource; it sets how long the create-product action
     * waits after a tap.
     */
    private int selectDelay = AppResources.DimensionHelper.getInteger(R.integer.select_item_delay);

    /**
     * This is the only constructor and it takes attributes, so the view is built from XML layouts;
     * inflation and binding happen here, before any public method can be called.
     */
    public UnknownProductBarcodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void onViewInflated() {
    }

    private void runCloseScreenAction() {
        if (closeScreenAction != null) {
            closeScreenAction.run();
        }
    }

    private void handleCreateProduct(View clickedView) {
        // The action is posted against the clicked view rather than run at once. barcode is read
        // when the runnable executes, not when the click happened, and the close action runs after
        // the product is created.
        ViewUtils.runDelayed(clickedView, new Runnable() {
            @Override
            public void run() {
                actionHandler.createProduct(getContext(), barcode);
                runCloseScreenAction();
            }
        }, selectDelay);
    }

    private void bindViews(View view) {
        rootLayout = (LinearLayout) ViewUtils.findView(view, R.id.view_unknown_upc_root_linear_layout);
        upcView = (TextView) ViewUtils.findView(view, R.id.upc);
        createProductOption = (LinearLayout) ViewUtils.findView(view, R.id.create_product);
        moreOptionsPanel = (LinearLayout) ViewUtils.findView(view, R.id.more_options);
        optionsPanel = (LinearLayout) ViewUtils.findView(view, R.id.options);
        linkExistingButton = ViewUtils.findView(view, R.id.link_existing);
        shipOptionButton = ViewUtils.findView(view, R.id.ship_option);
        moreOptionsButton = ViewUtils.findView(view, R.id.more_options_button);
        noOptionButton = ViewUtils.findView(view, R.id.no_option);
    }

    private View inflateLayout(Context context) {
        // Inflating with this as parent attaches the layout's children to this view and returns
        // this view, so bindViews looks them up inside it.
        return LayoutInflater.from(context).inflate(R.layout.v_unknown_upc, this);
    }

    private void initView(Context context) {
        // Order matters: the views must be bound before setClickListeners dereferences them, or
        // that call fails with a NullPointerException.
        View view = inflateLayout(context);
        bindViews(view);
        onViewInflated();
        setClickListeners();
    }

    private void setClickListeners() {
        createProductOption.setOnClickListener(view -> onCreateProductClick(view));
        linkExistingButton.setOnClickListener(view -> onLinkExistingClick(view));
        shipOptionButton.setOnClickListener(view -> onShipOptionClick(view));
        moreOptionsButton.setOnClickListener(view -> onMoreOptionsClick(view));
        noOptionButton.setOnClickListener(view -> onNoOptionClick(view));
    }

    private void onCreateProductClick(View view) {
        handleCreateProduct(view);
    }

    private void onLinkExistingClick(View view) {
        linkExisting();
    }

    private void onShipOptionClick(View view) {
        chooseShipOption();
    }

    private void onMoreOptionsClick(View view) {
        showOptions();
    }

    private void onNoOptionClick(View view) {
        chooseNoOption();
    }


    private void linkExisting() {
        // Unlike the other actions, this neither passes the barcode nor runs the close action, so
        // the screen stays open.
        actionHandler.linkExisting(getContext());
    }

    private void chooseNoOption() {
        clickHelper.onNoOption();
        runCloseScreenAction();
    }

    private void chooseShipOption() {
        actionHandler.selectShipOption(getContext(), barcode);
        runCloseScreenAction();
    }

    private void showOptions() {
        // showOptions and showMoreOptions mirror each other; after either call exactly one of the
        // two panels is visible.
        moreOptionsPanel.setVisibility(View.GONE);
        optionsPanel.setVisibility(View.VISIBLE);
    }

    public void bindUpc(String upc) {
        this.barcode = upc;
        upcView.setText(upc);
        // Re-evaluated on every bind, so the no-option button follows the value of
        // AppFeatures.noOptionAvailable at the time of the last bindUpc.
        VisibilityUtils.setVisible(noOptionButton, AppFeatures.noOptionAvailable);
    }

    public void dismissRoot() {
        ToolbarNavigator.setup(rootLayout);
    }

    public void showMoreOptions() {
        optionsPanel.setVisibility(View.GONE);
        moreOptionsPanel.setVisibility(View.VISIBLE);
    }

    /**
     * Replaces any earlier action; passing null stops the screen from being closed.
     */
    public void setCloseScreenAction(Runnable closeScreenAction) {
        this.closeScreenAction = closeScreenAction;
    }
}
