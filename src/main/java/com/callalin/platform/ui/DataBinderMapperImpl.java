/*
 * Tells the data-binding runtime which binding class to construct for each layout in this package,
 * and converts between layout tags, layout ids and BR names. getDataBinder turns a layout resource
 * id into a small local id through localIdsByLayoutId. It then checks the root view's tag against
 * one exact "layout/<name>_0" string before constructing the binding. getLayoutId works the other
 * way, from a tag to the resource id, and convertBrIdToString turns BR ids into names. Each layout
 * must appear in three places that agree: a LAYOUT_ constant in localIdsByLayoutId, a switch case
 * with its tag, and an InnerLayoutIdLookup key.
 */
package com.callalin.platform.ui;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.callalin.platform.ui.databinding.NuiAccountMenuGamaniaBinding;
import com.callalin.platform.ui.databinding.NuiAccountMenuInitialBinding;
import com.callalin.platform.ui.databinding.NuiCommunityBannerItemLightBinding;
import com.callalin.platform.ui.databinding.NuiCommunityMainBannerViewLightBinding;
import com.callalin.platform.ui.databinding.NuiCommunityThreadItemType4LightBinding;
import com.callalin.platform.ui.databinding.NuiCommunityThreadListViewType4LightBinding;
import com.callalin.platform.ui.databinding.NuiCommunityThreadTitleViewLightBinding;
import com.callalin.platform.ui.databinding.NuiGdprRecyclerItemBinding;
import com.callalin.platform.ui.databinding.NuiPrimaryPlatformSelectionViewBinding;
import com.callalin.platform.ui.databinding.NuiRichContentTermsAgreementViewBinding;
import com.callalin.platform.ui.databinding.NuiStoreMultiQuantityPaymentCautionViewBinding;
import com.callalin.platform.ui.databinding.NuiStoreMultiQuantitySelectionViewBinding;
import com.callalin.platform.ui.databinding.NuiTopAppBarDataBinding;
import com.callalin.platform.ui.databinding.NuiUserConsentListViewItemBinding;
import com.callalin.platform.ui.databinding.NuiUserConsentViewBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this package's data-binding layouts (by resource id and by their "layout/<name>_0" root
 * tag) to their binding classes. Unknown layouts give null or 0, leaving them to other mappers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 has to mean
   * "not a layout of this package". The ids only need to be distinct and above zero.
   */
  private static final int LAYOUT_NUIACCOUNTMENUGAMANIA = 1;

  private static final int LAYOUT_NUIACCOUNTMENUINITIAL = 2;

  private static final int LAYOUT_NUICOMMUNITYBANNERITEMLIGHT = 3;

  private static final int LAYOUT_NUICOMMUNITYMAINBANNERVIEWLIGHT = 4;

  private static final int LAYOUT_NUICOMMUNITYTHREADITEMTYPE4LIGHT = 5;

  private static final int LAYOUT_NUICOMMUNITYTHREADLISTVIEWTYPE4LIGHT = 6;

  private static final int LAYOUT_NUICOMMUNITYTHREADTITLEVIEWLIGHT = 7;

  private static final int LAYOUT_NUIGDPRRECYCLERITEM = 8;

  private static final int LAYOUT_NUIPRIMARYPLATFORMSELECTIONVIEW = 9;

  private static final int LAYOUT_NUIRICHCONTENTTERMSAGREEMENTVIEW = 10;

  private static final int LAYOUT_NUISTOREMULTIQUANTITYPAYMENTCAUTIONVIEW = 11;

  private static final int LAYOUT_NUISTOREMULTIQUANTITYSELECTIONVIEW = 12;

  private static final int LAYOUT_NUITOPAPPBARDATA = 13;

  private static final int LAYOUT_NUIUSERCONSENTLISTVIEWITEM = 14;

  private static final int LAYOUT_NUIUSERCONSENTVIEW = 15;

  /**
   * The capacity of 15 matches the fifteen layouts. R is not imported, so it resolves to this
   * package's R.
   */
  private static final SparseIntArray localIdsByLayoutId = new SparseIntArray(15);

  static {
    // For example, R.layout.nui_gdpr_recycler_item maps to 8, which selects the
    // LAYOUT_NUIGDPRRECYCLERITEM case in getDataBinder.
    localIdsByLayoutId.put(R.layout.nui_account_menu_gamania, LAYOUT_NUIACCOUNTMENUGAMANIA);
    localIdsByLayoutId.put(R.layout.nui_account_menu_initial, LAYOUT_NUIACCOUNTMENUINITIAL);
    localIdsByLayoutId.put(R.layout.nui_community_banner_item_light, LAYOUT_NUICOMMUNITYBANNERITEMLIGHT);
    localIdsByLayoutId.put(R.layout.nui_community_main_banner_view_light, LAYOUT_NUICOMMUNITYMAINBANNERVIEWLIGHT);
    localIdsByLayoutId.put(R.layout.nui_community_thread_item_type4_light, LAYOUT_NUICOMMUNITYTHREADITEMTYPE4LIGHT);
    localIdsByLayoutId.put(R.layout.nui_community_thread_list_view_type4_light, LAYOUT_NUICOMMUNITYTHREADLISTVIEWTYPE4LIGHT);
    localIdsByLayoutId.put(R.layout.nui_community_thread_title_view_light, LAYOUT_NUICOMMUNITYTHREADTITLEVIEWLIGHT);
    localIdsByLayoutId.put(R.layout.nui_gdpr_recycler_item, LAYOUT_NUIGDPRRECYCLERITEM);
    localIdsByLayoutId.put(R.layout.nui_primary_platform_selection_view, LAYOUT_NUIPRIMARYPLATFORMSELECTIONVIEW);
    localIdsByLayoutId.put(R.layout.nui_rich_content_terms_agreement_view, LAYOUT_NUIRICHCONTENTTERMSAGREEMENTVIEW);
    localIdsByLayoutId.put(R.layout.nui_store_multi_quantity_payment_caution_view, LAYOUT_NUISTOREMULTIQUANTITYPAYMENTCAUTIONVIEW);
    localIdsByLayoutId.put(R.layout.nui_store_multi_quantity_selection_view, LAYOUT_NUISTOREMULTIQUANTITYSELECTIONVIEW);
    localIdsByLayoutId.put(R.layout.nui_top_app_bar_data, LAYOUT_NUITOPAPPBARDATA);
    localIdsByLayoutId.put(R.layout.nui_user_consent_list_view_item, LAYOUT_NUIUSERCONSENTLISTVIEWITEM);
    localIdsByLayoutId.put(R.layout.nui_user_consent_view, LAYOUT_NUIUSERCONSENTVIEW);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a layoutId not put in localIdsByLayoutId, get returns 0, the check below fails, and null
    // is returned without reading the view's tag.
    int localizedLayoutId = localIdsByLayoutId.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout inflated without its binding tag fails loudly instead of returning null.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Trace for R.layout.nui_top_app_bar_data: local id 13 selects the case whose tag must equal
      // "layout/nui_top_app_bar_data_0". That tag constructs NuiTopAppBarDataBinding, and any
      // other tag throws IllegalArgumentException.
      switch (localizedLayoutId) {
        case LAYOUT_NUIACCOUNTMENUGAMANIA: {
          // equals is called on the string constant, so a tag that is not a String just fails the
          // match and reaches the throw instead of a cast error.
          if ("layout/nui_account_menu_gamania_0".equals(tag)) {
            return new NuiAccountMenuGamaniaBinding(component, view);
          }
          // The message includes the received tag, so the mismatched value shows up in the stack
          // trace.
          throw new IllegalArgumentException("The tag for nui_account_menu_gamania is invalid. Received: " + tag);
        }
        case LAYOUT_NUIACCOUNTMENUINITIAL: {
          if ("layout/nui_account_menu_initial_0".equals(tag)) {
            return new NuiAccountMenuInitialBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for nui_account_menu_initial is invalid. Received: " + tag);
        }
        case LAYOUT_NUICOMMUNITYBANNERITEMLIGHT: {
          if ("layout/nui_community_banner_item_light_0".equals(tag)) {
            return new NuiCommunityBannerItemLightBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for nui_community_banner_item_light is invalid. Received: " + tag);
        }
        case LAYOUT_NUICOMMUNITYMAINBANNERVIEWLIGHT: {
          if ("layout/nui_community_main_banner_view_light_0".equals(tag)) {
            return new NuiCommunityMainBannerViewLightBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for nui_community_main_banner_view_light is invalid. Received: " + tag);
        }
        case LAYOUT_NUICOMMUNITYTHREADITEMTYPE4LIGHT: {
          if ("layout/nui_community_thread_item_type4_light_0".equals(tag)) {
            return new NuiCommunityThreadItemType4LightBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for nui_community_thread_item_type4_light is invalid. Received: " + tag);
        }
        case LAYOUT_NUICOMMUNITYTHREADLISTVIEWTYPE4LIGHT: {
          if ("layout/nui_community_thread_list_view_type4_light_0".equals(tag)) {
            return new NuiCommunityThreadListViewType4LightBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for nui_community_thread_list_view_type4_light is invalid. Received: " + tag);
        }
        case LAYOUT_NUICOMMUNITYTHREADTITLEVIEWLIGHT: {
          if ("layout/nui_community_thread_title_view_light_0".equals(tag)) {
            return new NuiCommunityThreadTitleViewLightBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for nui_community_thread_title_view_light is invalid. Received: " + tag);
        }
        case LAYOUT_NUIGDPRRECYCLERITEM: {
          if ("layout/nui_gdpr_recycler_item_0".equals(tag)) {
            // Every case has the same shape: exactly one accepted tag leads to one constructor,
            // and anything else throws.
            return new NuiGdprRecyclerItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for nui_gdpr_recycler_item is invalid. Received: " + tag);
        }
        case LAYOUT_NUIPRIMARYPLATFORMSELECTIONVIEW: {
          if ("layout/nui_primary_platform_selection_view_0".equals(tag)) {
            return new NuiPrimaryPlatformSelectionViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for nui_primary_platform_selection_view is invalid. Received: " + tag);
        }
        case LAYOUT_NUIRICHCONTENTTERMSAGREEMENTVIEW: {
          if ("layout/nui_rich_content_terms_agreement_view_0".equals(tag)) {
            return new NuiRichContentTermsAgreementViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for nui_rich_content_terms_agreement_view is invalid. Received: " + tag);
        }
        case LAYOUT_NUISTOREMULTIQUANTITYPAYMENTCAUTIONVIEW: {
          if ("layout/nui_store_multi_quantity_payment_caution_view_0".equals(tag)) {
            return new NuiStoreMultiQuantityPaymentCautionViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for nui_store_multi_quantity_payment_caution_view is invalid. Received: " + tag);
        }
        case LAYOUT_NUISTOREMULTIQUANTITYSELECTIONVIEW: {
          if ("layout/nui_store_multi_quantity_selection_view_0".equals(tag)) {
            return new NuiStoreMultiQuantitySelectionViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for nui_store_multi_quantity_selection_view is invalid. Received: " + tag);
        }
        case LAYOUT_NUITOPAPPBARDATA: {
          if ("layout/nui_top_app_bar_data_0".equals(tag)) {
            return new NuiTopAppBarDataBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for nui_top_app_bar_data is invalid. Received: " + tag);
        }
        case LAYOUT_NUIUSERCONSENTLISTVIEWITEM: {
          if ("layout/nui_user_consent_list_view_item_0".equals(tag)) {
            return new NuiUserConsentListViewItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for nui_user_consent_list_view_item is invalid. Received: " + tag);
        }
        case LAYOUT_NUIUSERCONSENTVIEW: {
          if ("layout/nui_user_consent_view_0".equals(tag)) {
            return new NuiUserConsentViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for nui_user_consent_view is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layouts of other packages. Every one of the fifteen local ids returns or
    // throws inside its own case.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // None of these layouts has a merge root, so a binding is never built from several roots.
    if (views == null || views.length == 0) {
      // A null or empty array returns null before any lookup.
      return null;
    }
    // Only the first view's tag is read, and only for a layout of this package. A missing tag
    // still throws; any present tag, matching or not, ends in null.
    int localizedLayoutId = localIdsByLayoutId.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      // A null tag returns 0, the same result as an unknown tag.
      return 0;
    }
    // For example, "layout/nui_user_consent_view_0" gives R.layout.nui_user_consent_view. The same
    // name with any other suffix is not a key and gives 0. The ternary avoids unboxing a null
    // Integer.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // For example, 13 gives "onClickListener". An id outside 0 to 20 gives null, because
    // SparseArray.get returns null for a missing key.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Listed as a dependency so the runtime also consults the mapper of the base adapters library
    // for layouts and ids this class does not know.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * The names of BR's ids, in the same order.
   */
  private static class InnerBrLookup {
    /**
     * Nested holder classes are initialized on first use, so this table is built only when
     * convertBrIdToString first runs. The capacity of 21 covers ids 0 to 20, and each key must
     * equal the matching BR field, e.g. BR.viewModel is 20.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(21);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "banner");
      sKeys.put(2, "checked");
      sKeys.put(3, "commonTitleBarInfo");
      sKeys.put(4, "consentPopupResultSet");
      sKeys.put(5, "currentPage");
      sKeys.put(6, "isLandscape");
      sKeys.put(7, "isSwitchEnabled");
      sKeys.put(8, "isThreadEmpty");
      sKeys.put(9, "isUserAgreement");
      sKeys.put(10, "lastPage");
      sKeys.put(11, "linkTitle");
      sKeys.put(12, "mainBannerWidth");
      sKeys.put(13, "onClickListener");
      sKeys.put(14, "orientation");
      sKeys.put(15, "termsItem");
      sKeys.put(16, "thread");
      sKeys.put(17, "threadAuthor");
      sKeys.put(18, "type");
      sKeys.put(19, "userConsentInfo");
      sKeys.put(20, "viewModel");
    }
  }

  /**
   * Reverses the tag checks in getDataBinder: each key is the exact tag one case accepts, and each
   * value is the layout id that leads to that case. A tag present in one place but not the other
   * makes getLayoutId and getDataBinder disagree. The table is built only when getLayoutId first
   * runs.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(15);

    static {
      // Keys end in "_0", the same suffix the switch cases require, so the two sets of strings
      // must change together.
      sKeys.put("layout/nui_account_menu_gamania_0", R.layout.nui_account_menu_gamania);
      sKeys.put("layout/nui_account_menu_initial_0", R.layout.nui_account_menu_initial);
      sKeys.put("layout/nui_community_banner_item_light_0", R.layout.nui_community_banner_item_light);
      sKeys.put("layout/nui_community_main_banner_view_light_0", R.layout.nui_community_main_banner_view_light);
      sKeys.put("layout/nui_community_thread_item_type4_light_0", R.layout.nui_community_thread_item_type4_light);
      sKeys.put("layout/nui_community_thread_list_view_type4_light_0", R.layout.nui_community_thread_list_view_type4_light);
      sKeys.put("layout/nui_community_thread_title_view_light_0", R.layout.nui_community_thread_title_view_light);
      sKeys.put("layout/nui_gdpr_recycler_item_0", R.layout.nui_gdpr_recycler_item);
      sKeys.put("layout/nui_primary_platform_selection_view_0", R.layout.nui_primary_platform_selection_view);
      sKeys.put("layout/nui_rich_content_terms_agreement_view_0", R.layout.nui_rich_content_terms_agreement_view);
      sKeys.put("layout/nui_store_multi_quantity_payment_caution_view_0", R.layout.nui_store_multi_quantity_payment_caution_view);
      sKeys.put("layout/nui_store_multi_quantity_selection_view_0", R.layout.nui_store_multi_quantity_selection_view);
      sKeys.put("layout/nui_top_app_bar_data_0", R.layout.nui_top_app_bar_data);
      sKeys.put("layout/nui_user_consent_list_view_item_0", R.layout.nui_user_consent_list_view_item);
      sKeys.put("layout/nui_user_consent_view_0", R.layout.nui_user_consent_view);
    }
  }
}
