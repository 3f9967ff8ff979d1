/*
 * Aliases of R.color ids under shorter names. The values are resource ids, not colours, so they
 * must go through ContextCompat.getColor or similar before use.
 */
package res;

/** Colours the game screens and progress views read. */
public final class ColorIds {
  public static final int disabledBackground = R.color.disabledBackground;
  public static final int disabledText = R.color.disabledText;
  public static final int enabledBackground = R.color.enabledBackground;
  public static final int enabledText = R.color.enabledText;
  public static final int progressFill = R.color.progressFill;
  public static final int progressThumb = R.color.progressThumb;
  public static final int tick = R.color.tick;
  public static final int trackBackground = R.color.trackBackground;

  private ColorIds() {
  }
}
