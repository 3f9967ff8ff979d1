/*
 * Gives the list screens typed access to their toolbar's start icon, title, back icon and end
 * icon. bind looks the four children up in order and builds the binding only when all are present;
 * the first one missing stops the lookups and becomes a NullPointerException naming its id.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import res.IdRes;

/**
 * The toolbar of the list screens (list_footer). toolbarContainer is the root itself.
 */
public final class ListFooterBinding implements ViewBinding {
  /**
   * The same RelativeLayout as toolbarContainer; both come from the one root passed to bind.
   */
  private final RelativeLayout rootView;

  public final RelativeLayout toolbarContainer;

  public final AppCompatImageView startIcon;

  public final AppCompatTextView toolbarTitle;

  public final AppCompatImageView backIcon;

  public final AppCompatImageView endIcon;

  private ListFooterBinding(RelativeLayout rootView, RelativeLayout toolbarContainer, AppCompatImageView startIcon, AppCompatTextView toolbarTitle, AppCompatImageView backIcon, AppCompatImageView endIcon) {
    this.rootView = rootView;
    this.toolbarContainer = toolbarContainer;
    this.startIcon = startIcon;
    this.toolbarTitle = toolbarTitle;
    this.backIcon = backIcon;
    this.endIcon = endIcon;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * id holds the id under lookup, so the error names the first view that is missing.
   */
  public static ListFooterBinding bind(View rootView) {
    int id;
    // Breaking out of this block skips the constructor call and leaves id at the lookup that
    // failed.
    missingId: {
      id = IdRes.startIcon;
      AppCompatImageView startIcon = ViewBindings.findChildViewById(rootView, id);
      if (startIcon == null) {
        break missingId;
      }

      id = IdRes.toolbarTitle;
      AppCompatTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The field backIcon is bound to the id back.
      id = IdRes.back;
      AppCompatImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = IdRes.endIcon;
      AppCompatImageView endIcon = ViewBindings.findChildViewById(rootView, id);
      if (endIcon == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after all four
      // children were found.
      return new ListFooterBinding((RelativeLayout) rootView, (RelativeLayout) rootView, startIcon, toolbarTitle, backIcon, endIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
