package transforms

/** Glide's centre-crop transformation under the name the category gallery gives it: the image fills its square. */
typealias ImageFallback = com.bumptech.glide.load.resource.bitmap.CenterCrop
