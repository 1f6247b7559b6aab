package app.notify

import android.app.NotificationManager
import android.content.Context
import android.util.Log
import app.util.AppUtils
import com.google.firebase.messaging.RemoteMessage
import com.nortevo.fcm.FCMService
import fragment.BaseFragment
import fragmentnav.NavigatorLogging
import navigation.NavBackStackEntry
import navigation.NavigatorState

/**
 * Runs one of three jobs chosen by kind: 0 shows an FCM notification, 1 trims a back stack, other
 * values complete pending transitions.
 */
class FcmMessageTask private constructor(private val kind: Int, private val source: Any, private val payload: Any) : () -> Any {

    constructor(service: FCMService, message: RemoteMessage) : this(0, service, message)

    constructor(entry: NavBackStackEntry, viewModel: NavigatorState, navigator: NavigatorLogging, fragment: BaseFragment) : this(2, viewModel, fragment)

    constructor(viewModel: NavigatorState, backStackEntry: NavBackStackEntry, saveState: Boolean) : this(1, viewModel, backStackEntry)

    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                // Shows a notification for an incoming FCM message
                val service = source as FCMService
                val message = payload as RemoteMessage
                
                val data = message.data
                
                try {
                    Log.d("FcmHelper", "message: " + data)
                    
                    val notificationData = AppUtils.parseNotificationData(data)
                    val appLink = notificationData.appLink
                    AppUtils.logNotification(notificationData)
                    
                    val title = notificationData.title
                    // Returns early only when both title and body are null or empty; either one
                    // alone still gets a notification.
                    if ((title == null || title.length == 0) && (notificationData.body == null || notificationData.body.length == 0)) {
                        return Unit
                    }

                    if (appLink != null && appLink.length > 0) {
                        try {
                            // Strips the store-link prefix, so "...details?id=a.b" gives "a.b"; a
                            // link without that prefix is looked up whole.
                            val pkg = appLink.replace("https://play.google.com/store/apps/details?id=", "")
                            Log.d("FcmHelper", "extracted pkg: $pkg")
                            // The linked app is already installed: no notification
                            service.packageManager.getPackageInfo(pkg, 0)
                            return Unit
                        } catch (e: Exception) {
                            // Not installed, so the notification is shown
                        }
                    }
                    
                    val notificationManager = service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                    val channelId = service.channelId
                    NotificationHelper.show(service, notificationManager, channelId, service.channelName, channelId, notificationData, NotificationListener(notificationManager, 0))
                } catch (e: Exception) {
                    // Any failure while parsing or showing is logged and swallowed, so this branch
                    // always returns Unit.
                    e.printStackTrace()
                }
                Unit
            }
            1 -> {
                // Pops the back stack up to the given entry
                val viewModel = source as NavigatorState
                val backStackEntry = payload as NavBackStackEntry
                // The back stack is read and set under the lock so no other update can land in
                // between.
                synchronized(viewModel.lock) {
                    val backStack = viewModel.backStack
                    // Keeps entries before the first one equal to backStackEntry, dropping it and
                    // all after: [A, B, C] popped to B leaves [A]. If it is absent, nothing is
                    // dropped.
                    backStack.setValue((backStack.getValue() as Iterable<NavBackStackEntry>).takeWhile { entry -> entry != backStackEntry })
                }
                Unit
            }
            else -> {
                // Marks pending transitions complete once the fragment's view model is cleared
                val viewModel = source as NavigatorState
                val fragment = payload as BaseFragment
                val entries = viewModel.transitionsInProgress.flow.getValue() as Iterable<NavBackStackEntry>
                for (entry in entries) {
                    if (NavigatorLogging.isLoggingEnabled()) {
                        Log.v("FragmentNavigator", "Marking transition complete for entry " + entry + " due to fragment " + fragment + " viewmodel being cleared")
                    }
                    viewModel.markTransitionComplete(entry)
                }
                Unit
            }
        }
    }
}
