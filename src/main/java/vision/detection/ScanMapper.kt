package vision.detection

/** The scanner screen's barcode mapper; the screen holds one, and maps each detected barcode itself (ScannerFragment.ScanResultListener). */
class ScanMapper
