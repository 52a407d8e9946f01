/*
 * Dispatches a click by actionType to one of three actions on the target, which must have the type
 * that action casts to. Type 0 hides the gallery's info layout, records that the new-gallery
 * message was shown, and runs a permission rationale action off the main thread. Type 1 accepts
 * the terms through the bottom sheet's callbacks and dismisses the sheet. Any other type selects
 * the fulfillment status at the clicked row and reports it to the adapter's click listener.
 */
package com.ecwid.android.ui.product.gallery;

import com.ecwid.android.ui.product.gallery.presenter.ProductGalleryPresenter;
import android.view.View;

import app.core2.IgnoreThrowable;
import app.core2.UnitCallback;
import app.dorvilia.list.FulfillmentStatusAdapter;
import app.dorvilia.list.StatusChangeReference;
import app.permission.PermissionRationaleAction;
import app.storage2.ApiCalls;
import app.di6.TermsCallbacks;
import app.views.ViewUtils;

import com.ecwid.android.data.orders.objects.status.FulfillmentStatus;
import com.ecwid.android.features.termsandprivacy.impl.TermsAndPrivacyBottomSheet;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;

import kotlin.Unit;

public final class ProductGalleryClickListener implements View.OnClickListener {

    public final int actionType;
    public final Object target;

    /**
     * A target that does not match the cast for actionType fails with a ClassCastException on
     * click.
     */
    public ProductGalleryClickListener(Object target, int actionType) {
        this.actionType = actionType;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (actionType) {
            case 0: {
                final ProductGalleryFragment galleryFragment = (ProductGalleryFragment) target;

                ProductGalleryPresenter presenter = galleryFragment.presenter;
                ProductGalleryFragment fragment = presenter.getGalleryFragment();
                if (fragment != null) {
                    ViewUtils.hide(fragment.layoutInfo);
                }

                ApiCalls apiCalls = new ApiCalls();
                // The flag is written before the background work starts, so it stays set even if
                // that work fails.
                apiCalls.preferences.putBoolean("newGalleryMessageShown", true);

                // The action runs on the io scheduler and its result is observed on the main
                // thread. Success goes to UnitCallback and any error goes to IgnoreThrowable.
                Single.fromCallable(() -> {
                            new PermissionRationaleAction(apiCalls, 1).invoke();
                            return Unit.INSTANCE;
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                UnitCallback.INSTANCE::invoke,
                                IgnoreThrowable.instance::invoke
                        );
                return;
            }

            case 1: {
                // The acceptance callback runs before the sheet is dismissed.
                final TermsAndPrivacyBottomSheet sheet = (TermsAndPrivacyBottomSheet) target;
                ((TermsCallbacks) sheet.tracker.getValue()).onAccept();
                sheet.dismiss();
                return;
            }

            default: {
                final FulfillmentStatusAdapter.StatusViewHolder holder = (FulfillmentStatusAdapter.StatusViewHolder) target;
                int position = holder.getBindingAdapterPosition();
                // -1 is RecyclerView.NO_POSITION, meaning the holder is not bound to a position,
                // so the click is dropped.
                Object obj = position != -1 ? (Object) position : null;

                if (obj != null) {
                    FulfillmentStatusAdapter outerAdapter = (FulfillmentStatusAdapter) holder.getBindingAdapter();
                    StatusChangeReference clickListener = outerAdapter.getClickListener();

                    if (clickListener != null) {
                        ArrayList statuses = outerAdapter.getStatuses();
                        FulfillmentStatus status = statuses != null ? (FulfillmentStatus) statuses.get(((Number) obj).intValue()) : null;

                        if (status != null) {
                            // The adapter's selection is updated before the listener hears of the
                            // new status.
                            outerAdapter.setSelectedStatus(status);
                            clickListener.invoke(status);
                        }
                    }
                }
            }
        }
    }
}
