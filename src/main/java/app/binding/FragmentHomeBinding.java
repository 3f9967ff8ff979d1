/*
 * Binds the home fragment's inflated layout: a RelativeLayout root with an image view, three
 * linear layouts, a header and a footer each wrapped in its own binding, a recycler list, and four
 * text views. inflate creates the tree from the layout resource and hands it to bind. bind
 * resolves the eleven children by ID one after another and builds the binding only if all are
 * present; otherwise it throws a NullPointerException carrying the missing ID's resource name.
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

public final class FragmentHomeBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final AppCompatImageView home;

  public final LinearLayout firstRow;

  public final LinearLayout nextLevel;

  public final LinearLayout thirdRow;

  /**
   * Nested binding built over the view with ID IdRes.relativeRoot; header contents are reached
   * through it, not directly on this class.
   */
  public final RelativeRootBinding header;

  public final CustomRecyclerView list;

  /**
   * Nested binding over the view with ID IdRes.footer, stored in place of the raw view.
   */
  public final ListFooterBinding footer;

  public final AppCompatTextView correctText;

  public final AppCompatTextView wrongText;

  public final AppCompatTextView nextLevelText;

  public final CustomTextView timeText;

  private FragmentHomeBinding(RelativeLayout rootView, AppCompatImageView home,
      LinearLayout firstRow, LinearLayout nextLevel,
      LinearLayout thirdRow, RelativeRootBinding header,
      CustomRecyclerView list, ListFooterBinding footer,
      AppCompatTextView correctText, AppCompatTextView wrongText,
      AppCompatTextView nextLevelText, CustomTextView timeText) {
    this.rootView = rootView;
    this.home = home;
    this.firstRow = firstRow;
    this.nextLevel = nextLevel;
    this.thirdRow = thirdRow;
    this.header = header;
    this.list = list;
    this.footer = footer;
    this.correctText = correctText;
    this.wrongText = wrongText;
    this.nextLevelText = nextLevelText;
    this.timeText = timeText;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent; the caller attaches getRoot() wherever it needs it.
   */
  public static FragmentHomeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentHomeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is inflated first, then added if asked, then bound, so when bind throws, the view
    // may already sit in parent.
    View root = inflater.inflate(LayoutIds.fragmentHome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentHomeBinding bind(View rootView) {
    int id;
    // Labelled block used as a single exit for every failed lookup: breaking leaves id set to the
    // failing ID.
    missingId: {
      id = IdRes.home;
      AppCompatImageView home = ViewBindings.findChildViewById(rootView, id);
      if (home == null) {
        break missingId;
      }

      id = IdRes.firstRow;
      LinearLayout firstRow = ViewBindings.findChildViewById(rootView, id);
      if (firstRow == null) {
        break missingId;
      }

      id = IdRes.nextLevel;
      LinearLayout nextLevel = ViewBindings.findChildViewById(rootView, id);
      if (nextLevel == null) {
        break missingId;
      }

      id = IdRes.thirdRow;
      LinearLayout thirdRow = ViewBindings.findChildViewById(rootView, id);
      if (thirdRow == null) {
        break missingId;
      }

      id = IdRes.relativeRoot;
      // Looked up as a plain View and passed to RelativeRootBinding.bind, whose result is kept
      // instead of the raw view.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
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

      id = IdRes.nextLevelText;
      AppCompatTextView nextLevelText = ViewBindings.findChildViewById(rootView, id);
      if (nextLevelText == null) {
        break missingId;
      }

      id = IdRes.timeText;
      // timeText is a CustomTextView, unlike the AppCompatTextView fields above, so the view under
      // IdRes.timeText must be that class or the assignment throws ClassCastException.
      CustomTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all lookups, so a root of another type
      // fails with ClassCastException instead of a missing-ID error.
      return new FragmentHomeBinding((RelativeLayout) rootView, home, firstRow, nextLevel, thirdRow,
          headerBinding, list, footerBinding, correctText, wrongText, nextLevelText, timeText);
    }
    // Only reached by a break, with id holding the first ID whose view was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
