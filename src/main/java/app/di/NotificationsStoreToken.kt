/*
 * Type key for NotificationModel, the one dependency NotificationsProvider resolves.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.parking.NotificationModel
import org.kodein.type.TypeReference as o_2

class NotificationsStoreToken : o_2<NotificationModel>()
