/*
 * Binds a RelativeLayout-rooted item with an icon and two text views. It exposes no container
 * field, so the root is reached only through getRoot. inflate with no parent delegates to
 * inflateWithParent, which ends in bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.IdRes;
import res.LayoutIds;

public final class RelativeImageTwoTextBinding implements ViewBinding {
  private final RelativeLayout root;

  public final AppCompatImageView icon;

  public final AppCompatTextView title;

  public final AppCompatTextView subtitle;

  private RelativeImageTwoTextBinding(RelativeLayout root,
      AppCompatImageView icon, AppCompatTextView title,
      AppCompatTextView subtitle) {
    this.root = root;
    this.icon = icon;
    this.title = title;
    this.subtitle = subtitle;
  }

  /**
   * Resolves icon, title and subtitle in that order, naming the first one not found in the thrown
   * exception. The root cast is done in the return statement, so it runs only after all three
   * children exist.
   */
  public static RelativeImageTwoTextBinding bind(View rootView) {
    int i = IdRes.ivItemIcon;
    AppCompatImageView appCompatImageView = (AppCompatImageView)ViewBindings.findChildViewById(rootView, i);
    if (appCompatImageView != null) {
      i = IdRes.tvItemTitle;
      AppCompatTextView appCompatTextView1 = (AppCompatTextView)ViewBindings.findChildViewById(rootView, i);
      if (appCompatTextView1 != null) {
        i = IdRes.tvItemSubtitle;
        AppCompatTextView appCompatTextView2 = (AppCompatTextView)ViewBindings.findChildViewById(rootView, i);
        if (appCompatTextView2 != null)
          return new RelativeImageTwoTextBinding((RelativeLayout)rootView, appCompatImageView, appCompatTextView1, appCompatTextView2); 
      } 
    } 
    String str = rootView.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: "
        .concat(str));
  }
  
  public static RelativeImageTwoTextBinding inflate(LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }
  
  public static RelativeImageTwoTextBinding inflateWithParent(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams during inflation. Attaching is left to addView so
    // the inflated item, not the parent, is what bind receives.
    View view = inflater.inflate(LayoutIds.relative_image_two_text, parent, 
        false);
    if (attachToParent)
      parent.addView(view); 
    return bind(view);
  }
  
  @Override
  public RelativeLayout getRoot() {
    return this.root;
  }
}
