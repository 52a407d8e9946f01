/*
 * Click handler for three fragments, chosen by the action code. Action 0 handles the shipping
 * label button of an order details fragment. On free or trial plans it only hides loading.
 * Otherwise it offers the label details of the first shipment when the order has shipments, or the
 * label payment page when it has none, and tracks either tap. Action 1 opens or adds the image of
 * a product variation, and any other code dials the phone number of an abandoned cart's customer.
 */
package app.order.details;

import android.view.View;

import app.analytics.Analytics2;
import app.cart.abandoned.AbandonedCartDetailsPresenter;
import app.core2.PhoneDialer;
import app.core2.PlanManager;
import app.editor.state.DescriptionService;
import app.editor.state.ProductVariationDetailsState;
import app.features.StoreFeature;
import app.orders.model.Shipments;
import app.orders4.OrdersModel;
import app.transition2.ResourceResolver;

import app.cartstate.CartDetailsHolder;

import com.ecwid.android.prilera.details.view.AbandonedCartDetailsFragment;
import com.ecwid.android.data.orders.objects.Order;
import com.ecwid.android.data.orders.objects.PersonInfo;
import com.ecwid.android.data.products.objects.images.ImageReference;
import com.ecwid.android.features.products.variations.details.view.ProductVariationDetailsFragment;
import com.ecwid.android.general.base.BaseFragment;
import com.ecwid.android.ui.order.details.view.OrderDetailsFragment;

import contacts.ContactUtils;

import java.util.EnumMap;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

import orderevents.OrderDetails;

import app.plan.PlanType;

import productlist.OrderAnalytics;

import res.R;

import sso.links.SettingsLinks;

import ui.orderdetails.OrderDetailsPresenter;
import ui.orderdetails.ShipmentComparator;

public final class FragmentClickListener implements View.OnClickListener
{

    /**
     * 0 expects an OrderDetailsFragment, 1 a ProductVariationDetailsFragment, and any other value
     * an AbandonedCartDetailsFragment. A mismatch fails at the cast in onClick.
     */
    public final int action;
    public final BaseFragment fragment;

    public FragmentClickListener(final BaseFragment fragment, final int action)
    {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View v)
    {
        switch (action)
        {
            case 0:
                OrderDetailsFragment.Companion companion = OrderDetailsFragment.Companion;
                OrderDetailsPresenter presenter = ((OrderDetailsFragment) fragment).getPresenter();

                OrderDetails details = presenter.order;
                // A missing details object, order or shipments list ends the click with no dialog
                // and no analytics.
                if (details != null) {
                    Order order = details.getOrder();
                    if (order != null) {
                        List<Shipments> shipments = order.shipments;
                        if (shipments != null) {
                            // Emptiness is read before the plan check but only used after it, to
                            // choose between showing label details and offering a label purchase.
                            boolean isShipmentsEmpty = shipments.isEmpty();
                            // Free and trial plans get no label action: the view's loading state
                            // is hidden, and the click ends whether or not a view is bound.
                            if (PlanManager.isPlan(PlanType.FREE) || PlanManager.isPlan(PlanType.TRIAL)) {
                                OrderDetailsView orderDetailsView = presenter.view;
                                if (orderDetailsView != null) {
                                    orderDetailsView.hideLoading();
                                    return;
                                }
                                return;
                            }
                            ResourceResolver resources = presenter.resources;
                            String orderId = order.orderId;

                            if (!isShipmentsEmpty) {
                                // The shipments are sorted by ShipmentComparator and the first is
                                // taken. For example, with shipments [A, B] where the comparator
                                // puts B first, B's id builds the link.
                                List<Shipments> sortedShipments = CollectionsKt.sortedWith(shipments, new ShipmentComparator<>());
                                Shipments firstShipment = (Shipments) CollectionsKt.first(sortedShipments);
                                String shipmentId = firstShipment.id;
                                // If the first shipment has no id, no alert is shown, yet the tap
                                // is still tracked below.
                                if (shipmentId != null) {
                                    StoreFeature storeFeature = StoreFeature.APP;
                                    // The details link combines the order id and the first
                                    // shipment's id in the label-details action URL, then wraps it
                                    // for the APP store feature.
                                    String orderDetailsUrl = SettingsLinks.INSTANCE.buildUrl(SettingsLinks.INSTANCE.formatActionUrl(SettingsLinks.OrderAction.SHIPPING_LABELS_DETAILS, orderId, shipmentId), storeFeature, true);
                                    String shippingLabelOpenAction = resources.getString(R.string.order_details_shipping_label_open_action);
                                    OrderDetailsView orderDetailsView = presenter.view;
                                    if (orderDetailsView != null) {
                                        orderDetailsView.showAlert(orderDetailsUrl, shippingLabelOpenAction);
                                    }
                                }
                                Pair[] parameters = new Pair[0];
                                Analytics2.trackGlobalEvent("open_shipping_label_details_tapped", parameters);
                            } else {
                                // With no shipments the label payment page for the order is
                                // offered instead. After the buy tap is tracked,
                                // labelPurchaseTracked is set on the presenter.
                                StoreFeature storeFeatureToRedirectTo = StoreFeature.APP;
                                String formattedPaymentUrl = SettingsLinks.INSTANCE.buildUrl(SettingsLinks.INSTANCE.formatActionUrl(SettingsLinks.OrderAction.SHIPPING_LABELS_PAYMENT, orderId), storeFeatureToRedirectTo, true);
                                String shippingLabelBuyAction = resources.getString(R.string.order_details_shipping_label_buy_action);
                                OrderDetailsView orderDetailsView = presenter.view;
                                if (orderDetailsView != null) {
                                    orderDetailsView.showInfoDialog(formattedPaymentUrl, shippingLabelBuyAction);
                                }
                                Pair[] parameters2 = new Pair[0];
                                Analytics2.trackGlobalEvent("buy_shipping_label_tapped", parameters2);
                                presenter.labelPurchaseTracked = true;
                            }
                        }
                    }
                }
                return;
            case 1:
                ProductVariationDetailsFragment.Companion companion1 = ProductVariationDetailsFragment.Companion;
                DescriptionService viewModel = ((ProductVariationDetailsFragment) fragment).getViewModel();
                // The view model's state is cast to ProductVariationDetailsState to read the
                // variation image.
                ProductVariationDetailsState currentState = (ProductVariationDetailsState) viewModel.getState();

                ImageReference variationImage = currentState.getVariationImage();
                String noImageId = null;
                // An image whose URL is null counts as no image, so its id is ignored as well.
                if (variationImage == null || variationImage.getUrl() == null) {
                    variationImage = null;
                }
                String imageId = variationImage != null ? variationImage.getId() : noImageId;
                // With no image id, an image is picked instead of opening the image.
                if (imageId == null) {
                    viewModel.onAddImageClick();
                    return;
                } else {
                    // addProduct receives the image URL rather than its id; the id only decides
                    // which branch runs.
                    long variationId = viewModel.getVariationId();
                    viewModel.getListener().addProduct(variationId, viewModel.getProductId(), variationImage.getUrl());
                    return;
                }
            default:
                // The presenter is reached through placedHolder on the fragment's presenter, not
                // taken from the fragment's presenter directly.
                AbandonedCartDetailsPresenter abandonedCartPresenter = ((AbandonedCartDetailsFragment) fragment).presenter.placedHolder.presenter;

                CartDetailsHolder infoPair = abandonedCartPresenter.cartDetailsHolder;
                // ContactUtils picks the phone number from the billing and shipping info. With no
                // phone number, nothing is logged and nothing is dialed.
                String phone = ContactUtils.getPhone(infoPair.billingInfo, infoPair.shippingInfo);
                if (phone != null) {
                    Analytics2.logEvent("call_to_customer");
                    OrdersModel.instance.getClass();
                    OrdersModel.orderTagsStore.getClass();
                    // The analytics event is logged before dialing. The two getClass calls throw
                    // NullPointerException if those static fields are null.
                    PhoneDialer.dialPhone(phone);
                }
                return;
        }
    }

}
