/*
 * Inflates or wraps the order summary block and exposes its address, start and end date, duration,
 * details and total views, together with the layout helpers and shimmer container around the
 * total. inflate builds the view from R.layout.layout_order_meta_info and delegates to bind. bind
 * looks up thirteen children in a fixed order, each lookup overwriting id, and stops at the first
 * null by jumping to a NullPointerException that names that id. Because each lookup result is
 * assigned to a typed local, a view with a matching id but an unexpected class fails with
 * ClassCastException instead. The resulting object only holds references to views already in the
 * tree.
 */
package io.brasazo.premiumparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import io.brasazo.premiumparking.R;

/**
 * This class provides access to the order meta information.
 */
public final class LayoutOrderMetaInfoBinding implements ViewBinding {

    /**
     * The ConstraintLayout that getRoot returns; bind casts the supplied root view to this type.
     */
    @NonNull
    private final ConstraintLayout root;

    /**
     * Barrier is a View subclass, so it is looked up by id like any other child and must be
     * present for bind to succeed.
     */
    @NonNull
    public final Barrier barrierTotal;

    /**
     * Guideline is likewise a View subclass; it is required even though it draws nothing.
     */
    @NonNull
    public final Guideline glCenter;

    /**
     * Looked up as a ShimmerFrameLayout, so the element with this id in the layout must be that
     * class or a subclass.
     */
    @NonNull
    public final ShimmerFrameLayout shimmerTotal;

    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView tvAddressTitle;

    /**
     * The only text field typed as AppCompatTextView; bind casts the found view to that class.
     */
    @NonNull
    public final AppCompatTextView tvDetails;

    @NonNull
    public final TextView tvDuration;

    @NonNull
    public final TextView tvEndDate;

    @NonNull
    public final TextView tvEndDateTitle;

    @NonNull
    public final TextView tvStartDate;

    @NonNull
    public final TextView tvStartDateTitle;

    @NonNull
    public final TextView tvTotal;

    @NonNull
    public final TextView tvTotalLabel;

    /**
     * Private, so instances come only from bind with every argument already checked for null.
     */
    private LayoutOrderMetaInfoBinding(@NonNull ConstraintLayout root,
        @NonNull Barrier barrierTotal,
        @NonNull Guideline glCenter,
        @NonNull ShimmerFrameLayout shimmerTotal,
        @NonNull TextView tvAddress,
        @NonNull TextView tvAddressTitle,
        @NonNull AppCompatTextView tvDetails,
        @NonNull TextView tvDuration,
        @NonNull TextView tvEndDate,
        @NonNull TextView tvEndDateTitle,
        @NonNull TextView tvStartDate,
        @NonNull TextView tvStartDateTitle,
        @NonNull TextView tvTotal,
        @NonNull TextView tvTotalLabel) {
        this.root = root;
        this.barrierTotal = barrierTotal;
        this.glCenter = glCenter;
        this.shimmerTotal = shimmerTotal;
        this.tvAddress = tvAddress;
        this.tvAddressTitle = tvAddressTitle;
        this.tvDetails = tvDetails;
        this.tvDuration = tvDuration;
        this.tvEndDate = tvEndDate;
        this.tvEndDateTitle = tvEndDateTitle;
        this.tvStartDate = tvStartDate;
        this.tvStartDateTitle = tvStartDateTitle;
        this.tvTotal = tvTotal;
        this.tvTotalLabel = tvTotalLabel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * No parent, so the root gets no layout params from a container and is not attached.
     */
    @NonNull
    public static LayoutOrderMetaInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null because addView is called on it.
     */
    @NonNull
    public static LayoutOrderMetaInfoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns this layout's root, which bind casts to
        // ConstraintLayout; with true it would return parent.
        View root = inflater.inflate(R.layout.layout_order_meta_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutOrderMetaInfoBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be named.
        int id;
        // Thirteen lookups run inside this labeled block, and any null breaks straight to the
        // throw below, so the constructor runs only when all have succeeded.
        missingId: {
            // The helpers and the shimmer container are checked before any text view, so a layout
            // missing both gl_center and tv_total reports gl_center.
            id = R.id.barrier_total;
            Barrier barrierTotal = ViewBindings.findChildViewById(rootView, id);
            if (barrierTotal == null) {
                break missingId;
            }

            id = R.id.gl_center;
            Guideline glCenter = ViewBindings.findChildViewById(rootView, id);
            if (glCenter == null) {
                break missingId;
            }

            id = R.id.shimmer_total;
            ShimmerFrameLayout shimmerTotal = ViewBindings.findChildViewById(rootView, id);
            if (shimmerTotal == null) {
                break missingId;
            }

            id = R.id.tv_address;
            TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvAddress == null) {
                break missingId;
            }

            id = R.id.tv_address_title;
            TextView tvAddressTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvAddressTitle == null) {
                break missingId;
            }

            id = R.id.tv_details;
            // The generic lookup is cast to AppCompatTextView on assignment, so a plain TextView
            // with this id throws ClassCastException here.
            AppCompatTextView tvDetails = ViewBindings.findChildViewById(rootView, id);
            if (tvDetails == null) {
                break missingId;
            }

            id = R.id.tv_duration;
            TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvDuration == null) {
                break missingId;
            }

            id = R.id.tv_end_date;
            TextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
            if (tvEndDate == null) {
                break missingId;
            }

            id = R.id.tv_end_date_title;
            TextView tvEndDateTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvEndDateTitle == null) {
                break missingId;
            }

            id = R.id.tv_start_date;
            TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
            if (tvStartDate == null) {
                break missingId;
            }

            id = R.id.tv_start_date_title;
            TextView tvStartDateTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvStartDateTitle == null) {
                break missingId;
            }

            id = R.id.tv_total;
            TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
            if (tvTotal == null) {
                break missingId;
            }

            id = R.id.tv_total_label;
            TextView tvTotalLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalLabel == null) {
                break missingId;
            }

            // The argument order must match the constructor's parameter order; many parameters
            // share the TextView type, so a swap would still compile but wire the wrong views.
            return new LayoutOrderMetaInfoBinding((ConstraintLayout) rootView, barrierTotal,
                glCenter, shimmerTotal, tvAddress, tvAddressTitle, tvDetails, tvDuration, tvEndDate,
                tvEndDateTitle, tvStartDate, tvStartDateTitle, tvTotal, tvTotalLabel);
        }
        // For example, if tv_end_date_title is absent, the ninth lookup breaks out and the message
        // ends with id/tv_end_date_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
