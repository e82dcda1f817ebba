/*
 * Maps inflated layouts of the account screens to their generated binding classes, and translates
 * between layout tags, layout ids and bindable-property ids. A resource layout id is first turned
 * into a small local id through a static table. A switch then checks the root view's tag and
 * builds the matching binding. getLayoutId goes the other way, from tag string to layout id, and
 * convertBrIdToString names bindable properties. Lookups that find nothing return null or 0 rather
 * than throwing, and collectDependencies lists two further mappers.
 */
package com.callalin.npaccount;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.callalin.npaccount.res.NpAccountIds;
import com.callalin.npaccount.databinding.EmailVerificationViewBinding;
import com.callalin.npaccount.databinding.LoginHistoryAlertViewBinding;
import com.callalin.npaccount.databinding.LoginHistoryDataRowBinding;
import com.callalin.npaccount.databinding.LoginHistoryEmptyRowBinding;
import com.callalin.npaccount.databinding.LoginHistoryFooterRowBinding;
import com.callalin.npaccount.databinding.LoginHistoryHeaderRowBinding;
import com.callalin.npaccount.databinding.LoginHistoryListViewBinding;
import com.callalin.npaccount.databinding.LoginHistoryViewBinding;
import com.callalin.npaccount.databinding.MigrationCompletionViewBinding;
import com.callalin.npaccount.databinding.MigrationNoticeViewBinding;
import com.callalin.npaccount.databinding.SignUpViewBinding;
import com.callalin.npaccount.databinding.UserInfoViewBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 12 and must stay positive and distinct, because getDataBinder treats a
   * lookup result of 0 as an unknown layout.
   */
  private static final int LAYOUT_EMAILVERIFICATIONVIEW = 1;

  private static final int LAYOUT_MIGRATIONCOMPLETIONVIEW = 2;

  private static final int LAYOUT_MIGRATIONNOTICEVIEW = 3;

  private static final int LAYOUT_SIGNUPVIEW = 4;

  private static final int LAYOUT_LOGINHISTORYALERTVIEW = 5;

  private static final int LAYOUT_LOGINHISTORYDATAROW = 6;

  private static final int LAYOUT_LOGINHISTORYEMPTYROW = 7;

  private static final int LAYOUT_LOGINHISTORYFOOTERROW = 8;

  private static final int LAYOUT_LOGINHISTORYHEADERROW = 9;

  private static final int LAYOUT_LOGINHISTORYLISTVIEW = 10;

  private static final int LAYOUT_LOGINHISTORYVIEW = 11;

  private static final int LAYOUT_USERINFOVIEW = 12;

  /**
   * Keyed by resource layout id and sized for the twelve entries put below; a missing key reads
   * back as 0.
   */
  private static final SparseIntArray localIdsByLayoutId = new SparseIntArray(12);

  static {
    localIdsByLayoutId.put(NpAccountIds.nui_arena_account_email_verification_view, LAYOUT_EMAILVERIFICATIONVIEW);
    localIdsByLayoutId.put(NpAccountIds.nui_arena_account_migration_completion_view, LAYOUT_MIGRATIONCOMPLETIONVIEW);
    localIdsByLayoutId.put(NpAccountIds.nui_arena_account_migration_notice_view, LAYOUT_MIGRATIONNOTICEVIEW);
    localIdsByLayoutId.put(NpAccountIds.nui_arena_account_sign_up_view, LAYOUT_SIGNUPVIEW);
    // Entries from here on use the nxp_ layouts; order does not matter because lookups are by key.
    localIdsByLayoutId.put(NpAccountIds.nxp_login_history_alert_view, LAYOUT_LOGINHISTORYALERTVIEW);
    localIdsByLayoutId.put(NpAccountIds.nxp_login_history_data_row, LAYOUT_LOGINHISTORYDATAROW);
    localIdsByLayoutId.put(NpAccountIds.nxp_login_history_empty_row, LAYOUT_LOGINHISTORYEMPTYROW);
    localIdsByLayoutId.put(NpAccountIds.nxp_login_history_footer_row, LAYOUT_LOGINHISTORYFOOTERROW);
    localIdsByLayoutId.put(NpAccountIds.nxp_login_history_header_row, LAYOUT_LOGINHISTORYHEADERROW);
    localIdsByLayoutId.put(NpAccountIds.nxp_login_history_list_view, LAYOUT_LOGINHISTORYLISTVIEW);
    localIdsByLayoutId.put(NpAccountIds.nxp_login_history_view, LAYOUT_LOGINHISTORYVIEW);
    localIdsByLayoutId.put(NpAccountIds.nxp_user_info_view, LAYOUT_USERINFOVIEW);
  }

  /**
   * For an id not in the table the result is null. For a mapped id, a missing tag throws
   * RuntimeException and a wrong tag throws IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for an absent key, and no constant uses 0, hence the
    // greater-than-zero test.
    int localizedLayoutId = localIdsByLayoutId.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag on the root view passed in must equal the layout's name with a layout/ prefix and
      // an _0 suffix.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Example: nxp_user_info_view maps to 12. A view tagged layout/nxp_user_info_view_0 gets a
      // UserInfoViewBinding, while a tag such as layout/nxp_user_info_view_1 reaches the throw in
      // that case.
      switch(localizedLayoutId) {
        case  LAYOUT_EMAILVERIFICATIONVIEW: {
          if("layout/nui_arena_account_email_verification_view_0".equals(tag)) {
            return new EmailVerificationViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for nui_arena_account_email_verification_view is invalid. Received: " + tag);
        }
        case  LAYOUT_MIGRATIONCOMPLETIONVIEW: {
          if("layout/nui_arena_account_migration_completion_view_0".equals(tag)) {
            return new MigrationCompletionViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for nui_arena_account_migration_completion_view is invalid. Received: " + tag);
        }
        case  LAYOUT_MIGRATIONNOTICEVIEW: {
          if("layout/nui_arena_account_migration_notice_view_0".equals(tag)) {
            return new MigrationNoticeViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for nui_arena_account_migration_notice_view is invalid. Received: " + tag);
        }
        case  LAYOUT_SIGNUPVIEW: {
          if("layout/nui_arena_account_sign_up_view_0".equals(tag)) {
            return new SignUpViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for nui_arena_account_sign_up_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINHISTORYALERTVIEW: {
          if("layout/nxp_login_history_alert_view_0".equals(tag)) {
            return new LoginHistoryAlertViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for nxp_login_history_alert_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINHISTORYDATAROW: {
          if("layout/nxp_login_history_data_row_0".equals(tag)) {
            return new LoginHistoryDataRowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for nxp_login_history_data_row is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINHISTORYEMPTYROW: {
          if("layout/nxp_login_history_empty_row_0".equals(tag)) {
            return new LoginHistoryEmptyRowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for nxp_login_history_empty_row is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINHISTORYFOOTERROW: {
          if("layout/nxp_login_history_footer_row_0".equals(tag)) {
            return new LoginHistoryFooterRowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for nxp_login_history_footer_row is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINHISTORYHEADERROW: {
          if("layout/nxp_login_history_header_row_0".equals(tag)) {
            return new LoginHistoryHeaderRowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for nxp_login_history_header_row is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINHISTORYLISTVIEW: {
          if("layout/nxp_login_history_list_view_0".equals(tag)) {
            return new LoginHistoryListViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for nxp_login_history_list_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINHISTORYVIEW: {
          if("layout/nxp_login_history_view_0".equals(tag)) {
            return new LoginHistoryViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for nxp_login_history_view is invalid. Received: " + tag);
        }
        case  LAYOUT_USERINFOVIEW: {
          if("layout/nxp_user_info_view_0".equals(tag)) {
            return new UserInfoViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for nxp_user_info_view is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for unmapped ids, since every case either returns or throws and the cases cover
    // 1 to 12.
    return null;
  }

  /**
   * Handles layouts inflated as several root views. None of the twelve layouts is handled here, so
   * after the checks the result is always null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = localIdsByLayoutId.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is checked; a mapped layout whose first view has no tag
      // throws instead of returning null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check above. A tag such as layout/nxp_user_info_view_0 gives back the
   * nxp_user_info_view resource id, and null or any unlisted tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first use of LayoutIdLookup runs its static initializer, so that table is built only
    // when this method is first called.
    Integer tmpVal = LayoutIdLookup.idsByLayoutName.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the bindable-property name for an id, or null for any id outside 0 to 35, because
   * SparseArray.get yields null for absent keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = BrIdLookup.namesByBrId.get(localId);
    return tmpVal;
  }

  /**
   * Gives two more mappers: the library's base adapters and the platform UI module's mapper. A new
   * list with new instances is built on each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.callalin.platform.ui.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds bindable-property names by id and is loaded on first access, through the JVM's class
   * initialization.
   */
  private static class BrIdLookup {
    /**
     * A capacity of 36 matches the ids 0 to 35 put below.
     */
    private static final SparseArray<String> namesByBrId = new SparseArray<String>(36);

    static {
      // Id 0 is _all; ids 1 to 35 follow the property names in alphabetical order.
      namesByBrId.put(0, "_all");
      namesByBrId.put(1, "banner");
      namesByBrId.put(2, "checked");
      namesByBrId.put(3, "commonTitleBarInfo");
      namesByBrId.put(4, "consentPopupResultSet");
      namesByBrId.put(5, "currentPage");
      namesByBrId.put(6, "displayName");
      namesByBrId.put(7, "hasTitleBar");
      namesByBrId.put(8, "isEmailInfoShown");
      namesByBrId.put(9, "isEmailShown");
      namesByBrId.put(10, "isLandscape");
      namesByBrId.put(11, "isNoData");
      namesByBrId.put(12, "isSwitchEnabled");
      namesByBrId.put(13, "isThreadEmpty");
      namesByBrId.put(14, "isUserAgreement");
      namesByBrId.put(15, "lastPage");
      namesByBrId.put(16, "linkTitle");
      namesByBrId.put(17, "loginHistory");
      namesByBrId.put(18, "loginHistoryAlertType");
      namesByBrId.put(19, "loginHistoryExposureState");
      namesByBrId.put(20, "loginHistoryVisibility");
      namesByBrId.put(21, "loginType");
      namesByBrId.put(22, "mainBannerWidth");
      namesByBrId.put(23, "npaCode");
      namesByBrId.put(24, "onClickListener");
      namesByBrId.put(25, "onClickShowAccountEmailInfo");
      namesByBrId.put(26, "orientation");
      namesByBrId.put(27, "progressVisibility");
      namesByBrId.put(28, "termsItem");
      namesByBrId.put(29, "textChangeListener");
      namesByBrId.put(30, "thread");
      namesByBrId.put(31, "threadAuthor");
      namesByBrId.put(32, "title");
      namesByBrId.put(33, "type");
      namesByBrId.put(34, "userConsentInfo");
      namesByBrId.put(35, "viewModel");
    }
  }

  /**
   * Maps tag strings to resource layout ids. Every key here is one of the tags tested in
   * getDataBinder, and every value is a key of localIdsByLayoutId.
   */
  private static class LayoutIdLookup {
    private static final HashMap<String, Integer> idsByLayoutName = new HashMap<String, Integer>(12);

    static {
      // Each key must match the tag tested in the corresponding getDataBinder case character for
      // character. Otherwise getLayoutId and getDataBinder would disagree about a layout.
      idsByLayoutName.put("layout/nui_arena_account_email_verification_view_0", com.callalin.npaccount.res.NpAccountIds.nui_arena_account_email_verification_view);
      idsByLayoutName.put("layout/nui_arena_account_migration_completion_view_0", com.callalin.npaccount.res.NpAccountIds.nui_arena_account_migration_completion_view);
      idsByLayoutName.put("layout/nui_arena_account_migration_notice_view_0", com.callalin.npaccount.res.NpAccountIds.nui_arena_account_migration_notice_view);
      idsByLayoutName.put("layout/nui_arena_account_sign_up_view_0", com.callalin.npaccount.res.NpAccountIds.nui_arena_account_sign_up_view);
      idsByLayoutName.put("layout/nxp_login_history_alert_view_0", com.callalin.npaccount.res.NpAccountIds.nxp_login_history_alert_view);
      idsByLayoutName.put("layout/nxp_login_history_data_row_0", com.callalin.npaccount.res.NpAccountIds.nxp_login_history_data_row);
      idsByLayoutName.put("layout/nxp_login_history_empty_row_0", com.callalin.npaccount.res.NpAccountIds.nxp_login_history_empty_row);
      idsByLayoutName.put("layout/nxp_login_history_footer_row_0", com.callalin.npaccount.res.NpAccountIds.nxp_login_history_footer_row);
      idsByLayoutName.put("layout/nxp_login_history_header_row_0", com.callalin.npaccount.res.NpAccountIds.nxp_login_history_header_row);
      idsByLayoutName.put("layout/nxp_login_history_list_view_0", com.callalin.npaccount.res.NpAccountIds.nxp_login_history_list_view);
      idsByLayoutName.put("layout/nxp_login_history_view_0", com.callalin.npaccount.res.NpAccountIds.nxp_login_history_view);
      idsByLayoutName.put("layout/nxp_user_info_view_0", com.callalin.npaccount.res.NpAccountIds.nxp_user_info_view);
    }
  }
}
