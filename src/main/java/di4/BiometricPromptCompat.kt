package di4

/** The order directions screen's repository under the name that this module registers it by. */
typealias BiometricPromptCompat = orderdirection.DirectionsRepository
