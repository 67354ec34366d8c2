/*
 * Shows a screen for users without an account, whose one sign-in button opens AuthActivity. The
 * layout is inflated through the layout id passed to the Fragment constructor, and the binding
 * wraps that view.
 */
package account

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.activities.AuthActivity
import io.brasazo.premiumparking.databinding.FragmentNoAccountBinding

class NoAccountFragment : Fragment(R.layout.fragment_no_account) {

    /**
     * CreateMethod.BIND binds the view the Fragment already inflated instead of inflating a new
     * one, so the binding is usable from onViewCreated onward.
     */
    private val binding: FragmentNoAccountBinding by viewBinding(CreateMethod.BIND)

    companion object {
        fun newInstance() = NoAccountFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnSignIn.setOnClickListener {
            openAuth()
        }
    }

    /**
     * When the fragment is detached, activity is null, so the click does nothing; the let result
     * this function returns is never used.
     */
    private fun openAuth() = activity?.let {
        AuthActivity.openAuthActivity(it)
    }

}
