/*
 * Maps each barcode format constant to a fixed code-name string. The spellings differ in style:
 * QR_CODE stays uppercase and ITF is written out as interleaved2of5.
 */
package app.barcode;

import kotlin.NoWhenBranchMatchedException;

public final class BarcodeFormatNames {
  public static final String toCodeName(Code.BarcodeFormat barcodeFormat) {
    switch (barcodeFormat) {
      case QR_CODE:
        return "QR_CODE";
      case CODE_128:
        return "code128";
      case CODE_39:
        return "code39";
      case CODE_93:
        return "code93";
      case CODABAR:
        return "codabar";
      case DATA_MATRIX:
        return "datamatrix";
      case EAN_13:
        return "ean-13";
      case EAN_8:
        return "ean-8";
      case ITF:
        return "interleaved2of5";
      case UPC_A:
        return "upc-a";
      case UPC_E:
        return "upc-e";
      case PDF417:
        return "pdf417";
      case AZTEC:
        return "aztec";
      case UNKNOWN:
        return "unknown";
      default:
        // Reached only for a constant missing from the cases above, so an added format throws here
        // instead of getting a name.
        throw new NoWhenBranchMatchedException();
    }
  }

}
