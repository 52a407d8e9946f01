/*
 * Syncs product types and then chains into the products sync. Types are loaded from the server,
 * mapped to local models with defaults for missing fields, and saved in one Realm action together
 * with the list of server ids. After that the products sync is restored or run.
 */
package app.sync2

import app.core2.CallExecutor
import app.producttype.ProductType
import app.producttype.ProductTypeAttribute
import app.producttypes.storage.ProductTypeSaveAction
import app.realm2.LegacyRealm
import stats.DateSupplier
import app.sync2.SyncService.SyncListener

class ProductTypesSync : (CachePolicy, SyncListener) -> Unit {

    /**
     * Loads product types from the server, stores them locally and then starts the products sync.
     */
    override fun invoke(sync: CachePolicy, listener: SyncListener) {
        val networkTypes = CallExecutor.executeChecked(SyncService.productTypesApi.loadProductClasses())
        val productTypes = networkTypes.map {
            // Null network fields become 0, empty strings, an empty map or an empty attribute
            // list, so several types without ids would all get id 0.
            ProductType(
                productTypeId = it.id ?: 0,
                name = it.name ?: "",
                googleTaxonomy = it.googleTaxonomy,
                attributes = it.attributes?.map {
                    ProductTypeAttribute(
                        id = it.id ?: 0,
                        name = it.name ?: "",
                        nameTranslated = it.nameTranslated ?: emptyMap(),
                        type = it.type ?: "",
                        show = it.show ?: "",
                    )
                } ?: emptyList()
            )
        }
        val productTypeStorage = SyncService.productTypeStorage
        // These are the ids present on the server, and they are passed to the save action
        // alongside the types.
        val productTypeIdsOnServer = productTypes.map { it.productTypeId }
        LegacyRealm.doAction(
            ProductTypeSaveAction(ArrayList(productTypes), productTypeStorage, ArrayList(productTypeIdsOnServer))
        )
        productTypeStorage.log.debug("insertOrReplaceAllAndRemoveOther(size = ${productTypeIdsOnServer.size})")
        SyncService.logger.logArg(productTypes.size, "Product types sync finished. Updated {} types.")
        // This starts only after the types are saved. The local date comes from StoreProvider and
        // the remote date from the stats' products update date (ItemIdSelector2).
        SyncService.restoreOrRunSync(
            tag = "products",
            localDateProvider = StoreProvider,
            remoteDateSupplier = DateSupplier(SyncService.syncRepository, ItemIdSelector2),
            cancellable = sync,
            listener = listener,
            block = ProductsSyncStarter(sync, listener),
        )
    }
}
