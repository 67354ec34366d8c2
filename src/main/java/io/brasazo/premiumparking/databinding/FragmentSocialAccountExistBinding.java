/*
 * Gives typed access to the seven required views of the fragment_social_account_exist layout: two
 * MaterialButtons, an ImageView and four TextViews under a ConstraintLayout root. The inflate
 * methods inflate the layout and pass its root to bind. bind resolves each id under that root and
 * throws a NullPointerException naming the first missing one. Otherwise it returns a binding whose
 * public final fields stay fixed for its lifetime.
 */
package io.brasazo.premiumparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import io.brasazo.premiumparking.R;

public final class FragmentSocialAccountExistBinding implements ViewBinding {
    /**
     * Returned by getRoot; the same instance bind was given, held as a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton facebookButton;

    @NonNull
    public final MaterialButton googleButton;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final TextView hintLabel;

    @NonNull
    public final TextView differentAccountLabel;

    @NonNull
    public final TextView nameLabel;

    @NonNull
    public final TextView resetPasswordLabel;

    private FragmentSocialAccountExistBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton facebookButton, @NonNull MaterialButton googleButton,
            @NonNull ImageView closeIcon, @NonNull TextView hintLabel,
            @NonNull TextView differentAccountLabel, @NonNull TextView nameLabel,
            @NonNull TextView resetPasswordLabel) {
        this.rootView = rootView;
        this.facebookButton = facebookButton;
        this.googleButton = googleButton;
        this.closeIcon = closeIcon;
        this.hintLabel = hintLabel;
        this.differentAccountLabel = differentAccountLabel;
        this.nameLabel = nameLabel;
        this.resetPasswordLabel = resetPasswordLabel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSocialAccountExistBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflating with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSocialAccountExistBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, is used only to build layout params. Adding to it happens below
        // and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_social_account_exist, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSocialAccountExistBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup skip straight to the error path, with id still
        // set to the id just tried. Lookups stop at the first missing view, so later ids are never
        // checked.
        missingId: {
            id = R.id.btn_sign_in_facebook;
            MaterialButton facebookButton = ViewBindings.findChildViewById(rootView, id);
            if (facebookButton == null) {
                break missingId;
            }

            id = R.id.btn_sign_in_google;
            MaterialButton googleButton = ViewBindings.findChildViewById(rootView, id);
            if (googleButton == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
            if (closeIcon == null) {
                break missingId;
            }

            id = R.id.tv_hint;
            TextView hintLabel = ViewBindings.findChildViewById(rootView, id);
            if (hintLabel == null) {
                break missingId;
            }

            id = R.id.tv_login_with_different_account;
            TextView differentAccountLabel = ViewBindings.findChildViewById(rootView, id);
            if (differentAccountLabel == null) {
                break missingId;
            }

            id = R.id.tv_name_login;
            TextView nameLabel = ViewBindings.findChildViewById(rootView, id);
            if (nameLabel == null) {
                break missingId;
            }

            id = R.id.tv_reset_password;
            TextView resetPasswordLabel = ViewBindings.findChildViewById(rootView, id);
            if (resetPasswordLabel == null) {
                break missingId;
            }

            // The ConstraintLayout cast comes after every lookup. A root of another type passes
            // the id checks and then throws ClassCastException here.
            return new FragmentSocialAccountExistBinding((ConstraintLayout) rootView, facebookButton, googleButton, closeIcon, hintLabel, differentAccountLabel, nameLabel, resetPasswordLabel);
        }
        // For example, if both sign-in buttons and iv_close are found but tv_hint is not, id holds
        // R.id.tv_hint and the exception message ends with its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
