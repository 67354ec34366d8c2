/*
 * Inflates or wraps the no-connection screen, a ConstraintLayout with a retry button, an image, a
 * title and a message, and exposes those views. Both inflate overloads produce the view from
 * R.layout.layout_no_connection and pass it to bind. bind finds the four children in order and
 * either builds the binding or throws a NullPointerException naming the first id it could not
 * find.
 */
package io.brasazo.premiumparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasazo.premiumparking.R;

/**
 * This class provides access to the layout for displaying no connection messages to the user.
 */
public final class LayoutNoConnectionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final AppCompatButton btnRetry;

    @NonNull
    public final ImageView ivConnection;

    @NonNull
    public final TextView tvMessage;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so every instance has passed the null checks in bind.
     */
    private LayoutNoConnectionBinding(@NonNull ConstraintLayout root,
                                      @NonNull AppCompatButton btnRetry,
                                      @NonNull ImageView ivConnection,
                                      @NonNull TextView tvMessage,
                                      @NonNull TextView tvTitle) {
        this.root = root;
        this.btnRetry = btnRetry;
        this.ivConnection = ivConnection;
        this.tvMessage = tvMessage;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static LayoutNoConnectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Returns a new binding on each call; repeated calls inflate separate view trees. parent must
     * be non-null when attachToParent is true.
     */
    @NonNull
    public static LayoutNoConnectionBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // attachToRoot is false so the call returns this layout's root and not parent; attachment,
        // if asked for, is done by addView on the next lines.
        View root = inflater.inflate(R.layout.layout_no_connection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutNoConnectionBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be named.
        int id;
        // The lookup order is btn_retry, iv_connection, tv_message, tv_title, and id is
        // overwritten before each one, so after a break it holds exactly the view that was
        // missing.
        missingId: {
            id = R.id.btn_retry;
            AppCompatButton btnRetry = ViewBindings.findChildViewById(rootView, id);
            if (btnRetry == null) {
                break missingId;
            }

            // The declared type of each local decides the cast of the generic lookup, so a view
            // with this id that is not an ImageView throws ClassCastException here rather than the
            // missing-view error.
            id = R.id.iv_connection;
            ImageView ivConnection = ViewBindings.findChildViewById(rootView, id);
            if (ivConnection == null) {
                break missingId;
            }

            id = R.id.tv_message;
            TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout throws ClassCastException at this cast, after
            // all four children were found.
            return new LayoutNoConnectionBinding((ConstraintLayout) rootView, btnRetry,
                    ivConnection, tvMessage, tvTitle);
        }
        // Reached only through a break; for example, a layout without tv_message stops at the
        // third lookup and the message names tv_message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
