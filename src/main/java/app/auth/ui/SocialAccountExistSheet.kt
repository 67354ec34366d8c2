/*
 * Builds the existing-account bottom sheet from a SocialProfile argument and wires each tap either
 * to a plain dismiss or to a posted result followed by a dismiss. The profile's provider string
 * decides which single social button stays visible and which action string it sends.
 */
package app.auth.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.extensions.makeInvisible
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.api.models.SocialProfile
import io.brasazo.premiumparking.databinding.FragmentSocialAccountExistBinding
import java.util.Locale

/**
 * Tells the user the social account already exists. Reset and sign-in taps send an "action" string
 * (the reset also the profile's "email") under result key "bottom_sheet_action", then dismiss.
 * The profile travels in the arguments, so a re-created sheet shows it too.
 */
class SocialAccountExistSheet : BottomSheetDialogFragment() {

    companion object Factory {

        /**
         * This is how the profile reaches the sheet. An instance built with the bare constructor
         * has no arguments, and reading socialProfile then throws.
         */
        fun create(socialProfile: SocialProfile) =
            SocialAccountExistSheet().apply { arguments = bundleOf("social_profile" to socialProfile) }
    }

    /**
     * Read from the arguments on every access, not cached.
     */
    private val socialProfile: SocialProfile
        get() = requireArguments().getParcelable<SocialProfile>("social_profile")!!

    private val binding: FragmentSocialAccountExistBinding by viewBinding(CreateMethod.BIND)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // The provider's first letter is upper-cased under Locale.ROOT, so "google" is shown
            // as "Google".
            hintLabel.text = getString(R.string.already_exist_social_account_hint, socialProfile.provider.capitalize(Locale.ROOT))
            nameLabel.text = getString(R.string.already_exist_social_account_name_login, socialProfile.firstName, socialProfile.email)

            closeIcon.setOnClickListener { dismiss() }
            // These two taps close the sheet without posting any result.
            differentAccountLabel.setOnClickListener { dismiss() }
            resetPasswordLabel.setOnClickListener {

                setFragmentResult("bottom_sheet_action", bundleOf("action" to "reset_password", "email" to socialProfile.email))

                dismiss()
            }
            // Only the exact string "facebook" keeps the Facebook button. Any other provider,
            // including "Facebook" with a capital letter, hides it and keeps the Google button.
            if (socialProfile.provider == "facebook") {
                googleButton.makeInvisible()
                facebookButton.setOnClickListener {

                    setFragmentResult("bottom_sheet_action", bundleOf("action" to "facebook"))

                    dismiss()
                }
            } else {
                facebookButton.makeInvisible()
                googleButton.setOnClickListener {

                    setFragmentResult("bottom_sheet_action", bundleOf("action" to "google"))

                    dismiss()
                }
            }
        }

    }

    /**
     * Inflates the layout without attaching it to the container. The BIND-mode binding delegate
     * then binds to this view.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        inflater.inflate(R.layout.fragment_social_account_exist, container, false)
}
