/*
 * Per-entry callback that sets the shared handled flag, then pushes the fixed destination and args
 * onto the navigator with no restored entries.
 */
package app.nav

import android.os.Bundle
import kotlin.jvm.internal.Ref
import navigation.NavBackStackEntry
import v1.NavDestination

class EntryNavigateAction(
    val handled: Ref.BooleanRef,
    val navigator: EntryNavigator,
    val destination: NavDestination,
    val args: Bundle?,
) : (NavBackStackEntry) -> Unit {
    override fun invoke(entry: NavBackStackEntry) {
        handled.element = true
        navigator.pushEntry(destination, args, entry, emptyList())
    }
}
