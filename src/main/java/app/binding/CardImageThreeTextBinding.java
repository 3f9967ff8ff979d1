/*
 * Gives typed references to the image and three text views of a card layout. inflate passes a null
 * parent to inflateWithParent, which inflates the layout and hands the resulting card to bind.
 * bind finds each child by id and builds the instance, or throws if any child is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.IdRes;
import res.LayoutIds;

public final class CardImageThreeTextBinding implements ViewBinding {
  private final CardView root;

  public final AppCompatImageView icon;

  public final AppCompatTextView title;

  public final AppCompatTextView subtitle;

  public final AppCompatTextView note;

  private CardImageThreeTextBinding(CardView root, AppCompatImageView icon, AppCompatTextView title, AppCompatTextView subtitle, AppCompatTextView note) {
    this.root = root;
    this.icon = icon;
    this.title = title;
    this.subtitle = subtitle;
    this.note = note;
  }

  /**
   * Children are looked up in the order icon, title, subtitle, note, and i is reassigned before
   * each lookup. So if the icon is found but the title is not, the exception names the title's id.
   * rootView itself is cast to CardView, not searched.
   */
  public static CardImageThreeTextBinding bind(View rootView) {
    int i = IdRes.ivIcon;
    AppCompatImageView appCompatImageView = (AppCompatImageView)ViewBindings.findChildViewById(rootView, i);
    if (appCompatImageView != null) {
      i = IdRes.tvCardTitle;
      AppCompatTextView appCompatTextView1 = (AppCompatTextView)ViewBindings.findChildViewById(rootView, i);
      if (appCompatTextView1 != null) {
        i = IdRes.tvCardSubtitle;
        AppCompatTextView appCompatTextView2 = (AppCompatTextView)ViewBindings.findChildViewById(rootView, i);
        if (appCompatTextView2 != null) {
          i = IdRes.tvCardNote;
          AppCompatTextView appCompatTextView3 = (AppCompatTextView)ViewBindings.findChildViewById(rootView, i);
          if (appCompatTextView3 != null)
            return new CardImageThreeTextBinding((CardView)rootView, appCompatImageView, appCompatTextView1, appCompatTextView2, appCompatTextView3); 
        } 
      } 
    } 
    String str = rootView.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: "
        .concat(str));
  }
  
  /**
   * With a null parent the inflater has no ViewGroup to build LayoutParams for the card root from.
   */
  public static CardImageThreeTextBinding inflate(LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }
  
  public static CardImageThreeTextBinding inflateWithParent(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false lets the parent supply LayoutParams while inflate
    // still returns the card, which bind needs. attachToParent true with a null parent fails at
    // addView.
    View view = inflater.inflate(LayoutIds.card_image_three_text, parent, 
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
