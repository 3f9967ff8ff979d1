/*
 * Constant aliases of R.id values, gathered so code in this package can refer to view ids through
 * one class. Most fields share the resource's name, but a few near the end carry another name. The
 * private constructor keeps the class from being instantiated.
 */
package res;

/**
 * View ids of the app's layouts under the names the bindings and click handlers use. Where a
 * handler compares a view's id with another name than the one its binding looked it up with,
 * both names stand for the same id here.
 */
public final class IdRes {
  /**
   * Each value is a resource id, not a view. It needs findViewById or a binding's lookup to reach
   * the view, and it matches only views in a layout that declares it.
   */
  public static final int answerText = R.id.answerText;
  public static final int card = R.id.card;
  public static final int constraintPanel = R.id.constraintPanel;
  public static final int container = R.id.container;
  public static final int correctText = R.id.correctText;
  public static final int controlBar = R.id.controlBar;
  public static final int divider = R.id.divider;
  /**
   * divider and dividerView are two different resources, so a view with one id never matches a
   * check against the other.
   */
  public static final int dividerView = R.id.dividerView;
  public static final int firstRow = R.id.firstRow;
  public static final int footer = R.id.footer;
  public static final int flyingWord = R.id.flyingWord;
  public static final int frame = R.id.frame;
  public static final int grid = R.id.grid;
  public static final int heading = R.id.heading;
  public static final int iconFour = R.id.iconFour;
  public static final int iconOne = R.id.iconOne;
  public static final int iconTwo = R.id.iconTwo;
  public static final int ivIcon = R.id.ivIcon;
  public static final int ivItemIcon = R.id.ivItemIcon;
  public static final int ivPanelIcon = R.id.ivPanelIcon;
  public static final int ivProgressIcon = R.id.ivProgressIcon;
  public static final int list = R.id.list;
  public static final int llContainer = R.id.llContainer;
  /**
   * These ll ids are separate from firstRow and thirdRow above, so firstRow never equals
   * llFirstRow.
   */
  public static final int llFirstRow = R.id.llFirstRow;
  public static final int llFourthRow = R.id.llFourthRow;
  public static final int llProgressContainer = R.id.llProgressContainer;
  public static final int llSecondRow = R.id.llSecondRow;
  public static final int llThirdRow = R.id.llThirdRow;
  /**
   * progress, progressHorizontal, progressText and progressView are four separate ids.
   */
  public static final int progress = R.id.progress;
  public static final int progressHorizontal = R.id.progressHorizontal;
  public static final int recycler = R.id.recycler;
  public static final int relativeRoot = R.id.relativeRoot;
  public static final int scroll = R.id.scroll;
  public static final int settingsLabelOne = R.id.settingsLabelOne;
  public static final int settingsLabelThree = R.id.settingsLabelThree;
  public static final int settingsLabelTwo = R.id.settingsLabelTwo;
  public static final int tags = R.id.tags;
  public static final int textSix = R.id.textSix;
  /**
   * The four option ids are distinct, so a click handler can tell the options apart by comparing
   * with tvOption1 to tvOption4.
   */
  public static final int tvOption1 = R.id.tvOption1;
  public static final int tvOption2 = R.id.tvOption2;
  public static final int tvOption3 = R.id.tvOption3;
  public static final int tvOption4 = R.id.tvOption4;
  public static final int thirdRow = R.id.thirdRow;
  public static final int timeText = R.id.timeText;
  public static final int timer = R.id.timer;
  public static final int toggle = R.id.toggle;
  public static final int wrongText = R.id.wrongText;
  public static final int tvCardBody = R.id.tvCardBody;
  public static final int tvCardDetail = R.id.tvCardDetail;
  public static final int tvCardHeading = R.id.tvCardHeading;
  public static final int tvCardNote = R.id.tvCardNote;
  public static final int tvCardSubtitle = R.id.tvCardSubtitle;
  public static final int tvCardTitle = R.id.tvCardTitle;
  public static final int tvContainerSubtitle = R.id.tvContainerSubtitle;
  public static final int tvContainerTitle = R.id.tvContainerTitle;
  public static final int tvFifthLabel = R.id.tvFifthLabel;
  public static final int tvFirstLabel = R.id.tvFirstLabel;
  public static final int tvFourthLabel = R.id.tvFourthLabel;
  public static final int tvSecondLabel = R.id.tvSecondLabel;
  public static final int tvThirdLabel = R.id.tvThirdLabel;
  public static final int tvItemSubtitle = R.id.tvItemSubtitle;
  public static final int tvItemTitle = R.id.tvItemTitle;
  public static final int tvPanelCaption = R.id.tvPanelCaption;
  public static final int tvPanelCustomText = R.id.tvPanelCustomText;
  public static final int tvPanelFooter = R.id.tvPanelFooter;
  public static final int tvPanelSubtitle = R.id.tvPanelSubtitle;
  public static final int tvPanelTitle = R.id.tvPanelTitle;
  public static final int tvProgressSubtitle = R.id.tvProgressSubtitle;
  public static final int tvProgressTitle = R.id.tvProgressTitle;
  public static final int tvRowTitle = R.id.tvRowTitle;
  /**
   * ivBack is the back_button resource, not backButton, which back below holds. The two ids
   * differ, so code must test the one its layout uses.
   */
  public static final int ivBack = R.id.back_button;
  public static final int ivHint = R.id.ivHint;
  public static final int btnSubmit = R.id.btnSubmit;
  public static final int ivClear = R.id.ivClear;
  /**
   * btnSkip reads the back_question resource; the field and resource names differ, so search for
   * back_question when tracing the layout.
   */
  public static final int btnSkip = R.id.back_question;
  public static final int back = R.id.backButton;
  /**
   * home and secondaryBackButton hold the same value, so in a when over view ids only the first
   * branch testing either name can match.
   */
  public static final int home = R.id.secondaryBackButton;
  public static final int nextLevel = R.id.nextLevel;
  public static final int nextLevelText = R.id.nextLevelText;
  public static final int doneButton = R.id.doneButton;
  public static final int secondaryBackButton = R.id.secondaryBackButton;
  public static final int sentenceGameButton = R.id.sentenceGameButton;
  public static final int startIcon = R.id.startIcon;
  public static final int toolbarTitle = R.id.toolbarTitle;
  public static final int endIcon = R.id.endIcon;
  public static final int titleText = R.id.titleText;
  public static final int progressText = R.id.progressText;
  public static final int progressView = R.id.progressView;

  private IdRes() {
  }
}
