package errors

/** The account settings reader that the product details screen hands its presenter (Koin binds the settings manager under it). */
typealias ErrorResult = app.auth3.Analytics
