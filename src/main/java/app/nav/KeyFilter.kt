package app.nav

import v1.r_2

class KeyFilter(val bundle: r_2, val kind: Int) : (String) -> Boolean {
    /**
     * Every kind value keeps only keys not contained in bundle.b().
     */
    override fun invoke(key: String): Boolean {
        when (kind) {
            else ->
                return !bundle.b().contains(key)
        }
    }
}
