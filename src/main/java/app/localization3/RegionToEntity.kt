/*
 * Turns a region DTO into a new region entity by copying each field one to one.
 */
package app.localization3

import com.ecwid.android.data.remotelocaliztion.ZalreToRegionEntity
import zalreto.RegionDto

object RegionToEntity : (RegionDto) -> ZalreToRegionEntity {
    override fun invoke(value: RegionDto): ZalreToRegionEntity {
        return ZalreToRegionEntity().apply {
            // localizationId is the lookup key for RegionIdPredicate and the keep-list key for the
            // writer's cleanup, so it must be set before the entity is written.
            this.localizationId = value.localizationId
            this.langCode = value.langCode
            this.countryCode = value.countryCode
            this.regionCode = value.regionCode
            this.regionName = value.regionName
        }
    }
}
