/*
 * Builds a ProductAttribute from a stored ProductAttributeRealmEntity. The id, name, value, type
 * and show flag are copied as they are, and both translated fields go through
 * TranslationMapper.map.
 */
package com.ecwid.android.data.products.objects;

import com.ecwid.android.data.products.api.storage.entities.ProductAttributeRealmEntity;

import app.core2.TranslationMapper;

public final class ProductAttributeMapper {
    public static final ProductAttribute toProductAttribute(ProductAttributeRealmEntity entity) {
        // The arguments are positional, so the translated name sits third and the translated value
        // fifth. Changing the ProductAttribute constructor's parameter order would silently swap
        // fields here.
        return new ProductAttribute(entity.getAttributeId(),
                entity.getName(),
                TranslationMapper.map(entity.getNameTranslated()),
                entity.getValue(),
            TranslationMapper.map(entity.getValueTranslated()),
                entity.getType(),
                entity.getShow());
    }
}
