/*
 * Type token for ReceiptParams, kept past erasure by subclassing.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import zenriria.ReceiptParams
import org.kodein.type.TypeReference

class ReceiptParamsTypeRef : TypeReference<ReceiptParams>()
