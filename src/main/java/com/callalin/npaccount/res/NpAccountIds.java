/*
 * Republishes layout ids from this module's R under the same names, so other code can reach these
 * layouts through one holder class. The values are copied from R when the class is initialized.
 * Declaring an id here registers nothing by itself.
 */
package com.callalin.npaccount.res;

import com.callalin.npaccount.R;

/**
 * Layout ids of this module's data-bound layouts, under the layout names DataBinderMapperImpl
 * maps to their binding classes.
 */
public final class NpAccountIds {
  public static final int nui_arena_account_email_verification_view = R.layout.nui_arena_account_email_verification_view;
  public static final int nui_arena_account_migration_completion_view = R.layout.nui_arena_account_migration_completion_view;
  public static final int nui_arena_account_migration_notice_view = R.layout.nui_arena_account_migration_notice_view;
  public static final int nui_arena_account_sign_up_view = R.layout.nui_arena_account_sign_up_view;
  public static final int nxp_login_history_alert_view = R.layout.nxp_login_history_alert_view;
  public static final int nxp_login_history_data_row = R.layout.nxp_login_history_data_row;
  public static final int nxp_login_history_empty_row = R.layout.nxp_login_history_empty_row;
  public static final int nxp_login_history_footer_row = R.layout.nxp_login_history_footer_row;
  public static final int nxp_login_history_header_row = R.layout.nxp_login_history_header_row;
  public static final int nxp_login_history_list_view = R.layout.nxp_login_history_list_view;
  public static final int nxp_login_history_view = R.layout.nxp_login_history_view;
  /**
   * nxp_user_info_view is the layout that UserInfoViewBinding inflates and binds.
   */
  public static final int nxp_user_info_view = R.layout.nxp_user_info_view;

  /**
   * Private and empty because the class only holds static fields.
   */
  private NpAccountIds() {
  }
}
