/*
 * Constant aliases of R.drawable ids, some renamed, such as backArrow for back_icon; the private
 * constructor keeps the class from being instantiated.
 */
package res;

/** Drawables the screens and views set from code. */
public final class DrawableRes {
  public static final int clearInactive = R.drawable.ic_clear_inactive;
  public static final int clearActive = R.drawable.ic_clear_active;
  public static final int progress_bar_states = R.drawable.progress_bar_states;
  public static final int backArrow = R.drawable.back_icon;

  private DrawableRes() {
  }
}
