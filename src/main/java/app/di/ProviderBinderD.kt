package app.di

import app.parking.data.ProductRepository
import app.parking.data.StringResources
import org.kodein.di.DirectDI as m_2
import app.parking.ProductManager
import org.kodein.di.instance

/**
 * Builds ProductManager; ProductRepository (token DA) goes first, StringResources (token DB)
 * second.
 */
internal object ProviderBinderD : Function1<m_2, ProductManager> {
    override fun invoke(`$this$bindProvider`: m_2): ProductManager {
        return ProductManager(`$this$bindProvider`.instance<ProductRepository>(), `$this$bindProvider`.instance<StringResources>())
    }
}
