package app.progress.listener

/** The progress and end of a transfer, under the names that their users here import. */
typealias ProgressListener = progress.ProgressListener

typealias CompletionListener = progress.CompletionListener
