package app.di

import app.parking.data.ProductRepository
import app.parking.data.StringResources
import functions.Function1
import nh.m_2
import app.parking.ProductManager
import sh.r_2

/**
 * Builds ProductManager; ProductRepository (token DA) goes first, StringResources (token DB)
 * second.
 */
internal object ProviderBinderD : Function1<m_2, ProductManager> {
    override fun invoke(`$this$bindProvider`: m_2): ProductManager {
        return ProductManager(`$this$bindProvider`.b().d(sh.d(r_2.e(ServiceTokenDA().superType), ProductRepository::class.java), null), `$this$bindProvider`.b().d(sh.d(r_2.e(ServiceTokenDB().superType), StringResources::class.java), null))
    }
}
