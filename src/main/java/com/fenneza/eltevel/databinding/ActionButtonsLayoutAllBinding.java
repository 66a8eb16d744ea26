/*
 * Wraps an inflated action-button layout in an object whose final public fields hold its buttons,
 * frame containers and status images, so callers reach them without their own id lookups. Either
 * inflate overload builds the view tree and hands its root to bind. bind finds each child by id
 * and is the only caller of the private constructor, so an instance exists only once every lookup
 * has succeeded. The fields are set once and never reassigned; no code here listens to or changes
 * the bound views.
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

public final class ActionButtonsLayoutAllBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ToggleButton btnClose;

  @NonNull
  public final ImageButton btnDownload;

  @NonNull
  public final ImageButton btnLockScreen;

  @NonNull
  public final ImageButton btnMore;

  @NonNull
  public final ImageButton btnSetWallpaper;

  @NonNull
  public final ImageButton btnShare;

  /**
   * Not looked up by id: bind casts the root view itself into this field, so it is the same object
   * that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutActionsContainer;

  @NonNull
  public final FrameLayout containerDownload;

  @NonNull
  public final FrameLayout containerSetLockscreen;

  @NonNull
  public final FrameLayout containerSetWallpaper;

  @NonNull
  public final ImageView ivDownloadComplete;

  @NonNull
  public final ImageView ivLockscreenSet;

  @NonNull
  public final ImageView ivWallpaperSet;

  @NonNull
  public final ToggleButton tglFavorite;

  /**
   * Stores the views exactly as given and checks nothing, so the non-null promise of the fields
   * rests on bind, which alone calls this constructor.
   */
  private ActionButtonsLayoutAllBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToggleButton btnClose, @NonNull ImageButton btnDownload,
      @NonNull ImageButton btnLockScreen, @NonNull ImageButton btnMore,
      @NonNull ImageButton btnSetWallpaper, @NonNull ImageButton btnShare,
      @NonNull ConstraintLayout constraintLayoutActionsContainer,
      @NonNull FrameLayout containerDownload, @NonNull FrameLayout containerSetLockscreen,
      @NonNull FrameLayout containerSetWallpaper, @NonNull ImageView ivDownloadComplete,
      @NonNull ImageView ivLockscreenSet, @NonNull ImageView ivWallpaperSet,
      @NonNull ToggleButton tglFavorite) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnDownload = btnDownload;
    this.btnLockScreen = btnLockScreen;
    this.btnMore = btnMore;
    this.btnSetWallpaper = btnSetWallpaper;
    this.btnShare = btnShare;
    this.constraintLayoutActionsContainer = constraintLayoutActionsContainer;
    this.containerDownload = containerDownload;
    this.containerSetLockscreen = containerSetLockscreen;
    this.containerSetWallpaper = containerSetWallpaper;
    this.ivDownloadComplete = ivDownloadComplete;
    this.ivLockscreenSet = ivLockscreenSet;
    this.ivWallpaperSet = ivWallpaperSet;
    this.tglFavorite = tglFavorite;
  }

  /**
   * Fulfils ViewBinding by returning the same ConstraintLayout instance that
   * constraintLayoutActionsContainer holds.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the inflater has no container from which to build layout params
   * for the root.
   */
  @NonNull
  public static ActionButtonsLayoutAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionButtonsLayoutAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that fit it. attachToRoot
    // stays false, so the root is added below in a separate step. When attachToParent is true the
    // parent must not be null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.action_buttons_layout_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so a layout lacking a required id fails with the exception that
    // bind throws.
    return bind(root);
  }

  /**
   * Finds each required child under rootView and wraps them all. Casting rootView to
   * ConstraintLayout assumes the layout's top view is that class.
   */
  @NonNull
  public static ActionButtonsLayoutAllBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The labeled block replaces a chain of early returns. If no lookup breaks out, the method
    // returns from inside the block. Any break drops to the throw after it, with id still set to
    // the lookup that failed.
    missingId: {
      id = R.id.btnClose;
      // findChildViewById searches the descendants of rootView and returns null when no view has
      // the id. A view of another class under that id would raise ClassCastException instead of
      // the missing-view error.
      ToggleButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnDownload;
      ImageButton btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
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

      // The container is the root itself, so there is no lookup or null check. If rootView is not
      // a ConstraintLayout, this cast throws ClassCastException, but only after the earlier
      // buttons have been found.
      ConstraintLayout constraintLayoutActionsContainer = (ConstraintLayout) rootView;

      id = R.id.container_download;
      FrameLayout containerDownload = ViewBindings.findChildViewById(rootView, id);
      if (containerDownload == null) {
        break missingId;
      }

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

      id = R.id.ivDownloadComplete;
      ImageView ivDownloadComplete = ViewBindings.findChildViewById(rootView, id);
      if (ivDownloadComplete == null) {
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

      // Reached only when no break fired, so every argument is non-null.
      return new ActionButtonsLayoutAllBinding((ConstraintLayout) rootView, btnClose, btnDownload,
          btnLockScreen, btnMore, btnSetWallpaper, btnShare, constraintLayoutActionsContainer,
          containerDownload, containerSetLockscreen, containerSetWallpaper, ivDownloadComplete,
          ivLockscreenSet, ivWallpaperSet, tglFavorite);
    }
    // Worked case: if btnDownload is absent, id still equals R.id.btnDownload at the break.
    // getResourceName turns it into a name of the form package:id/btnDownload, and the message
    // reads "Missing required view with ID:" followed by that name. Views after the first missing
    // one are never checked, so supplying one id can expose the next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
