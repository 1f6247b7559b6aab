package app.nav

import android.os.Bundle
import kotlin.jvm.internal.Ref
import v1.h_2
import v1.t_2

class EntryNavigateAction(
    val handled: Ref.BooleanRef,
    val navigator: EntryNavigator,
    val destination: t_2,
    val args: Bundle?,
) : (h_2) -> Unit {
    override fun invoke(entry: h_2) {
        // The flag is set before pushEntry runs, so it stays set even if pushEntry throws.
        handled.element = true
        navigator.pushEntry(destination, args, entry, emptyList())
    }
}
