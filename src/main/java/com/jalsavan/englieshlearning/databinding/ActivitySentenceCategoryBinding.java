/*
 * Gives the sentence category screen typed access to its toolbar, banner area and category list.
 * inflate inflates without attaching, adds the root to parent only on request, and binds it; bind
 * resolves the two included layouts through their own bind methods and then the list directly, in
 * that order, throwing with the first missing id.
 */
package com.jalsavan.englieshlearning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.binding.ListFooterBinding;
import app.binding.RelativeRootBinding;
import com.common.module.view.CustomRecyclerView;
import com.jalsavan.englieshlearning.R;

/**
 * The sentence category list (activity_sentence_category).
 */
public final class ActivitySentenceCategoryBinding implements ViewBinding {
  private final RelativeLayout rootView;

  /**
   * Its type is the list toolbar binding, although the id it is found by is footer.
   */
  public final ListFooterBinding toolbar;

  public final RelativeRootBinding bannerLayout;

  /**
   * A CustomRecyclerView, so the list already has a vertical layout manager when bound.
   */
  public final CustomRecyclerView rvCategories;

  private ActivitySentenceCategoryBinding(RelativeLayout rootView, ListFooterBinding toolbar, RelativeRootBinding bannerLayout, CustomRecyclerView rvCategories) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.bannerLayout = bannerLayout;
    this.rvCategories = rvCategories;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivitySentenceCategoryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivitySentenceCategoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sentence_category, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id holds the id under lookup, so the error names the first view that is missing.
   */
  public static ActivitySentenceCategoryBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.footer;
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      // A child missing inside the toolbar throws from ListFooterBinding.bind, naming that child's
      // id instead of footer.
      ListFooterBinding toolbar = ListFooterBinding.bind(toolbarView);

      id = R.id.relativeRoot;
      View bannerLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayoutView == null) {
        break missingId;
      }
      RelativeRootBinding bannerLayout = RelativeRootBinding.bind(bannerLayoutView);

      id = R.id.rvCategories;
      CustomRecyclerView rvCategories = ViewBindings.findChildViewById(rootView, id);
      if (rvCategories == null) {
        break missingId;
      }

      // Unlike the home binding, the root is kept only as rootView, with no public field of its
      // own.
      return new ActivitySentenceCategoryBinding((RelativeLayout) rootView, toolbar, bannerLayout, rvCategories);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
