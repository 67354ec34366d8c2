package app.di

import app.parking.data.TicketRepository
import sh.o_2

/**
 * Empty subclass adding only TicketRepository, used by TicketDetailsFactory.
 */
class TicketDetailsStoreToken : o_2<TicketRepository>()
