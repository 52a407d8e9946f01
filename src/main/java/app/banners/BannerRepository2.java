/*
 * Holds the banner field names and the SyncController passed in at construction. Nothing in this
 * class reads either of them, so callers use the public constant and field directly.
 */
package app.banners;

import java.util.List;

import app.auth3.SyncController;
import kotlin.collections.CollectionsKt;

public final class BannerRepository2 {

    /** Columns read from a banner object. */
    public static final List<String> BANNER_FIELDS = CollectionsKt.listOf(new String[]{"objectId", "updatedAt", "bannerName",
            "title", "subtitle", "ctaText", "surveyLink", "positionOrder", "appVersions_android", "appLanguage",
            "backgroundColor_android", "backgroundImageUrl_android"});

    /**
     * Public and final: the constructor sets it once, and callers read it directly.
     */
    public final SyncController parseStore;

    public BannerRepository2(@org.jetbrains.annotations.NotNull()
    SyncController parseStore) {
        this.parseStore = parseStore;
    }
}
