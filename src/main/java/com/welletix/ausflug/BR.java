/*
 * Holds the integer ids that name bindable variables and properties. Each binding's setVariable
 * and notifyPropertyChanged compare or pass these numbers, so an id must stay unique and equal to
 * the literal the bindings test.
 */
package com.welletix.ausflug;

/** Data-binding ids, written by hand with the numbers that the checked-in bindings and presenters use. */
public class BR {
  /**
   * Id 0 stands for the whole object: a change notified with it means any property may have
   * changed.
   */
  public static final int _all = 0;
  public static final int buttonInfo = 1;
  public static final int checkCenters = 2;
  public static final int content = 3;
  public static final int endLocation = 4;
  public static final int filtersViewModel = 5;
  public static final int footer = 6;
  public static final int fragmentItems = 7;
  public static final int fragmentManager = 8;
  public static final int highlightedPosition = 9;
  public static final int isApproach = 10;
  public static final int item = 11;
  public static final int items = 12;
  public static final int leftButtonImage = 13;
  public static final int length = 14;
  public static final int modality = 15;
  public static final int poi = 16;
  public static final int poiDetailItem = 17;
  public static final int poiImageRecyclerView = 18;
  /**
   * Most bindings test the literal 19 rather than this constant, so renumbering presenter would
   * put their setVariable and setPresenter out of step.
   */
  public static final int presenter = 19;
  public static final int rangeFilterSettings = 20;
  public static final int rightButtonImage = 21;
  public static final int settings = 22;
  public static final int shadowVisibility = 23;
  public static final int shouldPlayAnimation = 24;
  public static final int startLocation = 25;
  public static final int textButtonText = 26;
  public static final int tour = 27;
  public static final int tourDetailItem = 28;
  public static final int tripItems = 29;
  public static final int view = 30;
  public static final int viewModel = 31;
  public static final int visibleToUser = 32;
  public static final int weatherIcon = 33;
}
