/*
 * Runtime type key for TicketRepository, the dependency TicketsProvider resolves.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.parking.data.TicketRepository
import org.kodein.type.TypeReference as o_2

class TicketsStoreToken : o_2<TicketRepository>()
