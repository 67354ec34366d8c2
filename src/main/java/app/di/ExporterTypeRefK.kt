package app.di

import app.parking.WalletPaymentsPager
import sh.o_2

/**
 * Empty subclass that fixes the o_2 type argument to WalletPaymentsPager.
 */
public class ExporterTypeRefK : o_2<WalletPaymentsPager>()
