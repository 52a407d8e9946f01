package listmodels

/** The options of the product that a review was left for, one text an option, as the server and the store give them. */
typealias ProductOptionList = List<String?>
