package v50

/** The network error dialog under the name that the sign-in sheet imports. */
typealias NetworkErrorDialog = network.NetworkErrorDialog
