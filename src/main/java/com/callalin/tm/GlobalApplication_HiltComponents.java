/*
 * Declares the dependency-injection component tree for the application: a root singleton component
 * with the activity-retained, activity, view model, fragment, view, fragment-hosted view and
 * service components beneath it, plus small modules that link each child to its parent. A parent
 * reaches a child only through a module in its own modules list whose subcomponents attribute
 * names that child, so those lists alone fix the chain SingletonC to ActivityRetainedC to
 * ActivityC to FragmentC to ViewWithFragmentC, with ViewModelC beside ActivityC, ViewC under
 * ActivityC and ServiceC under the root. A child sees all of its ancestors' bindings but none of
 * its siblings'.
 */
package com.callalin.tm;

import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;

import com.callalin.tm.data.db.DatabaseModule;
import com.callalin.tm.data.internet.module.ApiModule;
import com.callalin.tm.data.internet.module.AvatarNetworkModule;
import com.callalin.tm.data.internet.module.FileDownloadNetworkModule;
import com.callalin.tm.data.internet.module.NetworkModule;
import com.callalin.tm.data.internet.module.NxLogNetworkModule;
import com.callalin.tm.data.woker.AlarmRestoreWorker_HiltModule;
import com.callalin.tm.di.CoroutineModule;
import com.callalin.tm.di.ThemeMapleEntryPoint;
import com.callalin.tm.service.AlarmSoundPlayService_GeneratedInjector;
import com.callalin.tm.service.BGMService_GeneratedInjector;
import com.callalin.tm.ui.activity.BackgroundPreviewActivity_GeneratedInjector;
import com.callalin.tm.ui.activity.CatalogDetailActivity_GeneratedInjector;
import com.callalin.tm.ui.activity.CatalogKaKaoTalkThemeDetailActivity_GeneratedInjector;
import com.callalin.tm.ui.activity.CharacterWidgetActivity_GeneratedInjector;
import com.callalin.tm.ui.activity.EditProfileActivity_GeneratedInjector;
import com.callalin.tm.ui.activity.ForturnActivity_GeneratedInjector;
import com.callalin.tm.ui.activity.LoginActivity_GeneratedInjector;
import com.callalin.tm.ui.activity.MainActivity_GeneratedInjector;
import com.callalin.tm.ui.activity.MainStandByPreviewActivity_GeneratedInjector;
import com.callalin.tm.ui.activity.MainThemeCatalogActivity_GeneratedInjector;
import com.callalin.tm.ui.activity.MainThemeStudioActivity_GeneratedInjector;
import com.callalin.tm.ui.activity.MekkuPackageActivity_GeneratedInjector;
import com.callalin.tm.ui.activity.PermissionGuideActivity_GeneratedInjector;
import com.callalin.tm.ui.activity.RankingActivity_GeneratedInjector;
import com.callalin.tm.ui.activity.RepresentativeCharacterActivity_GeneratedInjector;
import com.callalin.tm.ui.activity.SearchUserActivity_GeneratedInjector;
import com.callalin.tm.ui.activity.SettingAccountActivity_GeneratedInjector;
import com.callalin.tm.ui.activity.SettingActivity_GeneratedInjector;
import com.callalin.tm.ui.activity.SplashActivity_GeneratedInjector;
import com.callalin.tm.ui.activity.UserRoomActivity_GeneratedInjector;
import com.callalin.tm.ui.activity.WidgetConfigureActivity_GeneratedInjector;
import com.callalin.tm.ui.activity.WidgetMyCharacterConfigureActivity_GeneratedInjector;
import com.callalin.tm.ui.activity.alarm.AlarmActivity_GeneratedInjector;
import com.callalin.tm.ui.activity.alarm.AlarmMissionSelecteActivity_GeneratedInjector;
import com.callalin.tm.ui.activity.alarm.AlarmMissionSettingActivity_GeneratedInjector;
import com.callalin.tm.ui.activity.alarm.AlarmSettingActivity_GeneratedInjector;
import com.callalin.tm.ui.activity.alarm.AlarmSoundSelectActivity_GeneratedInjector;
import com.callalin.tm.ui.activity.alarm.MiniGameActivity_GeneratedInjector;
import com.callalin.tm.ui.activity.base.BaseActivity_GeneratedInjector;
import com.callalin.tm.ui.activity.bgm.AddToLibraryActivity_GeneratedInjector;
import com.callalin.tm.ui.activity.bgm.BGMAddToLibraryActivity_GeneratedInjector;
import com.callalin.tm.ui.activity.friend.BlockUserListActivity_GeneratedInjector;
import com.callalin.tm.ui.activity.friend.FriendsForWidgetActivity_GeneratedInjector;
import com.callalin.tm.ui.activity.tutorial.TutorialActivity_GeneratedInjector;
import com.callalin.tm.ui.custom.BgmPlayerLayout_GeneratedInjector;
import com.callalin.tm.ui.custom.InAppWidgetLayout_GeneratedInjector;
import com.callalin.tm.ui.custom.MainHomeWidgetImageLayout_GeneratedInjector;
import com.callalin.tm.ui.custom.ProfileImageView_GeneratedInjector;
import com.callalin.tm.ui.dialog.CodiTextEditDialog_GeneratedInjector;
import com.callalin.tm.ui.dialog.FootprintListBottomSheet_GeneratedInjector;
import com.callalin.tm.ui.dialog.FriendProfileDialog_GeneratedInjector;
import com.callalin.tm.ui.dialog.MyProfileDialog_GeneratedInjector;
import com.callalin.tm.ui.dialog.RankingPeriodBottomSheet_GeneratedInjector;
import com.callalin.tm.ui.dialog.SelectionRepresentativeCharacterBottomSheet_GeneratedInjector;
import com.callalin.tm.ui.dialog.ShareMyWidgetDialog_GeneratedInjector;
import com.callalin.tm.ui.dialog.bgm.BGMLibraryBottomSheet_GeneratedInjector;
import com.callalin.tm.ui.dialog.bgm.BGMListBottomSheet_GeneratedInjector;
import com.callalin.tm.ui.dialog.bgm.CreateBGMLibraryDialog_GeneratedInjector;
import com.callalin.tm.ui.dialog.bgm.EditBGMLibraryDialog_GeneratedInjector;
import com.callalin.tm.ui.dialog.bottomsheet.DefaultListBottomSheet_GeneratedInjector;
import com.callalin.tm.ui.dialog.representative_character.SelectAccountBottomSheet_GeneratedInjector;
import com.callalin.tm.ui.dialog.representative_character.SelectWorldBottomSheet_GeneratedInjector;
import com.callalin.tm.ui.dialog.setting.ChangeIdDialog_GeneratedInjector;
import com.callalin.tm.ui.dialog.setting.MyRoomPublicScopeDialog_GeneratedInjector;
import com.callalin.tm.ui.dialog.setting.SettingAccountDialog_GeneratedInjector;
import com.callalin.tm.ui.dialog.setting.SettingLanguageDialog_GeneratedInjector;
import com.callalin.tm.ui.fragment.EmojiListFragment_GeneratedInjector;
import com.callalin.tm.ui.fragment.ImageFragment_GeneratedInjector;
import com.callalin.tm.ui.fragment.KaKaoThemeImageFragment_GeneratedInjector;
import com.callalin.tm.ui.fragment.MainHomeBannerImageFragment_GeneratedInjector;
import com.callalin.tm.ui.fragment.SettingFragment_GeneratedInjector;
import com.callalin.tm.ui.fragment.alarmmission.MissionBalogFragment_GeneratedInjector;
import com.callalin.tm.ui.fragment.alarmmission.MissionMushroomCenturyFragment_GeneratedInjector;
import com.callalin.tm.ui.fragment.alarmmission.MissionPapulatusFragment_GeneratedInjector;
import com.callalin.tm.ui.fragment.alarmmission.MissionPlusInputFragment_GeneratedInjector;
import com.callalin.tm.ui.fragment.alarmmission.MissionRandomFragment_GeneratedInjector;
import com.callalin.tm.ui.fragment.alarmmission.MissionSameArrowFragment_GeneratedInjector;
import com.callalin.tm.ui.fragment.alarmmission.MissionSameCardFragment_GeneratedInjector;
import com.callalin.tm.ui.fragment.catalog.CatalogBgFragment_GeneratedInjector;
import com.callalin.tm.ui.fragment.catalog.CatalogGoodNoteFragment_GeneratedInjector;
import com.callalin.tm.ui.fragment.catalog.CatalogKaKaoTalkFragment_GeneratedInjector;
import com.callalin.tm.ui.fragment.catalog.CatalogPcBgFragment_GeneratedInjector;
import com.callalin.tm.ui.fragment.catalog.CatalogThemeFragment_GeneratedInjector;
import com.callalin.tm.ui.fragment.catalog.CatalogWatchFragment_GeneratedInjector;
import com.callalin.tm.ui.fragment.catalog.CatalogWidgetFragment_GeneratedInjector;
import com.callalin.tm.ui.fragment.friend.widget.FriendListFragment_GeneratedInjector;
import com.callalin.tm.ui.fragment.login.NexonMapleLoginFragment_GeneratedInjector;
import com.callalin.tm.ui.fragment.login.OpenPassContinueFragment_GeneratedInjector;
import com.callalin.tm.ui.fragment.login.OpenPassViewFragment_GeneratedInjector;
import com.callalin.tm.ui.fragment.main.MainAlarmListFragment_GeneratedInjector;
import com.callalin.tm.ui.fragment.main.MainBgmListFragment_GeneratedInjector;
import com.callalin.tm.ui.fragment.main.MainHomeFragment_GeneratedInjector;
import com.callalin.tm.ui.fragment.main.MainMapleThemeFragment_GeneratedInjector;
import com.callalin.tm.ui.fragment.main.MainMyRoomFragment_GeneratedInjector;
import com.callalin.tm.ui.fragment.main.MainStandByPreviewFragment_GeneratedInjector;
import com.callalin.tm.ui.fragment.main.MainThemeCatalogFragment_GeneratedInjector;
import com.callalin.tm.ui.fragment.main.MainWidgetFragment_GeneratedInjector;
import com.callalin.tm.ui.fragment.minigame.MiniGameJrBalrogFragment_GeneratedInjector;
import com.callalin.tm.ui.fragment.minigame.MiniGamePapulatusFragment_GeneratedInjector;
import com.callalin.tm.ui.fragment.standby.CharacterStandbyFragment_GeneratedInjector;
import com.callalin.tm.ui.fragment.standby.Type0Fragment_GeneratedInjector;
import com.callalin.tm.ui.fragment.standby.Type2Fragment_GeneratedInjector;
import com.callalin.tm.ui.fragment.standby.Type3Fragment_GeneratedInjector;
import com.callalin.tm.ui.fragment.standby.Type4Fragment_GeneratedInjector;
import com.callalin.tm.ui.fragment.standby.Type5Fragment_GeneratedInjector;
import com.callalin.tm.ui.fragment.standby.Type6Fragment_GeneratedInjector;
import com.callalin.tm.ui.fragment.standby.Type7Fragment_GeneratedInjector;
import com.callalin.tm.ui.fragment.standby.Type8Fragment_GeneratedInjector;
import com.callalin.tm.ui.fragment.standby.TypeFragment_GeneratedInjector;
import com.callalin.tm.ui.fragment.tutorial.TutorialAlarmFragment_GeneratedInjector;
import com.callalin.tm.ui.fragment.tutorial.TutorialAvatarFragment_GeneratedInjector;
import com.callalin.tm.ui.fragment.tutorial.TutorialCompleteFragment_GeneratedInjector;
import com.callalin.tm.ui.fragment.tutorial.TutorialNickNameFragment_GeneratedInjector;
import com.callalin.tm.ui.fragment.tutorial.TutorialOpenPassFragment_GeneratedInjector;
import com.callalin.tm.ui.fragment.tutorial.TutorialPermissionFragment_GeneratedInjector;
import com.callalin.tm.ui.fragment.tutorial.TutorialTabGuideAlarmFragment_GeneratedInjector;
import com.callalin.tm.ui.fragment.tutorial.TutorialTabGuideMyRoomFragment_GeneratedInjector;
import com.callalin.tm.ui.fragment.tutorial.TutorialTabGuideThemeFragment_GeneratedInjector;
import com.callalin.tm.ui.fragment.tutorial.TutorialWelcomeFragment_GeneratedInjector;
import com.callalin.tm.ui.inappbrowser.CommonWebView_GeneratedInjector;
import com.callalin.tm.ui.inappbrowser.WebViewActivity_GeneratedInjector;
import com.callalin.tm.ui.viewmodel.AlarmViewModel_HiltModules;
import com.callalin.tm.ui.viewmodel.BackgroundEditorViewModel_HiltModules;
import com.callalin.tm.ui.viewmodel.BackgroundPreviewViewModel_HiltModules;
import com.callalin.tm.ui.viewmodel.BaseActivityViewModel_HiltModules;
import com.callalin.tm.ui.viewmodel.BgmLibraryDetailViewModel_HiltModules;
import com.callalin.tm.ui.viewmodel.BgmLibraryListViewModel_HiltModules;
import com.callalin.tm.ui.viewmodel.BgmLibraryViewModel_HiltModules;
import com.callalin.tm.ui.viewmodel.BlockUserViewModel_HiltModules;
import com.callalin.tm.ui.viewmodel.CatalogViewModel_HiltModules;
import com.callalin.tm.ui.viewmodel.ChallengeCreateViewModel_HiltModules;
import com.callalin.tm.ui.viewmodel.ChallengeViewModel_HiltModules;
import com.callalin.tm.ui.viewmodel.ChangeIdViewModel_HiltModules;
import com.callalin.tm.ui.viewmodel.FileDownloadViewModel_HiltModules;
import com.callalin.tm.ui.viewmodel.ForturnViewModel_HiltModules;
import com.callalin.tm.ui.viewmodel.ImageEditorViewModel_HiltModules;
import com.callalin.tm.ui.viewmodel.LoginViewModel_HiltModules;
import com.callalin.tm.ui.viewmodel.MekkuPackageViewModel_HiltModules;
import com.callalin.tm.ui.viewmodel.MyRoomPublicScopeViewModel_HiltModules;
import com.callalin.tm.ui.viewmodel.PhoneNumberFriendsListViewModel_HiltModules;
import com.callalin.tm.ui.viewmodel.ProfileViewModel_HiltModules;
import com.callalin.tm.ui.viewmodel.RankingViewModel_HiltModules;
import com.callalin.tm.ui.viewmodel.RepresentativeCharacterViewModel_HiltModules;
import com.callalin.tm.ui.viewmodel.SearchUserViewModel_HiltModules;
import com.callalin.tm.ui.viewmodel.SettingAccountViewModel_HiltModules;
import com.callalin.tm.ui.viewmodel.SplashViewModel_HiltModules;
import com.callalin.tm.ui.viewmodel.StandbyViewModel_HiltModules;
import com.callalin.tm.ui.viewmodel.TermsViewModel_HiltModules;
import com.callalin.tm.ui.viewmodel.ThemeStudioViewModel_HiltModules;
import com.callalin.tm.ui.viewmodel.WebViewViewModel_HiltModules;
import com.callalin.tm.ui.viewmodel.WidgetConfigurationViewModel_HiltModules;
import com.callalin.tm.ui.viewmodel.WidgetViewModel_HiltModules;
import com.callalin.tm.ui.viewmodel.alarm.AlarmListViewModel_HiltModules;
import com.callalin.tm.ui.viewmodel.alarm.AlarmSettingViewModel_HiltModules;
import com.callalin.tm.ui.viewmodel.alarm.AlarmSoundViewModel_HiltModules;
import com.callalin.tm.ui.viewmodel.friend.FriendViewModel_HiltModules;
import com.callalin.tm.ui.viewmodel.friend.FriendWidgetViewModel_HiltModules;
import com.callalin.tm.ui.viewmodel.friend.ThemeFriendViewModel_HiltModules;
import com.callalin.tm.ui.viewmodel.friend.UserRoomViewModel_HiltModules;
import com.callalin.tm.ui.viewmodel.main.BgmViewModel_HiltModules;
import com.callalin.tm.ui.viewmodel.main.HomeViewModel_HiltModules;
import com.callalin.tm.ui.viewmodel.main.MainSettingFragmentViewModel_HiltModules;
import com.callalin.tm.ui.viewmodel.main.MainStandbyFragmentViewModel_HiltModules;
import com.callalin.tm.ui.viewmodel.main.MainViewModel_HiltModules;
import com.callalin.tm.ui.viewmodel.minigame.MiniGameJrBalrogViewModel_HiltModules;
import com.callalin.tm.ui.viewmodel.minigame.MiniGamePapulatusViewModel_HiltModules;
import com.callalin.tm.ui.viewmodel.minigame.MiniGameViewModel_HiltModules;
import com.callalin.tm.ui.viewmodel.tutorial.TutorialAvartaViewModel_HiltModules;
import com.callalin.tm.ui.viewmodel.tutorial.TutorialViewModel_HiltModules;
import com.callalin.tm.ui.widget.worker.BootWidgetUpdateWorker_HiltModule;
import com.callalin.tm.ui.widget.worker.FriendWidgetUpdateWorker_HiltModule;
import com.callalin.tm.ui.widget.worker.MyWidgetUpdateWorker_HiltModule;
import com.callalin.tm.ui.widget.worker.SendWidgetExtraWorker_HiltModule;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.migration.DisableInstallInCheck;

import javax.inject.Singleton;

/**
 * Serves only as a namespace: every component and module is a nested static type, so the
 * annotations below can name one another briefly, such as ActivityRetainedC.Builder or
 * ViewWithFragmentCBuilderModule.
 */
public final class GlobalApplication_HiltComponents {
  /**
   * Private and empty so the holder is never instantiated; nothing here needs an instance because
   * every member is a static nested type.
   */
  private GlobalApplication_HiltComponents() {
  }

  @Module(subcomponents = GlobalApplication_HiltComponents.ActivityRetainedC.class)
  @DisableInstallInCheck
  interface ActivityRetainedCBuilderModule {
    /**
     * Lets code that depends only on the library's ActivityRetainedComponentBuilder receive this
     * app's ActivityRetainedC.Builder. The root hands that builder out through the builder entry
     * point SingletonC implements, and without this binding that entry point would have no
     * provider and the graph would not build.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Listed in SingletonC's modules, so each service gets a component directly under the root.
   * Activity, fragment and view bindings are therefore never visible to a service, only singleton
   * ones.
   */
  @Module(subcomponents = GlobalApplication_HiltComponents.ServiceC.class)
  @DisableInstallInCheck
  interface ServiceCBuilderModule {
    /**
     * Binds ServiceC.Builder to the generic ServiceComponentBuilder, which ServiceComponentManager
     * obtains through ServiceComponentBuilderEntryPoint on SingletonC.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  @Module(subcomponents = GlobalApplication_HiltComponents.ActivityC.class)
  @DisableInstallInCheck
  interface ActivityCBuilderModule {
    /**
     * Binds ActivityC.Builder to ActivityComponentBuilder, the type ActivityComponentManager reads
     * through ActivityComponentBuilderEntryPoint, which ActivityRetainedC implements.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Also listed in ActivityRetainedC, which makes ViewModelC a sibling of ActivityC rather than
   * its child. A view model can use retained and singleton bindings but nothing scoped to an
   * activity, fragment or view.
   */
  @Module(subcomponents = GlobalApplication_HiltComponents.ViewModelC.class)
  @DisableInstallInCheck
  interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Listed in ActivityC's modules, so ViewC hangs under the activity component. Views attached to
   * an activity resolve against that activity's bindings.
   */
  @Module(subcomponents = GlobalApplication_HiltComponents.ViewC.class)
  @DisableInstallInCheck
  interface ViewCBuilderModule {
    /**
     * Binds ViewC.Builder to ViewComponentBuilder, reached through ViewComponentBuilderEntryPoint,
     * which ActivityC implements.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  @Module(subcomponents = GlobalApplication_HiltComponents.FragmentC.class)
  @DisableInstallInCheck
  interface FragmentCBuilderModule {
    /**
     * Binds FragmentC.Builder to FragmentComponentBuilder, handed out through
     * FragmentComponentBuilderEntryPoint on ActivityC.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Listed only in FragmentC's modules. This is what places ViewWithFragmentC under the fragment
   * component, whereas ViewC sits directly under the activity and cannot see fragment bindings.
   */
  @Module(subcomponents = GlobalApplication_HiltComponents.ViewWithFragmentC.class)
  @DisableInstallInCheck
  interface ViewWithFragmentCBuilderModule {
    /**
     * Binds ViewWithFragmentC.Builder to ViewWithFragmentComponentBuilder, exposed through
     * ViewWithFragmentComponentBuilderEntryPoint, which FragmentC implements.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Each BindsModule contributes one view model's provider to a multibound map keyed by that view
   * model. HiltWrapper_HiltViewModelFactory_ViewModelModule declares that map, and the component
   * exposes it through ViewModelFactoriesEntryPoint. The same 48 view models listed here have a
   * KeyModule in ActivityRetainedC. The key set decides whether the factory treats a class as
   * injectable, and this map is where it then finds the provider, so both lists have to name the
   * same view models. Adding or removing a view model means editing both.
   */
  @Subcomponent(modules = {
      AlarmListViewModel_HiltModules.BindsModule.class,
      AlarmSettingViewModel_HiltModules.BindsModule.class,
      AlarmSoundViewModel_HiltModules.BindsModule.class,
      AlarmViewModel_HiltModules.BindsModule.class,
      BackgroundEditorViewModel_HiltModules.BindsModule.class,
      BackgroundPreviewViewModel_HiltModules.BindsModule.class,
      BaseActivityViewModel_HiltModules.BindsModule.class,
      BgmLibraryDetailViewModel_HiltModules.BindsModule.class,
      BgmLibraryListViewModel_HiltModules.BindsModule.class,
      BgmLibraryViewModel_HiltModules.BindsModule.class,
      BgmViewModel_HiltModules.BindsModule.class,
      BlockUserViewModel_HiltModules.BindsModule.class,
      CatalogViewModel_HiltModules.BindsModule.class,
      ChallengeCreateViewModel_HiltModules.BindsModule.class,
      ChallengeViewModel_HiltModules.BindsModule.class,
      ChangeIdViewModel_HiltModules.BindsModule.class,
      FileDownloadViewModel_HiltModules.BindsModule.class,
      ForturnViewModel_HiltModules.BindsModule.class,
      FriendViewModel_HiltModules.BindsModule.class,
      FriendWidgetViewModel_HiltModules.BindsModule.class,
      HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
      HomeViewModel_HiltModules.BindsModule.class,
      ImageEditorViewModel_HiltModules.BindsModule.class,
      LoginViewModel_HiltModules.BindsModule.class,
      MainSettingFragmentViewModel_HiltModules.BindsModule.class,
      MainStandbyFragmentViewModel_HiltModules.BindsModule.class,
      MainViewModel_HiltModules.BindsModule.class,
      MekkuPackageViewModel_HiltModules.BindsModule.class,
      MiniGameJrBalrogViewModel_HiltModules.BindsModule.class,
      MiniGamePapulatusViewModel_HiltModules.BindsModule.class,
      MiniGameViewModel_HiltModules.BindsModule.class,
      MyRoomPublicScopeViewModel_HiltModules.BindsModule.class,
      PhoneNumberFriendsListViewModel_HiltModules.BindsModule.class,
      ProfileViewModel_HiltModules.BindsModule.class,
      RankingViewModel_HiltModules.BindsModule.class,
      RepresentativeCharacterViewModel_HiltModules.BindsModule.class,
      SearchUserViewModel_HiltModules.BindsModule.class,
      SettingAccountViewModel_HiltModules.BindsModule.class,
      SplashViewModel_HiltModules.BindsModule.class,
      StandbyViewModel_HiltModules.BindsModule.class,
      TermsViewModel_HiltModules.BindsModule.class,
      ThemeFriendViewModel_HiltModules.BindsModule.class,
      ThemeStudioViewModel_HiltModules.BindsModule.class,
      TutorialAvartaViewModel_HiltModules.BindsModule.class,
      TutorialViewModel_HiltModules.BindsModule.class,
      UserRoomViewModel_HiltModules.BindsModule.class,
      WebViewViewModel_HiltModules.BindsModule.class,
      WidgetConfigurationViewModel_HiltModules.BindsModule.class,
      WidgetViewModel_HiltModules.BindsModule.class
  })
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // The factory fills this builder with the view model's SavedStateHandle before calling build,
    // so every view model created through ViewModelC can receive its own saved state as an
    // injected binding.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Each fragment or dialog's injector interface is implemented here because its injection code
   * casts the fragment component to that interface. Dropping one fails at runtime with a
   * ClassCastException, not at build time. The ui.dialog.bottomsheet injectors are written fully
   * qualified; their twins in ui.dialog are left out of the build.
   */
  @Subcomponent(modules = {
      ViewWithFragmentCBuilderModule.class
  })
  @FragmentScoped
  public abstract static class FragmentC implements CodiTextEditDialog_GeneratedInjector,
      FootprintListBottomSheet_GeneratedInjector,
      FriendProfileDialog_GeneratedInjector,
      MyProfileDialog_GeneratedInjector,
      RankingPeriodBottomSheet_GeneratedInjector,
      SelectionRepresentativeCharacterBottomSheet_GeneratedInjector,
      ShareMyWidgetDialog_GeneratedInjector,
      BGMLibraryBottomSheet_GeneratedInjector,
      BGMListBottomSheet_GeneratedInjector,
      CreateBGMLibraryDialog_GeneratedInjector,
      EditBGMLibraryDialog_GeneratedInjector,
      com.callalin.tm.ui.dialog.bottomsheet.BackgroundBottomSheet_GeneratedInjector,
      DefaultListBottomSheet_GeneratedInjector,
      com.callalin.tm.ui.dialog.bottomsheet.EmojiHistoryBottomSheet_GeneratedInjector,
      com.callalin.tm.ui.dialog.bottomsheet.EmojiSelectionBottomSheet_GeneratedInjector,
      com.callalin.tm.ui.dialog.bottomsheet.StickerBottomSheet_GeneratedInjector,
      com.callalin.tm.ui.dialog.bottomsheet.TextGuideBottomSheet_GeneratedInjector,
      SelectAccountBottomSheet_GeneratedInjector,
      SelectWorldBottomSheet_GeneratedInjector,
      ChangeIdDialog_GeneratedInjector,
      MyRoomPublicScopeDialog_GeneratedInjector,
      SettingAccountDialog_GeneratedInjector,
      SettingLanguageDialog_GeneratedInjector,
      EmojiListFragment_GeneratedInjector,
      ImageFragment_GeneratedInjector,
      KaKaoThemeImageFragment_GeneratedInjector,
      MainHomeBannerImageFragment_GeneratedInjector,
      SettingFragment_GeneratedInjector,
      MissionBalogFragment_GeneratedInjector,
      MissionMushroomCenturyFragment_GeneratedInjector,
      MissionPapulatusFragment_GeneratedInjector,
      MissionPlusInputFragment_GeneratedInjector,
      MissionRandomFragment_GeneratedInjector,
      MissionSameArrowFragment_GeneratedInjector,
      MissionSameCardFragment_GeneratedInjector,
      CatalogBgFragment_GeneratedInjector,
      CatalogGoodNoteFragment_GeneratedInjector,
      CatalogKaKaoTalkFragment_GeneratedInjector,
      CatalogPcBgFragment_GeneratedInjector,
      CatalogThemeFragment_GeneratedInjector,
      CatalogWatchFragment_GeneratedInjector,
      CatalogWidgetFragment_GeneratedInjector,
      FriendListFragment_GeneratedInjector,
      NexonMapleLoginFragment_GeneratedInjector,
      OpenPassContinueFragment_GeneratedInjector,
      OpenPassViewFragment_GeneratedInjector,
      MainAlarmListFragment_GeneratedInjector,
      MainBgmListFragment_GeneratedInjector,
      MainHomeFragment_GeneratedInjector,
      MainMapleThemeFragment_GeneratedInjector,
      MainMyRoomFragment_GeneratedInjector,
      MainStandByPreviewFragment_GeneratedInjector,
      MainThemeCatalogFragment_GeneratedInjector,
      MainWidgetFragment_GeneratedInjector,
      MiniGameJrBalrogFragment_GeneratedInjector,
      MiniGamePapulatusFragment_GeneratedInjector,
      CharacterStandbyFragment_GeneratedInjector,
      Type0Fragment_GeneratedInjector,
      Type2Fragment_GeneratedInjector,
      Type3Fragment_GeneratedInjector,
      Type4Fragment_GeneratedInjector,
      Type5Fragment_GeneratedInjector,
      Type6Fragment_GeneratedInjector,
      Type7Fragment_GeneratedInjector,
      Type8Fragment_GeneratedInjector,
      TypeFragment_GeneratedInjector,
      TutorialAlarmFragment_GeneratedInjector,
      TutorialAvatarFragment_GeneratedInjector,
      TutorialCompleteFragment_GeneratedInjector,
      TutorialNickNameFragment_GeneratedInjector,
      TutorialOpenPassFragment_GeneratedInjector,
      TutorialPermissionFragment_GeneratedInjector,
      TutorialTabGuideAlarmFragment_GeneratedInjector,
      TutorialTabGuideMyRoomFragment_GeneratedInjector,
      TutorialTabGuideThemeFragment_GeneratedInjector,
      TutorialWelcomeFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    // FragmentComponentBuilder requires the Fragment instance before build, so the fragment
    // becomes a binding inside its own component. The component built here is also where the
    // fragment gets its view model factory, through DefaultViewModelFactories.FragmentEntryPoint,
    // and the builder for views it hosts.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  @Subcomponent()
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    /**
     * ViewWithFragmentComponentBuilder takes the hosted View before build. The builder itself
     * comes from FragmentC's entry point, so a view can only get this component when it is
     * attached to a fragment.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Each KeyModule adds one view model's key to the set the activity and fragment factories check
   * when a view model is requested. A class outside the set is left to the default factory instead
   * of ViewModelC. HiltWrapper_ActivityRetainedComponentManager_LifecycleModule provides the
   * ActivityRetainedLifecycle that retained bindings can attach cleanup to. ActivityCBuilderModule
   * and ViewModelCBuilderModule make ActivityC and ViewModelC children of this component.
   */
  @Subcomponent(modules = {
      AlarmListViewModel_HiltModules.KeyModule.class,
      AlarmSettingViewModel_HiltModules.KeyModule.class,
      AlarmSoundViewModel_HiltModules.KeyModule.class,
      AlarmViewModel_HiltModules.KeyModule.class,
      BackgroundEditorViewModel_HiltModules.KeyModule.class,
      BackgroundPreviewViewModel_HiltModules.KeyModule.class,
      BaseActivityViewModel_HiltModules.KeyModule.class,
      BgmLibraryDetailViewModel_HiltModules.KeyModule.class,
      BgmLibraryListViewModel_HiltModules.KeyModule.class,
      BgmLibraryViewModel_HiltModules.KeyModule.class,
      BgmViewModel_HiltModules.KeyModule.class,
      BlockUserViewModel_HiltModules.KeyModule.class,
      CatalogViewModel_HiltModules.KeyModule.class,
      ChallengeCreateViewModel_HiltModules.KeyModule.class,
      ChallengeViewModel_HiltModules.KeyModule.class,
      ChangeIdViewModel_HiltModules.KeyModule.class,
      FileDownloadViewModel_HiltModules.KeyModule.class,
      ForturnViewModel_HiltModules.KeyModule.class,
      FriendViewModel_HiltModules.KeyModule.class,
      FriendWidgetViewModel_HiltModules.KeyModule.class,
      ActivityCBuilderModule.class,
      ViewModelCBuilderModule.class,
      HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
      HomeViewModel_HiltModules.KeyModule.class,
      ImageEditorViewModel_HiltModules.KeyModule.class,
      LoginViewModel_HiltModules.KeyModule.class,
      MainSettingFragmentViewModel_HiltModules.KeyModule.class,
      MainStandbyFragmentViewModel_HiltModules.KeyModule.class,
      MainViewModel_HiltModules.KeyModule.class,
      MekkuPackageViewModel_HiltModules.KeyModule.class,
      MiniGameJrBalrogViewModel_HiltModules.KeyModule.class,
      MiniGamePapulatusViewModel_HiltModules.KeyModule.class,
      MiniGameViewModel_HiltModules.KeyModule.class,
      MyRoomPublicScopeViewModel_HiltModules.KeyModule.class,
      PhoneNumberFriendsListViewModel_HiltModules.KeyModule.class,
      ProfileViewModel_HiltModules.KeyModule.class,
      RankingViewModel_HiltModules.KeyModule.class,
      RepresentativeCharacterViewModel_HiltModules.KeyModule.class,
      SearchUserViewModel_HiltModules.KeyModule.class,
      SettingAccountViewModel_HiltModules.KeyModule.class,
      SplashViewModel_HiltModules.KeyModule.class,
      StandbyViewModel_HiltModules.KeyModule.class,
      TermsViewModel_HiltModules.KeyModule.class,
      ThemeFriendViewModel_HiltModules.KeyModule.class,
      ThemeStudioViewModel_HiltModules.KeyModule.class,
      TutorialAvartaViewModel_HiltModules.KeyModule.class,
      TutorialViewModel_HiltModules.KeyModule.class,
      UserRoomViewModel_HiltModules.KeyModule.class,
      WebViewViewModel_HiltModules.KeyModule.class,
      WidgetConfigurationViewModel_HiltModules.KeyModule.class,
      WidgetViewModel_HiltModules.KeyModule.class
  })
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    // A retained component is kept across configuration changes, so @ActivityRetainedScoped
    // instances outlive a recreated activity. The component reaches ActivityComponentManager
    // through ActivityComponentBuilderEntryPoint, which builds the activity component from here,
    // and its lifecycle is exposed through the retained-lifecycle entry point it implements.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  @Subcomponent()
  @ServiceScoped
  public abstract static class ServiceC implements AlarmSoundPlayService_GeneratedInjector,
      BGMService_GeneratedInjector,
      ServiceComponent, GeneratedComponent {
    /**
     * ServiceComponentBuilder takes the Service instance before build, which makes the service
     * itself available as a binding to anything resolved inside ServiceC.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Besides making FragmentC and ViewC children, HiltWrapper_ActivityModule adds activity-derived
   * bindings and HiltWrapper_DefaultViewModelFactories_ActivityModule backs the default factory
   * returned through DefaultViewModelFactories.ActivityEntryPoint.
   * HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint gives that factory the key set and
   * ViewModelComponentBuilder inherited from the retained parent. The activity injector interfaces
   * below each add one activity's inject method, so a new injected activity needs its interface
   * added here.
   */
  @Subcomponent(modules = {
      FragmentCBuilderModule.class,
      ViewCBuilderModule.class,
      HiltWrapper_ActivityModule.class,
      HiltWrapper_DefaultViewModelFactories_ActivityModule.class
  })
  @ActivityScoped
  public abstract static class ActivityC implements BackgroundPreviewActivity_GeneratedInjector,
      CatalogDetailActivity_GeneratedInjector,
      CatalogKaKaoTalkThemeDetailActivity_GeneratedInjector,
      CharacterWidgetActivity_GeneratedInjector,
      EditProfileActivity_GeneratedInjector,
      ForturnActivity_GeneratedInjector,
      LoginActivity_GeneratedInjector,
      MainActivity_GeneratedInjector,
      MainStandByPreviewActivity_GeneratedInjector,
      MainThemeCatalogActivity_GeneratedInjector,
      MainThemeStudioActivity_GeneratedInjector,
      MekkuPackageActivity_GeneratedInjector,
      PermissionGuideActivity_GeneratedInjector,
      RankingActivity_GeneratedInjector,
      RepresentativeCharacterActivity_GeneratedInjector,
      SearchUserActivity_GeneratedInjector,
      SettingAccountActivity_GeneratedInjector,
      SettingActivity_GeneratedInjector,
      SplashActivity_GeneratedInjector,
      UserRoomActivity_GeneratedInjector,
      WidgetConfigureActivity_GeneratedInjector,
      WidgetMyCharacterConfigureActivity_GeneratedInjector,
      AlarmActivity_GeneratedInjector,
      AlarmMissionSelecteActivity_GeneratedInjector,
      AlarmMissionSettingActivity_GeneratedInjector,
      AlarmSettingActivity_GeneratedInjector,
      AlarmSoundSelectActivity_GeneratedInjector,
      MiniGameActivity_GeneratedInjector,
      BaseActivity_GeneratedInjector,
      AddToLibraryActivity_GeneratedInjector,
      BGMAddToLibraryActivity_GeneratedInjector,
      BlockUserListActivity_GeneratedInjector,
      FriendsForWidgetActivity_GeneratedInjector,
      TutorialActivity_GeneratedInjector,
      WebViewActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // ActivityComponentBuilder takes the Activity before build. Because ActivityCBuilderModule is
    // installed in the retained component and not the root, this builder is only reachable once a
    // retained component exists for the activity.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Holds inject methods for the custom views whose injector interfaces are listed, including the
   * in-app browser's web view. It has no modules of its own. Sitting under ActivityC, these views
   * resolve against their activity's bindings and cannot reach anything fragment-scoped.
   */
  @Subcomponent()
  @ViewScoped
  public abstract static class ViewC implements BgmPlayerLayout_GeneratedInjector,
      InAppWidgetLayout_GeneratedInjector,
      MainHomeWidgetImageLayout_GeneratedInjector,
      ProfileImageView_GeneratedInjector,
      CommonWebView_GeneratedInjector,
      ViewComponent,
      GeneratedComponent {
    /**
     * ViewComponentBuilder takes the View before build, so the view being injected is itself a
     * binding inside ViewC.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Holds the app-wide graph: API and network modules, the database and coroutine modules, and
   * ApplicationContextModule. The last has no no-argument constructor, so the root can only be
   * built once the application Context is given to its builder. The worker modules feed
   * HiltWorkerFactory through HiltWrapper_WorkerFactoryModule, so a worker is covered only if its
   * module is listed. SingletonC also implements the application's injector, the app's own entry
   * point from the di package, the fragment-context flag entry point, and the builder entry points
   * for its two children.
   */
  @Component(
      modules = {
          AlarmRestoreWorker_HiltModule.class,
          ApiModule.class,
          ApplicationContextModule.class,
          AvatarNetworkModule.class,
          BootWidgetUpdateWorker_HiltModule.class,
          CoroutineModule.class,
          DatabaseModule.class,
          FileDownloadNetworkModule.class,
          FriendWidgetUpdateWorker_HiltModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          HiltWrapper_WorkerFactoryModule.class,
          MyWidgetUpdateWorker_HiltModule.class,
          NetworkModule.class,
          NxLogNetworkModule.class,
          SendWidgetExtraWorker_HiltModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements GlobalApplication_GeneratedInjector, ThemeMapleEntryPoint,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent, GeneratedComponent {
  }
}
