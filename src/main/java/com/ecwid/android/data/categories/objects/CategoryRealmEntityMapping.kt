package com.ecwid.android.data.categories.objects

import com.ecwid.android.data.categories.api.storage.objects.CategoryRealmEntity

/** The stored category as the app's [Category], by [CategoryRealmMapper]. */
fun CategoryRealmEntity.toCategory(): Category = CategoryRealmMapper.toCategory(this)
