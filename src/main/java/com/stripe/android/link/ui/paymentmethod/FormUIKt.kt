/*
 * Renders the Link payment-method form by passing the view model's elements, hidden fields and
 * last text field, plus the caller's enabled flow, straight to FormUI.
 */
package com.stripe.android.link.ui.paymentmethod

import androidx.compose.runtime.Composable
import com.stripe.android.ui.core.FormUI
import kotlinx.coroutines.flow.Flow

@Composable
internal fun Form(
    formViewModel: FormViewModel,
    enabledFlow: Flow<Boolean>
) = FormUI(
    hiddenIdentifiers = formViewModel.hiddenIdentifiers,
    enabledFlow = enabledFlow,
    elements = formViewModel.elements,
    lastTextFieldIdentifier = formViewModel.lastTextFieldIdentifier
) {}
