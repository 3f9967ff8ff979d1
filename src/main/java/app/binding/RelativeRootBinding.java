/*
 * Wraps a RelativeLayout so it can be handed around as a ViewBinding, with bind as the only way to
 * create one.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

/**
 * No children are looked up. container and root are the same RelativeLayout.
 */
public final class RelativeRootBinding implements ViewBinding {
  private final RelativeLayout root;

  public final RelativeLayout container;

  private RelativeRootBinding(RelativeLayout root, RelativeLayout container) {
    this.root = root;
    this.container = container;
  }

  /**
   * Null is rejected with a NullPointerException naming the parameter. Any other view that is not
   * a RelativeLayout fails the cast with ClassCastException.
   */
  public static RelativeRootBinding bind(View rootView) {
    if (rootView != null) {
      RelativeLayout relativeLayout = (RelativeLayout)rootView;
      return new RelativeRootBinding(relativeLayout, relativeLayout);
    } 
    throw new NullPointerException("rootView");
  }
  
  @Override
  public RelativeLayout getRoot() {
    return this.root;
  }
}
