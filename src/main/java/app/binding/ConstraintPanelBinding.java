/*
 * Binds a LinearLayout-rooted panel holding a ConstraintLayout, a divider, an icon, row layouts
 * and five text views, one of them a custom text view class. Only a three-argument inflate exists,
 * so callers must supply the parent and attach flag. It inflates, optionally attaches, and passes
 * the view to bind, which resolves every child or throws.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalsavan.englieshlearning.utils.views.CustomTextView;

import res.IdRes;
import res.LayoutIds;

public final class ConstraintPanelBinding implements ViewBinding {
  private final LinearLayout root;

  public final ConstraintLayout panel;

  public final View divider;

  public final AppCompatImageView icon;

  public final LinearLayout rowOne;

  public final LinearLayout rowTwo;

  /**
   * Set to the root LinearLayout itself rather than to a looked-up child, so it is the same object
   * getRoot returns.
   */
  public final LinearLayout rowThree;

  public final LinearLayout rowFour;

  public final AppCompatTextView title;

  public final AppCompatTextView subtitle;

  public final AppCompatTextView caption;

  public final CustomTextView customText;

  public final AppCompatTextView footer;

  private ConstraintPanelBinding(LinearLayout root, ConstraintLayout panel, View divider, AppCompatImageView icon, LinearLayout rowOne, LinearLayout rowTwo, LinearLayout rowThree, LinearLayout rowFour, AppCompatTextView title, AppCompatTextView subtitle, AppCompatTextView caption, CustomTextView customText, AppCompatTextView footer) {
    this.root = root;
    this.panel = panel;
    this.divider = divider;
    this.icon = icon;
    this.rowOne = rowOne;
    this.rowTwo = rowTwo;
    this.rowThree = rowThree;
    this.rowFour = rowFour;
    this.title = title;
    this.subtitle = subtitle;
    this.caption = caption;
    this.customText = customText;
    this.footer = footer;
  }

  /**
   * Ten ids are checked in a fixed order, from the ConstraintLayout through the footer. The first
   * one not found among the children ends the chain, and its name goes into the exception. Each
   * found view is cast to its field's type, so a view of another class under the same id throws
   * ClassCastException instead.
   */
  public static ConstraintPanelBinding bind(View rootView) {
    int i = IdRes.constraintPanel;
    ConstraintLayout constraintLayout = (ConstraintLayout)ViewBindings.findChildViewById(rootView, i);
    if (constraintLayout != null) {
      i = IdRes.dividerView;
      // The divider is kept as a plain View, so any view class is accepted under this id.
      View view = ViewBindings.findChildViewById(rootView, i);
      if (view != null) {
        i = IdRes.ivPanelIcon;
        AppCompatImageView appCompatImageView = (AppCompatImageView)ViewBindings.findChildViewById(rootView, i);
        if (appCompatImageView != null) {
          i = IdRes.llFirstRow;
          LinearLayout linearLayout1 = (LinearLayout)ViewBindings.findChildViewById(rootView, i);
          if (linearLayout1 != null) {
            i = IdRes.llSecondRow;
            LinearLayout linearLayout2 = (LinearLayout)ViewBindings.findChildViewById(rootView, i);
            if (linearLayout2 != null) {
              // The root cast sits between the second-row and fourth-row lookups. A root that is
              // not a LinearLayout therefore fails only after the earlier lookups have succeeded,
              // and no lookup is made for the third row.
              LinearLayout linearLayout = (LinearLayout)rootView;
              i = IdRes.llFourthRow;
              LinearLayout linearLayout3 = (LinearLayout)ViewBindings.findChildViewById(rootView, i);
              if (linearLayout3 != null) {
                i = IdRes.tvPanelTitle;
                AppCompatTextView appCompatTextView1 = (AppCompatTextView)ViewBindings.findChildViewById(rootView, i);
                if (appCompatTextView1 != null) {
                  i = IdRes.tvPanelSubtitle;
                  AppCompatTextView appCompatTextView2 = (AppCompatTextView)ViewBindings.findChildViewById(rootView, i);
                  if (appCompatTextView2 != null) {
                    i = IdRes.tvPanelCaption;
                    AppCompatTextView appCompatTextView3 = (AppCompatTextView)ViewBindings.findChildViewById(rootView, i);
                    if (appCompatTextView3 != null) {
                      i = IdRes.tvPanelCustomText;
                      CustomTextView customTextView = (CustomTextView)ViewBindings.findChildViewById(rootView, i);
                      if (customTextView != null) {
                        i = IdRes.tvPanelFooter;
                        AppCompatTextView appCompatTextView4 = (AppCompatTextView)ViewBindings.findChildViewById(rootView, i);
                        if (appCompatTextView4 != null)
                          return new ConstraintPanelBinding(linearLayout, constraintLayout, view, appCompatImageView, linearLayout1, linearLayout2, linearLayout, linearLayout3, appCompatTextView1, appCompatTextView2, appCompatTextView3, customTextView, appCompatTextView4); 
                      } 
                    } 
                  } 
                } 
              } 
            } 
          } 
        } 
      } 
    } 
    // i still holds the id whose lookup returned null.
    String str = rootView.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: "
        .concat(str));
  }
  
  public static ConstraintPanelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the panel root. A true flag with a
    // null parent throws at addView.
    View view = inflater.inflate(LayoutIds.constraint_panel, parent, 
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
