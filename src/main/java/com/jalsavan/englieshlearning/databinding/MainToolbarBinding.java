/*
 * Holds the toolbar's root and its three text buttons, found by id inside a view that was already
 * inflated elsewhere. bind is the only way to build it. It looks the buttons up in a fixed order
 * and either returns a binding whose fields are all non-null or throws, so code using the fields
 * needs no null checks.
 */
package com.jalsavan.englieshlearning.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jalsavan.englieshlearning.R;

/**
 * The home screen toolbar. toolbarContainer is the root itself.
 */
public final class MainToolbarBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final RelativeLayout toolbarContainer;

  public final AppCompatTextView adFreeButton;

  public final AppCompatTextView rateButton;

  public final AppCompatTextView menuButton;

  private MainToolbarBinding(RelativeLayout rootView, RelativeLayout toolbarContainer, AppCompatTextView adFreeButton, AppCompatTextView rateButton, AppCompatTextView menuButton) {
    this.rootView = rootView;
    this.toolbarContainer = toolbarContainer;
    this.adFreeButton = adFreeButton;
    this.rateButton = rateButton;
    this.menuButton = menuButton;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * id holds the id under lookup, so the error names the first view that is missing.
   */
  public static MainToolbarBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.toolbarAdFree;
      // ViewBindings.findChildViewById searches only below rootView, so an id placed on the root
      // itself would not be found here.
      AppCompatTextView adFreeButton = ViewBindings.findChildViewById(rootView, id);
      if (adFreeButton == null) {
        break missingId;
      }

      id = R.id.toolbarRateApp;
      AppCompatTextView rateButton = ViewBindings.findChildViewById(rootView, id);
      if (rateButton == null) {
        break missingId;
      }

      id = R.id.toolbarMenu;
      AppCompatTextView menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      // Both casts need rootView to be a RelativeLayout, or a ClassCastException escapes. The root
      // is passed twice, so toolbarContainer and getRoot() are one object.
      return new MainToolbarBinding((RelativeLayout) rootView, (RelativeLayout) rootView, adFreeButton, rateButton, menuButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
