package app.di

import app.parking.SubscriptionManager
import sh.o_2

/**
 * Empty subclass that fixes the o_2 type argument to SubscriptionManager.
 */
public class ServiceTypeRefG : o_2<SubscriptionManager>()
