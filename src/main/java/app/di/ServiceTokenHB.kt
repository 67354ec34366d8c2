/*
 * Records SearchHistory as the TypeReference argument, readable after erasure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.parking2.SearchHistory
import org.kodein.type.TypeReference as o_2

class ServiceTokenHB : o_2<SearchHistory>() {
}
