/*
 * Binds the activity_session_conf layout's views to typed final fields. inflate builds the tree
 * and hands its root to bind. bind looks up twenty-four ids in a fixed order, wraps three included
 * sub-layouts in their own bindings, and then calls the private constructor. The root itself is
 * stored twice: as the private field behind getRoot() and as the public rootLayout. The second
 * copy comes from a cast, not from a lookup by id.
 */
package io.brasazo.premiumparking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.brasazo.premiumparking.R;
import io.brasazo.premiumparking.widgets.InteractiveScrollView;

public final class ActivitySessionConfBinding implements ViewBinding {
  /**
   * Same object as rootLayout; both are set from the view passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btn0;

  @NonNull
  public final TextView btn100;

  @NonNull
  public final TextView btn25;

  @NonNull
  public final TextView btn50;

  @NonNull
  public final TextView btn75;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final AppCompatButton btnSetFloor;

  @NonNull
  public final ConstraintLayout clTopContent;

  @NonNull
  public final ConstraintLayout containerFloorReminder;

  @NonNull
  public final ConstraintLayout containerPercents;

  /**
   * Group is a ConstraintLayout helper. Changing its visibility applies to the views it references
   * in the layout, so it is held here as a single handle for those views.
   */
  @NonNull
  public final Group groupEndlessInfo;

  @NonNull
  public final AppCompatImageView ivStar;

  @NonNull
  public final ImageView ivThumb;

  /**
   * Nested binding created by ViewAdvertisementBinding.bind on the root of the included layout.
   */
  @NonNull
  public final ViewAdvertisementBinding layoutAdvertisement;

  @NonNull
  public final ViewEndlessInfoBinding layoutEndlessInfo;

  @NonNull
  public final ViewPurchaseInfoBinding layoutPurchaseInfo;

  /**
   * Not a separate view: it is the root itself, cast in bind, so it is the same reference
   * getRoot() returns.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final InteractiveScrollView svOccupancies;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvEditLevel;

  @NonNull
  public final TextView tvEndlessMessage;

  @NonNull
  public final TextView tvFeedbackTitle;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vBackground;

  /**
   * Argument order must match the call at the end of bind exactly. Eleven parameters are TextViews
   * and three are ConstraintLayouts, so two swapped arguments of the same type would still compile
   * and bind fields to the wrong views. rootView and rootView2 always receive the same object.
   */
  private ActivitySessionConfBinding(@NonNull RelativeLayout rootView, @NonNull TextView btn0,
      @NonNull TextView btn100, @NonNull TextView btn25, @NonNull TextView btn50,
      @NonNull TextView btn75, @NonNull ImageView btnClose, @NonNull AppCompatButton btnSetFloor,
      @NonNull ConstraintLayout clTopContent, @NonNull ConstraintLayout containerFloorReminder,
      @NonNull ConstraintLayout containerPercents, @NonNull Group groupEndlessInfo,
      @NonNull AppCompatImageView ivStar, @NonNull ImageView ivThumb,
      @NonNull ViewAdvertisementBinding layoutAdvertisement,
      @NonNull ViewEndlessInfoBinding layoutEndlessInfo,
      @NonNull ViewPurchaseInfoBinding layoutPurchaseInfo, @NonNull RelativeLayout rootView2,
      @NonNull InteractiveScrollView svOccupancies, @NonNull TextView tvDescription,
      @NonNull TextView tvEditLevel, @NonNull TextView tvEndlessMessage,
      @NonNull TextView tvFeedbackTitle, @NonNull TextView tvLevel, @NonNull TextView tvTitle,
      @NonNull View vBackground) {
    this.rootView = rootView;
    this.btn0 = btn0;
    this.btn100 = btn100;
    this.btn25 = btn25;
    this.btn50 = btn50;
    this.btn75 = btn75;
    this.btnClose = btnClose;
    this.btnSetFloor = btnSetFloor;
    this.clTopContent = clTopContent;
    this.containerFloorReminder = containerFloorReminder;
    this.containerPercents = containerPercents;
    this.groupEndlessInfo = groupEndlessInfo;
    this.ivStar = ivStar;
    this.ivThumb = ivThumb;
    this.layoutAdvertisement = layoutAdvertisement;
    this.layoutEndlessInfo = layoutEndlessInfo;
    this.layoutPurchaseInfo = layoutPurchaseInfo;
    // Filled from the second root parameter, which bind produces by casting rather than by an id
    // lookup.
    this.rootLayout = rootView2;
    this.svOccupancies = svOccupancies;
    this.tvDescription = tvDescription;
    this.tvEditLevel = tvEditLevel;
    this.tvEndlessMessage = tvEndlessMessage;
    this.tvFeedbackTitle = tvFeedbackTitle;
    this.tvLevel = tvLevel;
    this.tvTitle = tvTitle;
    this.vBackground = vBackground;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySessionConfBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given a container's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySessionConfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed to the inflater as false so the call returns the layout root that
    // bind expects. Passing parent still lets the inflater build layout params that suit it.
    View root = inflater.inflate(R.layout.activity_session_conf, parent, false);
    // attachToParent true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySessionConfBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // Every failed lookup breaks to the error code after this block. Success returns from inside
    // it, so that code runs only with id set to a missing view.
    missingId: {
      id = R.id.btn_0;
      TextView btn0 = ViewBindings.findChildViewById(rootView, id);
      if (btn0 == null) {
        break missingId;
      }

      // Lookups go btn_0, btn_100, btn_25, btn_50, btn_75. If btn_100 and btn_25 are both missing,
      // btn_100 is the one reported, because this order is not numeric.
      id = R.id.btn_100;
      TextView btn100 = ViewBindings.findChildViewById(rootView, id);
      if (btn100 == null) {
        break missingId;
      }

      id = R.id.btn_25;
      TextView btn25 = ViewBindings.findChildViewById(rootView, id);
      if (btn25 == null) {
        break missingId;
      }

      id = R.id.btn_50;
      TextView btn50 = ViewBindings.findChildViewById(rootView, id);
      if (btn50 == null) {
        break missingId;
      }

      id = R.id.btn_75;
      TextView btn75 = ViewBindings.findChildViewById(rootView, id);
      if (btn75 == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_set_floor;
      AppCompatButton btnSetFloor = ViewBindings.findChildViewById(rootView, id);
      if (btnSetFloor == null) {
        break missingId;
      }

      id = R.id.cl_top_content;
      ConstraintLayout clTopContent = ViewBindings.findChildViewById(rootView, id);
      if (clTopContent == null) {
        break missingId;
      }

      id = R.id.container_floor_reminder;
      ConstraintLayout containerFloorReminder = ViewBindings.findChildViewById(rootView, id);
      if (containerFloorReminder == null) {
        break missingId;
      }

      id = R.id.container_percents;
      ConstraintLayout containerPercents = ViewBindings.findChildViewById(rootView, id);
      if (containerPercents == null) {
        break missingId;
      }

      // A Group is a View subclass, so it is found and null-checked like any other view.
      id = R.id.group_endless_info;
      Group groupEndlessInfo = ViewBindings.findChildViewById(rootView, id);
      if (groupEndlessInfo == null) {
        break missingId;
      }

      id = R.id.iv_star;
      AppCompatImageView ivStar = ViewBindings.findChildViewById(rootView, id);
      if (ivStar == null) {
        break missingId;
      }

      id = R.id.iv_thumb;
      ImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.layout_advertisement;
      // An include is found first as a plain View by the include's id, then handed to its binding
      // class.
      View layoutAdvertisement = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdvertisement == null) {
        break missingId;
      }
      // Any exception from the nested bind leaves this method unchanged.
      ViewAdvertisementBinding binding_layoutAdvertisement = ViewAdvertisementBinding.bind(layoutAdvertisement);

      id = R.id.layout_endless_info;
      View layoutEndlessInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutEndlessInfo == null) {
        break missingId;
      }
      ViewEndlessInfoBinding binding_layoutEndlessInfo = ViewEndlessInfoBinding.bind(layoutEndlessInfo);

      id = R.id.layout_purchase_info;
      View layoutPurchaseInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutPurchaseInfo == null) {
        break missingId;
      }
      ViewPurchaseInfoBinding binding_layoutPurchaseInfo = ViewPurchaseInfoBinding.bind(layoutPurchaseInfo);

      // findChildViewById searches beneath the root, so the root cannot be fetched by id and is
      // cast instead. This cast runs before the remaining lookups, so a root that is not a
      // RelativeLayout throws ClassCastException even when sv_occupancies or a later view is also
      // missing.
      RelativeLayout rootView2 = (RelativeLayout) rootView;

      id = R.id.sv_occupancies;
      InteractiveScrollView svOccupancies = ViewBindings.findChildViewById(rootView, id);
      if (svOccupancies == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_edit_level;
      TextView tvEditLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvEditLevel == null) {
        break missingId;
      }

      id = R.id.tv_endless_message;
      TextView tvEndlessMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvEndlessMessage == null) {
        break missingId;
      }

      id = R.id.tv_feedback_title;
      TextView tvFeedbackTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackTitle == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_background;
      View vBackground = ViewBindings.findChildViewById(rootView, id);
      if (vBackground == null) {
        break missingId;
      }

      // Casts the same root again, so getRoot() and rootLayout refer to one object.
      return new ActivitySessionConfBinding((RelativeLayout) rootView, btn0, btn100, btn25, btn50,
          btn75, btnClose, btnSetFloor, clTopContent, containerFloorReminder, containerPercents,
          groupEndlessInfo, ivStar, ivThumb, binding_layoutAdvertisement, binding_layoutEndlessInfo,
          binding_layoutPurchaseInfo, rootView2, svOccupancies, tvDescription, tvEditLevel,
          tvEndlessMessage, tvFeedbackTitle, tvLevel, tvTitle, vBackground);
    }
    // getResourceName gives the full resource name for the id that triggered the break, so the
    // message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
