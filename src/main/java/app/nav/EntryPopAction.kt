package app.nav

import kotlin.jvm.internal.Ref
import v1.h_2

class EntryPopAction(
        val popped: Ref.BooleanRef,
        val saved: Ref.BooleanRef,
        val navigator: EntryNavigator,
        val inclusive: Boolean,
        val options: ArrayDeque<Any?>,
    ) : (h_2) -> Unit {
    override fun invoke(entry: h_2) {
        // Both shared flags are set for every popped entry, before popEntry runs.
        popped.element = true
        saved.element = true
        navigator.popEntry(entry, inclusive, options)
    }
}
