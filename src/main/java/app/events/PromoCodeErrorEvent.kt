/*
 * Event carrying a promo-code error list together with the dialog it relates to.
 */
package app.events

import androidx.fragment.app.DialogFragment
import io.brasazo.premiumparking.api.models.errors.ErrorParkingCostHolder

data class PromoCodeErrorEvent(var error: ErrorParkingCostHolder.ErrorList, var dialog: DialogFragment)
