/*
 * Gives typed access to the nine required views of the fragment_sign_up layout: two input fields
 * with their layouts, a button, a progress indicator and three text views. Callers inflate through
 * either inflate method, or call bind on an existing root. bind searches the root for each id in a
 * fixed order and throws a NullPointerException naming the first one it cannot find. The root
 * CoordinatorLayout is reachable only through getRoot, since this binding has no public container
 * field.
 */
package io.brasazo.premiumparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import io.brasazo.premiumparking.R;

public final class FragmentSignUpBinding implements ViewBinding {
    /**
     * The view bind received, stored after a cast to CoordinatorLayout.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final MaterialButton signUpButton;

    @NonNull
    public final TextInputEditText loginInput;

    @NonNull
    public final TextInputEditText passwordInput;

    @NonNull
    public final CircularProgressView progressBar;

    @NonNull
    public final TextInputLayout loginLayout;

    @NonNull
    public final TextInputLayout passwordLayout;

    @NonNull
    public final TextView alreadyHaveAccountLabel;

    @NonNull
    public final TextView createPasswordLabel;

    @NonNull
    public final TextView joinLabel;

    /**
     * Private, so every instance comes from bind with all nine views already confirmed present.
     */
    private FragmentSignUpBinding(@NonNull CoordinatorLayout rootView,
            @NonNull MaterialButton signUpButton, @NonNull TextInputEditText loginInput,
            @NonNull TextInputEditText passwordInput, @NonNull CircularProgressView progressBar,
            @NonNull TextInputLayout loginLayout, @NonNull TextInputLayout passwordLayout,
            @NonNull TextView alreadyHaveAccountLabel, @NonNull TextView createPasswordLabel,
            @NonNull TextView joinLabel) {
        this.rootView = rootView;
        this.signUpButton = signUpButton;
        this.loginInput = loginInput;
        this.passwordInput = passwordInput;
        this.progressBar = progressBar;
        this.loginLayout = loginLayout;
        this.passwordLayout = passwordLayout;
        this.alreadyHaveAccountLabel = alreadyHaveAccountLabel;
        this.createPasswordLabel = createPasswordLabel;
        this.joinLabel = joinLabel;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater) {
        // The one-argument form inflates detached, with no parent for layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is never delegated to the inflater. When attachToParent is true the root is
        // added manually, so parent must then be non-null.
        View root = inflater.inflate(R.layout.fragment_sign_up, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSignUpBinding bind(@NonNull View rootView) {
        int id;
        // id holds the id of the current lookup, so a break leaves it identifying the view that
        // was not found. The order here sets which id is reported when several are missing.
        missingId: {
            id = R.id.btn_sign_up;
            MaterialButton signUpButton = ViewBindings.findChildViewById(rootView, id);
            if (signUpButton == null) {
                break missingId;
            }

            id = R.id.et_login;
            TextInputEditText loginInput = ViewBindings.findChildViewById(rootView, id);
            if (loginInput == null) {
                break missingId;
            }

            // Looked up by the same et_password and ti_password ids used in fragment_sign_in. Each
            // search is limited to this root, so the two layouts do not interfere.
            id = R.id.et_password;
            TextInputEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
            if (passwordInput == null) {
                break missingId;
            }

            id = R.id.progress_bar_sign_up;
            CircularProgressView progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.ti_login;
            TextInputLayout loginLayout = ViewBindings.findChildViewById(rootView, id);
            if (loginLayout == null) {
                break missingId;
            }

            id = R.id.ti_password;
            TextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
            if (passwordLayout == null) {
                break missingId;
            }

            id = R.id.tv_already_have_account;
            TextView alreadyHaveAccountLabel = ViewBindings.findChildViewById(rootView, id);
            if (alreadyHaveAccountLabel == null) {
                break missingId;
            }

            id = R.id.tv_create_password;
            TextView createPasswordLabel = ViewBindings.findChildViewById(rootView, id);
            if (createPasswordLabel == null) {
                break missingId;
            }

            id = R.id.tv_join_pp;
            TextView joinLabel = ViewBindings.findChildViewById(rootView, id);
            if (joinLabel == null) {
                break missingId;
            }

            // The root is cast to CoordinatorLayout only after all nine lookups succeed. Any other
            // root type throws ClassCastException here, not a missing-view error.
            return new FragmentSignUpBinding((CoordinatorLayout) rootView, signUpButton, loginInput, passwordInput, progressBar, loginLayout, passwordLayout, alreadyHaveAccountLabel, createPasswordLabel, joinLabel);
        }
        // For example, if everything up to ti_password is found but tv_already_have_account is
        // absent, id holds R.id.tv_already_have_account and getResourceName yields its
        // package:id/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
