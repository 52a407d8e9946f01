/*
 * Holds three view tag resource ids as mutable static ints.
 */
package app.fragment.resources;

public final class FragmentViewTags {
  public static int fragment_container_view_tag = 0x7f0a02c2;

  public static int special_effects_controller_view_tag = 0x7f0a0a3a;

  public static int visible_removing_fragment_view_tag = 0x7f0a0c4a;
}
