/*
 * Caches GateKeeper flags per app id in concurrent maps: storing swaps in a fresh map keyed by
 * flag name, so duplicates keep the last; unknown app ids read as null.
 */
package gatekeeper

import java.util.concurrent.ConcurrentHashMap

internal class GateKeeperCache {

    private val gateKeepers = ConcurrentHashMap<String, ConcurrentHashMap<String, GateKeeper>>()

    fun getGateKeepers(appId: String): List<GateKeeper>? {
        return gateKeepers[appId]?.let { map ->
            map.values.map { it }
        }
    }

    fun storeGateKeepers(appId: String, gateKeeperList: List<GateKeeper>) {
        val map = ConcurrentHashMap<String, GateKeeper>()
        gateKeeperList.forEach {
            map[it.name] = it
        }
        gateKeepers[appId] = map
    }

}
