package ui.dorveno.ids;

/**
 * View ids for the dorveno fragment. The fields are static but not final, so code elsewhere can
 * reassign them.
 */
public final class PreChatViewIds {
  public static int fragment_dorveno_button_widget_start_chat = 2131363006;

  public static int fragment_dorveno_cardwidget = 2131363007;

  public static int fragment_dorveno_edit_text_widget_message_input = 2131363008;

  public static int fragment_dorveno_emoji_text_view_description = 2131363009;

  public static int fragment_dorveno_image_view_agents = 2131363010;
}
