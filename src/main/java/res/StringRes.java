/*
 * Mirrors the generated finish string id as a plain constant.
 */
package res;

/** Strings the screens read by a holder name. */
public final class StringRes {
  public static final int finish = R.string.finish;

  private StringRes() {
  }
}
