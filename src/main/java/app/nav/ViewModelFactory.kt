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
                val builder = e3.InitializerViewModelFactoryBuilder(2)
                val initializer = ia.ViewModelInitializer(9)
                builder.addInitializer(SavedStateViewModel::class, initializer)
                builder.build()
            }
        }
    }
}
