package app.di

import app.parking.NotificationModel
import sh.o_2

/**
 * Empty subclass adding only NotificationModel, used by NotificationsProvider.
 */
class NotificationsStoreToken : o_2<NotificationModel>()
