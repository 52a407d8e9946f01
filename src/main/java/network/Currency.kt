package network

/** The currency as the profile, selection and pricing code name it. */
typealias Currency = app.profile3.Currency
