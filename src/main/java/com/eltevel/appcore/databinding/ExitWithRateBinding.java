package com.eltevel.appcore.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binds exit_with_rate, whose only bound view is its root.
 */
public final class ExitWithRateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ExitWithRateBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Throws ClassCastException when the root is not a LinearLayout.
   */
  @NonNull
  public static ExitWithRateBinding bind(@NonNull View rootView) {
    // Binding only casts; no child views are looked up.
    return new ExitWithRateBinding((LinearLayout) rootView);
  }
}
