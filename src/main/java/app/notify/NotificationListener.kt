package app.notify

import android.app.NotificationManager
import fragmentnav.NavigatorEntryPair
import fragmentnav.NavigatorLogging
import navigation.NavBackStackEntry
import notification.NotificationSpec
import text.IntHandler
import java.util.Random

class NotificationListener(private val target: Any, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val notificationManager = target as NotificationManager
                val notificationSpec = p1 as NotificationSpec
                val random = Random()
                // A random id means each notification is posted separately rather than replacing
                // an earlier one.
                notificationManager.notify(random.nextInt(), notificationSpec.build())
                Unit
            }
            1 -> (target as IntHandler).handle(p1 as Int)
            // A collection that contains itself renders as "(this Collection)" instead of
            // recursing.
            2 -> if (p1 === target as AbstractCollection<*>) "(this Collection)" else p1.toString()
            else -> {
                val navigator = target as NavigatorLogging
                val entry = p1 as NavBackStackEntry
                NavigatorEntryPair(navigator, entry)
            }
        }
    }
}
