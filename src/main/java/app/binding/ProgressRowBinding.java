/*
 * Binds a row rooted in a custom relative layout class that holds an icon, a LinearLayout
 * container, a rounded horizontal progress view and two text views. Its single inflate takes the
 * parent and attach flag, inflates, optionally attaches, and passes the view to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalsavan.englieshlearning.utils.views.ComparativeRelativeLayout;
import com.jalsavan.englieshlearning.utils.views.RoundedHorizontalProgress;

import res.IdRes;
import res.LayoutIds;

public final class ProgressRowBinding implements ViewBinding {
  private final ComparativeRelativeLayout root;

  public final AppCompatImageView icon;

  public final LinearLayout container;

  /**
   * Typed as the custom progress class, so callers reach its own methods without a cast.
   */
  public final RoundedHorizontalProgress progressBar;

  public final AppCompatTextView title;

  public final AppCompatTextView subtitle;

  private ProgressRowBinding(ComparativeRelativeLayout root, AppCompatImageView icon, LinearLayout container, RoundedHorizontalProgress progressBar, AppCompatTextView title, AppCompatTextView subtitle) {
    this.root = root;
    this.icon = icon;
    this.container = container;
    this.progressBar = progressBar;
    this.title = title;
    this.subtitle = subtitle;
  }

  /**
   * Five ids are checked in the order icon, container, progress, title, subtitle, and i tracks the
   * current one so the exception names the first absent child. The root is cast to the custom
   * layout type only after every lookup succeeds, so a wrong root type shows up as
   * ClassCastException, not as a missing-view error.
   */
  public static ProgressRowBinding bind(View rootView) {
    int i = IdRes.ivProgressIcon;
    AppCompatImageView appCompatImageView = (AppCompatImageView)ViewBindings.findChildViewById(rootView, i);
    if (appCompatImageView != null) {
      i = IdRes.llProgressContainer;
      LinearLayout linearLayout = (LinearLayout)ViewBindings.findChildViewById(rootView, i);
      if (linearLayout != null) {
        i = IdRes.progressHorizontal;
        RoundedHorizontalProgress roundedHorizontalProgress = (RoundedHorizontalProgress)ViewBindings.findChildViewById(rootView, i);
        if (roundedHorizontalProgress != null) {
          i = IdRes.tvProgressTitle;
          AppCompatTextView appCompatTextView1 = (AppCompatTextView)ViewBindings.findChildViewById(rootView, i);
          if (appCompatTextView1 != null) {
            i = IdRes.tvProgressSubtitle;
            AppCompatTextView appCompatTextView2 = (AppCompatTextView)ViewBindings.findChildViewById(rootView, i);
            if (appCompatTextView2 != null)
              return new ProgressRowBinding((ComparativeRelativeLayout)rootView, appCompatImageView, linearLayout, roundedHorizontalProgress, appCompatTextView1, appCompatTextView2); 
          } 
        } 
      } 
    } 
    // Reached only after a null lookup; getResourceName turns the stored id into its readable name
    // for the message.
    String str = rootView.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: "
        .concat(str));
  }
  
  public static ProgressRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns the row itself; a true flag with a null parent throws at
    // addView.
    View view = inflater.inflate(LayoutIds.progress_row, parent, 
        false);
    if (attachToParent)
      parent.addView(view); 
    return bind(view);
  }
  
  @Override
  public ComparativeRelativeLayout getRoot() {
    return this.root;
  }
}
