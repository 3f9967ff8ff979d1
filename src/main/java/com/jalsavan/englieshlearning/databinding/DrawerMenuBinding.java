/*
 * Gives the home screen drawer typed access to its menu items and close button, all of them text
 * views. It has no inflate method; ActivityMainBinding finds the drawer's root by id and passes it
 * to bind. bind looks up the eight views in a fixed order and throws a NullPointerException naming
 * the first id not found.
 */
package com.jalsavan.englieshlearning.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jalsavan.englieshlearning.R;

/**
 * The items of the home screen drawer.
 */
public final class DrawerMenuBinding implements ViewBinding {
  /**
   * The drawer's root, returned by getRoot; no public field refers to it.
   */
  private final LinearLayout rootView;

  /**
   * removeAdsItem and adFreeItem are two separate views, with ids drawerRemoveAds and
   * drawerAdFree.
   */
  public final AppCompatTextView removeAdsItem;

  public final AppCompatTextView adFreeItem;

  public final AppCompatTextView licenseItem;

  public final AppCompatTextView dialogItem;

  public final AppCompatTextView rateAppItem;

  public final AppCompatTextView privacyPolicyItem;

  public final AppCompatTextView shareAppItem;

  public final AppCompatTextView closeButton;

  private DrawerMenuBinding(LinearLayout rootView, AppCompatTextView removeAdsItem, AppCompatTextView adFreeItem, AppCompatTextView licenseItem, AppCompatTextView dialogItem, AppCompatTextView rateAppItem, AppCompatTextView privacyPolicyItem, AppCompatTextView shareAppItem, AppCompatTextView closeButton) {
    this.rootView = rootView;
    this.removeAdsItem = removeAdsItem;
    this.adFreeItem = adFreeItem;
    this.licenseItem = licenseItem;
    this.dialogItem = dialogItem;
    this.rateAppItem = rateAppItem;
    this.privacyPolicyItem = privacyPolicyItem;
    this.shareAppItem = shareAppItem;
    this.closeButton = closeButton;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * id holds the id under lookup, so the error names the first view that is missing.
   */
  public static DrawerMenuBinding bind(View rootView) {
    int id;
    // Every failed lookup leaves the block, so the constructor call is reached only when all eight
    // views were found.
    missingId: {
      id = R.id.drawerRemoveAds;
      AppCompatTextView removeAdsItem = ViewBindings.findChildViewById(rootView, id);
      if (removeAdsItem == null) {
        break missingId;
      }

      id = R.id.drawerAdFree;
      AppCompatTextView adFreeItem = ViewBindings.findChildViewById(rootView, id);
      if (adFreeItem == null) {
        break missingId;
      }

      id = R.id.drawerLicense;
      AppCompatTextView licenseItem = ViewBindings.findChildViewById(rootView, id);
      if (licenseItem == null) {
        break missingId;
      }

      id = R.id.drawerDialog;
      AppCompatTextView dialogItem = ViewBindings.findChildViewById(rootView, id);
      if (dialogItem == null) {
        break missingId;
      }

      id = R.id.drawerRateApp;
      AppCompatTextView rateAppItem = ViewBindings.findChildViewById(rootView, id);
      if (rateAppItem == null) {
        break missingId;
      }

      id = R.id.drawerPrivacyPolicy;
      AppCompatTextView privacyPolicyItem = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyItem == null) {
        break missingId;
      }

      id = R.id.drawerShareApp;
      AppCompatTextView shareAppItem = ViewBindings.findChildViewById(rootView, id);
      if (shareAppItem == null) {
        break missingId;
      }

      // The close button is looked up last, so it is reported missing only when every menu item
      // exists.
      id = R.id.drawerClose;
      AppCompatTextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DrawerMenuBinding((LinearLayout) rootView, removeAdsItem, adFreeItem, licenseItem, dialogItem, rateAppItem, privacyPolicyItem, shareAppItem, closeButton);
    }
    // The id comes from R, so getResourceName finds its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
