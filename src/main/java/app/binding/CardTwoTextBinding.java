/*
 * Binds a card layout with heading and body text views resolved by id, storing the root CardView
 * as both root and content. Both inflate entry points funnel into bind, which either returns a
 * complete binding or throws.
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

public final class CardTwoTextBinding implements ViewBinding {
  private final CardView root;

  public final CardView content;

  public final AppCompatTextView title;

  public final AppCompatTextView subtitle;

  private CardTwoTextBinding(CardView root, CardView content, AppCompatTextView title, AppCompatTextView subtitle) {
    this.root = root;
    this.content = content;
    this.title = title;
    this.subtitle = subtitle;
  }

  /**
   * The second id looked up here is tvCardBody. Whichever id is first missing, in the order
   * heading then body, is the one named in the thrown NullPointerException.
   */
  public static CardTwoTextBinding bind(View rootView) {
    CardView cardView = (CardView)rootView;
    int i = IdRes.tvCardHeading;
    AppCompatTextView appCompatTextView1 = (AppCompatTextView)ViewBindings.findChildViewById(rootView, i);
    if (appCompatTextView1 != null) {
      i = IdRes.tvCardBody;
      AppCompatTextView appCompatTextView2 = (AppCompatTextView)ViewBindings.findChildViewById(rootView, i);
      if (appCompatTextView2 != null)
        return new CardTwoTextBinding(cardView, cardView, appCompatTextView1, appCompatTextView2); 
    } 
    String str = rootView.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: "
        .concat(str));
  }
  
  public static CardTwoTextBinding inflate(LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }
  
  public static CardTwoTextBinding inflateWithParent(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Attach stays false in the inflate call so the returned view is the card, not the parent. A
    // true flag with a null parent throws at addView.
    View view = inflater.inflate(LayoutIds.card_two_text, parent, 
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
