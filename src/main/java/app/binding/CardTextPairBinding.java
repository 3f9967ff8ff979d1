/*
 * Binds a card layout with a heading text view and a detail text view, keeping the root CardView
 * as both root and content. inflate uses a null parent, and inflateWithParent inflates, optionally
 * attaches, then calls bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.IdRes;
import res.LayoutIds;

public final class CardTextPairBinding implements ViewBinding {
  private final CardView root;

  public final CardView content;

  public final AppCompatTextView title;

  public final AppCompatTextView subtitle;

  private CardTextPairBinding(CardView root, CardView content, AppCompatTextView title, AppCompatTextView subtitle) {
    this.root = root;
    this.content = content;
    this.title = title;
    this.subtitle = subtitle;
  }

  /**
   * The heading is checked before the detail, and i holds the id of the current lookup. A layout
   * lacking both therefore reports the heading, and one lacking only the detail reports the
   * detail's resource name.
   */
  public static CardTextPairBinding bind(View rootView) {
    CardView cardView = (CardView)rootView;
    int i = IdRes.tvCardHeading;
    AppCompatTextView appCompatTextView1 = (AppCompatTextView)ViewBindings.findChildViewById(rootView, i);
    if (appCompatTextView1 != null) {
      i = IdRes.tvCardDetail;
      AppCompatTextView appCompatTextView2 = (AppCompatTextView)ViewBindings.findChildViewById(rootView, i);
      if (appCompatTextView2 != null)
        return new CardTextPairBinding(cardView, cardView, appCompatTextView1, appCompatTextView2); 
    } 
    String str = rootView.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: "
        .concat(str));
  }
  
  public static CardTextPairBinding inflate(LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }
  
  public static CardTextPairBinding inflateWithParent(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so inflate returns the card itself. Attaching is done afterwards
    // through addView, and only when requested.
    View view = inflater.inflate(LayoutIds.card_text_pair, parent, 
        false);
    if (attachToParent)
      parent.addView(view); 
    return bind(view);
  }
  
  @Override
  public CardView getRoot() {
    return this.root;
  }
}
