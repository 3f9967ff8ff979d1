/*
 * Binds the settings screen's inflated layout, whose root is a RelativeLayout, to eighteen final
 * view fields: five text views, four image views, two constraint layouts, a frame, two relative
 * layouts, a scroll view, a switch, a toolbar and a divider. inflate turns the layout resource
 * into a view tree and passes it to bind. bind looks up seventeen children by ID in a fixed order
 * and reuses the root itself for one field. It returns the binding only when every lookup
 * succeeds; the first missing ID stops the lookups and is reported by name in a
 * NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.IdRes;
import res.LayoutIds;

public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * Same object as rowTwo: bind passes the root in both positions, so getRoot() and rowTwo return
   * one view.
   */
  private final RelativeLayout rootView;

  public final AppCompatTextView title;

  public final ConstraintLayout card;

  public final FrameLayout frame;

  public final AppCompatImageView iconOne;

  public final AppCompatImageView iconTwo;

  public final AppCompatImageView backButton;

  public final AppCompatImageView iconFour;

  public final ConstraintLayout sentenceGameButton;

  /**
   * Bound straight from the view with ID IdRes.relativeRoot as a plain RelativeLayout, not wrapped
   * in a nested binding as other layouts do with that ID.
   */
  public final RelativeLayout rowOne;

  public final RelativeLayout rowTwo;

  public final ScrollView scroll;

  public final SwitchCompat toggle;

  /**
   * Read from the view with ID IdRes.footer, so that view in this layout has to be a Toolbar.
   */
  public final Toolbar toolbar;

  public final AppCompatTextView labelOne;

  public final AppCompatTextView labelTwo;

  public final AppCompatTextView labelThree;

  public final AppCompatTextView toolbarTitle;

  public final View divider;

  private ActivitySettingsBinding(RelativeLayout rootView,
      AppCompatTextView title, ConstraintLayout card,
      FrameLayout frame, AppCompatImageView iconOne,
      AppCompatImageView iconTwo, AppCompatImageView backButton,
      AppCompatImageView iconFour, ConstraintLayout sentenceGameButton,
      RelativeLayout rowOne, RelativeLayout rowTwo, ScrollView scroll,
      SwitchCompat toggle, Toolbar toolbar, AppCompatTextView labelOne,
      AppCompatTextView labelTwo, AppCompatTextView labelThree,
      AppCompatTextView toolbarTitle, View divider) {
    this.rootView = rootView;
    this.title = title;
    this.card = card;
    this.frame = frame;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.backButton = backButton;
    this.iconFour = iconFour;
    this.sentenceGameButton = sentenceGameButton;
    this.rowOne = rowOne;
    this.rowTwo = rowTwo;
    this.scroll = scroll;
    this.toggle = toggle;
    this.toolbar = toolbar;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.toolbarTitle = toolbarTitle;
    this.divider = divider;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the root is inflated detached, so layout params declared on the layout's root
   * element are not applied.
   */
  public static ActivitySettingsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivitySettingsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching is false lets the inflater build the root's layout params
    // from parent without adding the view; the explicit addView then attaches it, which needs a
    // non-null parent.
    View root = inflater.inflate(LayoutIds.activitySettings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivitySettingsBinding bind(View rootView) {
    int id;
    // Every lookup below writes its ID to id before searching, so a break leaves id naming exactly
    // the view that was not found.
    missingId: {
      // The title field comes from IdRes.heading; field names and resource IDs differ in several
      // places below, so match views by the ID, not the field name.
      id = IdRes.heading;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = IdRes.card;
      ConstraintLayout card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = IdRes.frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = IdRes.iconOne;
      AppCompatImageView iconOne = ViewBindings.findChildViewById(rootView, id);
      if (iconOne == null) {
        break missingId;
      }

      id = IdRes.iconTwo;
      AppCompatImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
      if (iconTwo == null) {
        break missingId;
      }

      id = IdRes.back;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = IdRes.iconFour;
      AppCompatImageView iconFour = ViewBindings.findChildViewById(rootView, id);
      if (iconFour == null) {
        break missingId;
      }

      id = IdRes.sentenceGameButton;
      ConstraintLayout sentenceGameButton = ViewBindings.findChildViewById(rootView, id);
      if (sentenceGameButton == null) {
        break missingId;
      }

      id = IdRes.relativeRoot;
      RelativeLayout rowOne = ViewBindings.findChildViewById(rootView, id);
      if (rowOne == null) {
        break missingId;
      }

      // The root layout is also exposed as its own field.
      RelativeLayout rowTwo = (RelativeLayout) rootView;

      // The cast of the root to RelativeLayout just above runs before this lookup, so a root of
      // any other type throws ClassCastException here, not a missing-ID error.
      id = IdRes.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = IdRes.toggle;
      SwitchCompat toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      id = IdRes.footer;
      // findChildViewById is generic and its result is cast to the local's type on assignment, so
      // a view of the wrong class fails here with ClassCastException rather than coming back null.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = IdRes.settingsLabelOne;
      AppCompatTextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = IdRes.settingsLabelTwo;
      AppCompatTextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = IdRes.settingsLabelThree;
      AppCompatTextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = IdRes.toolbarTitle;
      AppCompatTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = IdRes.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups found a view; argument order must match the
      // constructor's parameter order, since several neighbours share a type and a swap would
      // still compile.
      return new ActivitySettingsBinding(rowTwo, title, card, frame, iconOne, iconTwo, backButton,
          iconFour, sentenceGameButton, rowOne, rowTwo, scroll, toggle, toolbar, labelOne, labelTwo,
          labelThree, toolbarTitle, divider);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
