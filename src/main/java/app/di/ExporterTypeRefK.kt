/*
 * Type token for WalletPaymentsPager, expressed only through the TypeReference type argument.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.parking.WalletPaymentsPager
import org.kodein.type.TypeReference as o_2

public class ExporterTypeRefK : o_2<WalletPaymentsPager>()
