/*
 * Holds animation resource ids for fragment open, close and fade transitions, each as an enter and
 * exit pair, in mutable static ints.
 */
package app.fragment.resources;

public final class FragmentAnimations {
  public static int fragment_close_enter = 0x7f020003;

  public static int fragment_close_exit = 0x7f020004;

  public static int fragment_fade_enter = 0x7f020005;

  public static int fragment_fade_exit = 0x7f020006;

  public static int fragment_open_enter = 0x7f020007;

  public static int fragment_open_exit = 0x7f020008;
}
