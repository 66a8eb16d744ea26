/*
 * Holds typed references to the views of the activity_main layout so callers can reach them
 * without repeated lookups. Both inflate overloads end in bind, and bind can also be given a root
 * that is already inflated. bind looks up each required child by ID in a fixed order and wraps the
 * two exit containers in their own binding objects. It then passes everything to the private
 * constructor, so every field is assigned once and is non-null. If any required child is absent,
 * no instance is built and an exception names that child's ID.
 */
package com.fenneza.eltevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltevel.appcore.controls.FancyButton;
import com.eltevel.appcore.databinding.ExitViewBinding;
import com.eltevel.appcore.databinding.ExitWithRateBinding;
import com.fenneza.eltevel.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * The inflated layout root that getRoot returns; it is the same object as mainContent, because
   * bind casts the root itself instead of searching for a child.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout adsBefore;

  @NonNull
  public final FancyButton btnBest;

  @NonNull
  public final FancyButton btnFavourite;

  @NonNull
  public final FancyButton btnNew;

  @NonNull
  public final FancyButton btnShowMenu;

  @NonNull
  public final FrameLayout container;

  /**
   * Nested bindings for the two included exit layouts: bind finds each container as a plain View
   * and passes it to that layout's own bind before storing the result.
   */
  @NonNull
  public final ExitWithRateBinding exitViewContainerWithRate;

  @NonNull
  public final ExitViewBinding exitViewContainerWithSuggestion;

  @NonNull
  public final ConstraintLayout mainContent;

  @NonNull
  public final RelativeLayout progressView;

  @NonNull
  public final LinearLayout rightLabels;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout adsBefore,
      @NonNull FancyButton btnBest, @NonNull FancyButton btnFavourite,
      @NonNull FancyButton btnNew, @NonNull FancyButton btnShowMenu,
      @NonNull FrameLayout container, @NonNull ExitWithRateBinding exitViewContainerWithRate,
      @NonNull ExitViewBinding exitViewContainerWithSuggestion,
      @NonNull ConstraintLayout mainContent, @NonNull RelativeLayout progressView,
      @NonNull LinearLayout rightLabels) {
    this.rootView = rootView;
    this.adsBefore = adsBefore;
    this.btnBest = btnBest;
    this.btnFavourite = btnFavourite;
    this.btnNew = btnNew;
    this.btnShowMenu = btnShowMenu;
    this.container = container;
    this.exitViewContainerWithRate = exitViewContainerWithRate;
    this.exitViewContainerWithSuggestion = exitViewContainerWithSuggestion;
    this.mainContent = mainContent;
    this.progressView = progressView;
    this.rightLabels = rightLabels;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the parent still supplies layout parameters, then adds the
   * root to the parent only when attachToParent is true; parent must be non-null in that case or
   * addView throws.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the ID being
    // searched, so the exception names the first missing view in lookup order; if btn_best and
    // container are both absent, only btn_best is reported.
    missingId: {
      id = R.id.ads_before;
      LinearLayout adsBefore = ViewBindings.findChildViewById(rootView, id);
      if (adsBefore == null) {
        break missingId;
      }

      id = R.id.btn_best;
      FancyButton btnBest = ViewBindings.findChildViewById(rootView, id);
      if (btnBest == null) {
        break missingId;
      }

      id = R.id.btn_favourite;
      FancyButton btnFavourite = ViewBindings.findChildViewById(rootView, id);
      if (btnFavourite == null) {
        break missingId;
      }

      id = R.id.btn_new;
      FancyButton btnNew = ViewBindings.findChildViewById(rootView, id);
      if (btnNew == null) {
        break missingId;
      }

      id = R.id.btn_show_menu;
      FancyButton btnShowMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnShowMenu == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.exit_view_container_with_rate;
      View exitViewContainerWithRate = ViewBindings.findChildViewById(rootView, id);
      if (exitViewContainerWithRate == null) {
        break missingId;
      }
      // If this nested bind throws, the lookups for progress_view and right_labels never run.
      ExitWithRateBinding binding_exitViewContainerWithRate = ExitWithRateBinding.bind(exitViewContainerWithRate);

      id = R.id.exit_view_container_with_suggestion;
      View exitViewContainerWithSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (exitViewContainerWithSuggestion == null) {
        break missingId;
      }
      ExitViewBinding binding_exitViewContainerWithSuggestion = ExitViewBinding.bind(exitViewContainerWithSuggestion);

      // The root is used directly rather than searched for; if the layout root is not a
      // ConstraintLayout, this cast throws ClassCastException instead of the missing-ID exception.
      ConstraintLayout mainContent = (ConstraintLayout) rootView;

      id = R.id.progress_view;
      RelativeLayout progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.right_labels;
      LinearLayout rightLabels = ViewBindings.findChildViewById(rootView, id);
      if (rightLabels == null) {
        break missingId;
      }

      return new ActivityMainBinding((ConstraintLayout) rootView, adsBefore, btnBest, btnFavourite,
          btnNew, btnShowMenu, container, binding_exitViewContainerWithRate,
          binding_exitViewContainerWithSuggestion, mainContent, progressView, rightLabels);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its full resource
    // name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
