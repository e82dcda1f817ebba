/*
 * Numbers each bindable name of this package from 1, in alphabetical order, for use with
 * setVariable and notifyPropertyChanged. DataBinderMapperImpl.InnerBrLookup maps the same numbers
 * back to names, so changing or adding an id here requires the same change there.
 */
package com.callalin.platform.ui;

/**
 * Ids of the bindable properties and layout variables of this package's data bindings.
 * _all (0) stands for every property at once.
 */
public class BR {
  public static final int _all = 0;

  public static final int banner = 1;

  public static final int checked = 2;

  public static final int commonTitleBarInfo = 3;

  public static final int consentPopupResultSet = 4;

  public static final int currentPage = 5;

  public static final int isLandscape = 6;

  public static final int isSwitchEnabled = 7;

  public static final int isThreadEmpty = 8;

  public static final int isUserAgreement = 9;

  public static final int lastPage = 10;

  public static final int linkTitle = 11;

  public static final int mainBannerWidth = 12;

  public static final int onClickListener = 13;

  public static final int orientation = 14;

  public static final int termsItem = 15;

  public static final int thread = 16;

  public static final int threadAuthor = 17;

  public static final int type = 18;

  public static final int userConsentInfo = 19;

  /**
   * 20 is the highest id, which is why InnerBrLookup is sized 21.
   */
  public static final int viewModel = 20;
}
