/*
 * Binds a RelativeLayout-rooted layout with three row LinearLayouts and five text labels, storing
 * the root both as root and as container. inflate takes the parent and attach flag, optionally
 * adds the view, and calls bind. bind resolves all eight children or throws.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.IdRes;
import res.LayoutIds;

public final class RelativeFiveTextBinding implements ViewBinding {
  private final RelativeLayout root;

  public final LinearLayout firstRow;

  public final LinearLayout secondRow;

  public final LinearLayout thirdRow;

  /**
   * Same object as root, since bind passes the cast rootView for both.
   */
  public final RelativeLayout container;

  public final AppCompatTextView label1;

  public final AppCompatTextView label2;

  public final AppCompatTextView label3;

  public final AppCompatTextView label4;

  public final AppCompatTextView label5;

  private RelativeFiveTextBinding(RelativeLayout root, LinearLayout firstRow, LinearLayout secondRow, LinearLayout thirdRow, RelativeLayout container, AppCompatTextView label1, AppCompatTextView label2, AppCompatTextView label3, AppCompatTextView label4, AppCompatTextView label5) {
    this.root = root;
    this.firstRow = firstRow;
    this.secondRow = secondRow;
    this.thirdRow = thirdRow;
    this.container = container;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.label5 = label5;
  }

  /**
   * Lookups run first, second and third row, then labels one to five. The root is cast after the
   * three rows are found and before the labels. With a non-RelativeLayout root, a missing row is
   * still reported as a missing view, but the label lookups are never reached. If only the third
   * label is absent, i holds its id and the message names it.
   */
  public static RelativeFiveTextBinding bind(View rootView) {
    int i = IdRes.llFirstRow;
    LinearLayout linearLayout1 = (LinearLayout)ViewBindings.findChildViewById(rootView, i);
    if (linearLayout1 != null) {
      i = IdRes.llSecondRow;
      LinearLayout linearLayout2 = (LinearLayout)ViewBindings.findChildViewById(rootView, i);
      if (linearLayout2 != null) {
        i = IdRes.llThirdRow;
        LinearLayout linearLayout3 = (LinearLayout)ViewBindings.findChildViewById(rootView, i);
        if (linearLayout3 != null) {
          RelativeLayout relativeLayout = (RelativeLayout)rootView;
          i = IdRes.tvFirstLabel;
          AppCompatTextView appCompatTextView1 = (AppCompatTextView)ViewBindings.findChildViewById(rootView, i);
          if (appCompatTextView1 != null) {
            i = IdRes.tvSecondLabel;
            AppCompatTextView appCompatTextView2 = (AppCompatTextView)ViewBindings.findChildViewById(rootView, i);
            if (appCompatTextView2 != null) {
              i = IdRes.tvThirdLabel;
              AppCompatTextView appCompatTextView3 = (AppCompatTextView)ViewBindings.findChildViewById(rootView, i);
              if (appCompatTextView3 != null) {
                i = IdRes.tvFourthLabel;
                AppCompatTextView appCompatTextView4 = (AppCompatTextView)ViewBindings.findChildViewById(rootView, i);
                if (appCompatTextView4 != null) {
                  i = IdRes.tvFifthLabel;
                  AppCompatTextView appCompatTextView5 = (AppCompatTextView)ViewBindings.findChildViewById(rootView, i);
                  if (appCompatTextView5 != null)
                    return new RelativeFiveTextBinding(relativeLayout, linearLayout1, linearLayout2, linearLayout3, relativeLayout, appCompatTextView1, appCompatTextView2, appCompatTextView3, appCompatTextView4, appCompatTextView5); 
                } 
              } 
            } 
          } 
        } 
      } 
    } 
    // i is the id of the lookup that just returned null.
    String str = rootView.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: "
        .concat(str));
  }
  
  public static RelativeFiveTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams but attach stays false, so bind receives the inflated
    // RelativeLayout. Attaching happens through addView only when the flag is true, and fails
    // there if parent is null.
    View view = inflater.inflate(LayoutIds.relative_five_text, parent, 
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
