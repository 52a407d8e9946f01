package ui.dorveno.ids;

/**
 * Layout id for the dorveno fragment; like the view ids, the field can be reassigned.
 */
public final class PreChatLayoutIds {
  public static int fragment_dorveno = 2131558604;
}
