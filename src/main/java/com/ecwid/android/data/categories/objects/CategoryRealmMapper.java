/*
 * Builds a domain Category from a stored Realm entity, passing its fields straight into the
 * Category constructor in the same order the network mapper uses. Both mappers therefore fill the
 * same slots.
 */
package com.ecwid.android.data.categories.objects;

import com.ecwid.android.data.categories.api.storage.objects.CategoryRealmEntity;
import com.ecwid.android.data.products.objects.images.ImageReference;

import kotlin.collections.CollectionsKt;

import app.core2.TranslationMapper;

public final class CategoryRealmMapper {

    /**
     * The translation maps are built with TranslationMapper.toLinkedMap, not the toMap used for
     * network data. The stored subcategory sort order fills the slot the network mapper fills with
     * orderBy.
     */
    public static final Category toCategory(CategoryRealmEntity realmEntity) {
        // Unlike the network mapper, no null defaults are applied here. The image reference uses
        // the same fixed null and true arguments, and a CategoryImage is created only when the original
        // image is stored.
        return new Category(
                realmEntity.getCategoryId(),
                realmEntity.getParentId(),
                realmEntity.getName(),
                TranslationMapper.toLinkedMap(realmEntity.getNameTranslated()),
                realmEntity.getDescription(),
                TranslationMapper.toLinkedMap(realmEntity.getDescriptionTranslated()),
                CollectionsKt.toList(realmEntity.getProductIds()),
                realmEntity.getProductCount(),
                realmEntity.getEnabledProductCount(),
                realmEntity.getEnabled(),
                realmEntity.getSubcategorySortOrder(),
                realmEntity.getCategoryPageUrl(),
                new ImageReference(null, realmEntity.getThumbnailUrl(), realmEntity.getHdThumbnailUrl(), realmEntity.getImageUrl(), realmEntity.getOriginalImageUrl(), null, true),
                realmEntity.getOriginalImage() != null
                        ? new CategoryImage(
                        realmEntity.getOriginalImage().getUrl(),
                        realmEntity.getOriginalImage().getWidth(),
                        realmEntity.getOriginalImage().getHeight())
                        : null);
    }
}
