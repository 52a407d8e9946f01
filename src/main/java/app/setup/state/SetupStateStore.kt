/*
 * Keeps the store-setup checklist flags in step with a remote storage entry. syncFromServer reads
 * and parses the stored value into a StoreSetupSnapshot, applies it through SetupStateApplier and
 * marks the store loaded. Changes to tracked properties arrive at onPropertyChanged, which builds
 * a snapshot and uploads it in the background. The shared applyingRemote flag links the two paths,
 * and a cache invalidation clears loaded.
 */
package app.setup.state

import app.account.CacheStateListener
import app.core2.CallExecutor
import app.core2.IgnoreThrowable
import app.core2.UnitCallback
import config.ApiConfig
import app.storage2.AppStorageClient
import app.storage2.DeferredAction
import app.storage2.StoreSetupReader
import app.storesetup.StoreSetupSnapshot
import com.ecwid.android.data.appstorage.api.network.objects.AvailableItem
import com.ecwid.android.data.appstorage.api.network.objects.Group
import com.ecwid.android.data.appstorage.api.network.objects.StoreSetupNetworkParams
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.IOException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.reflect.KMutableProperty0

class SetupStateStore : StarterSitePreferences(), CacheStateListener {

    companion object {
        // Set while server state is being applied, so the resulting property changes are not uploaded back.
        internal val applyingRemote = AtomicBoolean(false)
    }

    private val storage = AppStorageClient()

    /**
     * Names of the tracked properties, computed once; a change to any other property does not
     * trigger an upload.
     */
    private val propertyNames: List<String> by lazy {
        listOf(
            ::isSiteEdited,
            ::isProductCreated,
            ::isProductFromWizardCreated,
            ::isSampleProductsDeleted,
            ::isShippingSet,
            ::isPaymentSet,
            ::isOrderPlaced,
            ::isBusinessParametersFilled,
            ::isStoreSetupParametersFilled,
            ::isStoreCoverChanged,
            ::isStoreNameOrAddressChanged
        ).map { it.name }
    }

    internal val loaded = AtomicBoolean(false)

    init {
        // Registers the instance for cache notifications when it is created, so onCacheInvalidated
        // can reset loaded.
        CacheStateListener.Registry.register(this)
    }

    override fun onCacheInvalidated() {
        loaded.set(false)
    }

    override fun onPropertyChanged(property: KMutableProperty0<*>) {
        if (propertyNames.contains(property.name)) {
            uploadState()
        }
    }

    @Throws(IOException::class)
    fun syncFromServer(): Boolean {
        val snapshot = CallExecutor.executeLazily(StoreSetupReader(storage))
            .let { response ->
                ApiConfig.gson.fromJson(StoreSetupNetworkParams::class.java, response.value)
            }
            ?.let { params ->
                val site = params.getGroup("site")
                val store = params.getGroup("store")
                // Items and top-level flags fall back to false when absent, so a missing site or
                // store group reads as nothing completed and not hidden; each group's hidden value
                // becomes the matching parameters-filled flag.
                StoreSetupSnapshot(
                    storeNameOrAddressChanged = params.siteNameOrAddressChanged ?: false,
                    coverChanged = params.coverChanged ?: false,
                    productFromWizardCreated = params.productAdded ?: false,
                    siteEdited = site?.isComplete("starterSite") ?: false,
                    productCreated = site?.isComplete("addProduct") ?: false,
                    sampleProductsDeleted = site?.isComplete("sampleDeleted") ?: false,
                    shippingSet = store?.isComplete("shipping") ?: false,
                    paymentSet = store?.isComplete("payment") ?: false,
                    orderPlaced = store?.isComplete("placeOrder") ?: false,
                    businessParametersFilled = site?.hidden ?: false,
                    storeSetupFilled = store?.hidden ?: false
                )
            }
        // A null parse result leaves the properties untouched, yet loaded is still set and false
        // is returned, so callers can tell nothing was applied.
        snapshot?.let {
            val applier = SetupStateApplier(it, 0)
            // The flag is cleared in finally, so an exception while applying cannot leave uploads
            // blocked.
            applyingRemote.set(true)
            try {
                applier.invoke(this)
            } finally {
                applyingRemote.set(false)
            }
        }
        loaded.set(true)
        return snapshot != null
    }

    internal fun uploadState() {
        // Returns early while server state is being applied, which stops syncFromServer from
        // echoing back the values it just wrote.
        if (applyingRemote.get()) return

        // Captured on the calling thread before the background work starts, so the upload carries
        // the values as of this call. Four flags come straight from prefs with their own defaults,
        // and the two parameters-filled values default to true when unset.
        val snapshot = StoreSetupSnapshot(
            storeNameOrAddressChanged = isStoreNameOrAddressChanged,
            coverChanged = prefs.getBoolean("is_cover_changed", false),
            productFromWizardCreated = prefs.getBoolean("is_product_from_wizard_created", false),
            siteEdited = isSiteEdited,
            productCreated = isProductCreated,
            sampleProductsDeleted = isSampleProductsDeleted,
            shippingSet = isShippingSet,
            paymentSet = isPaymentSet,
            orderPlaced = isOrderPlaced,
            businessParametersFilled = prefs.getBoolean("is_business_parameters_filled_preferences", true),
            storeSetupFilled = prefs.getBoolean("is_store_setup_filled_preferences", true)
        )

        // The network call runs on the io scheduler and its result is delivered on the main
        // thread; failures go to IgnoreThrowable instead of reaching the caller.
        Single.fromCallable {
            // Uses the same group names and item keys that syncFromServer parses, with each
            // group's hidden value taken from its parameters-filled flag.
            val site = Group(
                "site",
                snapshot.businessParametersFilled,
                listOf(
                    AvailableItem("starterSite", snapshot.siteEdited),
                    AvailableItem("addProduct", snapshot.productCreated),
                    AvailableItem("sampleDeleted", snapshot.sampleProductsDeleted)
                )
            )
            val store = Group(
                "store",
                snapshot.storeSetupFilled,
                listOf(
                    AvailableItem("shipping", snapshot.shippingSet),
                    AvailableItem("payment", snapshot.paymentSet),
                    AvailableItem("placeOrder", snapshot.orderPlaced)
                )
            )
            val params = StoreSetupNetworkParams(
                snapshot.storeNameOrAddressChanged,
                snapshot.coverChanged,
                snapshot.productFromWizardCreated,
                listOf(site, store)
            )
            CallExecutor.execute(DeferredAction(0, storage, params))
            Unit
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ UnitCallback.invoke(it) }, { IgnoreThrowable.invoke(it) })
    }
}
