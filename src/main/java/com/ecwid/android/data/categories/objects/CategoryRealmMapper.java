package com.ecwid.android.data.categories.objects;

import com.ecwid.android.data.categories.api.storage.objects.CategoryRealmEntity;
import com.ecwid.android.data.products.objects.images.ImageReference;

import kotlin.collections.CollectionsKt;

import app.core2.TranslationMapper;

/**
 * Converts a stored category entity into the domain Category.
 */
public final class CategoryRealmMapper {

    public static final Category toCategory(CategoryRealmEntity realmEntity) {
        // Unlike the network mapper, no null defaults are applied here. The image reference uses
        // the same fixed null and true arguments, and a CategoryImage is created only when o() is
        // non-null.
        return new Category(
                realmEntity.c(),
                realmEntity.r(),
                realmEntity.l(),
                TranslationMapper.toLinkedMap(realmEntity.n()),
                realmEntity.e(),
                TranslationMapper.toLinkedMap(realmEntity.f()),
                CollectionsKt.toList(realmEntity.t()),
                realmEntity.s(),
                realmEntity.h(),
                realmEntity.g(),
                realmEntity.v(),
                realmEntity.d(),
                new ImageReference(null, realmEntity.w(), realmEntity.i(), realmEntity.j(), realmEntity.p(), null, true),
                realmEntity.o() != null
                        ? new CategoryImage(
                        realmEntity.o().b(),
                        realmEntity.o().c(),
                        realmEntity.o().a())
                        : null);
    }
}
