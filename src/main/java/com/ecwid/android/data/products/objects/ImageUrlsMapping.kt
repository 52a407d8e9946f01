package com.ecwid.android.data.products.objects

import com.ecwid.android.data.products.api.storage.entities.ImageDataReferenceRealmEntity
import media.ProductImage.ImageUrls

/** The sizes of a stored image, as ImageDataReferenceRealmEntity(imageUrls) stores them; none for a missing image. */
fun toImageUrls(imageData: ImageDataReferenceRealmEntity?): ImageUrls = ImageUrls(
    original = imageData?.imageOriginalUrl,
    large = imageData?.image1500pxUrl,
    medium = imageData?.image800pxUrl,
    small = imageData?.image400pxUrl,
    thumbnail = imageData?.image160pxUrl,
)
