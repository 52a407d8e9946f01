/*
 * Turns each CheckoutAction into a new OrderEditorState without mutating the old one. Every branch
 * copies one of three sub-states through a small helper: paymentData, shippingData or viewState.
 * Most branches then pass the result through revalidate, which compares it with the state from
 * before the action. After that, a second check bumps updatedNumber for a fixed set of
 * content-changing action types. Item edits go through upsertItem and replaceItem, which add up
 * the quantities of lines that isSameOrderItem treats as the same. Recalculation results are
 * applied only when they are not older than the last one applied, and they skip values the user
 * changed.
 */
package order.editor

import app.core2.toLongOrZero
import app.order.editor2.OrderEditorCustomerData
import app.orders.mapping.OrderItem
import app.orders.model.CustomSurcharge
import com.ecwid.android.data.address.objects.Location
import com.ecwid.android.orders.model.events.OrderAddress
import mvi.Reducer
import order.editor.CheckoutAction.*
import orderaddress.OrderAddressType

internal class CheckoutReducer(
    actionClass: Class<CheckoutAction>
) : Reducer<OrderEditorState, CheckoutAction>(actionClass) {

    /**
     * Pure state transition. Transitions that change the order's content
     * bump [OrderEditorState.updatedNumber].
     */
    override fun reduce(
        state: OrderEditorState,
        action: CheckoutAction
    ): OrderEditorState {

        // Every branch must produce a state here rather than return early, or the updatedNumber
        // bump below would be skipped.
        val newState: OrderEditorState = when (action) {

            is SetInitialState -> {
                // Replaces the whole state without revalidate; this action is not in the bump
                // list, so updatedNumber comes from the supplied state.
                action.state
            }

            is DeleteOrderAddress -> {
                // Deletion sends an OrderAddress built from empty strings and
                // Location.Factory.empty() through the same updaters UpdateOrderAddress uses, so a
                // deleted address is stored like any other address value.
                when (action.orderAddressType) {
                    OrderAddressType.SHIPPING -> {
                        // SHIPPING changes shippingData and then viewState.
                        updateStatus(
                            updateSettings(
                                state = state,
                                update = AddressStateUpdater(
                                    OrderAddress("", Location.Factory.empty(), "")
                                )
                            ),
                            ResetStateLambda
                        )
                    }

                    // BILLING changes paymentData, not shippingData, and then resets viewState
                    // with RESET_ALL.
                    OrderAddressType.BILLING -> {
                        updateStatus(
                            updateSummary(
                                state = state,
                                update = ShippingAddressReducer(
                                    OrderAddress("", Location.Factory.empty(), "")
                                )
                            ),
                            ResetViewStateReducer.RESET_ALL
                        )
                    }
                }.revalidate(state)
            }

            is UpdateOrderAddress -> {
                // Same per-type path as DeleteOrderAddress, but with the action's own address.
                when (action.orderAddressType) {
                    OrderAddressType.SHIPPING -> {
                        updateStatus(
                            updateSettings(
                                state = state,
                                update = AddressStateUpdater(action.orderAddress)
                            ),
                            ResetStateLambda
                        )
                    }

                    OrderAddressType.BILLING -> {
                        updateStatus(
                            updateSummary(
                                state = state,
                                update = ShippingAddressReducer(action.orderAddress)
                            ),
                            ResetViewStateReducer.RESET_ALL
                        )
                    }
                }.revalidate(state)
            }

            is UpdateOrderAddressCoordinates -> {
                // Only viewState changes here, through a per-type updater built from the action,
                // and updatedNumber is not bumped.
                updateStatus(
                    state = state,
                    update = when (action.orderAddressType) {
                        OrderAddressType.SHIPPING -> ShippingStateUpdater(action)
                        OrderAddressType.BILLING -> BillingStateUpdater(action)
                    }
                ).revalidate(state)
            }

            is UpdateTrackingNumber -> {
                // The tracking number is kept in shippingData and is not counted as a content
                // change.
                updateSettings(state) {
                    copy(
                        trackingNumber = action.trackingNumber,
                        isTrackingNumberAddedFromScanner = action.isFromScanner
                    )
                }.revalidate(state)
            }

            is AddOrderItem -> {
                // Adding an item that matches an existing line raises that line's quantity instead
                // of adding a second line.
                state.copy(
                    selectedOrderItems = upsertItem(state.selectedOrderItems, action.orderItem)
                ).revalidate(state)
            }

            is RemoveOrderItem -> {
                // Removal uses equality, not isSameOrderItem. An item that is not found leaves the
                // list unchanged, but updatedNumber is still bumped.
                state.copy(
                    selectedOrderItems = state.selectedOrderItems.filter { it != action.orderItem }
                ).revalidate(state)
            }

            is UpdateOrderItem2 -> {
                // replaceItem swaps the initial item for the updated one, or merges it into
                // another matching line.
                state.copy(
                    selectedOrderItems = replaceItem(
                        items = state.selectedOrderItems,
                        oldItem = action.initialOrderItem,
                        newItem = action.updatedOrderItem
                    )
                ).revalidate(state)
            }

            is SetCustomer -> {
                // A plain customer set leaves the other two customer-data fields null.
                state.copy(customerData = OrderEditorCustomerData(action.customer, null, null))
                    .revalidate(state)
            }

            is CompareAndSetCustomer -> {
                // Compare-and-set: the data applies only when the current customer id equals the
                // expected one. With no customer data the left side is null, so only a null
                // expected id matches.
                if (state.customerData
                        ?.customer?.customerId == action.expectedCustomerId
                ) {
                    state.copy(customerData = action.customerData)
                        .revalidate(state)
                } else {
                    //no-op
                    state
                }
            }

            is UpdateHandlingFee -> {
                // A user change always applies. An automatic change applies only while the fee has
                // never been user-changed. The stored flag is an OR, so once true it stays true:
                // flag true plus an automatic update gives a no-op.
                if (!state.shippingData.handlingFeeChangedByUser || action.changedByUser) {
                    updateSettings(
                        state = state,
                        update = OrderStateUpdater(
                            action,
                            state.shippingData.handlingFeeChangedByUser || action.changedByUser
                        )
                    ).revalidate(state)
                } else {
                    //no-op
                    state
                }
            }

            is UpdateShippingCost -> {
                // Same gate and sticky flag as the handling fee, applied to shippingCost.
                if (!state.shippingData.shippingCostChangedByUser || action.changedByUser) {
                    updateSettings(state) {
                        copy(
                            shippingCost = action.value,
                            shippingCostChangedByUser = state.shippingData.shippingCostChangedByUser || action.changedByUser
                        )
                    }.revalidate(state)
                } else {
                    //no-op
                    state
                }
            }

            // Empty only touches viewState and skips revalidate.
            Empty -> {
                updateStatus(
                    state = state,
                    update = TaxesTappedReducer.TAXES_TAPPED
                )
            }

            is UpdateTaxes -> {
                // Taxes are overwritten unconditionally and do not bump updatedNumber.
                updateSummary(state) {
                    copy(taxes = action.value)
                }.revalidate(state)
            }

            is UpdateDiscount -> {
                // This OR value is what OrderStateCopier receives, so once the discount is
                // user-changed the flag stays set.
                val isTaxInformationChanged =
                    state.paymentData.discountChangedByUser || action.changedByUser
                if (!state.paymentData.discountChangedByUser || action.changedByUser) {
                    updateSummary(
                        state = state,
                        update = OrderStateCopier(
                            action,
                            isTaxInformationChanged
                        )
                    ).revalidate(state)
                } else {
                    // no-op
                    state
                }
            }

            is UpdateCustomSurcharge2 -> {
                val originalCustomSurcharges = state.paymentData.customSurcharges
                // An id that no surcharge matches leaves the state unchanged, although
                // updatedNumber is still bumped.
                val optionToUpdate =
                    originalCustomSurcharges.firstOrNull(OptionNameMatcher(action.id))
                if (optionToUpdate != null) {
                    // The edited surcharge is stored as an absolute amount: value and total
                    // both take action.value, while id, descriptions and taxable are kept.
                    val optionUpdate = CustomSurcharge(
                        id = optionToUpdate.id,
                        value = action.value,
                        type = "ABSOLUTE",
                        total = action.value,
                        description = optionToUpdate.description,
                        descriptionTranslated = optionToUpdate.descriptionTranslated,
                        taxable = optionToUpdate.taxable
                    )

                    // The list is copied and the first match is replaced in place, so the
                    // surcharge order is kept; position -1 leaves the copy unchanged.
                    val updatedCustomSurcharges = originalCustomSurcharges
                        .toMutableList()
                        .apply {
                            val position = indexOfFirst(OptionNameMatcher(action.id))
                            if (position == -1) {
                                return@apply
                            } else {
                                this[position] = optionUpdate
                            }
                        }.toList()

                    updateSummary(
                        state = state,
                        update = ShippingOptionsReducer(updatedCustomSurcharges)
                    ).revalidate(state)
                } else {
                    //no-op
                    state
                }
            }

            is UpdatePaymentMethod -> {
                updateSummary(
                    state = state,
                    update = PriceStateUpdater(action)
                ).revalidate(state)
            }

            is UpdateShippingMethod -> {
                updateSettings(state) { copy(shippingMethod = action.value) }
                    .revalidate(state)
            }

            is SetShippingExpanded -> {
                // This action and the three that follow change only viewState flags. They skip
                // revalidate and leave updatedNumber as it is.
                updateStatus(
                    state = state,
                    update = ResetViewStateFunction(action)
                )
            }

            is SetPaymentExpanded -> {
                updateStatus(
                    state = state,
                    update = PaymentExpandedReducer(action = action)
                )
            }

            is SetLoading -> {
                updateStatus(
                    state = state,
                    update = BillingCoordinatesReducer(action)
                )
            }

            is SetRecalculating -> {
                updateStatus(
                    state = state,
                    update = LoadingToggleReducer(action = action)
                )
            }

            is SetRecalculateOrderData -> {
                // Stale results are dropped. With recalculatedNumber 5, a result numbered 4 is
                // ignored, while 5 or 6 is applied and stored. An equal number is accepted again.
                if (action.recalculatedUpdateNumber >= state.recalculatedNumber) {
                    val order = action.order

                    val savedItems = order.items
                    // Each edited item takes its price and weight from the first saved item that
                    // isSameOrderItem matches. Its quantity and other fields stay as edited.
                    // Unmatched items are unchanged, and saved items with no edited counterpart
                    // are not added.
                    val updatedOrderItems = state.selectedOrderItems.map { editedItem ->
                        val persistedMatch = savedItems.firstOrNull { item ->
                            isSameOrderItem(editedItem, item)
                        }?.takeIf { item ->
                            isSameOrderItem(editedItem, item)
                        }

                        if (persistedMatch != null) {
                            editedItem.copy(
                                price = persistedMatch.price,
                                weight = persistedMatch.weight
                            )
                        } else {
                            editedItem
                        }
                    }

                    // The rest is a chain of copies, each taking the previous result. It sets the
                    // discount, then the order's identity and coupon fields (a null
                    // pricesIncludeTax becomes false), then the handling fee, shipping cost,
                    // payment data and total.
                    state.copy(
                        selectedOrderItems = updatedOrderItems,
                        recalculatedNumber = action.recalculatedUpdateNumber
                    ).run {
                        // The server discount replaces the local one only while the user has not
                        // changed it.
                        if (!paymentData.discountChangedByUser) {
                            updateSummary(this) {
                                copy(discount = order.discount)
                            }
                        } else {
                            this
                        }
                    }.copy(
                        // The calculation's order carries no id (""): a new order stays without one.
                        orderId = order.orderId.ifEmpty { state.orderId },
                        fulfillmentStatus = order.fulfillmentStatus,
                        pricesIncludeTax = order.pricesIncludeTax ?: false,
                        discountCouponCode = order.discountCoupon?.uniqueCouponCode,
                        volumeDiscount = order.volumeDiscount
                    ).run {
                        val handlingFeeInfo = order.handlingFeeInfo

                        // A missing handlingFeeInfo or value counts as 0.0. It applies only while
                        // the fee is not user-changed.
                        val handlingFee = handlingFeeInfo?.value ?: 0.0

                        if (!shippingData.handlingFeeChangedByUser) {
                            updateSettings(this) {
                                copy(handlingFee = handlingFee)
                            }
                        } else {
                            this
                        }
                    }.run {
                        val shippingOption = order.shippingOption

                        // A missing shipping option gives a rate of 0.0. It is passed to
                        // ComputeTotalFunction, together with this reducer, only while shipping
                        // cost is not user-changed.
                        val shippingRate = shippingOption?.shippingRate ?: 0.0

                        if (!shippingData.shippingCostChangedByUser) {
                            ComputeTotalFunction(
                                this@CheckoutReducer,
                                shippingRate
                            ).invoke(this)
                        } else {
                            this
                        }
                    }.run {
                        // Payment data and orderTotal are always taken from the recalculated
                        // order, whatever the user flags say.
                        updateSummary(this, WithPaymentTotalMapper(order))
                    }.run {
                        copy(orderTotal = ToCheckoutStateMapper(order = order).invoke(orderTotal))
                    }
                } else {
                    //no-op
                    state
                }
            }

            is SetPickupDateTime -> {
                // The pickup date and time go through shippingData and do not bump updatedNumber.
                updateSettings(state, WithOrderIdMapper(action))
                    .revalidate(state)
            }
        }

        // The bump depends only on the action type. The no-op paths of the listed actions still
        // add one; for example, updatedNumber 3 with an ignored automatic UpdateShippingCost
        // becomes 4.
        return when (action) {
            is AddOrderItem,
            is RemoveOrderItem,
            is UpdateOrderItem2,
            is SetCustomer,
            is UpdateOrderAddress,
            is DeleteOrderAddress,
            is UpdateDiscount,
            is UpdateCustomSurcharge2,
            is UpdateShippingCost,
            is UpdateHandlingFee,
                -> {
                newState.copy(updatedNumber = newState.updatedNumber + 1)
            }

            else -> newState
        }
    }

    /**
     * Finds the first line that isSameOrderItem matches and puts the merged item in its position.
     * For example, an existing quantity of 2 plus an added 3 gives one line with 5. With no match,
     * the item is appended.
     */
    private fun upsertItem(
        items: List<OrderItem>,
        item: OrderItem,
    ): List<OrderItem> {
        val existing = items.firstOrNull { existing ->
            isSameOrderItem(item, existing)
        }

        val mergedItem = mergeLineItems(
            orderItem = item,
            existingItem = existing
        )

        return if (existing != null) {
            items.toMutableList().apply {
                val index = indexOf(existing)
                if (index == -1) {
                    // Returns an unchanged copy if equality cannot locate the matched line.
                    return toList()
                } else {
                    this[index] = mergedItem
                }

            }.toList()
        } else {
            items + mergedItem
        }
    }

    /**
     * If the updated item matches a different line, that line takes the new item with the summed
     * quantity, and every copy of oldItem is removed. Lines A(1) and B(2), with A edited into a B
     * match of 1, give B's slot quantity 3 and drop A. Otherwise oldItem is replaced in place.
     */
    private fun replaceItem(
        items: List<OrderItem>,
        oldItem: OrderItem,
        newItem: OrderItem,
    ): List<OrderItem> {
        val existing = items.firstOrNull { existing ->
            isSameOrderItem(newItem, existing)
        }

        val mergedItem = mergeLineItems(
            orderItem = newItem,
            existingItem = existing
        )

        return if (existing != null && existing != oldItem) {
            items.toMutableList()
                .apply {
                    val index = indexOf(existing)
                    if (index == -1) {
                        return@apply
                    } else {
                        this[index] = mergedItem
                    }
                }.toList().filter { currentItem -> currentItem != oldItem }
        } else {
            items.toMutableList().apply {
                val index = indexOf(oldItem)
                if (index == -1) {
                    // If oldItem is not in the list, an unchanged copy is returned.
                    return toList()
                } else {
                    this[index] = newItem
                }

            }.toList()
        }
    }

    private companion object {

        /**
         * With no existing line the item is returned as is; otherwise the item's own fields are
         * kept and the two quantities are added.
         */
        private fun mergeLineItems(
            orderItem: OrderItem,
            existingItem: OrderItem?,
        ): OrderItem {
            if (existingItem == null) {
                return orderItem
            }

            val firstItemQuantity = orderItem.quantity.toLongOrZero()
            val secondItemQuantity = existingItem.quantity.toLongOrZero()

            return orderItem.copy(quantity = firstItemQuantity + secondItemQuantity)
        }

        /**
         * The three helpers map as follows: updateSummary edits paymentData, updateSettings edits
         * shippingData and updateStatus edits viewState, each through a receiver lambda on a
         * copied state.
         */
        private fun updateSummary(
            state: OrderEditorState,
            update: PaymentData.() -> PaymentData
        ): OrderEditorState = with(state) {
            copy(paymentData = paymentData.update())
        }

        private fun updateSettings(
            state: OrderEditorState,
            update: ShippingData.() -> ShippingData
        ): OrderEditorState = with(state) {
            copy(shippingData = shippingData.update())
        }

        private fun updateStatus(
            state: OrderEditorState,
            update: ViewState.() -> ViewState
        ): OrderEditorState = with(state) {
            copy(viewState = viewState.update())
        }

        /**
         * Shows the tax input when an order with an id was changed
         * compared to [before] while the save button is disabled.
         */
        private fun OrderEditorState.revalidate(before: OrderEditorState): OrderEditorState =
            if (this.orderId != null &&
                !this.viewState.isCreateSaveButtonEnabled &&
                before.differsFrom(this)
            ) {
                // revalidate only ever sets this flag to true and never clears it.
                updateStatus(state = this) {
                    copy(isTaxInputVisible = true)
                }
            } else {
                this
            }
    }
}
