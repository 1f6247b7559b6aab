package app.nav

import androidx.lifecycle.o0
import androidx.lifecycle.x0_2

/**
 * The handle is accepted by the constructor but is not kept in a property.
 */
class SavedStateViewModel(handle: o0) : x0_2()
