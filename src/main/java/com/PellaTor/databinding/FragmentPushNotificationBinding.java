/*
 * Binds the push-notification settings screen. inflate builds the tree from
 * fragment_push_notification and hands its root to bind. bind looks up one layout and four
 * switches by id, then wraps them with the root in a holder whose fields are all final. Each
 * switch is stored under two field names, so firstSwitch and switchCommunity are the same object,
 * and state set through one name is seen through the other. If an id is missing, bind throws a
 * NullPointerException that names it.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

public final class FragmentPushNotificationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found under news_notification_layout and held as a plain ConstraintLayout, not as a nested
   * binding.
   */
  @NonNull
  public final ConstraintLayout newsNotificationLayout;

  @NonNull
  public final SwitchCompat firstSwitch;

  @NonNull
  public final SwitchCompat secondSwitch;

  @NonNull
  public final SwitchCompat thirdSwitch;

  @NonNull
  public final SwitchCompat fourthSwitch;

  @NonNull
  public final SwitchCompat switchCommunity;

  @NonNull
  public final SwitchCompat switchMarket;

  @NonNull
  public final SwitchCompat switchNews;

  @NonNull
  public final SwitchCompat switchPromotion;

  public FragmentPushNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout newsNotificationLayout, @NonNull SwitchCompat firstSwitch,
      @NonNull SwitchCompat secondSwitch, @NonNull SwitchCompat thirdSwitch,
      @NonNull SwitchCompat fourthSwitch,
      @NonNull SwitchCompat switchCommunity,
      @NonNull SwitchCompat switchMarket,
      @NonNull SwitchCompat switchNews,
      @NonNull SwitchCompat switchPromotion) {
    this.rootView = rootView;
    this.newsNotificationLayout = newsNotificationLayout;
    this.firstSwitch = firstSwitch;
    this.secondSwitch = secondSwitch;
    this.thirdSwitch = thirdSwitch;
    this.fourthSwitch = fourthSwitch;
    this.switchCommunity = switchCommunity;
    this.switchMarket = switchMarket;
    this.switchNews = switchNews;
    this.switchPromotion = switchPromotion;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPushNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed so that the root gets layout params from it, but attaching waits for
    // the next step. attachToParent set to true needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.fragment_push_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPushNotificationBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id into id before searching, so breaking out of this block leaves id
    // holding the view that was not found. The order is layout, community, market, news, then
    // promotion, so the earliest missing id in that order is the one reported.
    missingId: {
      id = R.id.news_notification_layout;
      ConstraintLayout newsNotificationLayout = ViewBindings.findChildViewById(rootView, id);
      if (newsNotificationLayout == null) {
        break missingId;
      }

      id = R.id.switch_community;
      SwitchCompat switchCommunity = ViewBindings.findChildViewById(rootView, id);
      if (switchCommunity == null) {
        break missingId;
      }

      id = R.id.switch_market;
      SwitchCompat switchMarket = ViewBindings.findChildViewById(rootView, id);
      if (switchMarket == null) {
        break missingId;
      }

      id = R.id.switch_news;
      SwitchCompat switchNews = ViewBindings.findChildViewById(rootView, id);
      if (switchNews == null) {
        break missingId;
      }

      id = R.id.switch_promotion;
      SwitchCompat switchPromotion = ViewBindings.findChildViewById(rootView, id);
      if (switchPromotion == null) {
        break missingId;
      }
      // The first to fourth switches are the community, market alert, news and promotion switches.
      return new FragmentPushNotificationBinding((ConstraintLayout) rootView, newsNotificationLayout, switchCommunity, switchMarket, switchNews, switchPromotion, switchCommunity, switchMarket, switchNews, switchPromotion);
    }
    // getResourceName turns the int id into its full resource name, which makes the exception
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
