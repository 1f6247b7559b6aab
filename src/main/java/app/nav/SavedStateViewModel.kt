/*
 * ViewModel constructed with a SavedStateHandle; ViewModelFactory builds it for non-zero types.
 */
package app.nav

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class SavedStateViewModel(handle: SavedStateHandle) : ViewModel()
