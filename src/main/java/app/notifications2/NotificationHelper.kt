/*
 * Registers every notification channel when constructed and posts notifications built from
 * NotificationData onto them. The orders channel's sound is picked from the sound preference, and
 * each other known orders channel id is deleted, so only the selected orders channel remains.
 * Callers get pending intents from createPendingIntent and pass them inside NotificationData to
 * postNotification. The lazily fetched NotificationManager is shared by all of these calls. Each
 * call on it goes through a null check, so without a manager nothing is created or posted.
 */
package app.notifications2

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.net.Uri
import androidx.core.app.NotificationCompat
import app.di10.AppResources
import app.notifications2.NotificationHelper.NotificationChannelId.*
import app.notifications2.NotificationHelper.NotificationGroup.ORDERS_REMINDER
import app.notifications2.NotificationSound.*
import app.resources.ColorResources
import app.strings.StringResources
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import java.security.SecureRandom
import java.util.Date

/**
 * settings is read each time the sound preference is needed, both in init and in
 * getChannelForSound, so those mappings must agree.
 */
class NotificationHelper(val context:Context, val imageRepository: IconSizeHolder, val settings:NotificationPreferences){
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /**
     * Source of the random request codes in createPendingIntent.
     */
    val random = SecureRandom()

    /**
     * The safe cast yields null instead of throwing when the service is missing or of another
     * type.
     */
    val notificationManagerLazy = lazy {
        context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
    }

    /**
     * A channel's sound cannot be changed by the app once the channel exists, so each sound gets
     * its own channel id and the preference selects which one to create.
     */
    init {
        val channelForSound = getChannelForSound()
        // The long variants reuse the labels of their short variants, so BLUEBELLS and
        // BLUEBELLS_LONG give channels with the same visible title.
        val soundTypeResource = when(settings.getSoundPreference()){
            CASH_REGISTER -> StringResources.notification_sound_cash_register
            BLUEBELLS -> StringResources.notification_sound_bluebells
            HOTEL_BELL -> StringResources.notification_sound_hotel_bell
            SATELLITE_BLIP -> StringResources.notification_sound_satelite
            ARRIVAL -> StringResources.notification_sound_arrival
            DEFAULT -> StringResources.notification_sound_system
            BLUEBELLS_LONG -> StringResources.notification_sound_bluebells
            HOTEL_BELL_LONG -> StringResources.notification_sound_hotel_bell
            SATELLITE_BLIP_LONG -> StringResources.notification_sound_satelite
        }
        // The title joins the orders label and the sound label through a two-argument pattern.
        val channelTitle = String.format(AppResources.getString(StringResources.pattern_two_string_with_colon), AppResources.getString(StringResources.orders), AppResources.getString(soundTypeResource))
        // name of the raw sound resource, null for the system sound
        val soundName = when(settings.getSoundPreference()){
            DEFAULT -> null
            ARRIVAL -> "arrival"
            BLUEBELLS -> "bluebells"
            HOTEL_BELL -> "hotel_bell"
            SATELLITE_BLIP -> "satellite_blip"
            CASH_REGISTER -> "cash_register"
            HOTEL_BELL_LONG -> "hotel_bell_long"
            BLUEBELLS_LONG -> "bluebells_long"
            SATELLITE_BLIP_LONG -> "satellite_blip_long"
        }
        val soundUri = if (soundName != null) {
            Uri.Builder().scheme("android.resource").authority(context.packageName).appendPath("raw")
                .appendPath(soundName).build()
        } else {
            // DEFAULT uses the system's default notification sound instead of a bundled file.
            RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        }

        val channel = NotificationChannel(channelForSound.channelId, channelTitle, NotificationManager.IMPORTANCE_HIGH)
        channel.setSound(soundUri, AudioAttributes.Builder().setContentType( AudioAttributes.CONTENT_TYPE_SONIFICATION).setUsage( AudioAttributes.USAGE_NOTIFICATION_EVENT).build())
        channel.lightColor = AppResources.getColor( ColorResources.u2_accent_label)
        // Public visibility shows the full notification content on the lock screen.
        channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        getNotificationManager()?.createNotificationChannel(channel)
        // There are nine enum ids and five former ids. For CASH_REGISTER,
        // "orders_channel_cash_register_2" is kept and the other thirteen are deleted, so changing
        // the preference and rebuilding this helper leaves one orders channel. The reminder
        // channel is not in these lists and survives.
        val notificationsToBeDeleted = NotificationChannelId.orderChannels.map { it.channelId } + NotificationChannelId.formerOrderChannelsIds
        notificationsToBeDeleted.filter { it != channelForSound.channelId }.forEach {
            getNotificationManager()?.deleteNotificationChannel(it)
        }

        //reminders channel
        val reminderChannel = NotificationChannel(ORDERS_CHANNEL_REMINDER.channelId,
            AppResources.getString( StringResources.OrderDetails_AddReminder_Selection_Title),
            NotificationManager.IMPORTANCE_HIGH)
        reminderChannel.lightColor = AppResources.getColor( ColorResources.u2_accent_label)
        reminderChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        getNotificationManager()?.createNotificationChannel(reminderChannel)

        // trial end reminders channel
        val trialEndReminderChannel = NotificationChannel(NotificationChannelId.TRIAL_END_REMINDER.channelId,
            AppResources.getString( StringResources.OrderDetails_AddReminder_Selection_Title),
            NotificationManager.IMPORTANCE_HIGH)
        trialEndReminderChannel.lightColor = AppResources.getColor( ColorResources.u2_accent_label)
        trialEndReminderChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        getNotificationManager()?.createNotificationChannel(trialEndReminderChannel)

        // blog channel
        val chatChannel = NotificationChannel(NotificationChannelId.BLOG_CHANNEL.channelId,
            AppResources.getString( StringResources.notification_channel_blog),
            NotificationManager.IMPORTANCE_DEFAULT)
        val blogSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        chatChannel.setSound(blogSoundUri, AudioAttributes.Builder().setContentType( AudioAttributes.CONTENT_TYPE_SONIFICATION).setUsage( AudioAttributes.USAGE_NOTIFICATION_EVENT).build())
        chatChannel.lightColor = AppResources.getColor(ColorResources.u2_accent_label)
        getNotificationManager()?.createNotificationChannel(chatChannel)

        // chat channel
        val inAppChatChannel = NotificationChannel(NotificationChannelId.CHAT_CHANNEL.channelId,
                AppResources.getString( StringResources.notification_channel_chat),
                NotificationManager.IMPORTANCE_DEFAULT)
        inAppChatChannel.lightColor = AppResources.getColor( ColorResources.u2_accent_label)
        getNotificationManager()?.createNotificationChannel(inAppChatChannel)

        // High importance lets system update notifications alert like order notifications.
        val systemUpdatesChannel = NotificationChannel(NotificationChannelId.SYSTEM_UPDATES_CHANNEL.channelId,
                AppResources.getString(StringResources.notification_channel_systemUpdates),
                NotificationManager.IMPORTANCE_HIGH)
        systemUpdatesChannel.lightColor = AppResources.getColor(ColorResources.u2_accent_label)
        getNotificationManager()?.createNotificationChannel(systemUpdatesChannel)
    }

    /**
     * A random request code keeps each PendingIntent distinct, so earlier ones stay usable even
     * when their intents match by Intent.filterEquals, which ignores extras.
     */
    fun createPendingIntent(intent:Intent): PendingIntent = PendingIntent.getActivity(context, random.nextInt(), intent, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)

    /**
     * The first call performs the system service lookup; later calls reuse that result, including
     * a null one.
     */
    fun getNotificationManager() = notificationManagerLazy.value

    /**
     * The when is exhaustive over the sound enum. Adding a sound forces a new branch here and in
     * both mappings in init, keeping the channel id, title and sound in step.
     */
    fun getChannelForSound()= when(settings.getSoundPreference()){
        DEFAULT -> ORDERS_CHANNEL_DEFAULT
        CASH_REGISTER -> ORDERS_CHANNEL_CASH_REGISTER
        BLUEBELLS -> ORDERS_CHANNEL_BLUEBELLS
        HOTEL_BELL -> ORDERS_CHANNEL_HOTEL_BELL
        SATELLITE_BLIP -> ORDERS_CHANNEL_SATELLITE_BLIP
        ARRIVAL -> ORDERS_CHANNEL_ARRIVAL
        BLUEBELLS_LONG -> ORDERS_CHANNEL_BLUEBELLS_LONG
        HOTEL_BELL_LONG -> ORDERS_CHANNEL_HOTEL_BELL_LONG
        SATELLITE_BLIP_LONG -> ORDERS_CHANNEL_SATELLITE_BLIP_LONG
    }

    /**
     * Posts on the channel named in the data. If the channel was never created, init has not
     * registered it and the system may drop the notification.
     */
    fun postNotification(notificationData: NotificationData){
        getNotificationManager()?.run {
            val notification = NotificationCompat.Builder(context, notificationData.notificationChannel.channelId).apply {
                setSmallIcon(PushIconResources.favicon_push)
                setWhen(Date().time)
                setAutoCancel(true)
                setGroup(notificationData.notificationGroup.groupName)
                setColor(AppResources.getColor( ColorResources.notification_icon_color))
                // With this set, reposting under an existing id updates the content silently
                // instead of sounding again.
                setOnlyAlertOnce(true)
                setContentTitle(notificationData.contentTitle)
                setContentText(notificationData.contentText)
                // Null entries in the action list are skipped instead of being passed to the
                // builder.
                notificationData.actions.forEach{
                    if(it != null){
                        addAction(it)
                    }
                }
                // The store name shows as subtext only when it has visible characters, so a blank
                // link adds nothing.
                if(notificationData.storeName.isNotBlank()){
                    setSubText(notificationData.storeName)
                }

                notificationData.bitmap?.let { setLargeIcon(it) }
                notificationData.contentIntent?.let { setContentIntent(it) }
                // BigTextStyle repeats the content text so that long text can be read in full when
                // expanded.
                setStyle(NotificationCompat.BigTextStyle().bigText(notificationData.contentText))
            }.build()
            // notify with an id already showing replaces that notification rather than adding a
            // second one.
            notify(notificationData.notificationId, notification)
        }

    }

    enum class NotificationGroup{
        ORDERS,
        ORDERS_REMINDER,
        BLOG,
        CHAT,
        SYSTEM_UPDATES,
        TRIAL_END;
        /**
         * Derived from the constant's name, so ORDERS_REMINDER gives "orders_reminder"; renaming a
         * constant changes the group key.
         */
        val groupName: String
            get() = this.name.lowercase()
    }

    /**
     * The system stores channels by these strings. Changing one creates a new channel, and the old
     * one stays unless its id appears in the deletion lists used by init.
     */
    enum class NotificationChannelId( val channelId: String){
        ORDERS_CHANNEL_DEFAULT("orders_channel"),
        ORDERS_CHANNEL_CASH_REGISTER("orders_channel_cash_register_2"),
        ORDERS_CHANNEL_BLUEBELLS("orders_channel_bluebells_2"),
        ORDERS_CHANNEL_HOTEL_BELL("orders_channel_hotel_bell_2"),
        ORDERS_CHANNEL_SATELLITE_BLIP("orders_channel_satellite_bell_2"),
        ORDERS_CHANNEL_ARRIVAL("orders_channel_arrival_2"),
        ORDERS_CHANNEL_REMINDER("orders_reminder_channel"),
        ORDERS_CHANNEL_BLUEBELLS_LONG("orders_channel_bluebells_long_2"),
        ORDERS_CHANNEL_HOTEL_BELL_LONG( "orders_channel_hotel_bell_long_2"),
        ORDERS_CHANNEL_SATELLITE_BLIP_LONG( "orders_channel_satellite_bell_long_2"),
        TRIAL_END_REMINDER("trial_end_reminder"),
        BLOG_CHANNEL("blog_channel"),
        CHAT_CHANNEL("zopim_channel"),
        SYSTEM_UPDATES_CHANNEL("data_preparation_channel");

        companion object {
            // Orders channels
            val orderChannels = listOf(
                ORDERS_CHANNEL_DEFAULT,
                ORDERS_CHANNEL_CASH_REGISTER,
                ORDERS_CHANNEL_BLUEBELLS,
                ORDERS_CHANNEL_HOTEL_BELL,
                ORDERS_CHANNEL_SATELLITE_BLIP,
                ORDERS_CHANNEL_ARRIVAL,
                ORDERS_CHANNEL_BLUEBELLS_LONG,
                ORDERS_CHANNEL_HOTEL_BELL_LONG,
                ORDERS_CHANNEL_SATELLITE_BLIP_LONG,
            )
            /**
             * Ids outside the enum that init still deletes on each construction; deleting an id
             * that does not exist has no effect.
             */
            val formerOrderChannelsIds = listOf(
                "orders_channel_cash_register",
                "orders_channel_bluebells",
                "orders_channel_hotel_bell",
                "orders_channel_satellite_bell",
                "orders_channel_arrival",
            )
        }
    }

    /**
     * Posts the reminder at once rather than at a later time. The fixed id means a new reminder
     * replaces any reminder still showing, whatever its order number.
     */
    fun scheduleOrderReminder(intent:Intent,
                              orderNumber: String){
        // The order number fills the named placeholder in the title text.
        val notificationTitle = AppResources.resolver.resolveString(
            StringResources.PushNotification_OrderReminder_Title,
            "orderNumber" to orderNumber)
        val pendingIntent = createPendingIntent(intent)
        // Left empty, so the reminder carries no action buttons.
        val actions = arrayListOf<NotificationCompat.Action>()
        postNotification(NotificationData(
            notificationId = 2908,
            notificationChannel = ORDERS_CHANNEL_REMINDER,
            notificationGroup = ORDERS_REMINDER,
            actions = actions,
            contentTitle = notificationTitle,
            contentIntent = pendingIntent)
        )
    }


}
