package app.notify

/**
 * Every field is nullable, so any of them may be absent.
 */
data class NotificationModel(
    val title: String?,
    val body: String?,
    val appLink: String?,
    val iconUrl: String?,
    val featureUrl: String?
)
