/*
 * Inflates the rating dialog's layout, or wraps one already inflated, and exposes its five star
 * images and two text buttons. bind looks the seven views up in a fixed order, stars 1 to 5 first,
 * then tvLater and tvRateNow. It builds the binding only when all seven are present.
 */
package com.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.module.R;

/**
 * The rate dialog (jsk_dialog_for_rate_us) with its five stars.
 */
public final class JskDialogForRateUsBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * The stars are five separate fields, not an array, so code that fills stars up to a rating must
   * name each one.
   */
  public final ImageView ivRate1;

  public final ImageView ivRate2;

  public final ImageView ivRate3;

  public final ImageView ivRate4;

  public final ImageView ivRate5;

  public final AppCompatTextView tvLater;

  public final AppCompatTextView tvRateNow;

  private JskDialogForRateUsBinding(LinearLayout rootView, ImageView ivRate1, ImageView ivRate2, ImageView ivRate3, ImageView ivRate4, ImageView ivRate5, AppCompatTextView tvLater, AppCompatTextView tvRateNow) {
    this.rootView = rootView;
    this.ivRate1 = ivRate1;
    this.ivRate2 = ivRate2;
    this.ivRate3 = ivRate3;
    this.ivRate4 = ivRate4;
    this.ivRate5 = ivRate5;
    this.tvLater = tvLater;
    this.tvRateNow = tvRateNow;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static JskDialogForRateUsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static JskDialogForRateUsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent is consulted only for LayoutParams, and attaching happens below. So
    // inflate(inflater, null, true) throws NullPointerException at parent.addView.
    View root = inflater.inflate(R.layout.jsk_dialog_for_rate_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id holds the id under lookup, so the error names the first view that is missing.
   */
  public static JskDialogForRateUsBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.ivRate1;
      ImageView ivRate1 = ViewBindings.findChildViewById(rootView, id);
      if (ivRate1 == null) {
        break missingId;
      }

      id = R.id.ivRate2;
      ImageView ivRate2 = ViewBindings.findChildViewById(rootView, id);
      if (ivRate2 == null) {
        break missingId;
      }

      id = R.id.ivRate3;
      ImageView ivRate3 = ViewBindings.findChildViewById(rootView, id);
      if (ivRate3 == null) {
        break missingId;
      }

      id = R.id.ivRate4;
      ImageView ivRate4 = ViewBindings.findChildViewById(rootView, id);
      if (ivRate4 == null) {
        break missingId;
      }

      id = R.id.ivRate5;
      ImageView ivRate5 = ViewBindings.findChildViewById(rootView, id);
      if (ivRate5 == null) {
        break missingId;
      }

      id = R.id.tvLater;
      AppCompatTextView tvLater = ViewBindings.findChildViewById(rootView, id);
      if (tvLater == null) {
        break missingId;
      }

      id = R.id.tvRateNow;
      AppCompatTextView tvRateNow = ViewBindings.findChildViewById(rootView, id);
      if (tvRateNow == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails with
      // ClassCastException before a binding exists.
      return new JskDialogForRateUsBinding((LinearLayout) rootView, ivRate1, ivRate2, ivRate3, ivRate4, ivRate5, tvLater, tvRateNow);
    }
    // Reached only through a break. For example, with ivRate3 and tvLater both absent, the message
    // names ivRate3, and tvLater is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
