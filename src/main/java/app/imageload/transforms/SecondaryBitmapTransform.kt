package app.imageload.transforms

/** The second transformation of the app's list images: the corners rounded like the gallery's (transforms.RoundedCornersTransform). */
typealias SecondaryBitmapTransform = transforms.RoundedCornersTransform
