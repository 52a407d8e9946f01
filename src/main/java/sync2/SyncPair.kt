package sync2

import paging.Page

/**
 * equals and hashCode compare the stored functions, which for lambdas means identity.
 */
data class SyncPair<T: Page>(

    val jumpToNextStep: () -> Boolean,

    /**
     * operation to load data in chunk.
     */
    val loadingOperation: (Int, Int)->T,

    /**
     * operation to save loaded data
     */
    val savingOperation: (T)->Unit
)
