package app.nav

import v1.SavedStateKeys

class KeyFilter(val bundle: SavedStateKeys, val kind: Int) : (String) -> Boolean {
    /**
     * Every kind value keeps only keys not contained in bundle.keys().
     */
    override fun invoke(key: String): Boolean {
        when (kind) {
            else ->
                return !bundle.keys().contains(key)
        }
    }
}
