package app.nav

import v1.t_2

class DestinationFilter(val graph: EntryNavigator, val kind: Int) : (t_2) -> Boolean {
    /**
     * Every kind value keeps only destinations whose key is absent from backStackMap.
     */
    override fun invoke(destination: t_2): Boolean {
        when (kind) {
            else ->
                return !graph.backStackMap.containsKey(destination.v.a)
        }
    }
}
