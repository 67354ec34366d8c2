/*
 * Gives typed access to the views of the fragment_sign_in layout: two buttons, a password field
 * and its layout, two separate progress indicators, and two text views. Both inflate methods
 * funnel into bind, which resolves each id under the root in a fixed order. It either returns a
 * fully populated binding or throws a NullPointerException naming the first id absent from the
 * layout. The root CoordinatorLayout is stored twice, privately as rootView and publicly as
 * container, and both refer to the same object.
 */
package io.brasazo.premiumparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import io.brasazo.premiumparking.R;

public final class FragmentSignInBinding implements ViewBinding {
    /**
     * Identical to container; kept private and returned through getRoot.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppCompatButton forgotButton;

    @NonNull
    public final MaterialButton signInButton;

    @NonNull
    public final TextInputEditText passwordInput;

    @NonNull
    public final CoordinatorLayout container;

    /**
     * Has its own indicator, separate from signInProgressBar, so the forgot and sign-in actions
     * can each show progress independently.
     */
    @NonNull
    public final CircularProgressView forgotProgressBar;

    @NonNull
    public final CircularProgressView signInProgressBar;

    @NonNull
    public final TextInputLayout passwordLayout;

    @NonNull
    public final TextView emailLabel;

    @NonNull
    public final TextView title;

    private FragmentSignInBinding(@NonNull CoordinatorLayout rootView,
            @NonNull AppCompatButton forgotButton, @NonNull MaterialButton signInButton,
            @NonNull TextInputEditText passwordInput, @NonNull CoordinatorLayout container,
            @NonNull CircularProgressView forgotProgressBar,
            @NonNull CircularProgressView signInProgressBar, @NonNull TextInputLayout passwordLayout,
            @NonNull TextView emailLabel, @NonNull TextView title) {
        this.rootView = rootView;
        this.forgotButton = forgotButton;
        this.signInButton = signInButton;
        this.passwordInput = passwordInput;
        this.container = container;
        this.forgotProgressBar = forgotProgressBar;
        this.signInProgressBar = signInProgressBar;
        this.passwordLayout = passwordLayout;
        this.emailLabel = emailLabel;
        this.title = title;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false): the root is detached and has no parent
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach. The parent only supplies layout params, and
        // the manual addView below needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_sign_in, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSignInBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before every lookup, so a break from any check leaves it naming the view
        // that failed. Only the first absent view in this order is reported, even if several are
        // missing.
        missingId: {
            id = R.id.btn_forgot;
            AppCompatButton forgotButton = ViewBindings.findChildViewById(rootView, id);
            if (forgotButton == null) {
                break missingId;
            }

            id = R.id.btn_sign_in;
            MaterialButton signInButton = ViewBindings.findChildViewById(rootView, id);
            if (signInButton == null) {
                break missingId;
            }

            id = R.id.et_password;
            TextInputEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
            if (passwordInput == null) {
                break missingId;
            }

            // The container is the root itself rather than a looked-up child. A root of another
            // type throws ClassCastException here, after the first three views were found.
            CoordinatorLayout container = (CoordinatorLayout) rootView;

            id = R.id.progress_bar_forgot;
            CircularProgressView forgotProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (forgotProgressBar == null) {
                break missingId;
            }

            id = R.id.progress_bar_sign_in;
            CircularProgressView signInProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (signInProgressBar == null) {
                break missingId;
            }

            id = R.id.ti_password;
            TextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
            if (passwordLayout == null) {
                break missingId;
            }

            id = R.id.tv_email;
            TextView emailLabel = ViewBindings.findChildViewById(rootView, id);
            if (emailLabel == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeed. The root is passed both as rootView
            // and, through container, as the public field.
            return new FragmentSignInBinding((CoordinatorLayout) rootView, forgotButton, signInButton, passwordInput, container, forgotProgressBar, signInProgressBar, passwordLayout, emailLabel, title);
        }
        // For example, if btn_forgot, btn_sign_in and et_password are found but
        // progress_bar_forgot is not, id holds R.id.progress_bar_forgot and its full resource name
        // ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
