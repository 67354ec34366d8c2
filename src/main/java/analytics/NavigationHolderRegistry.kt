/*
 * Lazily creates one Cicerone per container tag and returns that same instance on later calls with
 * the tag.
 */
package analytics

import ru.terrakok.cicerone.Cicerone
import ru.terrakok.cicerone.Router

/**
 * Реестр экземпляров Cicerone для разных контейнеров
 */
class NavigationHolderRegistry {
    private val holders = HashMap<String, Cicerone<Router>>()

    fun getNavigatorHolder(containerTag: String): Cicerone<Router> {
        return holders.getOrPut(containerTag) { Cicerone.create() }
    }
}
