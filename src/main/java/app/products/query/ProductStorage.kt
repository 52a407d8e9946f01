/*
 * Stores products in the user's Realm and reads them back as Product objects. Writes merge each
 * incoming product into the stored row with the same productId, or create a row when none exists.
 * Reads chain query helpers: database filters, the sort by name and id, in-memory stock filters,
 * then pagination. buildProductPage then maps each entity together with its product type. The
 * inner classes are Realm-to-result functions, each running one such chain against the Realm it is
 * handed.
 */
package app.products.query

import app.combinations.ProductVariation as Combination
import app.combinations.ProductVariationOptionMapper
import app.entity.EntityUpdates
import app.logging.LoggerFactory
import app.product.model.ProductsPage
import app.producttype.ProductType
import app.producttypes.storage.ProductTypeListLoader
import app.producttypes.storage.ProductTypeStorage
import app.query2.applyGroupQuery2
import app.realm.predicates.equalTo
import app.realm.predicates.findFirst
import app.realm.predicates.sortBy
import app.realm2.LegacyRealm
import app.realm2.RealmHelper
import app.sync2.DispatchingHandler
import search.SearchKeyBuilder
import app.realm.util.UploadingImageRealmWriter
import com.ecwid.android.data.products.api.storage.entities.ProductCombinationRealmEntity
import com.ecwid.android.data.products.api.storage.entities.ProductRealmEntity
import com.ecwid.android.data.products.objects.Product
import com.ecwid.android.data.products.objects.ProductRealmEntityMapper
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.Realm
import io.realm.kotlin.TypedRealm
import io.realm.kotlin.query.RealmQuery
import io.realm.kotlin.query.RealmResults
import io.realm.kotlin.query.Sort
import realmcascade.RealmCascadeDelete

class ProductStorage {
    val log = LoggerFactory.getLogger("ProductsStorageApi")
    val productTypeCache = ProductTypeStorage()
    /**
     * Built on first use; the factory finds the stored entity whose productId equals the incoming
     * product's, and the insert methods pair it with the entity update context.
     */
    private val updateContext = lazy {
        EntityUpdates.EntityBinding(
            { product: Product -> productsQuery(this).equalTo("productId", product.productId) },
            ProductRealmEntity.updateContext
        )
    }

    /**
     * Keeps only entities that are both in stock and enabled, in the order the results already
     * have.
     */
    fun RealmResults<ProductRealmEntity>.filterInStockEnabled(): ArrayList<ProductRealmEntity> {
        val entities = ArrayList<ProductRealmEntity>()
        for (it in this) {
            if (it.inStock && it.enabled) {
                entities.add(it)
            }
        }
        return entities
    }

    fun RealmResults<ProductRealmEntity>.filterLowStock(): ArrayList<ProductRealmEntity> {
        val entities = ArrayList<ProductRealmEntity>()
        for (it in this) {
            // A missing warningLimit counts as 0, so a product with quantity 0 and no limit still
            // qualifies; quantity 3 with warningLimit 5 gives true.
            val isProductMinQuantity = it.quantity <= (it.warningLimit ?: 0L)
            // A combination without its own quantity uses the product's. For example, product
            // quantity 2 and a combination with null quantity and warningLimit 2 gives 2 <= 2,
            // which flags the whole product.
            val isCombinationMinQuantity = it.combinations.any { combination ->
                (combination.quantity ?: it.quantity) <= (combination.warningLimit ?: 0L)
            }
            // Products that are out of stock are always listed
            val isLowStock = !it.inStock || isProductMinQuantity || isCombinationMinQuantity
            // Disabled products are dropped however low their stock is.
            if (it.enabled && isLowStock) {
                entities.add(it)
            }
        }
        return entities
    }

    fun filterByQuery(
        query: RealmQuery<ProductRealmEntity>,
        queryString: String,
    ): RealmQuery<ProductRealmEntity> {
        // The text becomes a search key whose grouped conditions are added to the query; the query
        // is returned unexecuted.
        val searchKey = SearchKeyBuilder.build(queryString)
        return query.applyGroupQuery2(DispatchingHandler(1, searchKey)::invoke)
    }

    fun Iterable<ProductRealmEntity>.buildProductPage(
        offset: Int,
        size: Int,
    ): ProductsPage {
        // Product types are read once per call. Each entity is then matched by productTypeId with
        // a linear search, and no match passes a null type to the mapper.
        val types: List<ProductType> = LegacyRealm.readUserRealm(ProductTypeListLoader(productTypeCache))
        val products = map {
            val productType = types.find { pt -> pt.productTypeId == it.productTypeId }
            ProductRealmEntityMapper.fromRealmEntity(it, productType)
        }
        // The page carries the requested offset and size as given, not the number of products it
        // holds.
        return ProductsPage(offset, size, ArrayList(products))
    }

    private fun combinationQuery(realm: Realm): RealmQuery<ProductCombinationRealmEntity> {
        return realm.query(ProductCombinationRealmEntity::class)
    }

    /**
     * Delegates straight to findProductById, with no suspending step of its own.
     */
    suspend fun productByIdCoroutine(productId: Long): Product? {
        return findProductById(productId)
    }

    fun findProductById(productId: Long): Product? {
        return LegacyRealm.readUserRealm {
            val entity =
                productsQuery(it).equalTo("productId", productId).first().find()
            // Unlike buildProductPage, the type comes from productTypeCache for this single
            // entity.
            entity?.let { ProductRealmEntityMapper.fromRealmEntity(it, productTypeCache.findProductType(it.productTypeId)) }
        }
    }

    suspend fun combinationByIdCoroutine(combinationId: Long): Combination? {
        return LegacyRealm.readUserRealm {
            // Only the first match is used; no match returns null.
            val entity = combinationQuery(it).equalTo("combinationId", combinationId).first().find()
            entity?.let { ProductVariationOptionMapper.toProductVariationOption(it) }
        }
    }

    fun saveProduct(product: Product) {
        LegacyRealm.writeRealmWithTrace("Product", RealmHelper.getUserRealm()) {
            it.insertOrReplace(product)
        }
        // Logged after the write block returns.
        log.debug(product.productId, product, "insertOrReplace(product = {}) -> {}")
    }

    fun saveProducts(products: Collection<Product>) {
        LegacyRealm.writeRealmMaybeTraced("Products", products.size) {
            it.insertOrReplaceAll(products)
        }
        log.debug(products.size, "insertOrReplaceAll(size = {})")
    }

    /**
     * Метод не удаляет данные, а только обновляет, чтобы они не теряли связь с сущностями.
     */
    private fun MutableRealm.insertOrReplaceAll(products: Collection<Product>) {
        with(updateContext.value) {
            for (data in products) {
                // One lookup query per product, so each product is matched against its own stored
                // row.
                val updateQuery = factory(this@insertOrReplaceAll, data)

                val realmObject = findFirst(updateQuery)
                if (realmObject != null) {
                    // The stored recurring charge settings that the update replaces are deleted, so none is left unlinked.
                    realmObject.subscriptionSettings?.let { RealmCascadeDelete.deleteObjectLists(this@insertOrReplaceAll, it.recurringChargeSettings) }
                    // Updating the found object in place keeps it the same Realm object.
                    mapper.binding.update(data, realmObject)
                } else {
                    // Products with no stored row are created from the mapper and written through
                    // the image-aware writer.
                    UploadingImageRealmWriter.write(this@insertOrReplaceAll, mapper.creator(data))
                }
            }
        }
    }

    /**
     * Single-product form of the same lookup, delete and update-or-create steps as
     * insertOrReplaceAll; the two must change together.
     */
    private fun MutableRealm.insertOrReplace(data: Product) {
        with(updateContext.value) {
            val updateQuery = factory(this@insertOrReplace, data)
            val realmObject = findFirst(updateQuery)
            if (realmObject != null) {
                realmObject.subscriptionSettings?.let { RealmCascadeDelete.deleteObjectLists(this@insertOrReplace, it.recurringChargeSettings) }
                mapper.binding.update(data, realmObject)
            } else {
                UploadingImageRealmWriter.write(this@insertOrReplace,
                    mapper.creator(data))
            }
        }
    }

    // The forms in which the product queries call the helpers of this class.
    @JvmName("filterInStockEnabledOf")
    fun filterInStockEnabled(results: RealmResults<ProductRealmEntity>) = results.filterInStockEnabled()

    @JvmName("filterLowStockOf")
    fun filterLowStock(results: RealmResults<ProductRealmEntity>) = results.filterLowStock()

    @JvmName("buildProductPageOf")
    fun buildProductPage(products: Iterable<ProductRealmEntity>, offset: Int, size: Int) =
        products.buildProductPage(offset, size)

    fun <T> paginate(offset: Int, size: Int, list: List<T>) = list.paginate(offset, size)

    fun sortByNameAndId(query: RealmQuery<ProductRealmEntity>) = query.sortByNameAndId()

    fun productsQuery(realmRead: TypedRealm): RealmQuery<ProductRealmEntity> {
        return realmRead.query(ProductRealmEntity::class)
    }

    companion object {
        /**
         * Sorts by case-insensitive name ascending, then exact name descending, then productId
         * descending. The productId step gives equal names a fixed order, so offsets select the
         * same rows between calls.
         */
        fun RealmQuery<ProductRealmEntity>.sortByNameAndId(): RealmQuery<ProductRealmEntity> {
            return this.sortBy(listOf("nameInsensitive" to Sort.ASCENDING, "name" to Sort.DESCENDING,
                "productId" to Sort.DESCENDING))
        }
    }

    /**
     * Only enabled, limited-stock products are fetched and sorted by name. The low-stock filter
     * and the MinQuantityGetter/IsMinQuantityInVariationGetter ordering run in memory. Because
     * sortedWith is stable, ties keep the name-and-id order, and offset counts the filtered list.
     */
    inner class LowStockSortedPage(private val offset: Int, private val size: Int) : Function1<Realm, ProductsPage> {

       override fun invoke(realm: Realm): ProductsPage {

            val products =
                productsQuery(realm)
                    .equalTo("enabled", true)
                    .equalTo("unlimited", false)
                    .sortByNameAndId()
                    .find()
                    .filterLowStock()
                    .sortedWith(compareBy(MinQuantityGetter, IsMinQuantityInVariationGetter))
                    .paginate(offset, size)

            // Logs the requested offset and how many products this page actually holds.
            log.debug(offset, products.size, "getLowStockSorted(offset = {}, size = {})")

            return products.buildProductPage(offset, size)
        }
    }

    inner class SampleProductsPage(private val offset: Int, private val size: Int) :
        Function1<Realm, ProductsPage> {
        override fun invoke(realm: Realm): ProductsPage {
            // Sample products in name-and-id order, paged in memory after the whole result is
            // read.
            val products = productsQuery(realm)
                .equalTo("isSampleProduct", true)
                .sortByNameAndId()
                .find()
                .paginate(offset, size)

            log.debug(offset, products.size, "getSamples(offset = {}, size = {})")

            return products.buildProductPage(offset, size)
        }
    }

    internal inner class ProductByUpcSearch(private val upc: String) :
        Function1<Realm, Product?> {
        override fun invoke(realm: Realm): Product? {
            // Filters on the type and value of attributes reached through the product's
            // combinations. The first product found is mapped with its cached product type, or
            // null is returned.
            val product = productsQuery(realm)
                .equalTo("combinations.attributes.type", "UPC")
                .equalTo("combinations.attributes.value", upc)
                .first()
                .find()

            return product?.let {
                ProductRealmEntityMapper.fromRealmEntity(it, productTypeCache.findProductType(it.productTypeId))
            }
        }
    }

    internal inner class CombinationIdByUpcSearch(private val upc: String) :
        Function1<Realm, Long?> {
        override fun invoke(realm: Realm): Long? {
            // Returns the id of the first combination with a UPC attribute equal to upc, or null
            // when none matches.
            return combinationQuery(realm)
                .equalTo("attributes.type", "UPC")
                .equalTo("attributes.value", upc)
                .first()
                .find()?.combinationId
        }
    }

    internal inner class ProductByUpcLookup(private val upc: String) : Function1<Realm, Product?> {
        override fun invoke(realm: Realm): Product? {
            // Runs the same query as ProductByUpcSearch.
            val product = productsQuery(realm)
                .equalTo("combinations.attributes.type", "UPC")
                .equalTo("combinations.attributes.value", upc)
                .first()
                .find()

            return product?.let {
                ProductRealmEntityMapper.fromRealmEntity(it, productTypeCache.findProductType(it.productTypeId))
            }
        }
    }

    internal inner class CombinationIdByUpcLookup(private val upc: String) :
        Function1<Realm, Long?> {
        override fun invoke(realm: Realm): Long? {
            // Runs the same query as CombinationIdByUpcSearch.
            return combinationQuery(realm)
                .equalTo("attributes.type", "UPC")
                .equalTo("attributes.value", upc)
                .first()
                .find()?.combinationId
        }
    }

    internal inner class ProductsByIdsQuery(private val productIds: List<Long>) : Function1<Realm, List<Product>> {

        override fun invoke(realm: Realm): List<Product> {
            // An empty id list returns at once without querying.
            if (productIds.isEmpty()) {
                return emptyList()
            }
            // One query per id. Unknown ids are skipped, results follow the order of productIds,
            // repeated ids repeat products, and each is mapped with a null product type.
            val products = productIds.mapNotNull { id ->
                productsQuery(realm).equalTo("productId", id).first().find()
            }.map { ProductRealmEntityMapper.fromRealmEntity(it, null) }

            return products
        }
    }

    internal inner class SampleProductIdsQuery : Function1<Realm, List<Long>> {
        override fun invoke(realm: Realm): List<Long> {
            // Returns ids of every sample product, unsorted and unpaged.
            return productsQuery(realm).equalTo("isSampleProduct", true).find().map { it.productId }
        }

    }

    fun <T> List<T>.paginate(offset: Int, size: Int) : List<T> {
        // With 5 items, offset 3 and size 10, this returns the last 2 items; an offset at or past
        // the end returns an empty list. A negative offset or size makes drop or take throw
        // IllegalArgumentException.
        return drop(offset).take(size)
    }
}
