/*
 * Copies the generated styleable arrays and attribute indices of four custom views into constants
 * of one final class, so other code can reach them through this holder. Each int[] is the
 * attribute array passed when reading a view's attributes. Each int beside it is the position of
 * one attribute inside that array. An index means something only together with the array whose
 * name it starts with.
 */
package res;

/** Attribute arrays and indices of the app's custom views. */
public final class StyleableIds {
  /**
   * The index constants that follow are valid only for this array; using one with another view's
   * array reads the wrong attribute.
   */
  public static final int[] CustomProgressBar = R.styleable.CustomProgressBar;
  public static final int CustomProgressBar_trackBackgroundColor = R.styleable.CustomProgressBar_trackBackgroundColor;
  public static final int CustomProgressBar_divisionPoints = R.styleable.CustomProgressBar_divisionPoints;
  public static final int CustomProgressBar_tickColor = R.styleable.CustomProgressBar_tickColor;
  public static final int CustomProgressBar_cornerRadius = R.styleable.CustomProgressBar_cornerRadius;
  public static final int CustomProgressBar_progressBackgroundColor = R.styleable.CustomProgressBar_progressBackgroundColor;
  public static final int CustomProgressBar_progress = R.styleable.CustomProgressBar_progress;
  /**
   * Besides the overall corner radius, this view has four per-corner radius indices, three
   * gradient colours and a gradient orientation.
   */
  public static final int[] CustomTextView = R.styleable.CustomTextView;
  public static final int CustomTextView_bgColor = R.styleable.CustomTextView_bgColor;
  public static final int CustomTextView_cornerRadius = R.styleable.CustomTextView_cornerRadius;
  public static final int CustomTextView_strokeWidth = R.styleable.CustomTextView_strokeWidth;
  public static final int CustomTextView_strokeColor = R.styleable.CustomTextView_strokeColor;
  public static final int CustomTextView_cornerRadiusBL = R.styleable.CustomTextView_cornerRadiusBL;
  public static final int CustomTextView_cornerRadiusTL = R.styleable.CustomTextView_cornerRadiusTL;
  public static final int CustomTextView_cornerRadiusBR = R.styleable.CustomTextView_cornerRadiusBR;
  public static final int CustomTextView_cornerRadiusTR = R.styleable.CustomTextView_cornerRadiusTR;
  public static final int CustomTextView_gradientStart = R.styleable.CustomTextView_gradientStart;
  public static final int CustomTextView_gradientCenter = R.styleable.CustomTextView_gradientCenter;
  public static final int CustomTextView_gradientEnd = R.styleable.CustomTextView_gradientEnd;
  public static final int CustomTextView_gradientOrientation = R.styleable.CustomTextView_gradientOrientation;
  /**
   * This view's array has only the fill and maximum progress indices.
   */
  public static final int[] LevelProgressBar = R.styleable.LevelProgressBar;
  public static final int LevelProgressBar_fillProgress = R.styleable.LevelProgressBar_fillProgress;
  public static final int LevelProgressBar_maxProgress = R.styleable.LevelProgressBar_maxProgress;
  public static final int[] RoundedHorizontalProgress = R.styleable.RoundedHorizontalProgress;
  public static final int RoundedHorizontalProgress_rhp_backgroundColor = R.styleable.RoundedHorizontalProgress_rhp_backgroundColor;
  public static final int RoundedHorizontalProgress_rhp_progressColor = R.styleable.RoundedHorizontalProgress_rhp_progressColor;

  /**
   * The private constructor stops instances; the class holds constants only.
   */
  private StyleableIds() {
  }
}
