/*
 * Type token for ProductManager, read by Kodein through its generic superclass.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.parking.ProductManager
import org.kodein.type.TypeReference

class SocialLinkKeyA : TypeReference<ProductManager>()
