/*
 * Gives typed access to the views of the dialog_profile_edit_social_media layout, which repeats
 * one set of views for each of four platforms: an icon, a trash icon, a Space, a TextInputLayout
 * with its TextInputEditText, and a link text. inflate inflates the layout and passes the root to
 * bind. bind resolves every ID in a fixed order and wraps the header view in
 * HeaderLayoutWithBackButtonBinding. It then either builds the binding from all found views or
 * throws a NullPointerException naming the first ID that was absent. The instance only holds final
 * references and keeps no other state.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class DialogProfileEditSocialMediaBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSave;

  /**
   * A ConstraintLayout nested inside the root and distinct from rootView. The lookup searches
   * beneath the root, so it never returns the root itself.
   */
  @NonNull
  public final ConstraintLayout clSocialMedia;

  /**
   * The etTl fields are TextInputEditText views that hold the typed text. The til fields further
   * down are TextInputLayout containers, where the Material library shows hints and error text for
   * the same platforms.
   */
  @NonNull
  public final TextInputEditText etTlInstagram;

  @NonNull
  public final TextInputEditText etTlLinkedin;

  @NonNull
  public final TextInputEditText etTlTiktok;

  @NonNull
  public final TextInputEditText etTlYoutube;

  /**
   * A nested binding: the header's inner views are reached through its own fields, not through
   * this class.
   */
  @NonNull
  public final HeaderLayoutWithBackButtonBinding headerLayout;

  @NonNull
  public final AppCompatImageView icInstagram;

  /**
   * Icons come in pairs per platform, as icX and icXTrash, and all eight are AppCompatImageView.
   * Mixing two of them up is therefore not caught by the compiler.
   */
  @NonNull
  public final AppCompatImageView icInstagramTrash;

  @NonNull
  public final AppCompatImageView icLinkedin;

  @NonNull
  public final AppCompatImageView icLinkedinTrash;

  @NonNull
  public final AppCompatImageView icTiktok;

  @NonNull
  public final AppCompatImageView icTiktokTrash;

  @NonNull
  public final AppCompatImageView icYoutube;

  @NonNull
  public final AppCompatImageView icYoutubeTrash;

  /**
   * Space draws nothing and only occupies layout room. One Space exists per platform.
   */
  @NonNull
  public final Space spaceInstagram;

  @NonNull
  public final Space spaceLinkedin;

  @NonNull
  public final Space spaceTiktok;

  @NonNull
  public final Space spaceYoutube;

  @NonNull
  public final TextInputLayout tilInstagram;

  @NonNull
  public final TextInputLayout tilLinkedin;

  @NonNull
  public final TextInputLayout tilTiktok;

  @NonNull
  public final TextInputLayout tilYoutube;

  @NonNull
  public final AppCompatTextView tvInstagramLink;

  @NonNull
  public final AppCompatTextView tvLinkedinLink;

  @NonNull
  public final AppCompatTextView tvTiktokLink;

  @NonNull
  public final AppCompatTextView tvYoutubeLink;

  /**
   * viewInstagram is typed as plain View, so only View methods are available on it without a cast.
   * Any view type at view_instagram satisfies the lookup, and it is the only platform with such an
   * extra field.
   */
  @NonNull
  public final View viewInstagram;

  /**
   * Takes 29 arguments, many of them the same type: eight AppCompatImageView, four each of
   * TextInputEditText, TextInputLayout, AppCompatTextView and Space, and two ConstraintLayout. The
   * compiler accepts two same-typed arguments swapped, so bind must pass them in exactly this
   * order.
   */
  public DialogProfileEditSocialMediaBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSave, @NonNull ConstraintLayout clSocialMedia,
      @NonNull TextInputEditText etTlInstagram, @NonNull TextInputEditText etTlLinkedin,
      @NonNull TextInputEditText etTlTiktok, @NonNull TextInputEditText etTlYoutube,
      @NonNull HeaderLayoutWithBackButtonBinding headerLayout, @NonNull AppCompatImageView icInstagram,
      @NonNull AppCompatImageView icInstagramTrash, @NonNull AppCompatImageView icLinkedin,
      @NonNull AppCompatImageView icLinkedinTrash, @NonNull AppCompatImageView icTiktok,
      @NonNull AppCompatImageView icTiktokTrash, @NonNull AppCompatImageView icYoutube,
      @NonNull AppCompatImageView icYoutubeTrash, @NonNull Space spaceInstagram, @NonNull Space spaceLinkedin,
      @NonNull Space spaceTiktok, @NonNull Space spaceYoutube, @NonNull TextInputLayout tilInstagram,
      @NonNull TextInputLayout tilLinkedin, @NonNull TextInputLayout tilTiktok,
      @NonNull TextInputLayout tilYoutube, @NonNull AppCompatTextView tvInstagramLink,
      @NonNull AppCompatTextView tvLinkedinLink, @NonNull AppCompatTextView tvTiktokLink,
      @NonNull AppCompatTextView tvYoutubeLink, @NonNull View viewInstagram) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.clSocialMedia = clSocialMedia;
    this.etTlInstagram = etTlInstagram;
    this.etTlLinkedin = etTlLinkedin;
    this.etTlTiktok = etTlTiktok;
    this.etTlYoutube = etTlYoutube;
    this.headerLayout = headerLayout;
    this.icInstagram = icInstagram;
    this.icInstagramTrash = icInstagramTrash;
    this.icLinkedin = icLinkedin;
    this.icLinkedinTrash = icLinkedinTrash;
    this.icTiktok = icTiktok;
    this.icTiktokTrash = icTiktokTrash;
    this.icYoutube = icYoutube;
    this.icYoutubeTrash = icYoutubeTrash;
    this.spaceInstagram = spaceInstagram;
    this.spaceLinkedin = spaceLinkedin;
    this.spaceTiktok = spaceTiktok;
    this.spaceYoutube = spaceYoutube;
    this.tilInstagram = tilInstagram;
    this.tilLinkedin = tilLinkedin;
    this.tilTiktok = tilTiktok;
    this.tilYoutube = tilYoutube;
    this.tvInstagramLink = tvInstagramLink;
    this.tvLinkedinLink = tvLinkedinLink;
    this.tvTiktokLink = tvTiktokLink;
    this.tvYoutubeLink = tvYoutubeLink;
    this.viewInstagram = viewInstagram;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProfileEditSocialMediaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false the parent only provides LayoutParams. The explicit addView does the
    // attaching and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_profile_edit_social_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProfileEditSocialMediaBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup assigns id before searching, so a break leaves id pointing at the view that was
    // not found.
    missingId: {
      // Lookups run in alphabetical order of the ID names, and the first absent one ends the
      // search. For example, if both et_tl_tiktok and tv_tiktok_link are missing, the message
      // names only et_tl_tiktok.
      id = R.id.btn_save;
      AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.cl_social_media;
      ConstraintLayout clSocialMedia = ViewBindings.findChildViewById(rootView, id);
      if (clSocialMedia == null) {
        break missingId;
      }

      id = R.id.et_tl_instagram;
      // findChildViewById is generic, so the cast to the declared type happens at this assignment.
      // A view of another type at this ID throws ClassCastException here rather than returning
      // null.
      TextInputEditText etTlInstagram = ViewBindings.findChildViewById(rootView, id);
      if (etTlInstagram == null) {
        break missingId;
      }

      id = R.id.et_tl_linkedin;
      TextInputEditText etTlLinkedin = ViewBindings.findChildViewById(rootView, id);
      if (etTlLinkedin == null) {
        break missingId;
      }

      id = R.id.et_tl_tiktok;
      TextInputEditText etTlTiktok = ViewBindings.findChildViewById(rootView, id);
      if (etTlTiktok == null) {
        break missingId;
      }

      id = R.id.et_tl_youtube;
      TextInputEditText etTlYoutube = ViewBindings.findChildViewById(rootView, id);
      if (etTlYoutube == null) {
        break missingId;
      }

      id = R.id.header_layout;
      // The header is looked up as a plain View and then passed to
      // HeaderLayoutWithBackButtonBinding.bind, which resolves the header's own views. Anything
      // that call throws propagates before the icon lookups run.
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      HeaderLayoutWithBackButtonBinding binding_headerLayout = HeaderLayoutWithBackButtonBinding.bind(headerLayout);

      id = R.id.ic_instagram;
      AppCompatImageView icInstagram = ViewBindings.findChildViewById(rootView, id);
      if (icInstagram == null) {
        break missingId;
      }

      id = R.id.ic_instagram_trash;
      AppCompatImageView icInstagramTrash = ViewBindings.findChildViewById(rootView, id);
      if (icInstagramTrash == null) {
        break missingId;
      }

      id = R.id.ic_linkedin;
      AppCompatImageView icLinkedin = ViewBindings.findChildViewById(rootView, id);
      if (icLinkedin == null) {
        break missingId;
      }

      id = R.id.ic_linkedin_trash;
      AppCompatImageView icLinkedinTrash = ViewBindings.findChildViewById(rootView, id);
      if (icLinkedinTrash == null) {
        break missingId;
      }

      id = R.id.ic_tiktok;
      AppCompatImageView icTiktok = ViewBindings.findChildViewById(rootView, id);
      if (icTiktok == null) {
        break missingId;
      }

      id = R.id.ic_tiktok_trash;
      AppCompatImageView icTiktokTrash = ViewBindings.findChildViewById(rootView, id);
      if (icTiktokTrash == null) {
        break missingId;
      }

      id = R.id.ic_youtube;
      AppCompatImageView icYoutube = ViewBindings.findChildViewById(rootView, id);
      if (icYoutube == null) {
        break missingId;
      }

      id = R.id.ic_youtube_trash;
      AppCompatImageView icYoutubeTrash = ViewBindings.findChildViewById(rootView, id);
      if (icYoutubeTrash == null) {
        break missingId;
      }

      id = R.id.space_instagram;
      Space spaceInstagram = ViewBindings.findChildViewById(rootView, id);
      if (spaceInstagram == null) {
        break missingId;
      }

      id = R.id.space_linkedin;
      Space spaceLinkedin = ViewBindings.findChildViewById(rootView, id);
      if (spaceLinkedin == null) {
        break missingId;
      }

      id = R.id.space_tiktok;
      Space spaceTiktok = ViewBindings.findChildViewById(rootView, id);
      if (spaceTiktok == null) {
        break missingId;
      }

      id = R.id.space_youtube;
      Space spaceYoutube = ViewBindings.findChildViewById(rootView, id);
      if (spaceYoutube == null) {
        break missingId;
      }

      // The TextInputLayout lookups come after all four Space lookups. A layout missing both a
      // Space and a TextInputLayout therefore reports the Space.
      id = R.id.til_instagram;
      TextInputLayout tilInstagram = ViewBindings.findChildViewById(rootView, id);
      if (tilInstagram == null) {
        break missingId;
      }

      id = R.id.til_linkedin;
      TextInputLayout tilLinkedin = ViewBindings.findChildViewById(rootView, id);
      if (tilLinkedin == null) {
        break missingId;
      }

      id = R.id.til_tiktok;
      TextInputLayout tilTiktok = ViewBindings.findChildViewById(rootView, id);
      if (tilTiktok == null) {
        break missingId;
      }

      id = R.id.til_youtube;
      TextInputLayout tilYoutube = ViewBindings.findChildViewById(rootView, id);
      if (tilYoutube == null) {
        break missingId;
      }

      id = R.id.tv_instagram_link;
      AppCompatTextView tvInstagramLink = ViewBindings.findChildViewById(rootView, id);
      if (tvInstagramLink == null) {
        break missingId;
      }

      id = R.id.tv_linkedin_link;
      AppCompatTextView tvLinkedinLink = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkedinLink == null) {
        break missingId;
      }

      id = R.id.tv_tiktok_link;
      AppCompatTextView tvTiktokLink = ViewBindings.findChildViewById(rootView, id);
      if (tvTiktokLink == null) {
        break missingId;
      }

      id = R.id.tv_youtube_link;
      AppCompatTextView tvYoutubeLink = ViewBindings.findChildViewById(rootView, id);
      if (tvYoutubeLink == null) {
        break missingId;
      }

      // Last of the 28 child lookups; reaching the return means every one of them found a view.
      id = R.id.view_instagram;
      View viewInstagram = ViewBindings.findChildViewById(rootView, id);
      if (viewInstagram == null) {
        break missingId;
      }
      // rootView is cast only here, after every lookup, so a root of another type throws
      // ClassCastException instead of the missing-view error. The argument order must match the
      // constructor's parameter list exactly.
      return new DialogProfileEditSocialMediaBinding((ConstraintLayout) rootView, btnSave, clSocialMedia, etTlInstagram, etTlLinkedin, etTlTiktok, etTlYoutube, binding_headerLayout, icInstagram, icInstagramTrash, icLinkedin, icLinkedinTrash, icTiktok, icTiktokTrash, icYoutube, icYoutubeTrash, spaceInstagram, spaceLinkedin, spaceTiktok, spaceYoutube, tilInstagram, tilLinkedin, tilTiktok, tilYoutube, tvInstagramLink, tvLinkedinLink, tvTiktokLink, tvYoutubeLink, viewInstagram);
    }
    // getResourceName turns the failed id into a package:type/entry name, for example one ending
    // in id/ic_tiktok_trash, and the message appends it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
