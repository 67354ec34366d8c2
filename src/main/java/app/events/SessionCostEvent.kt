package app.events

import io.brasazo.premiumparking.api.models.ContactInfo

/** The partner contact info was entered; the checkout stores it and goes on with the purchase. */
data class SessionCostEvent(val contactInfo: ContactInfo)
