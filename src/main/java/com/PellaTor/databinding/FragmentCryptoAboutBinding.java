/*
 * Gives typed access to the views of the fragment_crypto_about layout, a ConstraintLayout root.
 * inflate builds the layout unattached, adds it to a parent on request, and hands the root to
 * bind. bind finds forty-two children by id in a fixed order, binds the included shimmer layout
 * through its own binding, and calls the constructor. The first missing id ends bind with a
 * NullPointerException naming it. The constructor stores one shimmer binding under two fields, so
 * the two names reach the same views.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

public final class FragmentCryptoAboutBinding implements ViewBinding {
  /**
   * The layout's top view; bind casts the View it receives to this type and getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Looked up first in bind, so a layout lacking bottom_layout reports that id even if later ids
   * are missing too.
   */
  @NonNull
  public final ConstraintLayout bottomLayout;

  /**
   * buttonRow, tabRow and llTechSnapshot are the three LinearLayoutCompat fields and follow one
   * another in the constructor, so swapping them compiles.
   */
  @NonNull
  public final LinearLayoutCompat buttonRow;

  @NonNull
  public final ConstraintLayout clAboutContent;

  @NonNull
  public final AppCompatTextView tvPeopleAlsoRead;

  /**
   * Typed as plain View, so any kind of view with divider_four satisfies the lookup; the same
   * holds for the other numbered dividers and the four view...Divider fields.
   */
  @NonNull
  public final View dividerFour;

  @NonNull
  public final View dividerOne;

  @NonNull
  public final View dividerThree;

  @NonNull
  public final View dividerTwo;

  /**
   * Despite the layout prefix this is an AppCompatTextView, found under layout_resources_title and
   * passed in the text-view group.
   */
  @NonNull
  public final AppCompatTextView layoutResourcesTitle;

  /**
   * A ConstraintLayout found under cl_about_shimmer, separate from the shimmer include held by
   * layoutCryptoAboutShimmer and shimmerLayout.
   */
  @NonNull
  public final ConstraintLayout clAboutShimmer;

  @NonNull
  public final ConstraintLayout clDescription;

  @NonNull
  public final ConstraintLayout clFaqTitle;

  /**
   * One of four RecyclerViews, with rvPeopleAlsoRead, rvResources and rvCommunity; they share a
   * type and sit next to each other in the constructor, so only the ids in bind tell them apart.
   */
  @NonNull
  public final RecyclerView rvFaq;

  @NonNull
  public final RecyclerView rvPeopleAlsoRead;

  @NonNull
  public final AppCompatTextView tvTechSnapshot;

  @NonNull
  public final ConstraintLayout footerLayout;

  /**
   * Found under icon_five and passed as the fifth image argument, between ivDropDownAbout and
   * ivDropDownPeopleAlsoRead.
   */
  @NonNull
  public final AppCompatImageView iconFive;

  /**
   * The drop-down arrows are AppCompatImageView like logoImage, iconFive, ivFaqDropDown and
   * ivPoweredBy; the constructor takes ivDropDownCommunity first and ivDropDownAbout fourth,
   * unlike their lookup order.
   */
  @NonNull
  public final AppCompatImageView ivDropDownAbout;

  @NonNull
  public final AppCompatImageView ivDropDownCommunity;

  @NonNull
  public final AppCompatImageView ivDropDownPeopleAlsoRead;

  @NonNull
  public final AppCompatImageView ivDropDownResource;

  @NonNull
  public final AppCompatImageView ivDropDownTechSnapshot;

  @NonNull
  public final AppCompatTextView layoutAboutTitle;

  @NonNull
  public final AppCompatImageView logoImage;

  @NonNull
  public final RecyclerView rvResources;

  /** The snapshot's rows, one under the next (the code adds them). */
  @NonNull
  public final LinearLayoutCompat llTechSnapshot;

  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final RecyclerView rvCommunity;

  /**
   * layoutCryptoAboutShimmer is a nested binding object, not a ShimmerFrameLayout view. Its views are reached
   * through its own fields or its getRoot().
   */
  @NonNull
  public final LayoutCryptoAboutShimmerBinding layoutCryptoAboutShimmer;

  @NonNull
  public final AppCompatTextView tvCommunity;

  @NonNull
  public final LinearLayoutCompat tabRow;

  /**
   * Found under tv_licenced_by_desc, its own id; it is one of eight text views passed in a row, so
   * a swap there compiles.
   */
  @NonNull
  public final AppCompatTextView tvLicencedByDesc;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Kept apart from the other image arguments: it and ivPoweredBy come after the dividers, near
   * the end of the constructor.
   */
  @NonNull
  public final AppCompatImageView ivFaqDropDown;

  @NonNull
  public final AppCompatImageView ivPoweredBy;

  /** The shimmer include, under the name the about observer reads. */
  @NonNull
  public final LayoutCryptoAboutShimmerBinding shimmerLayout;

  /**
   * subtitleText, tvSubTitle and tvTitleResource are three further text views passed together near
   * the end; tvTitle, tvSubTitle and subtitleText are distinct views with their own ids.
   */
  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView tvSubTitle;

  @NonNull
  public final AppCompatTextView tvTitleResource;

  /**
   * The last four constructor arguments are these divider views in the order snapshot, resources,
   * community, people also read, matching their lookups at the end of bind.
   */
  @NonNull
  public final View viewSnapshotDivider;

  @NonNull
  public final View viewResourcesDivider;

  @NonNull
  public final View viewCommunityDivider;

  @NonNull
  public final View viewPeopleAlsoReadDivider;

  /**
   * Arguments are grouped by type, not by field order. There are eight ConstraintLayouts, counting
   * rootView, and clFaqTitle comes after logoImage. There are six icons in order One to
   * Six, four RecyclerViews, eight text views, and four dividers in order One to Four. Within a
   * group every argument has the same type, so a swap compiles and only shows up on screen.
   */
  public FragmentCryptoAboutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomLayout, @NonNull ConstraintLayout clAboutContent,
      @NonNull ConstraintLayout clAboutShimmer, @NonNull ConstraintLayout clDescription,
      @NonNull AppCompatImageView ivDropDownCommunity, @NonNull AppCompatImageView ivDropDownTechSnapshot,
      @NonNull AppCompatImageView ivDropDownResource, @NonNull AppCompatImageView ivDropDownAbout,
      @NonNull AppCompatImageView iconFive, @NonNull AppCompatImageView ivDropDownPeopleAlsoRead,
      @NonNull AppCompatImageView logoImage, @NonNull ConstraintLayout clFaqTitle,
      @NonNull LayoutCryptoAboutShimmerBinding layoutCryptoAboutShimmer,
      @NonNull ConstraintLayout footerLayout, @NonNull LinearLayoutCompat buttonRow,
      @NonNull LinearLayoutCompat tabRow, @NonNull LinearLayoutCompat llTechSnapshot,
      @NonNull RecyclerView rvFaq, @NonNull RecyclerView rvPeopleAlsoRead,
      @NonNull RecyclerView rvResources, @NonNull RecyclerView rvCommunity,
      @NonNull AppCompatTextView tvPeopleAlsoRead, @NonNull AppCompatTextView layoutResourcesTitle,
      @NonNull AppCompatTextView tvTechSnapshot, @NonNull AppCompatTextView layoutAboutTitle,
      @NonNull AppCompatTextView priceText, @NonNull AppCompatTextView tvCommunity,
      @NonNull AppCompatTextView tvLicencedByDesc, @NonNull AppCompatTextView tvTitle,
      @NonNull View dividerOne, @NonNull View dividerTwo, @NonNull View dividerThree,
      @NonNull View dividerFour,
      @NonNull AppCompatImageView ivFaqDropDown,
      @NonNull AppCompatImageView ivPoweredBy,
      @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView tvSubTitle, @NonNull AppCompatTextView tvTitleResource,
      @NonNull View viewSnapshotDivider, @NonNull View viewResourcesDivider, @NonNull View viewCommunityDivider, @NonNull View viewPeopleAlsoReadDivider) {
    // Fields are assigned by name, so the order here does not matter; only the order of arguments
    // at the call in bind does.
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.buttonRow = buttonRow;
    this.clAboutContent = clAboutContent;
    this.tvPeopleAlsoRead = tvPeopleAlsoRead;
    this.dividerFour = dividerFour;
    this.dividerOne = dividerOne;
    this.dividerThree = dividerThree;
    this.dividerTwo = dividerTwo;
    this.layoutResourcesTitle = layoutResourcesTitle;
    this.clAboutShimmer = clAboutShimmer;
    this.clDescription = clDescription;
    this.clFaqTitle = clFaqTitle;
    this.rvFaq = rvFaq;
    this.rvPeopleAlsoRead = rvPeopleAlsoRead;
    this.tvTechSnapshot = tvTechSnapshot;
    this.footerLayout = footerLayout;
    this.iconFive = iconFive;
    this.ivDropDownAbout = ivDropDownAbout;
    this.ivDropDownCommunity = ivDropDownCommunity;
    this.ivDropDownPeopleAlsoRead = ivDropDownPeopleAlsoRead;
    this.ivDropDownResource = ivDropDownResource;
    this.ivDropDownTechSnapshot = ivDropDownTechSnapshot;
    this.layoutAboutTitle = layoutAboutTitle;
    this.logoImage = logoImage;
    this.rvResources = rvResources;
    this.llTechSnapshot = llTechSnapshot;
    this.priceText = priceText;
    this.rvCommunity = rvCommunity;
    this.layoutCryptoAboutShimmer = layoutCryptoAboutShimmer;
    this.tvCommunity = tvCommunity;
    this.tabRow = tabRow;
    this.tvLicencedByDesc = tvLicencedByDesc;
    this.tvTitle = tvTitle;
    this.ivFaqDropDown = ivFaqDropDown;
    this.ivPoweredBy = ivPoweredBy;
    // shimmerLayout gets the same object as layoutCryptoAboutShimmer rather than a parameter of
    // its own, so both fields are one binding and a change through either shows in the other.
    this.shimmerLayout = layoutCryptoAboutShimmer;
    this.subtitleText = subtitleText;
    this.tvSubTitle = tvSubTitle;
    this.tvTitleResource = tvTitleResource;
    this.viewSnapshotDivider = viewSnapshotDivider;
    this.viewResourcesDivider = viewResourcesDivider;
    this.viewCommunityDivider = viewCommunityDivider;
    this.viewPeopleAlsoReadDivider = viewPeopleAlsoReadDivider;
  }

  /**
   * Returns the same ConstraintLayout the binding was built from, typed as View as ViewBinding
   * requires.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCryptoAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so bind receives the layout's own ConstraintLayout root; the parent only
    // provides layout params.
    View root = inflater.inflate(R.layout.fragment_crypto_about, parent, false);
    // attachToParent true requires a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on an already inflated tree, so it can also bind a view built elsewhere as long as the
   * forty-two ids are present under it.
   */
  @NonNull
  public static FragmentCryptoAboutBinding bind(@NonNull View rootView) {
    // Assigned before each lookup; after a break it holds the id that was not found, which the
    // throw below turns into a name.
    int id;
    // The block ends in a return, so the throw after it runs only through one of the breaks.
    missingId: {
      id = R.id.bottom_layout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.button_row;
      LinearLayoutCompat buttonRow = ViewBindings.findChildViewById(rootView, id);
      if (buttonRow == null) {
        break missingId;
      }

      id = R.id.cl_about_content;
      ConstraintLayout clAboutContent = ViewBindings.findChildViewById(rootView, id);
      if (clAboutContent == null) {
        break missingId;
      }

      id = R.id.tv_people_also_read;
      AppCompatTextView tvPeopleAlsoRead = ViewBindings.findChildViewById(rootView, id);
      if (tvPeopleAlsoRead == null) {
        break missingId;
      }

      id = R.id.divider_four;
      // Because the local is plain View, no class check is made here; the typed lookups, such as
      // the ConstraintLayout ones, throw ClassCastException at assignment if their id names a view
      // of another class.
      View dividerFour = ViewBindings.findChildViewById(rootView, id);
      if (dividerFour == null) {
        break missingId;
      }

      id = R.id.divider_one;
      View dividerOne = ViewBindings.findChildViewById(rootView, id);
      if (dividerOne == null) {
        break missingId;
      }

      id = R.id.divider_three;
      View dividerThree = ViewBindings.findChildViewById(rootView, id);
      if (dividerThree == null) {
        break missingId;
      }

      id = R.id.divider_two;
      View dividerTwo = ViewBindings.findChildViewById(rootView, id);
      if (dividerTwo == null) {
        break missingId;
      }

      id = R.id.layout_resources_title;
      AppCompatTextView layoutResourcesTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutResourcesTitle == null) {
        break missingId;
      }

      id = R.id.cl_about_shimmer;
      ConstraintLayout clAboutShimmer = ViewBindings.findChildViewById(rootView, id);
      if (clAboutShimmer == null) {
        break missingId;
      }

      id = R.id.cl_description;
      ConstraintLayout clDescription = ViewBindings.findChildViewById(rootView, id);
      if (clDescription == null) {
        break missingId;
      }

      id = R.id.cl_faq_title;
      ConstraintLayout clFaqTitle = ViewBindings.findChildViewById(rootView, id);
      if (clFaqTitle == null) {
        break missingId;
      }

      id = R.id.rv_faq;
      RecyclerView rvFaq = ViewBindings.findChildViewById(rootView, id);
      if (rvFaq == null) {
        break missingId;
      }

      id = R.id.rv_people_also_read;
      RecyclerView rvPeopleAlsoRead = ViewBindings.findChildViewById(rootView, id);
      if (rvPeopleAlsoRead == null) {
        break missingId;
      }

      id = R.id.tv_tech_snapshot;
      AppCompatTextView tvTechSnapshot = ViewBindings.findChildViewById(rootView, id);
      if (tvTechSnapshot == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.icon_five;
      AppCompatImageView iconFive = ViewBindings.findChildViewById(rootView, id);
      if (iconFive == null) {
        break missingId;
      }

      id = R.id.iv_drop_down_about;
      AppCompatImageView ivDropDownAbout = ViewBindings.findChildViewById(rootView, id);
      if (ivDropDownAbout == null) {
        break missingId;
      }

      id = R.id.iv_drop_down_community;
      AppCompatImageView ivDropDownCommunity = ViewBindings.findChildViewById(rootView, id);
      if (ivDropDownCommunity == null) {
        break missingId;
      }

      id = R.id.iv_drop_down_people_also_read;
      AppCompatImageView ivDropDownPeopleAlsoRead = ViewBindings.findChildViewById(rootView, id);
      if (ivDropDownPeopleAlsoRead == null) {
        break missingId;
      }

      id = R.id.iv_drop_down_resource;
      AppCompatImageView ivDropDownResource = ViewBindings.findChildViewById(rootView, id);
      if (ivDropDownResource == null) {
        break missingId;
      }

      id = R.id.iv_drop_down_tech_snapshot;
      AppCompatImageView ivDropDownTechSnapshot = ViewBindings.findChildViewById(rootView, id);
      if (ivDropDownTechSnapshot == null) {
        break missingId;
      }

      id = R.id.layout_about_title;
      AppCompatTextView layoutAboutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutAboutTitle == null) {
        break missingId;
      }

      id = R.id.logo_image;
      AppCompatImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.rv_resources;
      RecyclerView rvResources = ViewBindings.findChildViewById(rootView, id);
      if (rvResources == null) {
        break missingId;
      }

      id = R.id.ll_tech_snapshot;
      // Must be a LinearLayoutCompat; a different class under ll_tech_snapshot throws
      // ClassCastException here rather than a NullPointerException.
      LinearLayoutCompat llTechSnapshot = ViewBindings.findChildViewById(rootView, id);
      if (llTechSnapshot == null) {
        break missingId;
      }

      id = R.id.price_text;
      AppCompatTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.rv_community;
      RecyclerView rvCommunity = ViewBindings.findChildViewById(rootView, id);
      if (rvCommunity == null) {
        break missingId;
      }

      id = R.id.layout_crypto_about_shimmer;
      // The include is first found as a plain View and then handed to
      // LayoutCryptoAboutShimmerBinding.bind, which checks the include's own views.
      View layoutCryptoAboutShimmer = ViewBindings.findChildViewById(rootView, id);
      if (layoutCryptoAboutShimmer == null) {
        break missingId;
      }
      // A view missing inside the include throws from the nested bind, with its own message,
      // before tv_community and the later ids are checked.
      LayoutCryptoAboutShimmerBinding binding_layoutCryptoAboutShimmer = LayoutCryptoAboutShimmerBinding.bind(layoutCryptoAboutShimmer);

      id = R.id.tv_community;
      AppCompatTextView tvCommunity = ViewBindings.findChildViewById(rootView, id);
      if (tvCommunity == null) {
        break missingId;
      }

      id = R.id.tab_row;
      LinearLayoutCompat tabRow = ViewBindings.findChildViewById(rootView, id);
      if (tabRow == null) {
        break missingId;
      }

      id = R.id.tv_licenced_by_desc;
      AppCompatTextView tvLicencedByDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvLicencedByDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.iv_faq_drop_down;
      AppCompatImageView ivFaqDropDown = ViewBindings.findChildViewById(rootView, id);
      if (ivFaqDropDown == null) {
        break missingId;
      }

      id = R.id.iv_powered_by;
      AppCompatImageView ivPoweredBy = ViewBindings.findChildViewById(rootView, id);
      if (ivPoweredBy == null) {
        break missingId;
      }
      id = R.id.subtitle_text;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      AppCompatTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_resource;
      AppCompatTextView tvTitleResource = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleResource == null) {
        break missingId;
      }

      id = R.id.view_snapshot_divider;
      View viewSnapshotDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewSnapshotDivider == null) {
        break missingId;
      }

      id = R.id.view_resources_divider;
      View viewResourcesDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewResourcesDivider == null) {
        break missingId;
      }

      id = R.id.view_community_divider;
      View viewCommunityDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewCommunityDivider == null) {
        break missingId;
      }

      id = R.id.view_people_also_read_divider;
      // Looked up last, so this id is only reported when every other one was found.
      View viewPeopleAlsoReadDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewPeopleAlsoReadDivider == null) {
        break missingId;
      }

      // Arguments follow the constructor's grouping, not the lookup order: dividerOne to
      // dividerFour are passed One to Four although they were looked up as four, one, three, two.
      // The cast requires a ConstraintLayout root and throws ClassCastException otherwise.
      return new FragmentCryptoAboutBinding((ConstraintLayout) rootView, bottomLayout, clAboutContent, clAboutShimmer, clDescription, ivDropDownCommunity, ivDropDownTechSnapshot, ivDropDownResource, ivDropDownAbout, iconFive, ivDropDownPeopleAlsoRead, logoImage, clFaqTitle, binding_layoutCryptoAboutShimmer, footerLayout, buttonRow, tabRow, llTechSnapshot, rvFaq, rvPeopleAlsoRead, rvResources, rvCommunity, tvPeopleAlsoRead, layoutResourcesTitle, tvTechSnapshot, layoutAboutTitle, priceText, tvCommunity, tvLicencedByDesc, tvTitle, dividerOne, dividerTwo, dividerThree, dividerFour, ivFaqDropDown, ivPoweredBy, subtitleText, tvSubTitle, tvTitleResource, viewSnapshotDivider, viewResourcesDivider, viewCommunityDivider, viewPeopleAlsoReadDivider);
    }
    // getResourceName returns the package:type/entry form, so a layout without rv_faq gives a
    // message ending in :id/rv_faq.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
