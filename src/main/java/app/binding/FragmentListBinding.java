/*
 * Binds the list fragment's inflated layout to typed fields: an image view, three linear layouts
 * (one of them the done button), a header and a footer wrapped in nested bindings, a recycler list
 * and three text views, all under a RelativeLayout root. bind looks them up by ID in a set order
 * and stops at the first that is absent, throwing a NullPointerException with that ID's name.
 * inflate only builds the tree from the layout resource, optionally adds it to a parent, and
 * defers to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.module.view.CustomRecyclerView;
import com.jalsavan.englieshlearning.utils.views.CustomTextView;

import res.IdRes;
import res.LayoutIds;

public final class FragmentListBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final AppCompatImageView secondaryBackButton;

  /**
   * Taken from IdRes.firstRow; row3 likewise comes from IdRes.thirdRow.
   */
  public final LinearLayout row1;

  public final LinearLayout doneButton;

  public final LinearLayout row3;

  public final RelativeRootBinding header;

  public final CustomRecyclerView list;

  public final ListFooterBinding footer;

  public final AppCompatTextView correctText;

  public final AppCompatTextView wrongText;

  public final CustomTextView timeText;

  private FragmentListBinding(RelativeLayout rootView, AppCompatImageView secondaryBackButton,
      LinearLayout row1, LinearLayout doneButton, LinearLayout row3,
      RelativeRootBinding header, CustomRecyclerView list,
      ListFooterBinding footer, AppCompatTextView correctText,
      AppCompatTextView wrongText, CustomTextView timeText) {
    this.rootView = rootView;
    this.secondaryBackButton = secondaryBackButton;
    this.row1 = row1;
    this.doneButton = doneButton;
    this.row3 = row3;
    this.header = header;
    this.list = list;
    this.footer = footer;
    this.correctText = correctText;
    this.wrongText = wrongText;
    this.timeText = timeText;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the returned root is unattached and its root-level layout params are
   * dropped by the inflater.
   */
  public static FragmentListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the root is added below by hand, and a
    // true flag needs parent to be non-null.
    View root = inflater.inflate(LayoutIds.fragmentList, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentListBinding bind(View rootView) {
    int id;
    // Each lookup sets id before it searches; a null result breaks here so the message after the
    // block names the failing ID.
    missingId: {
      id = IdRes.secondaryBackButton;
      AppCompatImageView secondaryBackButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryBackButton == null) {
        break missingId;
      }

      id = IdRes.firstRow;
      LinearLayout row1 = ViewBindings.findChildViewById(rootView, id);
      if (row1 == null) {
        break missingId;
      }

      id = IdRes.doneButton;
      LinearLayout doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = IdRes.thirdRow;
      LinearLayout row3 = ViewBindings.findChildViewById(rootView, id);
      if (row3 == null) {
        break missingId;
      }

      id = IdRes.relativeRoot;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header view is confirmed present before it is wrapped, so RelativeRootBinding.bind is
      // never handed null.
      RelativeRootBinding headerBinding = RelativeRootBinding.bind(header);

      id = IdRes.list;
      CustomRecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = IdRes.footer;
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }
      ListFooterBinding footerBinding = ListFooterBinding.bind(footer);

      id = IdRes.correctText;
      AppCompatTextView correctText = ViewBindings.findChildViewById(rootView, id);
      if (correctText == null) {
        break missingId;
      }

      id = IdRes.wrongText;
      AppCompatTextView wrongText = ViewBindings.findChildViewById(rootView, id);
      if (wrongText == null) {
        break missingId;
      }

      id = IdRes.timeText;
      // CustomTextView, not AppCompatTextView like its neighbours, so the view under
      // IdRes.timeText must be that class or the assignment throws ClassCastException.
      CustomTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // All ten children are non-null at this point, so every public field of the returned binding
      // is non-null.
      return new FragmentListBinding((RelativeLayout) rootView, secondaryBackButton, row1, doneButton, row3, headerBinding,
          list, footerBinding, correctText, wrongText, timeText);
    }
    // getResourceName can itself throw Resources.NotFoundException if id does not name a resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
