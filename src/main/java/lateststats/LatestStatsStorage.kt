/*
 * Keeps the last-update time of each data section in one Realm record and exposes each section as
 * a named field with get and set. Every field holds a setter and a getter lambda over that record,
 * and both operations go through RealmProvider.writeUserRealm, looking the record up first and
 * inserting a default one when none exists. Callers pass and receive java.util.Date, while the
 * record stores RealmInstant, and DateConverter converts both ways. LatestStatsClearer calls
 * getOrCreateEntity inside its own transaction to reset the same record.
 */
package lateststats

import com.ecwid.android.data.lateststats.api.storage.LatestStatsEntity
import datetime.DateConverter
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.ext.copyFromRealm
import io.realm.kotlin.ext.query
import io.realm.kotlin.types.RealmInstant
import logging.LogFactory
import app.realm2.LegacyRealm as RealmProvider
import java.util.Date

class LatestStatsStorage {

    private val log = LogFactory.create("LatestStatsStorageApi")

    private fun currentInstant(): RealmInstant {
        return DateConverter.now()
    }

    /**
     * Returns whichever record the query finds first, otherwise inserts a new default
     * LatestStatsEntity, so every field reads and writes that same record; it needs a
     * MutableRealm, hence a write context.
     */
    internal fun getOrCreateEntity(realm: MutableRealm): LatestStatsEntity =
        realm.query<LatestStatsEntity>()
            .first()
            .find() ?: realm.copyToRealm(LatestStatsEntity(), UpdatePolicy.ALL)

    inner class LatestStatsField(
        val name: String,
        private val setter: (LatestStatsEntity, Date) -> Unit,
        private val getter: (LatestStatsEntity) -> Date,
        setToNow: (LatestStatsEntity) -> Unit
    ) {
        fun getValue(): Date {
            // Goes through a write block because the record may have to be created; copyFromRealm
            // detaches it so the getter can read it after the block ends.
            val dbValue = RealmProvider.writeUserRealm { realm ->
                getOrCreateEntity(realm).copyFromRealm()
            }

            val value = getter(dbValue)

            log.write(name, value, "{} get() -> {}")

            return getter(dbValue)
        }

        fun setValue(value: Date) {
            // The setter changes the managed record inside the block, so the write belongs to that
            // transaction rather than to a detached copy.
            RealmProvider.writeUserRealm { realm ->
                setter(getOrCreateEntity(realm), value)
                log.write(name, value, "{} set({})")
            }
        }
    }

    /**
     * Each field below pairs a log label with one entity column, for example products with
     * productsUpdated.
     */
    val products = LatestStatsField(
        name = "products",
        setter = { e, d -> e.productsUpdated = DateConverter.toRealmInstant(d) },
        getter = { e -> DateConverter.toDate(e.productsUpdated) },
        setToNow = { e -> e.productsUpdated = currentInstant() }
    )

    val orders = LatestStatsField(
        name = "orders",
        setter = { e, d -> e.ordersUpdated = DateConverter.toRealmInstant(d) },
        getter = { e -> DateConverter.toDate(e.ordersUpdated) },
        setToNow = { e -> e.ordersUpdated = currentInstant() }
    )

    val profile = LatestStatsField(
        name = "profile",
        setter = { e, d -> e.profileUpdated = DateConverter.toRealmInstant(d) },
        getter = { e -> DateConverter.toDate(e.profileUpdated) },
        setToNow = { e -> e.profileUpdated = currentInstant() }
    )

    val categories = LatestStatsField(
        name = "categories",
        setter = { e, d -> e.categoriesUpdated = DateConverter.toRealmInstant(d) },
        getter = { e -> DateConverter.toDate(e.categoriesUpdated) },
        setToNow = { e -> e.categoriesUpdated = currentInstant() }
    )

    /**
     * Labelled discount coupons but backed by melmeVelUpdated, which LatestStatsClearer also
     * resets.
     */
    val discountCoupons = LatestStatsField(
        name = "discount coupons",
        setter = { e, d -> e.melmeVelUpdated = DateConverter.toRealmInstant(d) },
        getter = { e -> DateConverter.toDate(e.melmeVelUpdated) },
        setToNow = { e -> e.melmeVelUpdated = currentInstant() }
    )

    val abandonedSales = LatestStatsField(
        name = "abandoned sales",
        setter = { e, d -> e.abandonedSalesUpdated = DateConverter.toRealmInstant(d) },
        getter = { e -> DateConverter.toDate(e.abandonedSalesUpdated) },
        setToNow = { e -> e.abandonedSalesUpdated = currentInstant() }
    )

    val customers = LatestStatsField(
        name = "customers",
        setter = { e, d -> e.customersUpdated = DateConverter.toRealmInstant(d) },
        getter = { e -> DateConverter.toDate(e.customersUpdated) },
        setToNow = { e -> e.customersUpdated = currentInstant() }
    )

    /**
     * The only column here that LatestStatsClearer leaves unchanged.
     */
    val reviews = LatestStatsField(
        name = "reviews",
        setter = { e, d -> e.reviewsUpdated = DateConverter.toRealmInstant(d) },
        getter = { e -> DateConverter.toDate(e.reviewsUpdated) },
        setToNow = { e -> e.reviewsUpdated = currentInstant() }
    )

}
