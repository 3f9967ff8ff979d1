/*
 * Wraps the loading screen's inflated layout: a RelativeLayout root plus a progress bar, a header,
 * a recycler list and a footer, held in final fields so callers reach them without repeated
 * lookups. Callers either inflate, which builds the tree from the layout resource and passes it to
 * bind, or call bind on a tree they already have. bind finds the four children by ID in a fixed
 * order, wraps header and footer in their own bindings, and throws a NullPointerException naming
 * the first ID it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.module.view.CustomRecyclerView;
import com.jalsavan.englieshlearning.utils.views.CustomProgressBar;

import res.IdRes;
import res.LayoutIds;

public final class ActivityLoadingBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final CustomProgressBar progress;

  public final RelativeRootBinding header;

  public final CustomRecyclerView list;

  public final ListFooterBinding footer;

  private ActivityLoadingBinding(RelativeLayout rootView,
      CustomProgressBar progress, RelativeRootBinding header,
      CustomRecyclerView list, ListFooterBinding footer) {
    this.rootView = rootView;
    this.progress = progress;
    this.header = header;
    this.list = list;
    this.footer = footer;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityLoadingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityLoadingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater always gets attachToParent false and the root is added by hand afterwards, so a
    // true flag with a null parent fails at addView.
    View root = inflater.inflate(LayoutIds.activityLoading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityLoadingBinding bind(View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the ID that failed, which
    // the code after the block turns into the error message.
    missingId: {
      id = IdRes.progress;
      CustomProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = IdRes.relativeRoot;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      RelativeRootBinding headerBinding = RelativeRootBinding.bind(header);

      id = IdRes.recycler;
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

      // The root is cast only after all four lookups succeed, so a root that is not a
      // RelativeLayout fails here with ClassCastException rather than a missing-ID error.
      return new ActivityLoadingBinding((RelativeLayout) rootView, progress, headerBinding, list,
          footerBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
