/*
 * Lists attribute ids for the Fragment and FragmentContainerView styleables. Each index constant
 * gives an attribute's position in its array, so Fragment_android_tag = 2 picks the third Fragment
 * entry.
 */
package app.fragment.resources;

public final class FragmentStyleables {
  public static int[] Fragment = {
      0x01010003, 0x010100d0, 0x010100d1
  };

  public static int Fragment_android_id = 1;

  public static int Fragment_android_tag = 2;

  public static int Fragment_android_name = 0;

  public static int[] FragmentContainerView = {
      0x01010003, 0x010100d1
  };

  public static int FragmentContainerView_android_tag = 1;

  public static int FragmentContainerView_android_name = 0;
}
