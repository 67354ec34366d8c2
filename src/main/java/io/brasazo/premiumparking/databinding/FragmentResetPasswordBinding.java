/*
 * Gives typed access to the views of the fragment_reset_password layout. Both inflate methods end
 * in bind, and a caller can also pass an already inflated root to bind directly. bind finds six
 * required views under the root, reuses the root as the container, and throws a
 * NullPointerException naming the first id it cannot find. All fields are final and set only by
 * the private constructor, so every instance comes from bind.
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

public final class FragmentResetPasswordBinding implements ViewBinding {
    /**
     * The same object as container; getRoot exposes it to meet the ViewBinding contract.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final MaterialButton resetButton;

    @NonNull
    public final TextInputEditText newPassword;

    @NonNull
    public final CoordinatorLayout container;

    @NonNull
    public final CircularProgressView progressBar;

    @NonNull
    public final TextInputLayout newPasswordLayout;

    @NonNull
    public final TextView passwordHint;

    @NonNull
    public final TextView title;

    private FragmentResetPasswordBinding(@NonNull CoordinatorLayout rootView,
            @NonNull MaterialButton resetButton, @NonNull TextInputEditText newPassword,
            @NonNull CoordinatorLayout container, @NonNull CircularProgressView progressBar,
            @NonNull TextInputLayout newPasswordLayout, @NonNull TextView passwordHint,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.resetButton = resetButton;
        this.newPassword = newPassword;
        this.container = container;
        this.progressBar = progressBar;
        this.newPasswordLayout = newPasswordLayout;
        this.passwordHint = passwordHint;
        this.title = title;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root gets no layout params from a parent and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root.
        // Attaching is done separately below, so attachToParent true needs a non-null parent or
        // addView fails.
        View root = inflater.inflate(R.layout.fragment_reset_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentResetPasswordBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the last id tried, so breaking out of this labeled block reports the
        // view that was absent. Lookups run in this fixed order, and the first missing one is the
        // one reported.
        missingId: {
            id = R.id.btn_reset_password;
            MaterialButton resetButton = ViewBindings.findChildViewById(rootView, id);
            if (resetButton == null) {
                break missingId;
            }

            id = R.id.et_new_password;
            TextInputEditText newPassword = ViewBindings.findChildViewById(rootView, id);
            if (newPassword == null) {
                break missingId;
            }

            // The root itself serves as the container, so it needs no lookup. A root that is not a
            // CoordinatorLayout throws ClassCastException here, before the later ids are checked.
            CoordinatorLayout container = (CoordinatorLayout) rootView;

            id = R.id.progress_bar_reset_password;
            CircularProgressView progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.ti_new_password;
            TextInputLayout newPasswordLayout = ViewBindings.findChildViewById(rootView, id);
            if (newPasswordLayout == null) {
                break missingId;
            }

            id = R.id.tv_password_should_be;
            TextView passwordHint = ViewBindings.findChildViewById(rootView, id);
            if (passwordHint == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new FragmentResetPasswordBinding((CoordinatorLayout) rootView, resetButton, newPassword, container, progressBar, newPasswordLayout, passwordHint, title);
        }
        // For example, if the button is found but et_new_password is not, id holds
        // R.id.et_new_password and the message ends with its full resource name, in
        // package:id/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
