package app.imagecache

/** The transformation that a loaded (non-fallback) image ends with: Glide's fit-centre, keeping it within the view. */
typealias DefaultBitmapTransform = com.bumptech.glide.load.resource.bitmap.FitCenter
