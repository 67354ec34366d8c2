/*
 * Inflates or wraps the order setup form, a ConstraintLayout holding the rate-type spinner and its
 * group, payment and vehicle sections, shimmer placeholders and dividers, and exposes each as a
 * field. Three of the children are includes, and bind passes them to ItemSpinnerCardBinding.bind
 * or ItemSpinnerVehicleBinding.bind, so their contents are checked as part of this call. inflate
 * builds the view from R.layout.layout_order_setup and hands it to bind. bind walks fourteen ids
 * in a fixed order and throws a NullPointerException naming the first id it cannot find.
 */
package io.brasazo.premiumparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import io.brasazo.premiumparking.R;

/**
 * This binding class provides access to the order setup views.
 */
public final class LayoutOrderSetupBinding implements ViewBinding {

    /**
     * The ConstraintLayout returned by getRoot; containerPayment is a separate, nested
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout containerPayment;

    /**
     * Dividers are held as plain View, so any view class with these ids satisfies bind.
     */
    @NonNull
    public final View dividerPaymentBot;

    @NonNull
    public final View dividerPaymentTop;

    @NonNull
    public final View dividerRateBot;

    /**
     * ConstraintLayout Group, looked up by id like any other child and required for bind to
     * succeed.
     */
    @NonNull
    public final Group groupRateTypes;

    @NonNull
    public final ImageView ivIndicator;

    /**
     * Nested binding over the view with id layout_card.
     */
    @NonNull
    public final ItemSpinnerCardBinding layoutCardBinding;

    @NonNull
    public final ItemSpinnerVehicleBinding layoutVehicleBinding;

    /**
     * Same binding type as layoutCardBinding but built over the layout_wallet view, so the two
     * fields expose parallel views from different subtrees.
     */
    @NonNull
    public final ItemSpinnerCardBinding layoutWalletBinding;

    @NonNull
    public final ShimmerFrameLayout shimmerPayment;

    @NonNull
    public final ShimmerFrameLayout shimmerVehicle;

    @NonNull
    public final AppCompatSpinner spRateType;

    @NonNull
    public final TextView tvPaymentTitle;

    @NonNull
    public final TextView tvRateGroup;

    /**
     * Private, so instances come only from bind, and every field is non-null once constructed.
     */
    private LayoutOrderSetupBinding(@NonNull ConstraintLayout root,
        @NonNull ConstraintLayout containerPayment,
        @NonNull View dividerPaymentBot,
        @NonNull View dividerPaymentTop,
        @NonNull View dividerRateBot,
        @NonNull Group groupRateTypes,
        @NonNull ImageView ivIndicator,
        @NonNull ItemSpinnerCardBinding layoutCardBinding,
        @NonNull ItemSpinnerVehicleBinding layoutVehicleBinding,
        @NonNull ItemSpinnerCardBinding layoutWalletBinding,
        @NonNull ShimmerFrameLayout shimmerPayment,
        @NonNull ShimmerFrameLayout shimmerVehicle,
        @NonNull AppCompatSpinner spRateType,
        @NonNull TextView tvPaymentTitle,
        @NonNull TextView tvRateGroup) {
        this.root = root;
        this.containerPayment = containerPayment;
        this.dividerPaymentBot = dividerPaymentBot;
        this.dividerPaymentTop = dividerPaymentTop;
        this.dividerRateBot = dividerRateBot;
        this.groupRateTypes = groupRateTypes;
        this.ivIndicator = ivIndicator;
        this.layoutCardBinding = layoutCardBinding;
        this.layoutVehicleBinding = layoutVehicleBinding;
        this.layoutWalletBinding = layoutWalletBinding;
        this.shimmerPayment = shimmerPayment;
        this.shimmerVehicle = shimmerVehicle;
        this.spRateType = spRateType;
        this.tvPaymentTitle = tvPaymentTitle;
        this.tvRateGroup = tvRateGroup;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached.
     */
    @NonNull
    public static LayoutOrderSetupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null because addView is called on it.
     */
    @NonNull
    public static LayoutOrderSetupBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns this layout's root, which bind casts to
        // ConstraintLayout; with true it would return parent.
        View root = inflater.inflate(R.layout.layout_order_setup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutOrderSetupBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be named.
        int id;
        // Every lookup and nested bind happens inside this labeled block, and a null result breaks
        // out to the throw below with id still naming the view that was missing.
        missingId: {
            // The generic lookup is cast to the local's type on assignment, so a view with this id
            // that is not a ConstraintLayout throws ClassCastException rather than the
            // missing-view error.
            id = R.id.container_payment;
            ConstraintLayout containerPayment = ViewBindings.findChildViewById(rootView, id);
            if (containerPayment == null) {
                break missingId;
            }

            id = R.id.divider_payment_bot;
            View dividerPaymentBot = ViewBindings.findChildViewById(rootView, id);
            if (dividerPaymentBot == null) {
                break missingId;
            }

            id = R.id.divider_payment_top;
            View dividerPaymentTop = ViewBindings.findChildViewById(rootView, id);
            if (dividerPaymentTop == null) {
                break missingId;
            }

            id = R.id.divider_rate_bot;
            View dividerRateBot = ViewBindings.findChildViewById(rootView, id);
            if (dividerRateBot == null) {
                break missingId;
            }

            id = R.id.group_rate_types;
            Group groupRateTypes = ViewBindings.findChildViewById(rootView, id);
            if (groupRateTypes == null) {
                break missingId;
            }

            id = R.id.iv_indicator;
            ImageView ivIndicator = ViewBindings.findChildViewById(rootView, id);
            if (ivIndicator == null) {
                break missingId;
            }

            // Found as a plain View because it is not stored directly: the next step wraps it in a
            // nested binding.
            id = R.id.layout_card;
            View viewlayoutCard = ViewBindings.findChildViewById(rootView, id);
            if (viewlayoutCard == null) {
                break missingId;
            }
            // Runs only after layout_card was found; any exception from this nested bind
            // propagates before layout_vehicle is searched.
            ItemSpinnerCardBinding layoutCardBinding = ItemSpinnerCardBinding.bind(viewlayoutCard);

            id = R.id.layout_vehicle;
            View viewlayoutVehicle = ViewBindings.findChildViewById(rootView, id);
            if (viewlayoutVehicle == null) {
                break missingId;
            }
            // Vehicle include, bound with its own binding type in the same find-then-wrap sequence
            // as the card.
            ItemSpinnerVehicleBinding layoutVehicleBinding = ItemSpinnerVehicleBinding.bind(viewlayoutVehicle);

            id = R.id.layout_wallet;
            View viewlayoutWallet = ViewBindings.findChildViewById(rootView, id);
            if (viewlayoutWallet == null) {
                break missingId;
            }
            // Reuses ItemSpinnerCardBinding, so the layout_wallet view must hold the same required
            // children as layout_card.
            ItemSpinnerCardBinding layoutWalletBinding = ItemSpinnerCardBinding.bind(viewlayoutWallet);

            id = R.id.shimmer_payment;
            ShimmerFrameLayout shimmerPayment = ViewBindings.findChildViewById(rootView, id);
            if (shimmerPayment == null) {
                break missingId;
            }

            id = R.id.shimmer_vehicle;
            ShimmerFrameLayout shimmerVehicle = ViewBindings.findChildViewById(rootView, id);
            if (shimmerVehicle == null) {
                break missingId;
            }

            // Looked up as AppCompatSpinner; a view with this id of another class fails with
            // ClassCastException here.
            id = R.id.sp_rate_type;
            AppCompatSpinner spRateType = ViewBindings.findChildViewById(rootView, id);
            if (spRateType == null) {
                break missingId;
            }

            id = R.id.tv_payment_title;
            TextView tvPaymentTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPaymentTitle == null) {
                break missingId;
            }

            id = R.id.tv_rate_group;
            TextView tvRateGroup = ViewBindings.findChildViewById(rootView, id);
            if (tvRateGroup == null) {
                break missingId;
            }

            // Arguments must follow the constructor's parameter order; several share a type, View
            // for the dividers and ItemSpinnerCardBinding for the card and wallet, so a swap would
            // compile but wire the wrong views.
            return new LayoutOrderSetupBinding((ConstraintLayout) rootView, containerPayment,
                dividerPaymentBot, dividerPaymentTop, dividerRateBot, groupRateTypes, ivIndicator,
                layoutCardBinding, layoutVehicleBinding, layoutWalletBinding, shimmerPayment,
                shimmerVehicle, spRateType, tvPaymentTitle, tvRateGroup);
        }
        // For example, if layout_vehicle is missing, the six earlier lookups and the card binding
        // have already succeeded, the card binding is discarded, and the message names
        // layout_vehicle.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
