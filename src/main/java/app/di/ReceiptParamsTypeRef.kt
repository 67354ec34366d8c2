package app.di

import zenriria.ReceiptParams
import sh.TypeReference

/**
 * ReceiptParams is the argument type of the ParkingTimeViewModel registration; subclassing keeps
 * it past erasure.
 */
class ReceiptParamsTypeRef : TypeReference<ReceiptParams>()
