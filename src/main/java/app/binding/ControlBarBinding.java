/*
 * Holds typed references to the views of the games' top bar, so screens can set the title,
 * counter, hint and progress without looking ids up themselves. bind checks each required child in
 * a fixed order and either returns a binding holding all of them or throws naming the first id not
 * found. The ids are read from IdRes.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jalsavan.englieshlearning.utils.views.LevelProgressBar;
import res.IdRes;

/**
 * The top bar of the two games (control_bar): back, title, hint, progress bar and counter. toolbar is
 * the root itself.
 */
public final class ControlBarBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object as toolbar, since bind passes the root for both.
   */
  private final LinearLayout rootView;

  public final LinearLayout toolbar;

  public final AppCompatTextView titleText;

  public final AppCompatTextView progressText;

  public final LevelProgressBar progressView;

  public final AppCompatImageView backButton;

  public final AppCompatTextView hintButton;

  private ControlBarBinding(LinearLayout rootView, LinearLayout toolbar, AppCompatTextView titleText, AppCompatTextView progressText, LevelProgressBar progressView, AppCompatImageView backButton, AppCompatTextView hintButton) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.progressText = progressText;
    this.progressView = progressView;
    this.backButton = backButton;
    this.hintButton = hintButton;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * id holds the id under lookup, so the error names the first view that is missing.
   */
  public static ControlBarBinding bind(View rootView) {
    int id;
    // A labelled block: each failed lookup breaks out of it with id still set to the missing view,
    // so only the path where every view was found reaches the return inside.
    missingId: {
      id = IdRes.titleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = IdRes.progressText;
      AppCompatTextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = IdRes.progressView;
      LevelProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = IdRes.ivBack;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = IdRes.ivHint;
      AppCompatTextView hintButton = ViewBindings.findChildViewById(rootView, id);
      if (hintButton == null) {
        break missingId;
      }

      // The root is cast to LinearLayout twice, once as the root and once as toolbar; a root of
      // any other type fails here with ClassCastException.
      return new ControlBarBinding((LinearLayout) rootView, (LinearLayout) rootView, titleText, progressText, progressView, backButton, hintButton);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
