/*
 * Binds a RelativeLayout-rooted row with an icon and a title text view, where the root also serves
 * as container. The parameterless inflate passes a null parent to inflateWithParent, which
 * inflates, optionally attaches, and binds.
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

public final class RelativeImageLayoutTextBinding implements ViewBinding {
  private final RelativeLayout root;

  public final AppCompatImageView icon;

  public final RelativeLayout container;

  public final AppCompatTextView title;

  private RelativeImageLayoutTextBinding(RelativeLayout root, AppCompatImageView icon, RelativeLayout container, AppCompatTextView title) {
    this.root = root;
    this.icon = icon;
    this.container = container;
    this.title = title;
  }

  /**
   * The icon is looked up first; once it is found the root is cast, and then the title is looked
   * up. A missing icon is reported by name without the cast being attempted, while a wrong root
   * type fails before the title lookup.
   */
  public static RelativeImageLayoutTextBinding bind(View rootView) {
    int i = IdRes.ivIcon;
    AppCompatImageView appCompatImageView = (AppCompatImageView)ViewBindings.findChildViewById(rootView, i);
    if (appCompatImageView != null) {
      RelativeLayout relativeLayout = (RelativeLayout)rootView;
      i = IdRes.tvRowTitle;
      AppCompatTextView appCompatTextView = (AppCompatTextView)ViewBindings.findChildViewById(rootView, i);
      if (appCompatTextView != null)
        return new RelativeImageLayoutTextBinding(relativeLayout, appCompatImageView, relativeLayout, appCompatTextView); 
    } 
    String str = rootView.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: "
        .concat(str));
  }
  
  public static RelativeImageLayoutTextBinding inflate(LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }
  
  public static RelativeImageLayoutTextBinding inflateWithParent(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the row as the returned view for bind. A true flag needs a non-null
    // parent for addView.
    View view = inflater.inflate(LayoutIds.relative_image_layout_text, parent, 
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
