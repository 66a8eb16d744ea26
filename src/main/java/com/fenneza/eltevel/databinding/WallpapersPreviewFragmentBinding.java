/*
 * Holds typed references to the views of the wallpapers_preview_fragment layout: a pager, previous
 * and next buttons, a progress indicator, and a message group. The inflate overloads inflate the
 * layout and hand the root to bind. bind looks up the seven required children by ID in a fixed
 * order and then builds the instance through the private constructor. The first missing child ends
 * the lookup and is reported by its resource name in a NullPointerException.
 */
package com.fenneza.eltevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.eltevel.appcore.controls.FancyButton;
import com.github.lzyzsd.circleprogress.CircleProgress;
import com.fenneza.eltevel.R;

public final class WallpapersPreviewFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnNext;

  @NonNull
  public final ImageButton btnPrevious;

  @NonNull
  public final CircleProgress circleProgressBar;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final LinearLayout noFavoriteMessage;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final FancyButton textFavourite;

  private WallpapersPreviewFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnNext, @NonNull ImageButton btnPrevious,
      @NonNull CircleProgress circleProgressBar, @NonNull TextView messageText,
      @NonNull LinearLayout noFavoriteMessage, @NonNull ViewPager2 pager,
      @NonNull FancyButton textFavourite) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnPrevious = btnPrevious;
    this.circleProgressBar = circleProgressBar;
    this.messageText = messageText;
    this.noFavoriteMessage = noFavoriteMessage;
    this.pager = pager;
    this.textFavourite = textFavourite;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WallpapersPreviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot false and then calling addView lets parent supply layout
   * parameters even when the root is not attached; attachToParent true with a null parent fails in
   * addView.
   */
  @NonNull
  public static WallpapersPreviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wallpapers_preview_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WallpapersPreviewFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and a null result breaks out at once with id naming that view; a
    // layout missing only text_favourite still runs the other six lookups before failing.
    missingId: {
      id = R.id.btn_next;
      ImageButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_previous;
      ImageButton btnPrevious = ViewBindings.findChildViewById(rootView, id);
      if (btnPrevious == null) {
        break missingId;
      }

      id = R.id.circleProgressBar;
      CircleProgress circleProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (circleProgressBar == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.no_favorite_message;
      LinearLayout noFavoriteMessage = ViewBindings.findChildViewById(rootView, id);
      if (noFavoriteMessage == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.text_favourite;
      FancyButton textFavourite = ViewBindings.findChildViewById(rootView, id);
      if (textFavourite == null) {
        break missingId;
      }

      // This is the only cast of the root, so a root that is not a ConstraintLayout throws
      // ClassCastException only after all seven children were found.
      return new WallpapersPreviewFragmentBinding((ConstraintLayout) rootView, btnNext, btnPrevious,
          circleProgressBar, messageText, noFavoriteMessage, pager, textFavourite);
    }
    // getResourceName converts the numeric ID kept in id into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
