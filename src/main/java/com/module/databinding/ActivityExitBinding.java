/*
 * Inflates or wraps the exit screen layout and exposes its two text buttons by id. Both inflate
 * overloads end in bind, which accepts the view only if both buttons are present, so a returned
 * binding always has non-null fields.
 */
package com.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.module.R;

/**
 * The exit screen (activity_exit).
 */
public final class ActivityExitBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final AppCompatTextView btnNo;

  public final AppCompatTextView btnYes;

  private ActivityExitBinding(LinearLayout rootView, AppCompatTextView btnNo, AppCompatTextView btnYes) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityExitBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityExitBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still lets a given parent supply LayoutParams from the root's
    // layout_ attributes. The view is then attached by hand, so attachToParent true with a null
    // parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id holds the id under lookup, so the error names the first view that is missing.
   */
  public static ActivityExitBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btnNo;
      AppCompatTextView btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btnYes;
      AppCompatTextView btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new ActivityExitBinding((LinearLayout) rootView, btnNo, btnYes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
