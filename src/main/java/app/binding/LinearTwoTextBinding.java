/*
 * Binds a LinearLayout-rooted layout holding an inner LinearLayout container and two text views.
 * The no-parent inflate delegates to inflateWithParent, which inflates, optionally adds the view
 * to the parent, and calls bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.IdRes;
import res.LayoutIds;

public final class LinearTwoTextBinding implements ViewBinding {
  private final LinearLayout root;

  /**
   * Found by id among the root's children, so it is a different layout from the one getRoot
   * returns.
   */
  public final LinearLayout container;

  public final AppCompatTextView title;

  public final AppCompatTextView subtitle;

  private LinearTwoTextBinding(LinearLayout root, LinearLayout container, AppCompatTextView title, AppCompatTextView subtitle) {
    this.root = root;
    this.container = container;
    this.title = title;
    this.subtitle = subtitle;
  }

  /**
   * Lookups run container, then title, then subtitle, and the id of the first missing one is named
   * in the exception. The root is cast only inside the final return, after all three lookups
   * succeed.
   */
  public static LinearTwoTextBinding bind(View rootView) {
    int i = IdRes.llContainer;
    LinearLayout linearLayout = (LinearLayout)ViewBindings.findChildViewById(rootView, i);
    if (linearLayout != null) {
      i = IdRes.tvContainerTitle;
      AppCompatTextView appCompatTextView1 = (AppCompatTextView)ViewBindings.findChildViewById(rootView, i);
      if (appCompatTextView1 != null) {
        i = IdRes.tvContainerSubtitle;
        AppCompatTextView appCompatTextView2 = (AppCompatTextView)ViewBindings.findChildViewById(rootView, i);
        if (appCompatTextView2 != null)
          return new LinearTwoTextBinding((LinearLayout)rootView, linearLayout, appCompatTextView1, appCompatTextView2); 
      } 
    } 
    String str = rootView.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: "
        .concat(str));
  }
  
  public static LinearTwoTextBinding inflate(LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }
  
  public static LinearTwoTextBinding inflateWithParent(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the inflated root, not the parent, reaches bind. addView then
    // attaches it when asked.
    View view = inflater.inflate(LayoutIds.linear_two_text, parent, 
        false);
    if (attachToParent)
      parent.addView(view); 
    return bind(view);
  }
  
  @Override
  public LinearLayout getRoot() {
    return this.root;
  }
}
