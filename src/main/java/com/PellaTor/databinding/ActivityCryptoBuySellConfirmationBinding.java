/*
 * Binds the order confirmation screen: two content layouts, an included header, four icons, two
 * Lottie animation views, a swipe control and twenty-four detail texts. inflate can create the
 * layout against a parent and can optionally attach it. bind then looks up every required child in
 * a fixed order and throws a NullPointerException naming the first ID it cannot find. Unlike the
 * other binding classes shown, this one keeps its root in a private field and exposes it only
 * through getRoot. The swipe control is stored under two field names that point to the same
 * object.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;
import com.airbnb.lottie.LottieAnimationView;
import com.pellator.Pluang.utils.customviews.swipe.SwipeLayout;

/**
 * Generated Databinding-class for layout: activity_crypto_buy_sell_confirmation.xml
 */
public final class ActivityCryptoBuySellConfirmationBinding implements ViewBinding {
  /**
   * Private, unlike the other fields; outside code gets the root only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout firstLayout;

  @NonNull
  public final ConstraintLayout secondLayout;

  /**
   * The binding of the included header, built from its container by the header binding's own bind.
   */
  @NonNull
  public final HeaderLayoutWithBackButtonWithOutTextBinding headerBinding;

  /**
   * iconOne to iconFour are four image views of the same type passed side by side, so their order
   * in bind and in the constructor must agree.
   */
  @NonNull
  public final AppCompatImageView iconOne;

  @NonNull
  public final AppCompatImageView iconTwo;

  @NonNull
  public final AppCompatImageView iconThree;

  @NonNull
  public final AppCompatImageView iconFour;

  @NonNull
  public final LinearLayoutCompat containerLayout;

  /**
   * A Lottie animation view; this class does not start its playback.
   */
  @NonNull
  public final LottieAnimationView firstAnimation;

  /**
   * The swipe that places the order, at the bottom of the screen.
   */
  @NonNull
  public final SwipeLayout confirmSwipe;

  /** The confirm swipe, under the name the order observer reads. */
  @NonNull
  public final SwipeLayout swipeLayout;

  /**
   * The second Lottie view, looked up right after confirm_swipe; bind requires both animation
   * views.
   */
  @NonNull
  public final LottieAnimationView secondAnimation;

  /**
   * detailText1 to detailText24 are looked up one by one in numeric order, and each is required: a
   * layout lacking any one of them fails to bind.
   */
  @NonNull
  public final AppCompatTextView detailText1;

  @NonNull
  public final AppCompatTextView detailText2;

  @NonNull
  public final AppCompatTextView detailText3;

  @NonNull
  public final AppCompatTextView detailText4;

  @NonNull
  public final AppCompatTextView detailText5;

  @NonNull
  public final AppCompatTextView detailText6;

  @NonNull
  public final AppCompatTextView detailText7;

  @NonNull
  public final AppCompatTextView detailText8;

  @NonNull
  public final AppCompatTextView detailText9;

  @NonNull
  public final AppCompatTextView detailText10;

  @NonNull
  public final AppCompatTextView detailText11;

  @NonNull
  public final AppCompatTextView detailText12;

  @NonNull
  public final AppCompatTextView detailText13;

  @NonNull
  public final AppCompatTextView detailText14;

  @NonNull
  public final AppCompatTextView detailText15;

  @NonNull
  public final AppCompatTextView detailText16;

  @NonNull
  public final AppCompatTextView detailText17;

  @NonNull
  public final AppCompatTextView detailText18;

  @NonNull
  public final AppCompatTextView detailText19;

  @NonNull
  public final AppCompatTextView detailText20;

  @NonNull
  public final AppCompatTextView detailText21;

  @NonNull
  public final AppCompatTextView detailText22;

  @NonNull
  public final AppCompatTextView detailText23;

  @NonNull
  public final AppCompatTextView detailText24;

  /**
   * The twenty-four AppCompatTextView parameters follow the fixed views. A shifted argument would
   * still compile but would put text into the wrong row, so the order must match the call in bind.
   */
  public ActivityCryptoBuySellConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout firstLayout, @NonNull ConstraintLayout secondLayout,
      @NonNull HeaderLayoutWithBackButtonWithOutTextBinding headerBinding,
      @NonNull AppCompatImageView iconOne, @NonNull AppCompatImageView iconTwo,
      @NonNull AppCompatImageView iconThree, @NonNull AppCompatImageView iconFour,
      @NonNull LinearLayoutCompat containerLayout, @NonNull LottieAnimationView firstAnimation,
      @NonNull SwipeLayout confirmSwipe, @NonNull LottieAnimationView secondAnimation,
      @NonNull AppCompatTextView detailText1, @NonNull AppCompatTextView detailText2,
      @NonNull AppCompatTextView detailText3, @NonNull AppCompatTextView detailText4,
      @NonNull AppCompatTextView detailText5, @NonNull AppCompatTextView detailText6,
      @NonNull AppCompatTextView detailText7, @NonNull AppCompatTextView detailText8,
      @NonNull AppCompatTextView detailText9, @NonNull AppCompatTextView detailText10,
      @NonNull AppCompatTextView detailText11, @NonNull AppCompatTextView detailText12,
      @NonNull AppCompatTextView detailText13, @NonNull AppCompatTextView detailText14,
      @NonNull AppCompatTextView detailText15, @NonNull AppCompatTextView detailText16,
      @NonNull AppCompatTextView detailText17, @NonNull AppCompatTextView detailText18,
      @NonNull AppCompatTextView detailText19, @NonNull AppCompatTextView detailText20,
      @NonNull AppCompatTextView detailText21, @NonNull AppCompatTextView detailText22,
      @NonNull AppCompatTextView detailText23, @NonNull AppCompatTextView detailText24) {
    // The constructor only stores references; it does no lookups and no null checks of its own.
    this.rootView = rootView;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.headerBinding = headerBinding;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.iconFour = iconFour;
    this.containerLayout = containerLayout;
    this.firstAnimation = firstAnimation;
    this.confirmSwipe = confirmSwipe;
    // swipeLayout receives the same confirmSwipe argument, so both fields hold one SwipeLayout,
    // and a listener set through either name applies to the same view.
    this.swipeLayout = confirmSwipe;
    this.secondAnimation = secondAnimation;
    this.detailText1 = detailText1;
    this.detailText2 = detailText2;
    this.detailText3 = detailText3;
    this.detailText4 = detailText4;
    this.detailText5 = detailText5;
    this.detailText6 = detailText6;
    this.detailText7 = detailText7;
    this.detailText8 = detailText8;
    this.detailText9 = detailText9;
    this.detailText10 = detailText10;
    this.detailText11 = detailText11;
    this.detailText12 = detailText12;
    this.detailText13 = detailText13;
    this.detailText14 = detailText14;
    this.detailText15 = detailText15;
    this.detailText16 = detailText16;
    this.detailText17 = detailText17;
    this.detailText18 = detailText18;
    this.detailText19 = detailText19;
    this.detailText20 = detailText20;
    this.detailText21 = detailText21;
    this.detailText22 = detailText22;
    this.detailText23 = detailText23;
    this.detailText24 = detailText24;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCryptoBuySellConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the view comes back unattached.
    return inflate(inflater, null, false);
  }

  /**
   * Lets the caller supply a parent. The root of the returned binding is the inflated layout root,
   * not parent.
   */
  @NonNull
  public static ActivityCryptoBuySellConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false here even when the caller asks to attach. Passing parent still lets
    // the inflater build layout params for the root from the parent's type.
    View root = inflater.inflate(R.layout.activity_crypto_buy_sell_confirmation, parent, false);
    // Attaching is done by hand after inflating. parent must be non-null when attachToParent is
    // true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing view throws with the root already added to
    // parent.
    return bind(root);
  }

  /**
   * rootView must be this layout's root. It is cast to ConstraintLayout once the lookups succeed,
   * so a root of any other class throws ClassCastException.
   */
  @NonNull
  public static ActivityCryptoBuySellConfirmationBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break carries the failing ID out of the block.
    // The lookups stop at the first miss.
    missingId: {
      id = R.id.first_layout;
      // findChildViewById searches the root's descendants and returns null when nothing matches;
      // every check below relies on that null.
      ConstraintLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.second_layout;
      ConstraintLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.header_binding;
      View headerBinding = ViewBindings.findChildViewById(rootView, id);
      if (headerBinding == null) {
        break missingId;
      }
      // The nested bind throws for views missing inside the header before the icons are looked up.
      HeaderLayoutWithBackButtonWithOutTextBinding binding_headerBinding = HeaderLayoutWithBackButtonWithOutTextBinding.bind(headerBinding);

      id = R.id.icon_one;
      AppCompatImageView iconOne = ViewBindings.findChildViewById(rootView, id);
      if (iconOne == null) {
        break missingId;
      }

      id = R.id.icon_two;
      AppCompatImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
      if (iconTwo == null) {
        break missingId;
      }

      id = R.id.icon_three;
      AppCompatImageView iconThree = ViewBindings.findChildViewById(rootView, id);
      if (iconThree == null) {
        break missingId;
      }

      id = R.id.icon_four;
      AppCompatImageView iconFour = ViewBindings.findChildViewById(rootView, id);
      if (iconFour == null) {
        break missingId;
      }

      id = R.id.container_layout;
      LinearLayoutCompat containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.first_animation;
      LottieAnimationView firstAnimation = ViewBindings.findChildViewById(rootView, id);
      if (firstAnimation == null) {
        break missingId;
      }

      // This single lookup feeds both swipe fields; if confirm_swipe is absent, bind fails here.
      id = R.id.confirm_swipe;
      SwipeLayout confirmSwipe = ViewBindings.findChildViewById(rootView, id);
      if (confirmSwipe == null) {
        break missingId;
      }

      id = R.id.second_animation;
      LottieAnimationView secondAnimation = ViewBindings.findChildViewById(rootView, id);
      if (secondAnimation == null) {
        break missingId;
      }

      // The first of twenty-four detail-text lookups of the same shape, differing only in the ID
      // and the local name.
      id = R.id.detail_text1;
      AppCompatTextView detailText1 = ViewBindings.findChildViewById(rootView, id);
      if (detailText1 == null) {
        break missingId;
      }

      id = R.id.detail_text2;
      AppCompatTextView detailText2 = ViewBindings.findChildViewById(rootView, id);
      if (detailText2 == null) {
        break missingId;
      }

      id = R.id.detail_text3;
      AppCompatTextView detailText3 = ViewBindings.findChildViewById(rootView, id);
      if (detailText3 == null) {
        break missingId;
      }

      id = R.id.detail_text4;
      AppCompatTextView detailText4 = ViewBindings.findChildViewById(rootView, id);
      if (detailText4 == null) {
        break missingId;
      }

      id = R.id.detail_text5;
      AppCompatTextView detailText5 = ViewBindings.findChildViewById(rootView, id);
      if (detailText5 == null) {
        break missingId;
      }

      id = R.id.detail_text6;
      AppCompatTextView detailText6 = ViewBindings.findChildViewById(rootView, id);
      if (detailText6 == null) {
        break missingId;
      }

      id = R.id.detail_text7;
      AppCompatTextView detailText7 = ViewBindings.findChildViewById(rootView, id);
      if (detailText7 == null) {
        break missingId;
      }

      id = R.id.detail_text8;
      AppCompatTextView detailText8 = ViewBindings.findChildViewById(rootView, id);
      if (detailText8 == null) {
        break missingId;
      }

      id = R.id.detail_text9;
      AppCompatTextView detailText9 = ViewBindings.findChildViewById(rootView, id);
      if (detailText9 == null) {
        break missingId;
      }

      id = R.id.detail_text10;
      AppCompatTextView detailText10 = ViewBindings.findChildViewById(rootView, id);
      if (detailText10 == null) {
        break missingId;
      }

      id = R.id.detail_text11;
      AppCompatTextView detailText11 = ViewBindings.findChildViewById(rootView, id);
      if (detailText11 == null) {
        break missingId;
      }

      id = R.id.detail_text12;
      AppCompatTextView detailText12 = ViewBindings.findChildViewById(rootView, id);
      if (detailText12 == null) {
        break missingId;
      }

      id = R.id.detail_text13;
      AppCompatTextView detailText13 = ViewBindings.findChildViewById(rootView, id);
      if (detailText13 == null) {
        break missingId;
      }

      id = R.id.detail_text14;
      AppCompatTextView detailText14 = ViewBindings.findChildViewById(rootView, id);
      if (detailText14 == null) {
        break missingId;
      }

      id = R.id.detail_text15;
      AppCompatTextView detailText15 = ViewBindings.findChildViewById(rootView, id);
      if (detailText15 == null) {
        break missingId;
      }

      id = R.id.detail_text16;
      AppCompatTextView detailText16 = ViewBindings.findChildViewById(rootView, id);
      if (detailText16 == null) {
        break missingId;
      }

      id = R.id.detail_text17;
      AppCompatTextView detailText17 = ViewBindings.findChildViewById(rootView, id);
      if (detailText17 == null) {
        break missingId;
      }

      id = R.id.detail_text18;
      AppCompatTextView detailText18 = ViewBindings.findChildViewById(rootView, id);
      if (detailText18 == null) {
        break missingId;
      }

      id = R.id.detail_text19;
      AppCompatTextView detailText19 = ViewBindings.findChildViewById(rootView, id);
      if (detailText19 == null) {
        break missingId;
      }

      id = R.id.detail_text20;
      AppCompatTextView detailText20 = ViewBindings.findChildViewById(rootView, id);
      if (detailText20 == null) {
        break missingId;
      }

      id = R.id.detail_text21;
      AppCompatTextView detailText21 = ViewBindings.findChildViewById(rootView, id);
      if (detailText21 == null) {
        break missingId;
      }

      id = R.id.detail_text22;
      AppCompatTextView detailText22 = ViewBindings.findChildViewById(rootView, id);
      if (detailText22 == null) {
        break missingId;
      }

      id = R.id.detail_text23;
      AppCompatTextView detailText23 = ViewBindings.findChildViewById(rootView, id);
      if (detailText23 == null) {
        break missingId;
      }

      // The last lookup; after it, every local is non-null and the binding can be built.
      id = R.id.detail_text24;
      AppCompatTextView detailText24 = ViewBindings.findChildViewById(rootView, id);
      if (detailText24 == null) {
        break missingId;
      }
      // Reached only when all thirty-five lookups succeed. The argument list follows the
      // constructor's order and passes confirmSwipe once, and the constructor copies it into both
      // swipe fields.
      return new ActivityCryptoBuySellConfirmationBinding((ConstraintLayout) rootView, firstLayout, secondLayout, binding_headerBinding, iconOne, iconTwo, iconThree, iconFour, containerLayout, firstAnimation, confirmSwipe, secondAnimation, detailText1, detailText2, detailText3, detailText4, detailText5, detailText6, detailText7, detailText8, detailText9, detailText10, detailText11, detailText12, detailText13, detailText14, detailText15, detailText16, detailText17, detailText18, detailText19, detailText20, detailText21, detailText22, detailText23, detailText24);
    }
    // getResourceName turns the failing ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
