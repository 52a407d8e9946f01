package app.orderfilter

/** The orders filter's coupon pages, read from [dataSource]. */
class FilterOrdersRepositories(val dataSource: FilterOrdersDataSource) {

    /**
     * Reads a page of the coupons whose code matches [query]: the chosen [codes] in full, then [limit] of the others
     * from [offset].
     */
    fun getDiscountCoupons(query: String?, codes: List<String>, offset: Int, limit: Int): () -> Any =
        DeferredQueryLambda(this, query, ArrayList(codes), offset, limit, 0)

    /** The shipping method names of the stored orders that contain [query]. */
    suspend fun loadShippingMethodNames(query: String?): List<String> = LoadShippingMethods(dataSource, query)()

    /** The payment method names of the stored orders that contain [query]. */
    suspend fun loadPaymentMethodNames(query: String?): List<String> = LoadPaymentMethods(dataSource, query)()

    /** The shipping carrier names of the stored orders that contain [query]. */
    suspend fun loadCarrierFieldNames(query: String?): List<String> = ShippingCarrierNamesTask(dataSource, query).load()
}
