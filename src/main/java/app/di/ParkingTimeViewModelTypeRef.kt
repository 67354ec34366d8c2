package app.di

import app.parking.ParkingTimeViewModel
import sh.TypeReference

/**
 * ParkingTimeViewModel is the result type of the registration keyed by ReceiptParams; subclassing
 * keeps it readable.
 */
class ParkingTimeViewModelTypeRef : TypeReference<ParkingTimeViewModel>()
