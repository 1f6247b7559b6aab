/*
 * Per-entry callback that sets both shared flags before asking the navigator to pop the entry,
 * passing inclusive and the options deque through unchanged.
 */
package app.nav

import kotlin.jvm.internal.Ref
import navigation.NavBackStackEntry

class EntryPopAction(
        val popped: Ref.BooleanRef,
        val saved: Ref.BooleanRef,
        val navigator: EntryNavigator,
        val inclusive: Boolean,
        val options: ArrayDeque<Any?>,
    ) : (NavBackStackEntry) -> Unit {
    override fun invoke(entry: NavBackStackEntry) {
        popped.element = true
        saved.element = true
        navigator.popEntry(entry, inclusive, options)
    }
}
