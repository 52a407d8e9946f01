/*
 * Converts one category from the network response into the domain Category. Every missing scalar
 * gets a fixed default: zero for numbers, false for the enabled flag and empty text for name and
 * description. The image reference is built from the four URL fields. Sized image details are
 * added only when the response carries an original image. The nullToEmpty helper handles the text
 * fields.
 */
package com.ecwid.android.data.categories.api.network.objects;

import com.ecwid.android.data.categories.objects.Category;
import com.ecwid.android.data.categories.objects.CategoryImage;
import com.ecwid.android.data.products.objects.images.ImageReference;

import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

import app.core2.TranslationMapper;

public final class CategoryNetworkMapper {

    public static final Category toCategory(CategoriesResponse.Category networkEntity) {
        // A missing id becomes 0, so the Category always has a numeric id even when the response
        // omits it.
        long id = networkEntity.getId() != null ? networkEntity.getId() : 0;
        // The parent id gets no default, so a missing parent stays null in the result.
        Long parentId = networkEntity.getParentId();
        String name = nullToEmpty(networkEntity.getName());
        Map<String, String> translatedNames = TranslationMapper.toMap(networkEntity.getNameTranslated());
        String description = nullToEmpty(networkEntity.getDescription());
        Map<String, String> translatedDescriptions = TranslationMapper.toMap(networkEntity.getDescriptionTranslated());
        // The ids are copied into a new list through toList, and a missing list becomes an empty
        // list, so the Category never holds a null list.
        List<Long> productIds = networkEntity.getProductIds() != null ? CollectionsKt.toList(networkEntity.getProductIds()) : CollectionsKt.emptyList();
        long productCount = networkEntity.getProductCount() != null ? networkEntity.getProductCount() : 0;
        long enabledProductCount = networkEntity.getEnabledProductCount() != null ? networkEntity.getEnabledProductCount() : 0;
        boolean enabled = networkEntity.getEnabled() != null ? networkEntity.getEnabled() : false;
        int orderBy = networkEntity.getOrderBy() != null ? networkEntity.getOrderBy() : 0;
        String categoryPageUrl = networkEntity.getUrl();
        // The first and sixth arguments are always null and the last is always true, the same as
        // in the Realm mapper, so categories from either source carry the same fixed values there.
        ImageReference imageReference = new ImageReference(
                null,
                networkEntity.getThumbnailUrl(),
                networkEntity.getHdThumbnailUrl(),
                networkEntity.getImageUrl(),
                networkEntity.getOriginalImageUrl(),
                null,
                true
        );
        CategoryImage image = null;
        // When the original image is absent, image stays null. When it is present, width and
        // height default to 0 one by one, so a width of 800 with no height gives an 800 by 0
        // image.
        if (networkEntity.getOriginalImage() != null) {
            CategoriesResponse.ImageDetails imageDetails = networkEntity.getOriginalImage();
            int width = imageDetails.getWidth() != null ? networkEntity.getOriginalImage().getWidth() : 0;
            int height = imageDetails.getHeight() != null ? networkEntity.getOriginalImage().getHeight() : 0;
            image = new CategoryImage(imageDetails.getUrl(), width, height);
        }

        return new Category(
                id,
                parentId,
                name,
                translatedNames,
                description,
                translatedDescriptions,
                productIds,
                productCount,
                enabledProductCount,
                enabled,
                orderBy,
                categoryPageUrl,
                imageReference,
                image
        );
    }

    /**
     * Returns the value unchanged unless it is null, in which case it returns an empty string.
     */
    private static String nullToEmpty(String value) {
        return value == null ? "" : value;
    }
}
