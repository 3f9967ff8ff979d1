/*
 * Binds a stats item layout to typed fields: a chronometer, a grid, header and control-bar nested
 * bindings, a skip text, four option texts and one more label, all under a RelativeLayout root.
 * inflate produces the tree from the layout resource and forwards it to bind, which checks the ten
 * children by ID in order. Only when all are found does it return the binding; the first absent
 * one ends the lookups with a NullPointerException carrying its resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.GridLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.IdRes;
import res.LayoutIds;

public final class ItemStatsBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final Chronometer timer;

  /**
   * A GridLayout from android.widget, not the AndroidX one, so the view under IdRes.grid must be
   * that class.
   */
  public final GridLayout grid;

  public final RelativeRootBinding header;

  public final ControlBarBinding footer;

  public final AppCompatTextView btnSkip;

  /**
   * The four option fields are filled from IdRes.tvOption1 to IdRes.tvOption4 in that order;
   * nothing here groups them into an array, so callers address each by name.
   */
  public final AppCompatTextView tvOption1;

  public final AppCompatTextView tvOption2;

  public final AppCompatTextView tvOption3;

  public final AppCompatTextView tvOption4;

  /**
   * Bound from the view with ID IdRes.textSix.
   */
  public final AppCompatTextView labelSix;

  private ItemStatsBinding(RelativeLayout rootView, Chronometer timer,
      GridLayout grid, RelativeRootBinding header,
      ControlBarBinding footer, AppCompatTextView btnSkip,
      AppCompatTextView tvOption1, AppCompatTextView tvOption2,
      AppCompatTextView tvOption3, AppCompatTextView tvOption4,
      AppCompatTextView labelSix) {
    this.rootView = rootView;
    this.timer = timer;
    this.grid = grid;
    this.header = header;
    this.footer = footer;
    this.btnSkip = btnSkip;
    this.tvOption1 = tvOption1;
    this.tvOption2 = tvOption2;
    this.tvOption3 = tvOption3;
    this.tvOption4 = tvOption4;
    this.labelSix = labelSix;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Overload for a detached root; layout params on the layout's root element are ignored without a
   * parent.
   */
  public static ItemStatsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemStatsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does so on request and then needs a non-null
    // parent.
    View root = inflater.inflate(LayoutIds.itemStats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemStatsBinding bind(View rootView) {
    int id;
    // Every lookup stores its ID in id before searching, so breaking out leaves id on the failing
    // view.
    missingId: {
      id = IdRes.timer;
      Chronometer timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      id = IdRes.grid;
      GridLayout grid = ViewBindings.findChildViewById(rootView, id);
      if (grid == null) {
        break missingId;
      }

      id = IdRes.relativeRoot;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      RelativeRootBinding headerBinding = RelativeRootBinding.bind(header);

      id = IdRes.controlBar;
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }
      // ControlBarBinding.bind only runs once the control bar view is known to be non-null.
      ControlBarBinding footerBinding = ControlBarBinding.bind(footer);

      id = IdRes.btnSkip;
      AppCompatTextView btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = IdRes.tvOption1;
      AppCompatTextView tvOption1 = ViewBindings.findChildViewById(rootView, id);
      if (tvOption1 == null) {
        break missingId;
      }

      id = IdRes.tvOption2;
      AppCompatTextView tvOption2 = ViewBindings.findChildViewById(rootView, id);
      if (tvOption2 == null) {
        break missingId;
      }

      id = IdRes.tvOption3;
      AppCompatTextView tvOption3 = ViewBindings.findChildViewById(rootView, id);
      if (tvOption3 == null) {
        break missingId;
      }

      id = IdRes.tvOption4;
      AppCompatTextView tvOption4 = ViewBindings.findChildViewById(rootView, id);
      if (tvOption4 == null) {
        break missingId;
      }

      id = IdRes.textSix;
      AppCompatTextView labelSix = ViewBindings.findChildViewById(rootView, id);
      if (labelSix == null) {
        break missingId;
      }

      // Reached only with all ten children found; the root is cast to RelativeLayout here, so a
      // root of another type throws ClassCastException.
      return new ItemStatsBinding((RelativeLayout) rootView, timer, grid, headerBinding, footerBinding,
          btnSkip, tvOption1, tvOption2, tvOption3, tvOption4, labelSix);
    }
    // Builds the message from the resource name of the first ID whose view was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
