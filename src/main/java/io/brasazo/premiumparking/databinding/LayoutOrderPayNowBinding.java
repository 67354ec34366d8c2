/*
 * Inflates or wraps the pay-now section and exposes its blackout notice, purchase button, terms
 * text and a nested binding for the included Google Pay button. inflate builds the view from
 * R.layout.layout_order_pay_now and delegates to bind. bind finds each child in a fixed order and
 * passes the Google Pay child to GooglepayBuyWithButtonBinding.bind before continuing. The first
 * missing id ends in a NullPointerException that names it.
 */
package io.brasazo.premiumparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasazo.premiumparking.R;

/**
 * This binding class provides access to the pay now views.
 */
public final class LayoutOrderPayNowBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final TextView blackoutOnLocation;

    /**
     * Holds a nested binding rather than a view; its root is the child found under btn_google_pay.
     */
    @NonNull
    public final GooglepayBuyWithButtonBinding googlePayBinding;

    @NonNull
    public final AppCompatButton buttonPurchase;

    @NonNull
    public final TextView tvTerms;

    /**
     * Private, so every instance comes from bind with all parts already found.
     */
    private LayoutOrderPayNowBinding(@NonNull ConstraintLayout root,
        @NonNull TextView blackoutOnLocation,
        @NonNull GooglepayBuyWithButtonBinding googlePayBinding, @NonNull AppCompatButton buttonPurchase,
        @NonNull TextView tvTerms) {
        this.root = root;
        this.blackoutOnLocation = blackoutOnLocation;
        this.googlePayBinding = googlePayBinding;
        this.buttonPurchase = buttonPurchase;
        this.tvTerms = tvTerms;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static LayoutOrderPayNowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, since addView is called on it.
     */
    @NonNull
    public static LayoutOrderPayNowBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns this layout's root, which bind casts to
        // ConstraintLayout.
        View root = inflater.inflate(R.layout.layout_order_pay_now, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutOrderPayNowBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be named.
        int id;
        // Lookups run blackout_on_location, btn_google_pay, button_purchase, tv_terms; the first
        // null breaks to the throw with id naming that view.
        missingId: {
            id = R.id.blackout_on_location;
            TextView blackoutOnLocation = ViewBindings.findChildViewById(rootView, id);
            if (blackoutOnLocation == null) {
                break missingId;
            }

            // The included view is fetched as a plain View because it is handed to another
            // binding's bind instead of being stored directly.
            id = R.id.btn_google_pay;
            View viewbtnGooglePay = ViewBindings.findChildViewById(rootView, id);
            if (viewbtnGooglePay == null) {
                break missingId;
            }
            // Runs only after btn_google_pay was found; any exception from this nested bind
            // propagates out of this method before button_purchase is searched.
            GooglepayBuyWithButtonBinding googlePayBinding = GooglepayBuyWithButtonBinding.bind(viewbtnGooglePay);

            id = R.id.button_purchase;
            AppCompatButton buttonPurchase = ViewBindings.findChildViewById(rootView, id);
            if (buttonPurchase == null) {
                break missingId;
            }

            id = R.id.tv_terms;
            TextView tvTerms = ViewBindings.findChildViewById(rootView, id);
            if (tvTerms == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout throws ClassCastException at this cast.
            return new LayoutOrderPayNowBinding((ConstraintLayout) rootView, blackoutOnLocation,
                googlePayBinding, buttonPurchase, tvTerms);
        }
        // For example, if tv_terms is missing, all earlier lookups have already succeeded, and the
        // message names tv_terms.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
