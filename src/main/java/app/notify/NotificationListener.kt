package app.notify

import android.app.NotificationManager
import fragmentnav.NavigatorEntryPair
import fragmentnav.NavigatorLogging
import navigation.NavBackStackEntry
import notification.NotificationSpec
import text.IntHandler
import java.util.Random

class NotificationListener(private val target: Any, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> {
                val notificationManager = target as NotificationManager
                val notificationSpec = arg as NotificationSpec
                val random = Random()
                // A random id means each notification is posted separately rather than replacing
                // an earlier one.
                notificationManager.notify(random.nextInt(), notificationSpec.build())
                Unit
            }
            1 -> (target as IntHandler).handle(arg as Int)
            // A collection that contains itself renders as "(this Collection)" instead of
            // recursing.
            2 -> if (arg === target as AbstractCollection<*>) "(this Collection)" else arg.toString()
            else -> {
                val navigator = target as NavigatorLogging
                val entry = arg as NavBackStackEntry
                NavigatorEntryPair(navigator, entry)
            }
        }
    }
}
