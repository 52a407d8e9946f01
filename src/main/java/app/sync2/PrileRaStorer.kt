package app.sync2

import app.stats.UpsertCartsBatchLambda
import app.prilera.PrileRaPage
import app.realm2.LegacyRealm

internal object PrileRaStorer : Function1<PrileRaPage, Unit> {
    override fun invoke(page: PrileRaPage) {
        // Upserts the whole page in one user-realm write, then logs the batch size.
        page.prileRa.value.let { items ->
            SyncService.prileRaStorage
                .also {
                    // There is no empty check, so an empty page still opens a write.
                    LegacyRealm.writeUserRealm(UpsertCartsBatchLambda(items, it))
                }
                .apply { log.debug("insertOrReplaceAll(size = ${items.size})") }
        }
    }
}
