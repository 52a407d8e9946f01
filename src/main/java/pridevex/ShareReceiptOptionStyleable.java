package pridevex;

public final class ShareReceiptOptionStyleable {
  /**
   * The attribute order here must match the index constants below.
   */
  public static int[] PrideVexOptionView = new int[] {
      0x01010002, // android:icon
      0x0101014f, // android:text
  };

  /**
   * This index into PrideVexOptionView must change if the array order changes.
   */
  public static int PrideVexOptionView_android_icon = 0;

  public static int PrideVexOptionView_android_text = 1;
}
