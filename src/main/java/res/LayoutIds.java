/*
 * Aliases of R.layout ids. The first six use camelCase names, so activityLoading stands for
 * activity_loading.
 */
package res;

/** Layouts of the app/binding classes. */
public final class LayoutIds {
  public static final int activityLoading = R.layout.activity_loading;
  public static final int activitySettings = R.layout.activity_settings;
  public static final int fragmentHome = R.layout.fragment_home;
  public static final int fragmentList = R.layout.fragment_list;
  public static final int itemLesson = R.layout.item_lesson;
  public static final int itemStats = R.layout.item_stats;
  /**
   * From here the names match the layout files exactly, so a search for the file name finds both
   * the file and this alias.
   */
  public static final int card_image_three_text = R.layout.card_image_three_text;
  public static final int card_single_text = R.layout.card_single_text;
  public static final int card_text_pair = R.layout.card_text_pair;
  public static final int card_two_text = R.layout.card_two_text;
  public static final int constraint_panel = R.layout.constraint_panel;
  public static final int linear_two_text = R.layout.linear_two_text;
  public static final int progress_row = R.layout.progress_row;
  public static final int relative_five_text = R.layout.relative_five_text;
  public static final int relative_image_layout_text = R.layout.relative_image_layout_text;
  public static final int relative_image_two_text = R.layout.relative_image_two_text;

  private LayoutIds() {
  }
}
