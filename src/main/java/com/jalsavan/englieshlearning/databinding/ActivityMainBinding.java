/*
 * Gives the home screen typed access to its views: the toolbar, drawer menu and ad area as nested
 * bindings, and the content, buttons and empty-state views directly. inflate always inflates
 * without attaching, adds the root to the parent itself when asked, then hands it to bind. bind
 * walks the ids in a fixed order, binding each nested layout as soon as its view is found, and
 * throws a NullPointerException naming the first missing id; a nested bind can throw the same way
 * for its own children.
 */
package com.jalsavan.englieshlearning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.binding.RelativeRootBinding;
import com.jalsavan.englieshlearning.R;

/**
 * The home screen (activity_main). drawerLayout is the root itself.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Same object as drawerLayout; both come from one cast of the root.
   */
  private final DrawerLayout rootView;

  public final DrawerLayout drawerLayout;

  /**
   * Nested bindings wrap included layouts; their root views are found here by the include's id and
   * then bound by their own bind.
   */
  public final MainToolbarBinding toolbar;

  public final DrawerMenuBinding drawerMenu;

  public final RelativeRootBinding adLayout;

  public final LinearLayout homeContent;

  public final AppCompatTextView spellingTestButton;

  public final AppCompatTextView sentenceButton;

  public final AppCompatTextView notificationButton;

  public final LinearLayout emptyStateLayout;

  public final AppCompatTextView emptyStateView;

  private ActivityMainBinding(DrawerLayout rootView, DrawerLayout drawerLayout, MainToolbarBinding toolbar, DrawerMenuBinding drawerMenu, RelativeRootBinding adLayout, LinearLayout homeContent, AppCompatTextView spellingTestButton, AppCompatTextView sentenceButton, AppCompatTextView notificationButton, LinearLayout emptyStateLayout, AppCompatTextView emptyStateView) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.toolbar = toolbar;
    this.drawerMenu = drawerMenu;
    this.adLayout = adLayout;
    this.homeContent = homeContent;
    this.spellingTestButton = spellingTestButton;
    this.sentenceButton = sentenceButton;
    this.notificationButton = notificationButton;
    this.emptyStateLayout = emptyStateLayout;
    this.emptyStateView = emptyStateView;
  }

  @Override
  public DrawerLayout getRoot() {
    return rootView;
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater) {
    // This one-argument form matches the (LayoutInflater) -> VB function that BaseActivity takes.
    return inflate(inflater, null, false);
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand below, so the view returned is the inflated layout
    // itself rather than the parent, which inflate returns when it attaches.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id holds the id under lookup, so the error names the first view that is missing.
   */
  public static ActivityMainBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      // MainToolbarBinding.bind throws on its own missing children before the later ids here are
      // checked.
      MainToolbarBinding toolbar = MainToolbarBinding.bind(toolbarView);

      id = R.id.drawerMenu;
      View drawerMenuView = ViewBindings.findChildViewById(rootView, id);
      if (drawerMenuView == null) {
        break missingId;
      }
      DrawerMenuBinding drawerMenu = DrawerMenuBinding.bind(drawerMenuView);

      id = R.id.adLayout;
      View adLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (adLayoutView == null) {
        break missingId;
      }
      RelativeRootBinding adLayout = RelativeRootBinding.bind(adLayoutView);

      id = R.id.homeContent;
      LinearLayout homeContent = ViewBindings.findChildViewById(rootView, id);
      if (homeContent == null) {
        break missingId;
      }

      // Field names differ from ids here: spellingTest, sentenceCategory and notifications back
      // the three button fields.
      id = R.id.spellingTest;
      AppCompatTextView spellingTestButton = ViewBindings.findChildViewById(rootView, id);
      if (spellingTestButton == null) {
        break missingId;
      }

      id = R.id.sentenceCategory;
      AppCompatTextView sentenceButton = ViewBindings.findChildViewById(rootView, id);
      if (sentenceButton == null) {
        break missingId;
      }

      id = R.id.notifications;
      AppCompatTextView notificationButton = ViewBindings.findChildViewById(rootView, id);
      if (notificationButton == null) {
        break missingId;
      }

      id = R.id.emptyStateLayout;
      LinearLayout emptyStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateLayout == null) {
        break missingId;
      }

      id = R.id.emptyStateView;
      AppCompatTextView emptyStateView = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateView == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a DrawerLayout.
      return new ActivityMainBinding((DrawerLayout) rootView, (DrawerLayout) rootView, toolbar, drawerMenu, adLayout, homeContent, spellingTestButton, sentenceButton, notificationButton, emptyStateLayout, emptyStateView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
