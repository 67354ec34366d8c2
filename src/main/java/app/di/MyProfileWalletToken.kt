/*
 * Runtime type key for ProductManager, which MyProfileFactory resolves.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.parking.ProductManager
import org.kodein.type.TypeReference as o_2

class MyProfileWalletToken : o_2<ProductManager>()
