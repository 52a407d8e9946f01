package app.barcode

/** One scanned barcode: its text and the format it was read in. */
data class Code(val value: String, val format: BarcodeFormat) {

    val text: String
        get() = value

    enum class BarcodeFormat {
        CODE_128, CODE_39, CODE_93, CODABAR, DATA_MATRIX, EAN_13, EAN_8, ITF, QR_CODE, UPC_A, UPC_E, PDF417, AZTEC, UNKNOWN;

        /** The name under which the format is saved and reported; fromName reads it back. */
        val formatName: String
            get() = name

        companion object {
            /** An unknown or blank name gives UNKNOWN. */
            @JvmStatic
            fun fromName(name: String): BarcodeFormat = entries.firstOrNull { it.formatName == name } ?: UNKNOWN
        }
    }
}
