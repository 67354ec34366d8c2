package io.brasazo.premiumparking.api.models

import android.os.Parcel
import android.os.Parcelable

/**
 * What the payment information screen offers, by the flow that opens it.
 */
sealed class PaymentInfoState(
    val showWallet: Boolean,
    val showGooglePay: Boolean,
    val showAddNecessary: Boolean,
    val showExplainer: Boolean
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(javaClass.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentInfoState> = object : Parcelable.Creator<PaymentInfoState> {
            override fun createFromParcel(source: Parcel): PaymentInfoState =
                when (source.readString()) {
                    DemoCheckoutPaymentInfo.javaClass.name -> DemoCheckoutPaymentInfo
                    SubCheckoutPaymentInfo.javaClass.name -> SubCheckoutPaymentInfo
                    SubscriptionPaymentInfo.javaClass.name -> SubscriptionPaymentInfo
                    else -> CheckoutPaymentInfo
                }

            override fun newArray(size: Int): Array<PaymentInfoState?> = arrayOfNulls(size)
        }
    }
}

/** Paying for a parking time. */
object CheckoutPaymentInfo : PaymentInfoState(
    showWallet = true, showGooglePay = true, showAddNecessary = false, showExplainer = false
)

/** Paying at a demo location: demo cards only, no wallet, no Google Pay. */
object DemoCheckoutPaymentInfo : PaymentInfoState(
    showWallet = false, showGooglePay = false, showAddNecessary = false, showExplainer = false
)

/** Paying for a new subscription: its renewals are charged to a stored method or the wallet. */
object SubCheckoutPaymentInfo : PaymentInfoState(
    showWallet = true, showGooglePay = false, showAddNecessary = true, showExplainer = true
)

/** Changing how an existing subscription is paid. */
object SubscriptionPaymentInfo : PaymentInfoState(
    showWallet = true, showGooglePay = false, showAddNecessary = true, showExplainer = true
)

val PaymentInfoState.isDemo: Boolean
    get() = this is DemoCheckoutPaymentInfo
