// Stand-in for the view-model initializer lambdas (minified, by kind); 9 makes SavedStateViewModel.
package ia

import androidx.lifecycle.SavedStateHandle
import app.nav.SavedStateViewModel

class ViewModelInitializer(private val kind: Int) : (Any?) -> Any {
    /**
     * Ignores kind and extras; the handle starts empty.
     */
    override fun invoke(extras: Any?): Any = SavedStateViewModel(SavedStateHandle())
}
