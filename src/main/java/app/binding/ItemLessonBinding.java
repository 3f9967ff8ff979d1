/*
 * Binds the lesson item layout to typed fields: a chronometer, a clear icon, an inner
 * RelativeLayout container, a tag container, a header and a control bar each wrapped in a nested
 * binding, and four text views, two of them named as skip and submit buttons. inflate builds the
 * tree from the layout resource and calls bind. bind finds the ten children by ID in declaration
 * order, returns the binding when all exist, and otherwise throws a NullPointerException naming
 * the first missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalsavan.englieshlearning.tagview.TagContainerLayout;
import com.jalsavan.englieshlearning.utils.views.CustomTextView;

import res.IdRes;
import res.LayoutIds;

public final class ItemLessonBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final Chronometer timer;

  public final AppCompatImageView ivClear;

  /**
   * A child found under the root, so it is a separate view from the one getRoot() returns.
   */
  public final RelativeLayout container;

  public final RelativeRootBinding header;

  public final TagContainerLayout tags;

  /**
   * Named footer but built from the view with ID IdRes.controlBar and typed ControlBarBinding,
   * unlike the list layouts, whose footer is a ListFooterBinding.
   */
  public final ControlBarBinding footer;

  public final CustomTextView flyingWord;

  public final AppCompatTextView btnSkip;

  public final CustomTextView btnSubmit;

  public final AppCompatTextView answerText;

  private ItemLessonBinding(RelativeLayout rootView, Chronometer timer,
      AppCompatImageView ivClear, RelativeLayout container,
      RelativeRootBinding header, TagContainerLayout tags,
      ControlBarBinding footer, CustomTextView flyingWord,
      AppCompatTextView btnSkip, CustomTextView btnSubmit,
      AppCompatTextView answerText) {
    this.rootView = rootView;
    this.timer = timer;
    this.ivClear = ivClear;
    this.container = container;
    this.header = header;
    this.tags = tags;
    this.footer = footer;
    this.flyingWord = flyingWord;
    this.btnSkip = btnSkip;
    this.btnSubmit = btnSubmit;
    this.answerText = answerText;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is passed, so the root comes back detached and without layout params from any
   * parent.
   */
  public static ItemLessonBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemLessonBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToParent false gives the root layout params sized for
    // parent; addView below attaches it only on request.
    View root = inflater.inflate(LayoutIds.itemLesson, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemLessonBinding bind(View rootView) {
    int id;
    // A null from any lookup breaks out here with id left on the failing ID.
    missingId: {
      id = IdRes.timer;
      Chronometer timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      id = IdRes.ivClear;
      AppCompatImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = IdRes.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = IdRes.relativeRoot;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      RelativeRootBinding headerBinding = RelativeRootBinding.bind(header);

      id = IdRes.tags;
      TagContainerLayout tags = ViewBindings.findChildViewById(rootView, id);
      if (tags == null) {
        break missingId;
      }

      id = IdRes.controlBar;
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }
      // The control bar view is checked for presence first, so ControlBarBinding.bind is never
      // called with null.
      ControlBarBinding footerBinding = ControlBarBinding.bind(footer);

      id = IdRes.flyingWord;
      CustomTextView flyingWord = ViewBindings.findChildViewById(rootView, id);
      if (flyingWord == null) {
        break missingId;
      }

      id = IdRes.btnSkip;
      AppCompatTextView btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = IdRes.btnSubmit;
      // btnSubmit is a CustomTextView while btnSkip is an AppCompatTextView; each view in the
      // layout has to match its local's type or the assignment throws ClassCastException.
      CustomTextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = IdRes.answerText;
      AppCompatTextView answerText = ViewBindings.findChildViewById(rootView, id);
      if (answerText == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after all ten lookups pass.
      return new ItemLessonBinding((RelativeLayout) rootView, timer, ivClear, container, headerBinding,
          tags, footerBinding, flyingWord, btnSkip, btnSubmit, answerText);
    }
    // The readable resource name replaces the bare integer so the exception shows which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
