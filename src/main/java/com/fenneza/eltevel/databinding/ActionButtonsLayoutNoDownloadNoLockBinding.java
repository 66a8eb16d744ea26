/*
 * Wraps an inflated layout of close, favorite, share, more and wallpaper controls, plus the
 * wallpaper frame container and status image, in final public fields. The inflate overloads build
 * the tree and pass the root to bind. bind looks up each child by id and alone constructs the
 * object, so fields are filled only when every view was found.
 */
package com.fenneza.eltevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenneza.eltevel.R;

public final class ActionButtonsLayoutNoDownloadNoLockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ToggleButton btnClose;

  @NonNull
  public final ImageButton btnMore;

  @NonNull
  public final ImageButton btnSetWallpaper;

  @NonNull
  public final ImageButton btnShare;

  /**
   * Set from the root itself in bind, not from an id lookup, so it is the same object as getRoot's
   * result.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutActionsContainer;

  @NonNull
  public final FrameLayout containerSetWallpaper;

  @NonNull
  public final ImageView ivWallpaperSet;

  @NonNull
  public final ToggleButton tglFavorite;

  /**
   * Assigns without checking; bind supplies only non-null views.
   */
  private ActionButtonsLayoutNoDownloadNoLockBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToggleButton btnClose, @NonNull ImageButton btnMore,
      @NonNull ImageButton btnSetWallpaper, @NonNull ImageButton btnShare,
      @NonNull ConstraintLayout constraintLayoutActionsContainer,
      @NonNull FrameLayout containerSetWallpaper, @NonNull ImageView ivWallpaperSet,
      @NonNull ToggleButton tglFavorite) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnMore = btnMore;
    this.btnSetWallpaper = btnSetWallpaper;
    this.btnShare = btnShare;
    this.constraintLayoutActionsContainer = constraintLayoutActionsContainer;
    this.containerSetWallpaper = containerSetWallpaper;
    this.ivWallpaperSet = ivWallpaperSet;
    this.tglFavorite = tglFavorite;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflating with a null parent and no attachment.
   */
  @NonNull
  public static ActionButtonsLayoutNoDownloadNoLockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionButtonsLayoutNoDownloadNoLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent lets the inflater build matching layout params. The root is attached by
    // the explicit addView, so a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.action_buttons_layout_no_download_no_lock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child of rootView; the first absent id turns into a
   * NullPointerException naming it.
   */
  @NonNull
  public static ActionButtonsLayoutNoDownloadNoLockBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Breaking out of this block skips the return and lands on the throw, carrying the id assigned
    // just before the failed lookup.
    missingId: {
      id = R.id.btnClose;
      ToggleButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnMore;
      ImageButton btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.btnSetWallpaper;
      ImageButton btnSetWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (btnSetWallpaper == null) {
        break missingId;
      }

      id = R.id.btnShare;
      ImageButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      // The cast of the root, not a lookup, fills this field; a non-ConstraintLayout root throws
      // ClassCastException here.
      ConstraintLayout constraintLayoutActionsContainer = (ConstraintLayout) rootView;

      id = R.id.container_set_wallpaper;
      FrameLayout containerSetWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (containerSetWallpaper == null) {
        break missingId;
      }

      id = R.id.ivWallpaperSet;
      ImageView ivWallpaperSet = ViewBindings.findChildViewById(rootView, id);
      if (ivWallpaperSet == null) {
        break missingId;
      }

      id = R.id.tglFavorite;
      ToggleButton tglFavorite = ViewBindings.findChildViewById(rootView, id);
      if (tglFavorite == null) {
        break missingId;
      }

      // Only reached if all lookups above returned views.
      return new ActionButtonsLayoutNoDownloadNoLockBinding((ConstraintLayout) rootView, btnClose,
          btnMore, btnSetWallpaper, btnShare, constraintLayoutActionsContainer,
          containerSetWallpaper, ivWallpaperSet, tglFavorite);
    }
    // For instance, a missing ivWallpaperSet yields a message ending in a name of the form
    // package:id/ivWallpaperSet. tglFavorite is then never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
