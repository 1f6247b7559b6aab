/*
 * Predicate that accepts a destination only when its id is not a key in the navigator's
 * backStackMap; kind has no effect.
 */
package app.nav

import v1.NavDestination

class DestinationFilter(val graph: EntryNavigator, val kind: Int) : (NavDestination) -> Boolean {
    override fun invoke(destination: NavDestination): Boolean {
        when (kind) {
            else ->
                return !graph.backStackMap.containsKey(destination.impl.id)
        }
    }
}
