/*
 * Wraps an inflated layout of close, favorite, share, more, wallpaper and lock-screen controls,
 * with their frame containers and status images, in final public fields. Either inflate overload
 * builds the view tree and passes its root to bind. bind looks up each child by id and alone calls
 * the private constructor, so an instance exists only after every lookup succeeds. A missing id
 * ends binding with a NullPointerException rather than a partly filled object.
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

public final class ActionButtonsLayoutNoDownloadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ToggleButton btnClose;

  @NonNull
  public final ImageButton btnLockScreen;

  @NonNull
  public final ImageButton btnMore;

  @NonNull
  public final ImageButton btnSetWallpaper;

  @NonNull
  public final ImageButton btnShare;

  /**
   * Holds the root view cast to ConstraintLayout rather than a child found by id, so it is
   * identical to what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutActionsContainer;

  @NonNull
  public final FrameLayout containerSetLockscreen;

  @NonNull
  public final FrameLayout containerSetWallpaper;

  @NonNull
  public final ImageView ivLockscreenSet;

  @NonNull
  public final ImageView ivWallpaperSet;

  @NonNull
  public final ToggleButton tglFavorite;

  /**
   * Copies the views as given without checks; bind guarantees they are non-null before calling.
   */
  private ActionButtonsLayoutNoDownloadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToggleButton btnClose, @NonNull ImageButton btnLockScreen,
      @NonNull ImageButton btnMore, @NonNull ImageButton btnSetWallpaper,
      @NonNull ImageButton btnShare, @NonNull ConstraintLayout constraintLayoutActionsContainer,
      @NonNull FrameLayout containerSetLockscreen, @NonNull FrameLayout containerSetWallpaper,
      @NonNull ImageView ivLockscreenSet, @NonNull ImageView ivWallpaperSet,
      @NonNull ToggleButton tglFavorite) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnLockScreen = btnLockScreen;
    this.btnMore = btnMore;
    this.btnSetWallpaper = btnSetWallpaper;
    this.btnShare = btnShare;
    this.constraintLayoutActionsContainer = constraintLayoutActionsContainer;
    this.containerSetLockscreen = containerSetLockscreen;
    this.containerSetWallpaper = containerSetWallpaper;
    this.ivLockscreenSet = ivLockscreenSet;
    this.ivWallpaperSet = ivWallpaperSet;
    this.tglFavorite = tglFavorite;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attachment.
   */
  @NonNull
  public static ActionButtonsLayoutNoDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionButtonsLayoutNoDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, serves only to give the root fitting layout params. Attachment is done
    // by hand below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.action_buttons_layout_no_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves every required child of rootView and wraps the result. It fails fast on the first id
   * not found and assumes rootView is a ConstraintLayout.
   */
  @NonNull
  public static ActionButtonsLayoutNoDownloadBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // id is written before each lookup, so a break leaves the id of the lookup that just failed
    // for the message below.
    missingId: {
      id = R.id.btnClose;
      // A null result means no descendant of rootView has this id.
      ToggleButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnLockScreen;
      ImageButton btnLockScreen = ViewBindings.findChildViewById(rootView, id);
      if (btnLockScreen == null) {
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

      // No lookup here: the root itself is the container, and the cast throws ClassCastException
      // if the layout's top view is some other class.
      ConstraintLayout constraintLayoutActionsContainer = (ConstraintLayout) rootView;

      id = R.id.container_set_lockscreen;
      FrameLayout containerSetLockscreen = ViewBindings.findChildViewById(rootView, id);
      if (containerSetLockscreen == null) {
        break missingId;
      }

      id = R.id.container_set_wallpaper;
      FrameLayout containerSetWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (containerSetWallpaper == null) {
        break missingId;
      }

      id = R.id.ivLockscreenSet;
      ImageView ivLockscreenSet = ViewBindings.findChildViewById(rootView, id);
      if (ivLockscreenSet == null) {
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

      // Only reachable when every lookup returned a view.
      return new ActionButtonsLayoutNoDownloadBinding((ConstraintLayout) rootView, btnClose,
          btnLockScreen, btnMore, btnSetWallpaper, btnShare, constraintLayoutActionsContainer,
          containerSetLockscreen, containerSetWallpaper, ivLockscreenSet, ivWallpaperSet,
          tglFavorite);
    }
    // Example: without container_set_lockscreen, the loop breaks with that id, and the message
    // ends with its resource name in the form package:id/container_set_lockscreen. Later ids are
    // not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
