/*
 * Type token for ParkingFlowPresenter, kept at runtime through the generic superclass.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.parking.ParkingFlowPresenter
import org.kodein.type.TypeReference

class SocialLinkKeyC : TypeReference<ParkingFlowPresenter>()
