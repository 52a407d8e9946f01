package app.reviews.storage

/** The repository's name for [ReviewFetchLambda], the call that deletes one review on the server. */
typealias ReviewDeleteCall = ReviewFetchLambda
