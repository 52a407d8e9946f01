package productfiles

/** The user means to add a file to product [productId]: its details screen answers with the file picker or the e-goods upgrade. */
data class FileAddingIntention(val productId: Long)
