/*
 * Maps integer codes to barcode formats in a single read-only lookup table, where each code is a
 * distinct power of two from 1 to 4096.
 */
package barcode;

import java.util.Map;

import app.barcode.Code;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class BarcodeFormats {
    /**
     * Looking up a code that is not one of the thirteen keys, such as 3, returns null rather than
     * any combined format.
     */
    public static final Map<Integer, Code.BarcodeFormat> FORMATS = MapsKt.mapOf(TuplesKt.to(1, Code.BarcodeFormat.CODE_128), TuplesKt.to(2, Code.BarcodeFormat.CODE_39), TuplesKt.to(4, Code.BarcodeFormat.CODE_93), TuplesKt.to(8, Code.BarcodeFormat.CODABAR), TuplesKt.to(16, Code.BarcodeFormat.DATA_MATRIX), TuplesKt.to(32, Code.BarcodeFormat.EAN_13), TuplesKt.to(64, Code.BarcodeFormat.EAN_8), TuplesKt.to(128, Code.BarcodeFormat.ITF), TuplesKt.to(256, Code.BarcodeFormat.QR_CODE), TuplesKt.to(512, Code.BarcodeFormat.UPC_A), TuplesKt.to(1024, Code.BarcodeFormat.UPC_E), TuplesKt.to(2048, Code.BarcodeFormat.PDF417), TuplesKt.to(4096, Code.BarcodeFormat.AZTEC));
}
