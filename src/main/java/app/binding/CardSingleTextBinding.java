/*
 * Binds a card layout whose only looked-up child is one text view. The root CardView is stored
 * twice, as root and as content. inflate defers to inflateWithParent with no parent, and both
 * routes end in bind.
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

public final class CardSingleTextBinding implements ViewBinding {
  private final CardView root;

  public final CardView content;

  public final AppCompatTextView title;

  private CardSingleTextBinding(CardView root, CardView content, AppCompatTextView title) {
    this.root = root;
    this.content = content;
    this.title = title;
  }

  /**
   * The cast of rootView happens before any lookup, so a root that is not a CardView fails with
   * ClassCastException even when the text view exists. A missing text view throws with that view's
   * resource name.
   */
  public static CardSingleTextBinding bind(View rootView) {
    CardView cardView = (CardView)rootView;
    int i = IdRes.tvCardBody;
    AppCompatTextView appCompatTextView = (AppCompatTextView)ViewBindings.findChildViewById(rootView, i);
    if (appCompatTextView != null)
      return new CardSingleTextBinding(cardView, cardView, appCompatTextView); 
    String str = rootView.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: "
        .concat(str));
  }
  
  /**
   * No parent means the root's layout attributes from the layout file are not turned into
   * LayoutParams.
   */
  public static CardSingleTextBinding inflate(LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }
  
  public static CardSingleTextBinding inflateWithParent(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(LayoutIds.card_single_text, parent, 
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
