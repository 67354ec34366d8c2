package app.di

import app.parking.SubscriptionVehicleManager
import sh.o_2

/**
 * Empty subclass that fixes the o_2 type argument to SubscriptionVehicleManager.
 */
public class WriterTypeRefI : o_2<SubscriptionVehicleManager>()
