package app.nav

import androidx.lifecycle.ViewModelProvider

/**
 * Only type 0 returns ViewModelProvider.NewInstanceFactory(); every other value, negatives included, takes the else branch.
 */
class ViewModelFactory(val type: Int) : () -> Any {
    override fun invoke(): Any {
        return when (type) {
            0 ->
                ViewModelProvider.NewInstanceFactory()
            else -> {
                // Any other type builds a factory that creates SavedStateViewModel instances.
                val builder = e3.j(2)
                val initializer = ia.j(9)
                builder.a(SavedStateViewModel::class, initializer)
                builder.c()
            }
        }
    }
}
