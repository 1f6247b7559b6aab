/*
 * Per-entry callback that hands the navigator each entry together with the entries restored since
 * the previous call.
 */
package app.nav

import android.os.Bundle
import kotlin.jvm.internal.Ref
import navigation.NavBackStackEntry

class EntryRestoreAction(
    val started: Ref.BooleanRef,
    val entries: ArrayList<NavBackStackEntry>,
    val range: Ref.IntRef,
    val navigator: EntryNavigator,
    val args: Bundle?,
) : (NavBackStackEntry) -> Unit {
    override fun invoke(entry: NavBackStackEntry) {
        started.element = true
        val index = entries.indexOf(entry)
        val restored =
            if (index != -1) {
                // Entries from the last restored position up to and including this one.
                val slice = entries.subList(range.element, index + 1)
                range.element = index + 1
                slice
            } else emptyList()
        val destination = entry.destination
        navigator.pushEntry(destination, args, entry, restored)
    }
}
