package app.di

import app.parking.ProductManager
import sh.o_2

/**
 * Empty subclass adding only the ProductManager type argument, used by MyProfileFactory.
 */
class MyProfileWalletToken : o_2<ProductManager>()
