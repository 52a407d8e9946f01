/*
 * Reads and writes orders in the user's Realm database and builds the queries that order lists,
 * filters, pick-up views and sales totals run. Most queries start from notDeletedQuery in the
 * companion, which keeps only rows with no deletionDate and, when the store flag asks, hides
 * incomplete payments. Callers then narrow that query with the apply helpers, such as
 * applyInFilter, applySelectionFilter, applyPredicate and applySearch, each taking a query and
 * returning a narrowed one. queryOrdersPage then pages the result, and loadDetails joins one order
 * with its customer, item sums and tax totals. Deletion only sets deletionDate, so deleted rows
 * stay stored but drop out of every query built on notDeletedQuery.
 */
package app.orders

import app.conditions.EqualCondition
import dates.DateConverter
import search.SearchKeyBuilder
import app.core2.toDoubleOrZero
import app.entity.EntityUpdates
import app.logging.LoggerFactory
import app.orders.mapping.ItemTax
import app.orders.model.PageRequest
import app.orders.model.SortDirection
import app.orders.model.OrderSortField as SortField
import app.orders.model.TaxOnShipping
import app.orders.page.OrdersPage
import app.query2.ConditionGroup
import app.query2.InCondition
import app.query2.applyGroupQuery
import app.query2.applyGroupQuery2
import app.ranges.BetweenPredicate
import app.realm.predicates.GreaterThanPredicate
import app.realm.predicates.NotIdBeginsWithPredicate
import app.realm.predicates.applyPredicate
import app.realm.predicates.equalTo
import app.realm.predicates.inCollection
import app.realm.predicates.notEqualTo
import app.realm2.AppDispatchers
import app.realm2.LegacyRealm
import app.settings.AppSettings
import app.prilera.ItemsTaxes
import app.timezone.TimeZoneHolder
import com.ecwid.android.data.customers.api.storage.CustomerStorageApi
import com.ecwid.android.data.orders.api.storage.entities.OrderRealmEntity
import com.ecwid.android.data.orders.objects.FilterOrdersSettings
import com.ecwid.android.data.orders.objects.Order
import com.ecwid.android.data.orders.objects.OrderMapper
import com.ecwid.android.data.orders.objects.status.FulfillmentStatus
import com.ecwid.android.data.orders.objects.status.PaymentStatus
import com.ecwid.android.data.orders.objects.status.StatusFilter
import com.ecwid.android.data.orders.objects.status.StatusFilters
import com.ecwid.android.ui.order.FilterOrdersSelectionItem
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.Realm
import io.realm.kotlin.TypedRealm
import io.realm.kotlin.query.RealmQuery
import io.realm.kotlin.query.Sort
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import orderevents.OrderDetails
import org.joda.time.DateTimeZone
import java.util.Date
import java.util.TimeZone

class OrdersStorage {

    /**
     * One logger for the class; each read and write logs its arguments and result through it.
     */
    val log = LoggerFactory.getLogger("OrdersStorageApi")

    val customerStorage: CustomerStorageApi = CustomerStorageApi()
    /**
     * Built on first use, because the binding needs `this` through OrderIdFilterLambda.
     */
    val ordersStore by lazy {
        EntityUpdates.EntityBinding(
            OrderIdFilterLambda(this),
            OrderRealmEntity.CONVERTER.value
        )
    }

    /**
     * Suspends while AppDispatchers.upsert runs the write. The order is wrapped in a one-item list
     * so the same upsert action serves single and batch writes.
     */
    suspend fun insertOrReplace(order: Order) {
        val orders = listOf(order)
        AppDispatchers.upsert("Orders", orders.size, OrderItemUpsertAction2(orders, this))
        log.logArgs(order.orderId, order, "insertOrReplace(order = {}) -> {}")
    }

    /**
     * Blocking write of the whole collection in one LegacyRealm write. An empty collection still
     * opens a write and logs size 0.
     */
    fun insertOrReplaceAll(ordersItems: Collection<Order>) {
        LegacyRealm.writeUserRealm(OrderItemUpsertAction(ordersItems, this))
        log.logArg(ordersItems.size, "insertOrReplaceAll(size = {})")
    }

    @Deprecated(
        "This method uses deprecated insertOrUpdateCascadeDeprecated. Use suspendable insertOrReplace instead.",
        replaceWith = ReplaceWith("insertOrReplace(order)")
    )
    fun insertOrReplaceSingle(order: Order) {
        val orders = listOf(order)
        LegacyRealm.writeUserRealm(OrderItemUpsertAction(orders, this))
        log.logArgs(order.orderId, order, "insertOrReplace(order = {}) -> {}")
    }

    /**
     * Soft delete: each matching row gets the same timestamp as its deletionDate, and queries
     * built on notDeletedQuery then skip it.
     */
    fun markDeleted2(ids: Iterable<String>) {
        val idList = ids.toList()
        // Returns early so that an empty id list opens no write transaction.
        if (idList.isEmpty()) return
        val now = DateConverter.toRealmInstant(Date())
        LegacyRealm.writeUserRealm { realm: MutableRealm ->
            val orders = truePredicate(realm).inCollection("id", idList).find()
            log.logArgs(idList.size, orders.size, "markDeleted(id = {}) -> marked = {}")
            orders.forEach { it.deletionDate = now }
        }
    }

    /**
     * Counts every row with no deletionDate. It does not go through notDeletedQuery, so incomplete
     * orders are counted even when the store hides them.
     */
    fun size(): Long =
        LegacyRealm.readUserRealm { realm: Realm ->
            val count = truePredicate(realm).equalTo("deletionDate", null).count().find()
            log.logArg(count, "size({})")
            count
        }

    /**
     * Builds a new query object on each call, bound to this storage.
     */
    fun orderCountDiscardQuery(): OrderCountDiscardQuery = OrderCountDiscardQuery(this)

    @Deprecated(
        "This method uses deprecated getDetailsDeprecated. Consider using getDetailsByOrderId instead.",
        replaceWith = ReplaceWith("getDetailsByOrderId(orderId)")
    )
    fun getDetails(orderId: String): OrderDetails {
        // Deferred as a lambda so the order is read only when `OrderDetailsLambda` invokes it.
        val load = {
            LegacyRealm.readUserRealm(FindOrderLambda(this, orderId))
        }
        val onLoaded = { order: Order? ->
            log.logArgs(orderId, order, "get(orderId = {}) -> {}")
        }
        return LegacyRealm.readUserRealm(OrderDetailsLambda(load, this, onLoaded))
    }

    /**
     * Reads the order on the Realm dispatcher and yields null when no row has this id.
     */
    suspend fun getByOrderId(orderId: String): Order? =
        AppDispatchers.readRealm(FindOrderEntityLambda(this, orderId))

    /**
     * A missing order is still passed on, and loadDetails turns null into a freshly created order.
     */
    suspend fun getDetailsByOrderId(orderId: String): OrderDetails {
        val order = getByOrderId(orderId)
        log.logArgs(orderId, order, "get(orderId = {}) -> {}")
        return loadDetails(order)
    }

    /**
     * Same steps as getDetailsByOrderId, but the lookup matches the public uid instead of the
     * internal id.
     */
    suspend fun getByPublicUid2(publicUid: String): OrderDetails {
        val order = AppDispatchers.readRealm(OrderByPublicUidQuery(this, publicUid))
        log.logArgs(publicUid, order, "getByPublicUid(publicUid = {}) -> {}")
        return loadDetails(order)
    }

    /**
     * Get order by either internal orderId or publicUid
     */
    suspend fun getByIdOrPublicUid(orderId: String): OrderDetails {
        // When the id lookup gives an empty order, the same string is tried again as a public uid.
        // A miss therefore costs two lookups and two detail loads.
        val details = getDetailsByOrderId(orderId)
        if (!details.order.isEmpty())
            return details
        return getByPublicUid2(orderId)
    }

    suspend fun loadDetails(orderOrNull: Order?): OrderDetails {
        // A null order becomes a factory-made one, so the returned details always hold an order.
        val order = orderOrNull ?: Order.OrderFactory.create()
        // A customerId of 0 means no customer, so both the customer lookup and the customer stats
        // are skipped and stay null.
        val customerId = order.customerId.takeIf { it != 0L }
        // The customer read runs on Dispatchers.IO. The stats and item sums below run through
        // AppDispatchers.readRealm instead.
        val customer = if (customerId == null) null else withContext(Dispatchers.IO) {
            customerStorage.findCustomerById(customerId)
        }
        val customerStats = if (customerId == null) null else
            AppDispatchers.readRealm(OrderTotalsMapper(this, customerId))
        val orderId = order.orderId
        // The long item sum is narrowed to Int. A null sum stays null.
        val itemsCount = AppDispatchers.readRealm(OrderItemLongSumQuery(this, orderId))?.toInt()
        val itemsSum = AppDispatchers.readRealm(OrderItemDoubleSumQuery(this, orderId))

        // Collects the taxes of all items in item order, so groups below keep the order in which
        // each tax name first appears.
        val itemTaxes = ArrayList<ItemTax>()
        for (item in order.items) {
            itemTaxes.addAll(item.taxes.items)
        }
        val taxesOnShipping = order.taxesOnShipping
        // Without shipping taxes, each item tax counts its `total`. With shipping taxes, each item
        // tax counts its tax on the line plus its tax on shipping, and shipping taxes with a null name are dropped.
        // Example: an item VAT of 1.0 + 0.5 and a shipping VAT of 2.0 give VAT [1.5, 2.0], which
        // totals 3.5.
        val amounts = if (taxesOnShipping == null)
            groupAmountsByTitle(itemTaxes)
        else
            mergeAmountsByTitle(itemTaxes, taxesOnShipping)
        // Reduces each tax name to one total, for example VAT [1.0, 0.5] becomes 1.5.
        val totals = amounts.mapValues { it.value.sum() }
        // No tax names at all gives ItemsTaxes with null rather than an empty map.
        val taxes = ItemsTaxes(if (totals.isNotEmpty()) totals else null)
        return OrderDetails(orderId, order, itemsCount, itemsSum, taxes, customer, customerStats)
    }

    /**
     * The query is built and run inside one read of the user Realm. The returned page holds orders
     * already mapped to Order objects.
     */
    fun queryOrdersPage(
        request: PageRequest?,
        search: String?,
        pageIndex: Int,
        pageSize: Int,
        queryFor: (TypedRealm) -> RealmQuery<OrderRealmEntity>,
    ): OrdersPage {
        return LegacyRealm.readUserRealm { realm: Realm ->
            val listQuery = queryFor(realm)

            val searchQuery = applySearch(listQuery, search)

            val orders = if (request != null) {
                // DELIVERY_DATE and TOTAL have their own columns. Every other sort field falls
                // back to createDate.
                val field = when (request.sortField) {
                    SortField.DELIVERY_DATE -> "pickUpTimeFromAllFields"
                    SortField.TOTAL -> "total"
                    else -> "createDate"
                }
                queryPageSorted(searchQuery, pageIndex, pageSize, field, request.direction)
            } else {
                queryRecentPage(searchQuery, pageIndex, pageSize)
            }
            // Counts the searched query before paging, so total is the number of all matches, not
            // the size of this page.
            val total = searchQuery.count().find().toInt()

            OrdersPage(pageIndex, pageSize, orders, total)
        }
    }

    /**
     * Returns every match, mapped, with no sort and no paging.
     */
    fun collectFiltered(query: RealmQuery<OrderRealmEntity>, search: String?) =
        applySearch(query, search).find().mapTo(ArrayList()) { OrderMapper.toOrder(it) }

    /**
     * Paging happens in memory on the found results, and pageIndex is a row offset, not a page
     * number. With pageIndex 20 and pageSize 10, rows 20 to 29 of the newest-first list are
     * returned.
     */
    fun queryRecentPage(query: RealmQuery<OrderRealmEntity>, pageIndex: Int, pageSize: Int): ArrayList<Order> =
        query.sort("createTimestamp", Sort.DESCENDING).find()
            .drop(pageIndex)
            .take(pageSize)
            .mapTo(ArrayList()) { OrderMapper.toOrder(it) }

    /**
     * Same offset paging as queryRecentPage, with a caller-chosen column and direction.
     */
    fun queryPageSorted(
        query: RealmQuery<OrderRealmEntity>,
        pageIndex: Int,
        pageSize: Int,
        field: String,
        direction: SortDirection
    ): ArrayList<Order> {
        val sort = when (direction) {
            SortDirection.ASCENDING -> Sort.ASCENDING
            SortDirection.DESCENDING -> Sort.DESCENDING
        }
        return query.sort(field, sort).find()
            .drop(pageIndex)
            .take(pageSize)
            .mapTo(ArrayList()) { OrderMapper.toOrder(it) }
    }

    /**
     * Looks only at live rows, and incomplete orders are hidden when the store flag is on. The
     * first match is mapped to an Order, or null is returned.
     */
    fun findById(realm: Realm, id: String) =
        notDeletedQuery(realm, true).equalTo("id", id).first().find()?.let(OrderMapper::toOrder)

    /** The items of the live order whose id is [id], or null when there is no such order. */
    fun findOrderItems(realm: TypedRealm, id: String) =
        notDeletedQuery(realm, true).equalTo("id", id).first().find()?.items

    fun groupAmountsByTitle(taxes: ArrayList<ItemTax>): LinkedHashMap<String, MutableList<Double>> {
        var map: LinkedHashMap<String, MutableList<Double>> = LinkedHashMap()

        for (mappedTax in taxes) {
            val title = mappedTax.name
            val amount = mappedTax.total.toDoubleOrZero()

            val item = map[title]
            val currentItem = if (item != null) {
                item
            } else {
                val newItem = ArrayList<Double>()
                map[title] = newItem
                newItem
            }
            currentItem.add(amount)
        }
        return map
    }

    fun mergeAmountsByTitle(
        itemTaxes: ArrayList<ItemTax>,
        taxOnShipping: List<TaxOnShipping>
    ): LinkedHashMap<String, MutableList<Double>> {
        // Shipping taxes with a null name are dropped; the others keep their total.
        val freights = taxOnShipping.mapNotNull { tax ->
            tax.name?.let { it to tax.total.toDoubleOrZero() }
        }

        // Each item tax counts its tax on the discounted subtotal plus its tax on shipping.
        // Unreadable parts count as 0.0.
        val items = itemTaxes.map { itemTax ->
            val tax = itemTax.taxOnDiscountedSubtotal.toDoubleOrZero() + itemTax.taxOnShipping.toDoubleOrZero()
            itemTax.name to tax
        }

        // Item taxes come before shipping taxes. groupBy keeps the order of first appearance and
        // toMap(LinkedHashMap()) keeps it in the result.
        return (items + freights)
            .groupBy { it.first }
            .mapValues { (_, values) ->
                values.map { it.second }.toMutableList()
            }.toMap(LinkedHashMap())
    }

    /**
     * Live orders of one customer, with incomplete orders hidden when the store flag is on.
     */
    fun queryByCustomerId(
        realm: Realm,
        customerId: Long
    ): RealmQuery<OrderRealmEntity> =
        notDeletedQuery(realm, true)
            .equalTo(
                "customerId", customerId
            )

    /**
     * Live orders that used this coupon code, always leaving out incomplete payments whatever the
     * store flag says.
     */
    fun queryIncompleteByCoupon(
        realm: Realm,
        couponCode: String
    ): RealmQuery<OrderRealmEntity> =
        notDeletedQuery(realm, true)
            .equalTo("couponDescription.code", couponCode)
            .notEqualTo(
                "paymentStatus",
                PaymentStatus.Incomplete.realmName()
            )

    /**
     * Both status lists go into one AND group. An empty list adds no condition, so an empty filter
     * on one side leaves that status free.
     */
    fun queryByStatuses(
        realm: TypedRealm,
        statuses: StatusFilter
    ): RealmQuery<OrderRealmEntity> {

        val paymentStatuses =
            statuses.paymentStatus.mapTo(ArrayList()) { it.realmName() }
        val fulfillmentStatuses =
            statuses.fulfillmentStatus.mapTo(ArrayList()) { it.realmName() }

        val query = notDeletedQuery(realm, true)
        return ConditionGroup.Builder.build(
            ConditionGroup.GroupOperator.AND_GROUP,
            { group: ConditionGroup<RealmQuery<OrderRealmEntity>> ->
                addGroupCondition(group, "paymentStatus", paymentStatuses)
                addGroupCondition(group, "fulfillmentStatus", fulfillmentStatuses)
            },
            query::applyGroupQuery
        )
    }

    /**
     * Keeps orders whose fulfillment status is any registry status except Delivered,
     * WillNotDeliver and Returned. [block] then adds its own conditions on top.
     */
    fun queryWith(
        realm: TypedRealm,
        block: (RealmQuery<OrderRealmEntity>) -> RealmQuery<OrderRealmEntity>
    ): RealmQuery<OrderRealmEntity> {
        val exclude = setOf(
            FulfillmentStatus.Delivered,
            FulfillmentStatus.WillNotDeliver,
            FulfillmentStatus.Returned
        )
        // The allowed list is rebuilt from StatusRegistry on every call, so a status added to the
        // registry is included without a change here.
        val statuses = (FulfillmentStatus.StatusRegistry.values().toSet() - exclude)
            .mapTo(ArrayList()) { it.realmName() }

        return block(applyInFilter(notDeletedQuery(realm, true), "fulfillmentStatus", statuses))
    }

    /** Today's pick-ups among the orders still being fulfilled. */
    fun forTodayPickupOrdersQuery(realm: TypedRealm) = queryWith(realm, DateRangeLambda)

    /** The pick-ups from the start of today on, soonest first, among the orders still being fulfilled. */
    fun forScheduledPickupOrdersQuery(realm: TypedRealm) = queryWith(realm, PickUpTimeAscLambda)

    /** A page of the pick-ups from before today, among the orders still being fulfilled, that match [search]. */
    fun pendingPickupOrders(search: String?, limit: Int, offset: Int): OrdersPage =
        queryOrdersPage(null, search, offset, limit) { queryWith(it, PickUpTimeDescLambda) }

    /**
     * The four queries below differ only in the StatusFilters preset that they pass to
     * queryByStatuses.
     */
    fun fulfillmentInProgressQuery(realm: TypedRealm) = queryByStatuses(realm, StatusFilters.FulfillmentInProgress)

    fun notPaidNotShippedQuery(realm: TypedRealm) = queryByStatuses(realm, StatusFilters.NotPaidNotShipped)

    fun paidNotShippedQuery(realm: TypedRealm) = queryByStatuses(realm, StatusFilters.PaidNotShipped)

    fun shippedNotPaidQuery(realm: TypedRealm) = queryByStatuses(realm, StatusFilters.ShippedNotPaid)

    /** The total of the orders that count as paid (see [queryActivePayments]) created between [from] and [to]. */
    fun orderTotalSum(from: Date, to: Date): Double =
        LegacyRealm.readUserRealm(OrderTotalSumQuery(this, from, to)) as Double? ?: 0.0

    /** The same total in US dollars. */
    fun orderUsdTotal(from: Date, to: Date): Double =
        LegacyRealm.readUserRealm(OrderUsdTotalQuery(this, from, to)) as Double? ?: 0.0

    /** How many orders (samples aside) were created between [from] and [to]. */
    fun orderCountBetween(from: Date, to: Date): Long =
        LegacyRealm.readUserRealm(OrderCountBetweenQuery(this, from, to)) as Long? ?: 0L

    /**
     * Orders count as paid here when they are Paid, AwaitingPayment or PartiallyRefunded. The date
     * bound is added only when both ends are given, and sample orders are always left out.
     */
    fun queryActivePayments(
        realm: Realm,
        from: Date?,
        to: Date?,
    ): RealmQuery<OrderRealmEntity> {

        val statuses = arrayOf(
            PaymentStatus.Paid,
            PaymentStatus.AwaitingPayment,
            PaymentStatus.PartiallyRefunded
        ).mapTo(ArrayList()) { it.realmName() }

        return buildDateRangeQuery(realm, from, to).inCollection(
            "paymentStatus",
            statuses
        )
    }

    /**
     * Each filter part narrows the query only when it is set, and search is applied last. A null
     * filter yields just the live orders.
     */
    fun buildFilterQuery(
        realm: Realm,
        filter: FilterOrdersSettings?,
        search: String?,
    ): RealmQuery<OrderRealmEntity> {
        if (filter == null)
            return notDeletedQuery(realm, true)

        val paymentValues = filter.paymentStatuses.mapTo(ArrayList()) { it.realmName() }
        val fulfillmentValues = filter.fulfillmentStatuses.mapTo(ArrayList()) { it.realmName() }
        val fulfillmentTypes = filter.fulfillmentTypes.mapTo(ArrayList()) { it.type }

        var query = notDeletedQuery(realm, true)

        // The creation range is used only when both ends are present. Both ends are moved into the
        // store's time zone before they are compared.
        val createFrom = filter.createOrderDate?.from
        val createTo = filter.createOrderDate?.to
        if (createFrom != null && createTo != null) {
            val tz = TimeZoneHolder.Holder.INSTANCE.timeZoneProvider.timeZone
            val from = Date(toStoreTimeZone(createFrom.time, tz))
            val to = Date(toStoreTimeZone(createTo.time, tz))
            query = applyPredicate(
                query,
                arrayOf<Any?>(DateConverter.toRealmInstant(from), DateConverter.toRealmInstant(to)),
                BetweenPredicate("createDate", 1)
            )
        }

        // Payment and fulfillment statuses go through applyInFilter, so an empty selection adds no
        // constraint.
        query = applyInFilter(
            applyInFilter(query, "paymentStatus", paymentValues),
            "fulfillmentStatus",
            fulfillmentValues
        )

        val deliveryFrom = filter.deliveryDate?.from
        val deliveryTo = filter.deliveryDate?.to
        if (deliveryFrom != null && deliveryTo != null) {
            val tz = TimeZoneHolder.Holder.INSTANCE.timeZoneProvider.timeZone
            val from = Date(toStoreTimeZone(deliveryFrom.time, tz))
            val to = Date(toStoreTimeZone(deliveryTo.time, tz))
            query = applyPredicate(
                query,
                arrayOf<Any?>(DateConverter.toRealmInstant(from), DateConverter.toRealmInstant(to)),
                BetweenPredicate("pickUpTimeFromAllFields", 1)
            )
        }

        // Fulfillment type, shipping method and carrier are each matched against the values the
        // user picked.
        query = applySelectionFilter(
            applyInFilter(query, "shippingOption.fulfillmentType", fulfillmentTypes),
            filter.shippingMethodNames,
            "shippingOption.shippingMethodName"
        )
        query = applySelectionFilter(query, filter.carrierFields, "shippingOption.shippingCarrierName")
        // The missing-tracking-number condition is added before the payment method selection
        // narrows the query.
        query = applySelectionFilter(
            if (filter.withoutTrackingNumber) query.applyGroupQuery2(EmptyTrackingNumberCondition) else query,
            filter.paymentMethodNames,
            "paymentMethod"
        )
        // Orders match when their coupon code is one of the selected codes.
        if (filter.coupons.isNotEmpty()) {
            val codes = filter.coupons.mapTo(ArrayList()) { item -> item.code }
            query = applyInFilter(query, "couponDescription.code", codes)
        }
        query = applySelectionFilter(query, filter.carrierFields, "shippingOption.shippingCarrierName")
        // Discount and tips must be strictly greater than 0.0.
        if (filter.hasDiscount) {
            query = applyPredicate(query, arrayOf<Any?>(0.0f), GreaterThanPredicate("discount"))
        }
        if (filter.hasTips) {
            query = applyPredicate(query, arrayOf<Any?>(0.0f), GreaterThanPredicate("customSurcharges.total"))
        }
        // Customer comments and staff notes each go through their own AND group built on
        // NotEqualToPredicate.
        if (filter.hasCustomerComments) {
            query = ConditionGroup.Builder.build(
                ConditionGroup.GroupOperator.AND_GROUP,
                NotEqualToPredicate("orderComments"),
                query::applyGroupQuery
            )
        }
        if (filter.hasStaffNote) {
            query = ConditionGroup.Builder.build(
                ConditionGroup.GroupOperator.AND_GROUP,
                NotEqualToPredicate("privateAdminNotes"),
                query::applyGroupQuery
            )
        }
        return applySearch(query, search)
    }

    /** Moves a device-local time by the difference between the store's and the device's time zone offsets. */
    private fun toStoreTimeZone(time: Long, zone: TimeZone): Long {
        // Shifts by the gap between the store and device offsets, both taken at `time`.
        // Example: store at UTC+3 (10,800,000 ms) and device at
        // UTC+1 (3,600,000 ms) give a 7,200,000 ms gap, so 12:00 on the device becomes 10:00.
        return time - (DateTimeZone.forTimeZone(zone).getOffset(time) -
                DateTimeZone.forTimeZone(TimeZone.getDefault()).getOffset(time))
    }

    /**
     * A null or empty search leaves the query as it is. Otherwise the text goes through
     * SearchKeyBuilder and is matched with the SearchAllFieldsInsensitive group.
     */
    fun applySearch(
        q: RealmQuery<OrderRealmEntity>,
        search: String?
    ): RealmQuery<OrderRealmEntity> =
        if (search.isNullOrEmpty())
            q
        else {
            val s = SearchKeyBuilder.build(search)
            q.applyGroupQuery2(SearchAllFieldsInsensitive(s))
        }

    /**
     * Keeps orders created strictly after [date].
     */
    fun applyCreateDate(q: RealmQuery<OrderRealmEntity>, date: Date): RealmQuery<OrderRealmEntity> =
        applyPredicate(q, arrayOf<Any?>(DateConverter.toRealmInstant(date)), GreaterThanPredicate("createDate"))

    /**
     * Adds at most one condition to [group]. No values add nothing, one value adds an equality
     * condition, and more values add an InCondition. Each condition is given the current number of
     * collected values when it is built.
     */
    fun addGroupCondition(group: ConditionGroup<*>, field: String, values: ArrayList<String>) {
        when (values.size) {
            0 -> Unit
            1 -> {
                val value = values.first()
                val parts = group.parts
                parts.conditions.add(EqualCondition(field, 1).invoke(parts.values.size) as String)
                parts.values.add(value)
            }
            else -> {
                val parts = group.parts
                parts.conditions.add(InCondition(field, ArrayList<Any>(values)).invoke(parts.values.size))
                parts.values.addAll(emptyList())
            }
        }
    }

    /**
     * An empty selection leaves the query unchanged. An item marked isEmptyOption adds both the
     * text "null" and the empty string, so it matches rows that hold either of them.
     */
    fun applySelectionFilter(
        q: RealmQuery<OrderRealmEntity>,
        selectedCustoms: List<FilterOrdersSelectionItem>,
        field: String
    ): RealmQuery<OrderRealmEntity> {
        if (selectedCustoms.isEmpty())
            return q

        val methods = ArrayList<String>()
        for (item in selectedCustoms) {
            if (!item.isEmptyOption) {
                methods.add(item.value)
                continue
            }
            methods.add("null")
            methods.add("")
        }
        return applyInFilter(q, field, methods)
    }

    /**
     * Zero values mean no constraint, not no matches. One value becomes equalTo and more become an
     * IN over the list.
     */
    fun applyInFilter(
        q: RealmQuery<OrderRealmEntity>,
        field: String,
        values: ArrayList<String>,
    ): RealmQuery<OrderRealmEntity> =
        when (values.size) {
            0 -> q
            1 -> q.equalTo(field, values.first())
            else -> q.inCollection(field, values)
        }

    /**
     * The base query for callers outside this class: live orders, with incomplete orders hidden
     * when the store flag is on.
     */
    fun ordersQuery(realm: TypedRealm): RealmQuery<OrderRealmEntity> =
        notDeletedQuery(realm, true)

    /**
     * The date bound needs both ends; if either is null, no date bound is added. Sample orders are
     * left out in both cases.
     */
    fun buildDateRangeQuery(realm: Realm, from: Date?, to: Date?): RealmQuery<OrderRealmEntity> {
        val query = if (from != null && to != null)
            applyPredicate(
                notDeletedQuery(realm, true),
                arrayOf<Any?>(DateConverter.toRealmInstant(from), DateConverter.toRealmInstant(to)),
                BetweenPredicate("createDate", 1)
            )
        else notDeletedQuery(realm, true)

        return excludeSampleOrders(query)
    }

    companion object {
        /**
         * Matches every order row, deleted ones included; the other queries narrow it from here.
         */
        fun truePredicate(r: TypedRealm): RealmQuery<OrderRealmEntity> =
            r.query(OrderRealmEntity::class, "TRUEPREDICATE")

        /**
         * Incomplete payments are hidden only when both the store flag and [groupOrders] are on.
         * Every caller in this class passes true.
         */
        fun notDeletedQuery(realm: TypedRealm, groupOrders: Boolean): RealmQuery<OrderRealmEntity> {
            var query = truePredicate(realm).equalTo("deletionDate", null)
            if (AppSettings.storeFlags.get().hideIncompleteOrders() && groupOrders) {
                query = query.notEqualTo(
                    "paymentStatus",
                    PaymentStatus.Incomplete.realmName()
                )
            }
            return query
        }

        /**
         * Leaves out orders whose id begins with either of the two sample prefixes.
         */
        fun excludeSampleOrders(q: RealmQuery<OrderRealmEntity>): RealmQuery<OrderRealmEntity> =
            applyPredicate(
                applyPredicate(q, arrayOf<Any?>("SAMPLE-"), NotIdBeginsWithPredicate()),
                arrayOf<Any?>("ПРИМЕР-"), NotIdBeginsWithPredicate()
            )
    }
}
