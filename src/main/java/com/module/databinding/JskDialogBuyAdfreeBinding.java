/*
 * Inflates the purchase dialog's layout, or binds an existing one, and gives out its buy and
 * not-now text views. Whichever entry is used, bind checks tvBuy and then tvNotNow and returns a
 * binding only when both exist. Callers can therefore set listeners on either view without null
 * checks.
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
 * The ad-free purchase dialog (jsk_dialog_buy_adfree).
 */
public final class JskDialogBuyAdfreeBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final AppCompatTextView tvBuy;

  public final AppCompatTextView tvNotNow;

  private JskDialogBuyAdfreeBinding(LinearLayout rootView, AppCompatTextView tvBuy, AppCompatTextView tvNotNow) {
    this.rootView = rootView;
    this.tvBuy = tvBuy;
    this.tvNotNow = tvNotNow;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static JskDialogBuyAdfreeBinding inflate(LayoutInflater inflater) {
    // With no parent, the layout_ attributes of the layout's root are not turned into
    // LayoutParams, so whoever later adds the view decides its size.
    return inflate(inflater, null, false);
  }

  public static JskDialogBuyAdfreeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.jsk_dialog_buy_adfree, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id holds the id under lookup, so the error names the first view that is missing.
   */
  public static JskDialogBuyAdfreeBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.tvBuy;
      AppCompatTextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tvNotNow;
      AppCompatTextView tvNotNow = ViewBindings.findChildViewById(rootView, id);
      if (tvNotNow == null) {
        break missingId;
      }

      return new JskDialogBuyAdfreeBinding((LinearLayout) rootView, tvBuy, tvNotNow);
    }
    // getResourceName returns the full package:type/entry name, so the message shows which layout
    // id was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
