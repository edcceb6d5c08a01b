package app.dravirix

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.ads.AdSettings
import app.support.IntentHelper
import app.support.PermissionUtils
import app.zaltetor.utils.AdUtils
import app.zaltetor.utils.Logger
import com.github.lanvotor.R.drawable
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.utils.R.id
import com.utils.R.layout

// This is a utility class to handle static notifications.
class StaticNotifications {

    companion object DraviRixHelper {
        var notification: Notification? = null
        private var title: String? = null
        private var message: String? = null
        private var largeIcon: Int? = null
        private var smallIcon: Int? = null
        private var bigImage: Int? = null
        private var itemBackground: Int? = null
        private var itemsTextColor: Int? = null
        var notifList: List<DraviRixModel> = emptyList()

        /**
         * Every show() posts under this one ID, so each call replaces the previous static
         * notification instead of adding another; cancel uses the same ID.
         */
        private const val NOTIFY_ID = 543

        // Name of the SharedPreferences which holds the information for notification
        private const val STATIC_PREF_NAME = "static_pref_name"

        // Name of the key for the notification and permission status in the shared preferences
        private const val STATIC_PREF_KEY_NAME = "static_pref_key_name"
        /**
         * Request code of the whole-notification tap intent; it must differ from
         * REQUEST_CODE_NOTIF plus 0 to 5 so FLAG_UPDATE_CURRENT does not overwrite an item's
         * pending intent.
         */
        private const val REQUEST_CODE_CONTENT_INTENT = 83091

        /**
         * Base request code for list items; item i uses this plus i, giving 25636 to 25641 for a
         * six-item list, so each item keeps its own extras.
         */
        private const val REQUEST_CODE_NOTIF = 25636

        // Name of the extra we want to add to launch intent
        private const val STATIC_EVENT_NAME = "static_event_name"

        // Name of the extra we want to add to launch intent
        private const val STATIC_NOTIF_BTN_ID = "static_notif_btn_id"

        private const val PREFERENCE_PERMISSION_ASKED_TIMES = "permission_asked"

        private var defaultNotifEnabled = true

        /**
         * Updates the notification based on the desired state.
         *
         * The method checks the shared preferences and, based on the provided state,
         * either enables or disables the notification.
         *
         * @param desired A boolean indicating whether the notification should be enabled or disabled.
         */
        private fun updateNotification(activity: Activity, desired: Boolean) {

            val sharedPref = activity.getSharedPreferences(
                activity.packageName + STATIC_PREF_NAME, Context.MODE_PRIVATE
            )

            // Update the notification state in shared preferences
            with(sharedPref.edit()) {
                putBoolean(activity.packageName + STATIC_PREF_KEY_NAME, desired).apply()
            }

            // Check if the notification is enabled
            val isEnabled = sharedPref.getBoolean(
                activity.packageName + STATIC_PREF_KEY_NAME,
                defaultNotifEnabled
            )

            // The content kind is chosen by which field is set: largeIcon wins over bigImage, and
            // only when both are null is the list layout used. Fields are shared companion state,
            // so values from an earlier call stay in effect.
            if (isEnabled) {
                // Show the notification if it is enabled
                largeIcon?.let {
                    // If large icon is set then show the icon otherwise show the list
                    DraviRixBuilder(activity).setTextContent(
                        title!!, message!!, largeIcon!!, smallIcon!!
                    ).show()
                } ?: bigImage?.let {
                    // setCustomContent leaves largeIcon untouched, so this branch is only reached
                    // while largeIcon is still null.
                    DraviRixBuilder(activity).setCustomContent(
                        smallIcon!!, bigImage!!
                    ).show()
                } ?: DraviRixBuilder(activity).setListContent(
                    smallIcon!!, notifList, itemBackground, itemsTextColor
                ).show()
            } else {
                // Cancel the notification if it is disabled
                NotificationManagerCompat.from(activity)
                    .cancel(NOTIFY_ID)
            }
        }

        /**
         * Checks whether the given tag matches the "static_notif_show_case" setting.
         *
         * An empty setting is treated as "main".
         *
         * @param context The context used to access the settings.
         * @param tag The show case to compare with the setting.
         * @return A boolean indicating whether the show case matches.
         */
        fun isShowCaseMatch(context: Context?, tag: String): Boolean {
            // A missing context is treated as no match.
            if (!AdUtils.hasContext(context)) return false
            val showCaseConfigValue =
                AdSettings.getInstance(context!!).getString("static_notif_show_case")
            // An empty setting means "main", so only the tag "main" matches when nothing is
            // configured.
            return tag == showCaseConfigValue.ifEmpty { "main" }
        }

        /**
         * Requests the notification permission.
         *
         * The permission is asked at most twice. When there is no content to show or the
         * permission was already asked twice, the given runnable is posted to the main thread
         * instead. After the permission result, the notification state is updated and the
         * result is logged as an event.
         *
         * @param onNeverAsked Runnable run when the permission is not asked or after the result.
         */
        fun requestPermission(activity: Activity, onNeverAsked: Runnable?) {
            val sharedPref = activity.getSharedPreferences(
                activity.packageName + STATIC_PREF_NAME, Context.MODE_PRIVATE
            )
            val permissionAskedTimes = sharedPref.getInt(PREFERENCE_PERMISSION_ASKED_TIMES, 0)

            // Without content nothing is asked and the ask counter stays unchanged; when
            // onNeverAsked is null, execution falls through and the permission may still be
            // requested.
            if (!hasContent() && onNeverAsked != null) {
                Handler(Looper.getMainLooper()).post(onNeverAsked)
                return
            }

            // Requests stop after two asks; the counter lives in the same preferences file as the
            // enabled flag.
            if (permissionAskedTimes >= 2) {
                onNeverAsked?.let { Handler(Looper.getMainLooper()).post(it) }
                Logger.logDebug("Notification permission will not be asked more than 2 times")
                return
            }

            // The counter is raised before asking, so a request the user dismisses still counts
            // toward the limit of two.
            sharedPref.edit().putInt(PREFERENCE_PERMISSION_ASKED_TIMES, permissionAskedTimes + 1)
                .apply()

            // The enabled flag is rewritten with its own stored value, so the grant result does
            // not change it; this only re-shows or cancels the notification.
            PermissionUtils.request(activity) { granted ->
                updateNotification(activity, isEnabled(activity))
                val result = if (granted) "enabled" else "disabled"
                Firebase.analytics.logEvent("static_notif_permission_$result", null)
                onNeverAsked?.run()
            }
        }

        fun isEnabled(activity: Activity): Boolean {
            // Get the shared preferences
            val sharedPref = activity.getSharedPreferences(
                activity.packageName + STATIC_PREF_NAME, Context.MODE_PRIVATE
            )
            // Check if the notification is enabled
            return sharedPref.getBoolean(
                activity.packageName + STATIC_PREF_KEY_NAME, defaultNotifEnabled
            )
        }

        /**
         * Checks if there is any content available to display the notification.
         *
         * The function verifies that both the title and the message, or the smallIcon, are provided.
         * It logs a warning with the status of these properties.
         *
         * @return True if there is content available to display the notification, false otherwise.
         */
        fun hasContent(): Boolean {
            // Check if there is any content available to display the notification
            val isTitleOk = title != null
            val isIconOk = smallIcon != null
            val isMessageOk = message != null
            Logger.logWarning("notification has title : $isTitleOk / message : $isMessageOk / smallIcon : $isIconOk")
            // Parsed as (title and message) or smallIcon, so smallIcon alone is enough.
            return isTitleOk && isMessageOk || isIconOk
        }

        /**
         * Find out if the app opened via static notification and do proper actions
         *
         * @param activity The activity used to access the intent
         */
        fun handleClickIntent(
            activity: Activity, onDraviRixClickListener: OnDraviRixClickListener
        ) {
            // Matches the STATIC_EVENT_NAME extra put on every launch intent, so both
            // whole-notification taps and item taps trigger onClick.
            val draviRixData = activity.intent.getStringExtra(STATIC_EVENT_NAME)
            if (draviRixData != null) {
                onDraviRixClickListener.onClick()
            }

        }
    }

    /**
     * This class helps build and show a notification in Android.
     * It uses the [NotificationCompat.Builder] class to create and customize the notification.
     */
    class DraviRixBuilder(private val context: Context) {
        companion object {
            // Channel ID used for the notification. This ID uniquely identifies the notification channel.
            private const val CHANNEL_ID = "static_channel_id"

            // Channel name. This name is displayed to users in the app's settings.
            private const val CHANNEL_NAME = "static_channel_name"

            // Channel description. This provides a brief description of what the channel represents.
            private const val CHANNEL_DESCRIPTION = "static_channel_description"
        }


        /**
         * Cancels the static notification.
         *
         * @param context The context used to access the NotificationManagerCompat.
         */
        private fun cancelNotification(context: Context) {
            NotificationManagerCompat.from(context).cancel(NOTIFY_ID)
        }

        /**
         * Builds and returns a RemoteViews object for the notification.
         *
         * The method inflates and configures a RemoteViews object to be used as the custom
         * content view for a notification.
         *
         *
         * @return A RemoteViews object configured for the notification.
         */
        private fun buildRemoteViews(): RemoteViews {
            // Inflate the remote view layout for the notification
            return RemoteViews(
                context.packageName, layout.ut_static_list_remote_view
            ).apply {
                // Custom image if any
                bigImage?.let { setImageViewResource(id.image_custom_notif, it) }
                // Populate the static list only when one was provided
                if (notifList.isNotEmpty()) {

                    // Check if the list has between 3 and 6 items
                    if (notifList.size !in 3..6) {
                        // Only 3 to 6 items are supported because the layout holds six slots; an
                        // empty list is not checked here and leaves all slots at their layout
                        // defaults.
                        throw IllegalArgumentException("mNotifList list size is either smaller than 3 or greater than 6")
                    }

                    // Set the background image if provided
                    itemBackground?.let { setInt(id.main_layout, "setBackgroundResource", it) }

                    // Arrays of image and text view IDs
                    val imageIds = intArrayOf(
                        id.image_static_notif_1,
                        id.image_static_notif_2,
                        id.image_static_notif_3,
                        id.image_static_notif_4,
                        id.image_static_notif_5,
                        id.image_static_notif_6
                    )

                    val textIds = intArrayOf(
                        id.text_static_notif_1,
                        id.text_static_notif_2,
                        id.text_static_notif_3,
                        id.text_static_notif_4,
                        id.text_static_notif_5,
                        id.text_static_notif_6
                    )

                    val buttonIds = intArrayOf(
                        id.layout_1,
                        id.layout_2,
                        id.layout_3,
                        id.layout_4,
                        id.layout_5,
                        id.layout_6
                    )

                    // Set visibility for item buttons based on list size
                    for (i in buttonIds.indices) {
                        // Slots past the list size are hidden, so a 4-item list shows slots 1 to 4
                        // and hides 5 and 6.
                        setViewVisibility(
                            buttonIds[i], if (notifList.size > i) View.VISIBLE else View.GONE
                        )
                    }

                    // Populate images and text for each notification item
                    notifList.forEachIndexed { index, staticNotification ->
                        setImageViewResource(
                            imageIds[index],
                            staticNotification.image
                        )
                        setTextViewText(textIds[index], staticNotification.title)
                        itemsTextColor?.let { setTextColor(textIds[index], it) }

                        // Set click listener for each item
                        val intent =
                            context.packageManager.getLaunchIntentForPackage(context.packageName)
                        intent?.apply {
                            putExtra(STATIC_EVENT_NAME, STATIC_EVENT_NAME)
                            putExtra(STATIC_NOTIF_BTN_ID, staticNotification.btnId)
                        }
                        // Called even when the launch intent is null.
                        IntentHelper.addTrackingExtras(intent)
                        // Replaces any flags the launch intent carried; CLEAR_TASK with NEW_TASK
                        // restarts the app's task on each item tap.
                        intent?.flags =
                            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK

                        // Define pending intent flags based on API level
                        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            // FLAG_IMMUTABLE only exists from API 23, so older versions get
                            // FLAG_UPDATE_CURRENT alone.
                            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                        } else {
                            PendingIntent.FLAG_UPDATE_CURRENT
                        }

                        // A distinct request code per item is needed because PendingIntents that
                        // differ only in extras are treated as equal; with one shared code,
                        // FLAG_UPDATE_CURRENT would give every item the last item's id.
                        val requestCode = REQUEST_CODE_NOTIF + index
                        val pendingIntent =
                            PendingIntent.getActivity(context, requestCode, intent, flags)
                        setOnClickPendingIntent(buttonIds[index], pendingIntent)
                    }
                }
            }
        }

        /**
         * Creates and shows a new notification.
         *
         * The method builds a notification and displays it using the NotificationManagerCompat.
         * It sets up an Intent to be triggered when the notification is tapped.
         */
        @SuppressLint("MissingPermission")
        fun show() {
            // With ads disabled an already shown notification is removed, not just left in place.
            if (!AdSettings.getInstance(context).adsEnabled) {
                cancelNotification(context)
                return
            }
            // Create a notification channel
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Creating a channel with an existing ID is harmless, so this runs on every show;
                // on re-creation the system keeps the user's own importance and sound choices.
                val notificationChannel = NotificationChannel(
                    CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH
                ).apply {
                    description = CHANNEL_DESCRIPTION
                    // Sound is muted on both the channel and the builder because the channel
                    // governs API 26 and up, while the builder setting applies below that.
                    setSound(null, null) // Disable sound for all notifications
                }

                val notificationManager =
                    context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                notificationManager.createNotificationChannel(notificationChannel)
            }

            // Intent to launch the app when the notification is clicked
            val intent: Intent? = context.packageManager.getLaunchIntentForPackage(context.packageName)
            intent?.apply {
                putExtra(STATIC_EVENT_NAME, STATIC_EVENT_NAME)
            }

            IntentHelper.addTrackingExtras(intent)

            // Define pending intent flags based on API level
            val flag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            } else {
                PendingIntent.FLAG_UPDATE_CURRENT
            }

            // Pending intent to be triggered when the notification is tapped
            val pendingIntent =
                PendingIntent.getActivity(context, REQUEST_CODE_CONTENT_INTENT, intent, flag)

            // Check if the notification is enabled in SharedPreferences
            val sharedPref = context.getSharedPreferences(
                context.packageName + STATIC_PREF_NAME, Context.MODE_PRIVATE
            )
            val isEnabled = sharedPref.getBoolean(
                context.packageName + STATIC_PREF_KEY_NAME,
                defaultNotifEnabled
            )

            // This check follows channel and intent setup, so a disabled state still creates the
            // channel but never posts or cancels anything.
            if (!isEnabled) return

            // Build the notification
            val builder =
                NotificationCompat.Builder(context, CHANNEL_ID)
                    .setSmallIcon(smallIcon!!).setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setSound(null).setSilent(true).setContentIntent(pendingIntent)
                    .setOngoing(true).run {
                        // largeIcon takes priority here as well, matching the branch order in
                        // updateNotification.
                        if (largeIcon != null) {
                            setLargeIcon(
                                BitmapFactory.decodeResource(context.resources, largeIcon!!)
                            ).setContentTitle(title).setContentText(message)
                        } else {
                            // buildRemoteViews may throw IllegalArgumentException for a list
                            // outside 3 to 6 items, which escapes show().
                            setCustomContentView(buildRemoteViews())
                        }
                    }

            // Store the built notification
            notification = builder.build()

            // Show the stored notification using the NotificationManagerCompat
            notification?.let {
                NotificationManagerCompat.from(context).notify(NOTIFY_ID, it)
            }
        }

        /**
         * Creates a DraviRixBuilder instance with title, message, and icons.
         *
         * @param title The title of the notification.
         * @param message The message of the notification.
         * @param largeIcon The large icon for the notification.
         * @param smallIcon The small icon for the notification.
         * @return A DraviRixBuilder instance with the specified parameters.
         */
        fun setTextContent(
            title: String,
            message: String,
            largeIcon: Int,
            smallIcon: Int
        ): DraviRixBuilder {
            // These setters write the shared companion fields, so every builder instance sees the
            // last values set by any of them.
            StaticNotifications.title = title
            StaticNotifications.message = message
            StaticNotifications.largeIcon = largeIcon
            StaticNotifications.smallIcon = smallIcon
            return this
        }

        /**
         * Creates a DraviRixBuilder instance with a list of notifications, background, and text color.
         *
         * @param smallIcon The small icon for the notification.
         * @param notifList The list of notifications to be displayed.
         * @param itemBackground Optional background for the list layout.
         * @param itemsTextColor Optional text color for each item in the list.
         * @return A DraviRixBuilder instance with the specified parameters.
         */
        fun setListContent(
            smallIcon: Int,
            notifList: List<DraviRixModel>,
            itemBackground: Int? = null,
            itemsTextColor: Int? = null
        ): DraviRixBuilder {
            StaticNotifications.smallIcon = smallIcon
            StaticNotifications.notifList = notifList
            // A null background falls back to the default drawable, so itemBackground is never
            // null after this call.
            StaticNotifications.itemBackground = itemBackground ?: drawable.default_static_bg
            StaticNotifications.itemsTextColor = itemsTextColor
            return this
        }

        /**
         * Creates a DraviRixBuilder instance with a big image and small icon.
         *
         * @param smallIcon The small icon for the notification.
         * @param bigImage The big image for the notification.
         * @return A DraviRixBuilder instance with the specified parameters.
         */
        fun setCustomContent(
            smallIcon: Int, bigImage: Int?
        ): DraviRixBuilder {
            StaticNotifications.smallIcon = smallIcon
            // A null bigImage leaves the custom image view at its layout default.
            StaticNotifications.bigImage = bigImage
            return this
        }
    }

    interface OnDraviRixClickListener {
        fun onClick()
    }

}
