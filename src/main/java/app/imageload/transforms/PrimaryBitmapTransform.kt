package app.imageload.transforms

/** The first transformation of the app's list images: Glide's centre crop, so the image fills its view. */
typealias PrimaryBitmapTransform = com.bumptech.glide.load.resource.bitmap.CenterCrop
