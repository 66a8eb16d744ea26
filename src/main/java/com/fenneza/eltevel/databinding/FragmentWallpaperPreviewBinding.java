/*
 * Holds typed references to the views of the fragment_wallpaper_preview layout, with every field
 * assigned once through the private constructor. The inflate overloads inflate the layout and then
 * delegate to bind, and bind also accepts a root inflated elsewhere. bind resolves each child by
 * ID in a fixed order and stops at the first one it cannot find, reporting that ID in the
 * exception. The root itself doubles as the rl field, so getRoot and rl refer to the same view.
 */
package com.fenneza.eltevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenneza.eltevel.R;
import com.obsavo.wallpaper_support.controls.FakeBottomView;

public final class FragmentWallpaperPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout actionsButtonContainer;

  @NonNull
  public final TextView elementIndex;

  @NonNull
  public final FakeBottomView fakeBottomNavigationBar;

  @NonNull
  public final SimpleDraweeView myImageView;

  @NonNull
  public final ImageView progressBar;

  @NonNull
  public final RelativeLayout progressContainer;

  /**
   * Not a child lookup: bind stores the root view here, so this is identical to what getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout rl;

  @NonNull
  public final TextView toastMessage;

  @NonNull
  public final ImageView toastSuccessIcon;

  /**
   * Only bind calls this, after confirming that every view argument was found.
   */
  private FragmentWallpaperPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout actionsButtonContainer, @NonNull TextView elementIndex,
      @NonNull FakeBottomView fakeBottomNavigationBar, @NonNull SimpleDraweeView myImageView,
      @NonNull ImageView progressBar, @NonNull RelativeLayout progressContainer,
      @NonNull ConstraintLayout rl, @NonNull TextView toastMessage,
      @NonNull ImageView toastSuccessIcon) {
    this.rootView = rootView;
    this.actionsButtonContainer = actionsButtonContainer;
    this.elementIndex = elementIndex;
    this.fakeBottomNavigationBar = fakeBottomNavigationBar;
    this.myImageView = myImageView;
    this.progressBar = progressBar;
    this.progressContainer = progressContainer;
    this.rl = rl;
    this.toastMessage = toastMessage;
    this.toastSuccessIcon = toastSuccessIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWallpaperPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWallpaperPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that parent only provides layout parameters; attaching
    // happens through addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_wallpaper_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWallpaperPreviewBinding bind(@NonNull View rootView) {
    int id;
    // Each null result breaks out with id still set to the ID just searched for; for example, if
    // elementIndex is absent, the lookups for fake_bottomNavigationBar onward never run and
    // elementIndex is the ID reported.
    missingId: {
      id = R.id.actionsButtonContainer;
      FrameLayout actionsButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionsButtonContainer == null) {
        break missingId;
      }

      id = R.id.elementIndex;
      TextView elementIndex = ViewBindings.findChildViewById(rootView, id);
      if (elementIndex == null) {
        break missingId;
      }

      id = R.id.fake_bottomNavigationBar;
      FakeBottomView fakeBottomNavigationBar = ViewBindings.findChildViewById(rootView, id);
      if (fakeBottomNavigationBar == null) {
        break missingId;
      }

      id = R.id.my_image_view;
      SimpleDraweeView myImageView = ViewBindings.findChildViewById(rootView, id);
      if (myImageView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ImageView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressContainer;
      RelativeLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      // This cast runs after progressContainer is found but before toastMessage is searched for,
      // so a root that is not a ConstraintLayout fails here with ClassCastException.
      ConstraintLayout rl = (ConstraintLayout) rootView;

      id = R.id.toastMessage;
      TextView toastMessage = ViewBindings.findChildViewById(rootView, id);
      if (toastMessage == null) {
        break missingId;
      }

      id = R.id.toast_success_icon;
      ImageView toastSuccessIcon = ViewBindings.findChildViewById(rootView, id);
      if (toastSuccessIcon == null) {
        break missingId;
      }

      return new FragmentWallpaperPreviewBinding((ConstraintLayout) rootView,
          actionsButtonContainer, elementIndex, fakeBottomNavigationBar, myImageView, progressBar,
          progressContainer, rl, toastMessage, toastSuccessIcon);
    }
    // The resource name replaces the raw integer ID in the exception message, which makes the
    // missing view identifiable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
