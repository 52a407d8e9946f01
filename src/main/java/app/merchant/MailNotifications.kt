/*
 * Email notification settings; low-stock emails stay on unless turned off.
 */
package app.merchant

data class MailNotifications(
    val adminNotificationEmails: List<String> = emptyList(),

    val customerNotificationFromEmail: String? = null,

    val lowStockNotificationEmailsEnabled: Boolean = true
)
