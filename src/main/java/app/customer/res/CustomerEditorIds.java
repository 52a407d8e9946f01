/*
 * Public static int view id constants, grouped by name prefix into contact field selector options,
 * customer editor screen views and contact input view parts. The fields are not final, so any code
 * can reassign them, and each is a plain int with no behaviour attached.
 */
package app.customer.res;

public final class CustomerEditorIds {
  /**
   * The thirteen fragment_contact_field_selector_ ids hold consecutive values, one per suffix, in
   * alphabetical order of their names.
   */
  public static int fragment_contact_field_selector_email = 2131362484;

  public static int fragment_contact_field_selector_facebook = 2131362485;

  public static int fragment_contact_field_selector_fb_messenger = 2131362486;

  public static int fragment_contact_field_selector_instagram = 2131362487;

  public static int fragment_contact_field_selector_other = 2131362488;

  public static int fragment_contact_field_selector_phone = 2131362489;

  public static int fragment_contact_field_selector_telegram = 2131362490;

  public static int fragment_contact_field_selector_tiktok = 2131362491;

  public static int fragment_contact_field_selector_viber = 2131362492;

  public static int fragment_contact_field_selector_website = 2131362493;

  public static int fragment_contact_field_selector_whatsapp = 2131362494;

  public static int fragment_contact_field_selector_x = 2131362495;

  public static int fragment_contact_field_selector_youtube = 2131362496;

  /**
   * The customer editor ids run consecutively from this value up to the taxes id, also in
   * alphabetical order of their names.
   */
  public static int fragment_customer_editor_add_address_button = 2131362527;

  public static int fragment_customer_editor_add_contact_button = 2131362528;

  public static int fragment_customer_editor_contacts_container = 2131362529;

  public static int fragment_customer_editor_container = 2131362530;

  public static int fragment_customer_editor_delete_button = 2131362531;

  public static int fragment_customer_editor_delete_divider = 2131362532;

  public static int fragment_customer_editor_email_editview = 2131362533;

  /**
   * The error and hint ids below are each followed by a paired divider id with the next value.
   */
  public static int fragment_customer_editor_email_error = 2131362534;

  public static int fragment_customer_editor_email_error_divider = 2131362535;

  public static int fragment_customer_editor_email_hint = 2131362536;

  public static int fragment_customer_editor_email_hint_divider = 2131362537;

  public static int fragment_customer_editor_gdpr_hint = 2131362538;

  public static int fragment_customer_editor_group = 2131362539;

  public static int fragment_customer_editor_marketing = 2131362540;

  public static int fragment_customer_editor_name_editview = 2131362541;

  public static int fragment_customer_editor_note_edittext = 2131362542;

  /**
   * A separate id from the note edit text itself, named as an overlay on it.
   */
  public static int fragment_customer_editor_note_edittext_clickable_overlay = 2131362543;

  public static int fragment_customer_editor_phone_editview = 2131362544;

  public static int fragment_customer_editor_shipping_address_container = 2131362545;

  public static int fragment_customer_editor_shipping_address_divider = 2131362546;

  public static int fragment_customer_editor_taxes = 2131362547;

  /**
   * These four ids use the same view name as CustomerContactInputViewStyleable, whose hint and
   * title indices match the hint and title ids here.
   */
  public static int view_customer_contact_input_edit_text = 2131364615;

  public static int view_customer_contact_input_guideline = 2131364616;

  public static int view_customer_contact_input_hint = 2131364617;

  public static int view_customer_contact_input_title = 2131364618;
}
