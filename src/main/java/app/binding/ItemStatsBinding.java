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

/**
 * Holds the views of the stats item layout, found once in bind(). Fields are final and non-null
 * after construction.
 */
public final class ItemStatsBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final Chronometer timer;

  public final GridLayout grid;

  public final RelativeRootBinding header;

  public final ControlBarBinding footer;

  public final AppCompatTextView labelOne;

  public final AppCompatTextView labelTwo;

  public final AppCompatTextView labelThree;

  public final AppCompatTextView labelFour;

  public final AppCompatTextView labelFive;

  public final AppCompatTextView labelSix;

  /**
   * Only bind() creates instances, once every view is confirmed present.
   */
  private ItemStatsBinding(RelativeLayout rootView, Chronometer timer,
      GridLayout grid, RelativeRootBinding header,
      ControlBarBinding footer, AppCompatTextView labelOne,
      AppCompatTextView labelTwo, AppCompatTextView labelThree,
      AppCompatTextView labelFour, AppCompatTextView labelFive,
      AppCompatTextView labelSix) {
    this.rootView = rootView;
    this.timer = timer;
    this.grid = grid;
    this.header = header;
    this.footer = footer;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.labelSix = labelSix;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout params are not resolved against a container until it is
   * added.
   */
  public static ItemStatsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemStatsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view afterwards, so the returned root is the layout itself.
    // A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(LayoutIds.itemStats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id holds the ID of the current lookup. On a break it names the first missing view in the
   * exception. Lookups search only below rootView, and reordering them changes which missing view
   * is reported.
   */
  public static ItemStatsBinding bind(View rootView) {
    int id;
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
      // The header view gets its own binding built from the found view.
      RelativeRootBinding headerBinding = RelativeRootBinding.bind(header);

      id = IdRes.controlBar;
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }
      // The footer view is bound the same way.
      ControlBarBinding footerBinding = ControlBarBinding.bind(footer);

      id = IdRes.textOne;
      AppCompatTextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = IdRes.textTwo;
      AppCompatTextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = IdRes.textThree;
      AppCompatTextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = IdRes.textFour;
      AppCompatTextView labelFour = ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      id = IdRes.textFive;
      AppCompatTextView labelFive = ViewBindings.findChildViewById(rootView, id);
      if (labelFive == null) {
        break missingId;
      }

      id = IdRes.textSix;
      AppCompatTextView labelSix = ViewBindings.findChildViewById(rootView, id);
      if (labelSix == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after all lookups
      // succeed.
      return new ItemStatsBinding((RelativeLayout) rootView, timer, grid, headerBinding, footerBinding,
          labelOne, labelTwo, labelThree, labelFour, labelFive, labelSix);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
