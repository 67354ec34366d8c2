package app.di

import app.parking.data.TicketRepository
import sh.o_2

/**
 * Empty subclass adding only TicketRepository, used by TicketsProvider.
 */
class TicketsStoreToken : o_2<TicketRepository>()
