/*
 * Moxy fragment base that finds its Kodein container lazily from the closest enclosing DI context,
 * with an optional layout constructor.
 */
package app.base

import androidx.annotation.LayoutRes
import moxy.MvpAppCompatFragment
import org.kodein.di.DIAware
import org.kodein.di.android.x.closestDI

abstract class BaseFragment : MvpAppCompatFragment, DIAware {
    override val di by closestDI()

    constructor() : super()
    constructor(@LayoutRes layoutRes: Int) : super(layoutRes)
}
