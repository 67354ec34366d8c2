/*
 * Builds the form element factory for the Link activity from its starter arguments, with no
 * prefilled values, no amount and the save-for-future option hidden.
 */
package com.stripe.android.link.injection

import android.content.Context
import com.stripe.android.link.LinkActivityContract
import com.stripe.android.model.PaymentIntent
import com.stripe.android.ui.core.Amount
import com.stripe.android.ui.core.forms.TransformSpecToElements
import com.stripe.android.ui.core.forms.resources.ResourceRepository

abstract class FormViewModelModule {
    companion object {
        fun provideTransformSpecToElements(
            resourceRepository: ResourceRepository,
            context: Context,
            starterArgs: LinkActivityContract.Args
        ): TransformSpecToElements {
            // The amount is built here but not passed on to the elements.
            (starterArgs.stripeIntent as? PaymentIntent)?.let { pi ->
                val amount = pi.amount
                val currency = pi.currency
                when {
                    amount != null && currency != null ->
                        Amount(amount, currency)
                    else -> null
                }
            }
            // Only the merchant name comes from the starter arguments, so the result does not
            // depend on which intent was passed.
            return TransformSpecToElements(
                resourceRepository = resourceRepository,
                initialValues = emptyMap(),
                amount = null,
                saveForFutureUseInitialVisibility = false,
                merchantName = starterArgs.merchantName,
                context = context
            )
        }
    }
}
