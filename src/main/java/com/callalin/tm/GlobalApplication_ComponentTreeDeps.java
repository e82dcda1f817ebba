/*
 * Records, through a single Hilt @ComponentTreeDeps annotation on an empty class, everything Hilt
 * needs to assemble the dependency-injection component tree rooted at GlobalApplication. The class
 * holds no code or state; all of its meaning is in the annotation's three arguments. rootDeps
 * names the application root. defineComponentDeps names the standard Hilt components and their
 * builders. aggregatedDeps names the app's own modules, entry points and injectors alongside
 * Hilt's internal wiring. Every referenced type is brought in by the long import block, so each
 * import must stay in step with the class literals in the annotation.
 */
package com.callalin.tm;

import hilt_aggregated_deps._androidx_hilt_work_HiltWrapper_WorkerFactoryModule;
import hilt_aggregated_deps.GlobalApplicationEntryDeps;
import hilt_aggregated_deps.DatabaseModuleDeps;
import hilt_aggregated_deps.ApiModuleDeps;
import hilt_aggregated_deps.AvatarNetworkModuleDeps;
import hilt_aggregated_deps.FileDownloadNetworkModuleDeps;
import hilt_aggregated_deps.NetworkModuleDeps;
import hilt_aggregated_deps.LogNetworkModuleDeps;
import hilt_aggregated_deps.AlarmRestoreWorkerModuleDeps;
import hilt_aggregated_deps.CoroutineModuleDeps;
import hilt_aggregated_deps.ThemeMapleEntryPointDeps;
import hilt_aggregated_deps.AlarmSoundPlayServiceEntryDeps;
import hilt_aggregated_deps.BGMServiceEntryDeps;
import hilt_aggregated_deps.BackgroundPreviewActivityEntryDeps;
import hilt_aggregated_deps.CatalogDetailActivityEntryDeps;
import hilt_aggregated_deps.CatalogKaKaoTalkThemeDetailActivityDeps;
import hilt_aggregated_deps.CharacterWidgetActivityDeps;
import hilt_aggregated_deps.EditProfileActivityDeps;
import hilt_aggregated_deps.ForturnActivityDeps;
import hilt_aggregated_deps.LoginActivityDeps;
import hilt_aggregated_deps.MainActivityDeps;
import hilt_aggregated_deps.MainStandByPreviewActivityDeps;
import hilt_aggregated_deps.MainThemeCatalogActivityDeps;
import hilt_aggregated_deps.MainThemeStudioActivityDeps;
import hilt_aggregated_deps.MekkuPackageActivityDeps;
import hilt_aggregated_deps.PermissionGuideActivityDeps;
import hilt_aggregated_deps.RankingActivityDeps;
import hilt_aggregated_deps.RepresentativeCharacterActivityDeps;
import hilt_aggregated_deps.SearchUserActivityDeps;
import hilt_aggregated_deps.SettingAccountActivityDeps;
import hilt_aggregated_deps.SettingActivityDeps;
import hilt_aggregated_deps.SplashActivityDeps;
import hilt_aggregated_deps.UserRoomActivityDeps;
import hilt_aggregated_deps.WidgetConfigureActivityDeps;
import hilt_aggregated_deps.WidgetMyCharacterConfigureActivityInjectorDeps;
import hilt_aggregated_deps.AlarmActivityInjectorDeps;
import hilt_aggregated_deps.AlarmMissionSelecteActivityInjectorDeps;
import hilt_aggregated_deps.AlarmMissionSettingActivityInjectorDeps;
import hilt_aggregated_deps.AlarmSettingActivityInjectorDeps;
import hilt_aggregated_deps.AlarmSoundSelectActivityInjectorDeps;
import hilt_aggregated_deps.MiniGameActivityInjectorDeps;
import hilt_aggregated_deps.BaseActivityInjectorDeps;
import hilt_aggregated_deps.AddToLibraryActivityInjectorDeps;
import hilt_aggregated_deps.BGMAddToLibraryActivityInjectorDeps;
import hilt_aggregated_deps.BlockUserListActivityInjectorDeps;
import hilt_aggregated_deps.FriendsForWidgetActivityInjectorDeps;
import hilt_aggregated_deps.TutorialActivityInjectorDeps;
import hilt_aggregated_deps.BgmPlayerLayoutInjectorDeps;
import hilt_aggregated_deps.InAppWidgetLayoutInjectorDeps;
import hilt_aggregated_deps.MainHomeWidgetImageLayoutInjectorDeps;
import hilt_aggregated_deps.ProfileImageViewEntryDeps;
import hilt_aggregated_deps.BackgroundBottomSheetEntryDeps;
import hilt_aggregated_deps.CodiTextEditDialogEntryDeps;
import hilt_aggregated_deps.EmojiHistoryBottomSheetEntryDeps;
import hilt_aggregated_deps.EmojiSelectionBottomSheetEntryDeps;
import hilt_aggregated_deps.FootprintListBottomSheetEntryDeps;
import hilt_aggregated_deps.FriendProfileDialogEntryDeps;
import hilt_aggregated_deps.MyProfileDialogEntryDeps;
import hilt_aggregated_deps.RankingPeriodBottomSheetEntryDeps;
import hilt_aggregated_deps.SelectionRepresentativeCharacterBottomSheetEntryDeps;
import hilt_aggregated_deps.ShareMyWidgetDialogEntryDeps;
import hilt_aggregated_deps.StickerBottomSheetEntryDeps;
import hilt_aggregated_deps.TextGuideBottomSheetEntryDeps;
import hilt_aggregated_deps.BGMLibraryBottomSheetEntryDeps;
import hilt_aggregated_deps.BGMListBottomSheetEntryDeps;
import hilt_aggregated_deps.CreateBGMLibraryDialogEntryDeps;
import hilt_aggregated_deps.EditBGMLibraryDialogDeps;
import hilt_aggregated_deps.EditBGMLibratyDialogInjectorDeps;
import hilt_aggregated_deps.BackgroundBottomSheetDeps;
import hilt_aggregated_deps.DefaultListBottomSheetDeps;
import hilt_aggregated_deps.EmojiHistoryBottomSheetDeps;
import hilt_aggregated_deps.EmojiSelectionBottomSheetDeps;
import hilt_aggregated_deps.StickerBottomSheetDeps;
import hilt_aggregated_deps.TextGuideBottomSheetDeps;
import hilt_aggregated_deps.SelectAccountBottomSheetDeps;
import hilt_aggregated_deps.SelectWorldBottomSheetDeps;
import hilt_aggregated_deps.ChangeIdDialogDeps;
import hilt_aggregated_deps.MyRoomPublicScopeDialogDeps;
import hilt_aggregated_deps.SettingAccountDialogDeps;
import hilt_aggregated_deps.SettingLanguageDialogDeps;
import hilt_aggregated_deps.EmojiListFragmentDeps;
import hilt_aggregated_deps.ImageFragmentDeps;
import hilt_aggregated_deps.KaKaoThemeImageFragmentDeps;
import hilt_aggregated_deps.MainHomeBannerImageFragmentDeps;
import hilt_aggregated_deps.SettingFragmentDeps;
import hilt_aggregated_deps.MissionBalogFragmentDeps;
import hilt_aggregated_deps.MissionMushroomCenturyFragmentInjectorDeps;
import hilt_aggregated_deps.MissionPapulatusFragmentInjectorDeps;
import hilt_aggregated_deps.MissionPlusInputFragmentInjectorDeps;
import hilt_aggregated_deps.MissionRandomFragmentInjectorDeps;
import hilt_aggregated_deps.MissionSameArrowFragmentInjectorDeps;
import hilt_aggregated_deps.MissionSameCardFragmentInjectorDeps;
import hilt_aggregated_deps.CatalogBgFragmentInjectorDeps;
import hilt_aggregated_deps.CatalogGoodNoteFragmentInjectorDeps;
import hilt_aggregated_deps.CatalogKaKaoTalkFragmentInjectorDeps;
import hilt_aggregated_deps.CatalogPcBgFragmentInjectorDeps;
import hilt_aggregated_deps.CatalogThemeFragmentInjectorDeps;
import hilt_aggregated_deps.CatalogWatchFragmentInjectorDeps;
import hilt_aggregated_deps.CatalogWidgetFragmentInjectorDeps;
import hilt_aggregated_deps.FriendListFragmentInjectorDeps;
import hilt_aggregated_deps.MapleLoginFragmentInjectorDeps;
import hilt_aggregated_deps.OpenPassContinueFragmentInjectorDeps;
import hilt_aggregated_deps.OpenPassViewFragmentInjectorDeps;
import hilt_aggregated_deps.MainAlarmListFragmentEntryDeps;
import hilt_aggregated_deps.MainBgmListFragmentEntryDeps;
import hilt_aggregated_deps.MainHomeFragmentEntryDeps;
import hilt_aggregated_deps.MainMapleThemeFragmentEntryDeps;
import hilt_aggregated_deps.MainMyRoomFragmentEntryDeps;
import hilt_aggregated_deps.MainStandByPreviewFragmentEntryDeps;
import hilt_aggregated_deps.MainThemeCatalogFragmentEntryDeps;
import hilt_aggregated_deps.MainWidgetFragmentEntryDeps;
import hilt_aggregated_deps.MiniGameJrBalrogFragmentEntryDeps;
import hilt_aggregated_deps.MiniGamePapulatusFragmentEntryDeps;
import hilt_aggregated_deps.CharacterStandbyFragmentEntryDeps;
import hilt_aggregated_deps.Type0FragmentEntryDeps;
import hilt_aggregated_deps.Type2FragmentEntryDeps;
import hilt_aggregated_deps.Type3FragmentEntryDeps;
import hilt_aggregated_deps.Type4FragmentInjectorDeps;
import hilt_aggregated_deps.Type5FragmentInjectorDeps;
import hilt_aggregated_deps.Type6FragmentInjectorDeps;
import hilt_aggregated_deps.Type7FragmentInjectorDeps;
import hilt_aggregated_deps.Type8FragmentInjectorDeps;
import hilt_aggregated_deps.TypeFragmentInjectorDeps;
import hilt_aggregated_deps.TutorialAlarmFragmentInjectorDeps;
import hilt_aggregated_deps.TutorialAvatarFragmentInjectorDeps;
import hilt_aggregated_deps.TutorialCompleteFragmentInjectorDeps;
import hilt_aggregated_deps.TutorialNickNameFragmentInjectorDeps;
import hilt_aggregated_deps.TutorialOpenPassFragmentInjectorDeps;
import hilt_aggregated_deps.TutorialPermissionFragmentInjectorDeps;
import hilt_aggregated_deps.TutorialTabGuideAlarmFragmentDeps;
import hilt_aggregated_deps.TutorialTabGuideMyRoomFragmentDeps;
import hilt_aggregated_deps.TutorialTabGuideThemeFragmentDeps;
import hilt_aggregated_deps.TutorialWelcomeFragmentDeps;
import hilt_aggregated_deps.CommonWebViewDeps;
import hilt_aggregated_deps.WebViewActivityDeps;
import hilt_aggregated_deps.AlarmViewModelBindsDeps;
import hilt_aggregated_deps.AlarmViewModelKeyDeps;
import hilt_aggregated_deps.BackgroundEditorViewModelBindsDeps;
import hilt_aggregated_deps.BackgroundEditorViewModelKeyDeps;
import hilt_aggregated_deps.BackgroundPreviewViewModelBindsDeps;
import hilt_aggregated_deps.BackgroundPreviewViewModelKeyDeps;
import hilt_aggregated_deps.BaseActivityViewModelBindsDeps;
import hilt_aggregated_deps.BaseActivityViewModelKeyDeps;
import hilt_aggregated_deps.BgmLibraryDetailViewModelBindsDeps;
import hilt_aggregated_deps.BgmLibraryDetailViewModelKeyDeps;
import hilt_aggregated_deps.BgmLibraryListViewModelBindsDeps;
import hilt_aggregated_deps.BgmLibraryListViewModelKeyDeps;
import hilt_aggregated_deps.BgmLibraryViewModelBindsDeps;
import hilt_aggregated_deps.BgmLibraryViewModelKeyDeps;
import hilt_aggregated_deps.BlockUserViewModelBindsDeps;
import hilt_aggregated_deps.BlockUserViewModelKeyDeps;
import hilt_aggregated_deps.CatalogViewModelBindsDeps;
import hilt_aggregated_deps.CatalogViewModelKeyDeps;
import hilt_aggregated_deps.ChallengeCreateViewModelBindsDeps;
import hilt_aggregated_deps.ChallengeCreateViewModelKeyDeps;
import hilt_aggregated_deps.ChallengeViewModelBindsDeps;
import hilt_aggregated_deps.ChallengeViewModelKeyDeps;
import hilt_aggregated_deps.ChangeIdViewModelBindsDeps;
import hilt_aggregated_deps.ChangeIdViewModelKeyDeps;
import hilt_aggregated_deps.FileDownloadViewModelBindsDeps;
import hilt_aggregated_deps.FileDownloadViewModelKeyDeps;
import hilt_aggregated_deps.ForturnViewModelBindsDeps;
import hilt_aggregated_deps.ForturnViewModelKeyDeps;
import hilt_aggregated_deps.ImageEditorViewModelBindsDeps;
import hilt_aggregated_deps.ImageEditorViewModelKeyDeps;
import hilt_aggregated_deps.LoginViewModelBindsDeps;
import hilt_aggregated_deps.LoginViewModelKeyDeps;
import hilt_aggregated_deps.MekkuPackageViewModelBindsDeps;
import hilt_aggregated_deps.MekkuPackageViewModelKeyDeps;
import hilt_aggregated_deps.MyRoomPublicScopeViewModelBindsDeps;
import hilt_aggregated_deps.MyRoomPublicScopeViewModelKeyDeps;
import hilt_aggregated_deps.PhoneNumberFriendsListViewModelBindsDeps;
import hilt_aggregated_deps.PhoneNumberFriendsListViewModelKeyDeps;
import hilt_aggregated_deps.ProfileViewModelBindsDeps;
import hilt_aggregated_deps.ProfileViewModelKeyDeps;
import hilt_aggregated_deps.RankingViewModelBindsDeps;
import hilt_aggregated_deps.RankingViewModelKeyDeps;
import hilt_aggregated_deps.RepresentativeCharacterViewModelBindsDeps;
import hilt_aggregated_deps.RepresentativeCharacterViewModelKeyDeps;
import hilt_aggregated_deps.SearchUserViewModelBindsDeps;
import hilt_aggregated_deps.SearchUserViewModelKeyDeps;
import hilt_aggregated_deps.SettingAccountViewModelBindsDeps;
import hilt_aggregated_deps.SettingAccountViewModelKeyDeps;
import hilt_aggregated_deps.SplashViewModelBindsDeps;
import hilt_aggregated_deps.SplashViewModelKeyDeps;
import hilt_aggregated_deps.StandbyViewModelBindsDeps;
import hilt_aggregated_deps.StandbyViewModelKeyDeps;
import hilt_aggregated_deps.TermsViewModelBindsDeps;
import hilt_aggregated_deps.TermsViewModelKeyDeps;
import hilt_aggregated_deps.ThemeStudioViewModelBindsDeps;
import hilt_aggregated_deps.ThemeStudioViewModelKeyDeps;
import hilt_aggregated_deps.WebViewViewModelBindsDeps;
import hilt_aggregated_deps.WebViewViewModelKeyDeps;
import hilt_aggregated_deps.WidgetConfigurationViewModelBindsDeps;
import hilt_aggregated_deps.WidgetConfigurationViewModelKeyDeps;
import hilt_aggregated_deps.WidgetViewModelBindsDeps;
import hilt_aggregated_deps.WidgetViewModelKeyDeps;
import hilt_aggregated_deps.AlarmListViewModelBindsDeps;
import hilt_aggregated_deps.AlarmListViewModelKeyDeps;
import hilt_aggregated_deps.AlarmSettingViewModelBindsDeps;
import hilt_aggregated_deps.AlarmSettingViewModelKeyDeps;
import hilt_aggregated_deps.AlarmSoundViewModelBindsDeps;
import hilt_aggregated_deps.AlarmSoundViewModelKeyDeps;
import hilt_aggregated_deps.FriendViewModelBindsDeps;
import hilt_aggregated_deps.FriendViewModelKeyDeps;
import hilt_aggregated_deps.FriendWidgetViewModelBindsDeps;
import hilt_aggregated_deps.FriendWidgetKeyModuleDeps;
import hilt_aggregated_deps.ThemeFriendViewModelBindsDeps;
import hilt_aggregated_deps.ThemeFriendViewModelKeyDeps;
import hilt_aggregated_deps.UserRoomViewModelBindsDeps;
import hilt_aggregated_deps.UserRoomViewModelKeyDeps;
import hilt_aggregated_deps.BgmViewModelBindsDeps;
import hilt_aggregated_deps.BgmViewModelKeyDeps;
import hilt_aggregated_deps.HomeViewModelBindsDeps;
import hilt_aggregated_deps.HomeViewModelKeyDeps;
import hilt_aggregated_deps.MainSettingFragmentViewModelBindsDeps;
import hilt_aggregated_deps.MainSettingFragmentViewModelKeyDeps;
import hilt_aggregated_deps.MainStandbyFragmentViewModelBindsDeps;
import hilt_aggregated_deps.MainStandbyFragmentViewModelKeyDeps;
import hilt_aggregated_deps.MainViewModelBindsDeps;
import hilt_aggregated_deps.MainViewModelKeyDeps;
import hilt_aggregated_deps.MiniGameJrBalrogViewModelBindsDeps;
import hilt_aggregated_deps.MiniGameJrBalrogViewModelKeyDeps;
import hilt_aggregated_deps.MiniGamePapulatusViewModelBindsDeps;
import hilt_aggregated_deps.MiniGamePapulatusViewModelKeyDeps;
import hilt_aggregated_deps.MiniGameViewModelBindsDeps;
import hilt_aggregated_deps.MiniGameViewModelKeyDeps;
import hilt_aggregated_deps.TutorialAvartaViewModelBindsDeps;
import hilt_aggregated_deps.TutorialAvartaViewModelKeyDeps;
import hilt_aggregated_deps.TutorialViewModelBindsDeps;
import hilt_aggregated_deps.TutorialViewModelKeyDeps;
import hilt_aggregated_deps.BootWidgetUpdateWorkerHiltDeps;
import hilt_aggregated_deps.FriendWidgetUpdateWorkerHiltDeps;
import hilt_aggregated_deps.MyWidgetUpdateWorkerDeps;
import hilt_aggregated_deps.SendWidgetExtraWorkerDeps;
import hilt_aggregated_deps._dagger_hilt_android_flags_FragmentGetContextFix_FragmentGetContextFixEntryPoint;
import hilt_aggregated_deps._dagger_hilt_android_flags_HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import hilt_aggregated_deps._dagger_hilt_android_internal_lifecycle_DefaultViewModelFactories_ActivityEntryPoint;
import hilt_aggregated_deps._dagger_hilt_android_internal_lifecycle_DefaultViewModelFactories_FragmentEntryPoint;
import hilt_aggregated_deps._dagger_hilt_android_internal_lifecycle_HiltViewModelFactory_ViewModelFactoriesEntryPoint;
import hilt_aggregated_deps._dagger_hilt_android_internal_lifecycle_HiltWrapper_DefaultViewModelFactories_ActivityModule;
import hilt_aggregated_deps._dagger_hilt_android_internal_lifecycle_HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import hilt_aggregated_deps._dagger_hilt_android_internal_lifecycle_HiltWrapper_HiltViewModelFactory_ViewModelModule;
import hilt_aggregated_deps._dagger_hilt_android_internal_managers_ActivityComponentManager_ActivityComponentBuilderEntryPoint;
import hilt_aggregated_deps._dagger_hilt_android_internal_managers_HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import hilt_aggregated_deps._dagger_hilt_android_internal_managers_FragmentComponentManager_FragmentComponentBuilderEntryPoint;
import hilt_aggregated_deps._dagger_hilt_android_internal_managers_HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import hilt_aggregated_deps._dagger_hilt_android_internal_managers_HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import hilt_aggregated_deps._dagger_hilt_android_internal_managers_HiltWrapper_SavedStateHandleModule;
import hilt_aggregated_deps._dagger_hilt_android_internal_managers_ServiceComponentManager_ServiceComponentBuilderEntryPoint;
import hilt_aggregated_deps._dagger_hilt_android_internal_managers_ViewComponentManager_ViewComponentBuilderEntryPoint;
import hilt_aggregated_deps._dagger_hilt_android_internal_managers_ViewComponentManager_ViewWithFragmentComponentBuilderEntryPoint;
import hilt_aggregated_deps._dagger_hilt_android_internal_modules_ApplicationContextModule;

import dagger.hilt.internal.aggregatedroot.codegen._com_callalin_tm_GlobalApplication;
import dagger.hilt.internal.componenttreedeps.ComponentTreeDeps;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_components_ActivityComponent;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_components_ActivityRetainedComponent;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_components_FragmentComponent;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_components_ServiceComponent;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_components_ViewComponent;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_components_ViewModelComponent;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_components_ViewWithFragmentComponent;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_internal_builders_ActivityComponentBuilder;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_internal_builders_ActivityRetainedComponentBuilder;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_internal_builders_FragmentComponentBuilder;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_internal_builders_ServiceComponentBuilder;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_internal_builders_ViewComponentBuilder;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_internal_builders_ViewModelComponentBuilder;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_internal_builders_ViewWithFragmentComponentBuilder;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_components_SingletonComponent;

/**
 * The annotation lists three groups. rootDeps points at the marker for GlobalApplication, which
 * makes it the root of the tree. defineComponentDeps holds fifteen entries: seven Android
 * components (activity, activity-retained, fragment, service, view, view-model,
 * view-with-fragment), a builder for each of those seven, and SingletonComponent. aggregatedDeps
 * mixes app modules (database, network, coroutine), entry points and injectors for activities,
 * views, dialogs, bottom sheets, fragments and workers, and the underscore-prefixed Hilt and
 * androidx.hilt.work internals. The view models appear mostly as a Binds/Key pair, for example
 * AlarmViewModelBindsDeps with AlarmViewModelKeyDeps; FriendWidget pairs
 * FriendWidgetViewModelBindsDeps with FriendWidgetKeyModuleDeps. A type left out of these lists
 * has no place in the tree this annotation describes.
 */
@ComponentTreeDeps(rootDeps = _com_callalin_tm_GlobalApplication.class, defineComponentDeps = {
    _dagger_hilt_android_components_ActivityComponent.class,
    _dagger_hilt_android_components_ActivityRetainedComponent.class,
    _dagger_hilt_android_components_FragmentComponent.class,
    _dagger_hilt_android_components_ServiceComponent.class,
    _dagger_hilt_android_components_ViewComponent.class,
    _dagger_hilt_android_components_ViewModelComponent.class,
    _dagger_hilt_android_components_ViewWithFragmentComponent.class,
    _dagger_hilt_android_internal_builders_ActivityComponentBuilder.class,
    _dagger_hilt_android_internal_builders_ActivityRetainedComponentBuilder.class,
    _dagger_hilt_android_internal_builders_FragmentComponentBuilder.class,
    _dagger_hilt_android_internal_builders_ServiceComponentBuilder.class,
    _dagger_hilt_android_internal_builders_ViewComponentBuilder.class,
    _dagger_hilt_android_internal_builders_ViewModelComponentBuilder.class,
    _dagger_hilt_android_internal_builders_ViewWithFragmentComponentBuilder.class,
    _dagger_hilt_components_SingletonComponent.class}, aggregatedDeps = {
    _androidx_hilt_work_HiltWrapper_WorkerFactoryModule.class,
    GlobalApplicationEntryDeps.class,
    DatabaseModuleDeps.class,
    ApiModuleDeps.class,
    AvatarNetworkModuleDeps.class,
    FileDownloadNetworkModuleDeps.class,
    NetworkModuleDeps.class,
    LogNetworkModuleDeps.class,
    AlarmRestoreWorkerModuleDeps.class,
    CoroutineModuleDeps.class,
    ThemeMapleEntryPointDeps.class,
    AlarmSoundPlayServiceEntryDeps.class,
    BGMServiceEntryDeps.class,
    BackgroundPreviewActivityEntryDeps.class,
    CatalogDetailActivityEntryDeps.class,
    CatalogKaKaoTalkThemeDetailActivityDeps.class,
    CharacterWidgetActivityDeps.class,
    EditProfileActivityDeps.class,
    ForturnActivityDeps.class,
    LoginActivityDeps.class,
    MainActivityDeps.class,
    MainStandByPreviewActivityDeps.class,
    MainThemeCatalogActivityDeps.class,
    MainThemeStudioActivityDeps.class,
    MekkuPackageActivityDeps.class,
    PermissionGuideActivityDeps.class,
    RankingActivityDeps.class,
    RepresentativeCharacterActivityDeps.class,
    SearchUserActivityDeps.class,
    SettingAccountActivityDeps.class,
    SettingActivityDeps.class,
    SplashActivityDeps.class,
    UserRoomActivityDeps.class,
    WidgetConfigureActivityDeps.class,
    WidgetMyCharacterConfigureActivityInjectorDeps.class,
    AlarmActivityInjectorDeps.class,
    AlarmMissionSelecteActivityInjectorDeps.class,
    AlarmMissionSettingActivityInjectorDeps.class,
    AlarmSettingActivityInjectorDeps.class,
    AlarmSoundSelectActivityInjectorDeps.class,
    MiniGameActivityInjectorDeps.class,
    BaseActivityInjectorDeps.class,
    AddToLibraryActivityInjectorDeps.class,
    BGMAddToLibraryActivityInjectorDeps.class,
    BlockUserListActivityInjectorDeps.class,
    FriendsForWidgetActivityInjectorDeps.class,
    TutorialActivityInjectorDeps.class,
    BgmPlayerLayoutInjectorDeps.class,
    InAppWidgetLayoutInjectorDeps.class,
    MainHomeWidgetImageLayoutInjectorDeps.class,
    ProfileImageViewEntryDeps.class,
    BackgroundBottomSheetEntryDeps.class,
    CodiTextEditDialogEntryDeps.class,
    EmojiHistoryBottomSheetEntryDeps.class,
    EmojiSelectionBottomSheetEntryDeps.class,
    FootprintListBottomSheetEntryDeps.class,
    FriendProfileDialogEntryDeps.class,
    MyProfileDialogEntryDeps.class,
    RankingPeriodBottomSheetEntryDeps.class,
    SelectionRepresentativeCharacterBottomSheetEntryDeps.class,
    ShareMyWidgetDialogEntryDeps.class,
    StickerBottomSheetEntryDeps.class,
    TextGuideBottomSheetEntryDeps.class,
    BGMLibraryBottomSheetEntryDeps.class,
    BGMListBottomSheetEntryDeps.class,
    CreateBGMLibraryDialogEntryDeps.class,
    EditBGMLibraryDialogDeps.class,
    EditBGMLibratyDialogInjectorDeps.class,
    BackgroundBottomSheetDeps.class,
    DefaultListBottomSheetDeps.class,
    EmojiHistoryBottomSheetDeps.class,
    EmojiSelectionBottomSheetDeps.class,
    StickerBottomSheetDeps.class,
    TextGuideBottomSheetDeps.class,
    SelectAccountBottomSheetDeps.class,
    SelectWorldBottomSheetDeps.class,
    ChangeIdDialogDeps.class,
    MyRoomPublicScopeDialogDeps.class,
    SettingAccountDialogDeps.class,
    SettingLanguageDialogDeps.class,
    EmojiListFragmentDeps.class,
    ImageFragmentDeps.class,
    KaKaoThemeImageFragmentDeps.class,
    MainHomeBannerImageFragmentDeps.class,
    SettingFragmentDeps.class,
    MissionBalogFragmentDeps.class,
    MissionMushroomCenturyFragmentInjectorDeps.class,
    MissionPapulatusFragmentInjectorDeps.class,
    MissionPlusInputFragmentInjectorDeps.class,
    MissionRandomFragmentInjectorDeps.class,
    MissionSameArrowFragmentInjectorDeps.class,
    MissionSameCardFragmentInjectorDeps.class,
    CatalogBgFragmentInjectorDeps.class,
    CatalogGoodNoteFragmentInjectorDeps.class,
    CatalogKaKaoTalkFragmentInjectorDeps.class,
    CatalogPcBgFragmentInjectorDeps.class,
    CatalogThemeFragmentInjectorDeps.class,
    CatalogWatchFragmentInjectorDeps.class,
    CatalogWidgetFragmentInjectorDeps.class,
    FriendListFragmentInjectorDeps.class,
    MapleLoginFragmentInjectorDeps.class,
    OpenPassContinueFragmentInjectorDeps.class,
    OpenPassViewFragmentInjectorDeps.class,
    MainAlarmListFragmentEntryDeps.class,
    MainBgmListFragmentEntryDeps.class,
    MainHomeFragmentEntryDeps.class,
    MainMapleThemeFragmentEntryDeps.class,
    MainMyRoomFragmentEntryDeps.class,
    MainStandByPreviewFragmentEntryDeps.class,
    MainThemeCatalogFragmentEntryDeps.class,
    MainWidgetFragmentEntryDeps.class,
    MiniGameJrBalrogFragmentEntryDeps.class,
    MiniGamePapulatusFragmentEntryDeps.class,
    CharacterStandbyFragmentEntryDeps.class,
    Type0FragmentEntryDeps.class,
    Type2FragmentEntryDeps.class,
    Type3FragmentEntryDeps.class,
    Type4FragmentInjectorDeps.class,
    Type5FragmentInjectorDeps.class,
    Type6FragmentInjectorDeps.class,
    Type7FragmentInjectorDeps.class,
    Type8FragmentInjectorDeps.class,
    TypeFragmentInjectorDeps.class,
    TutorialAlarmFragmentInjectorDeps.class,
    TutorialAvatarFragmentInjectorDeps.class,
    TutorialCompleteFragmentInjectorDeps.class,
    TutorialNickNameFragmentInjectorDeps.class,
    TutorialOpenPassFragmentInjectorDeps.class,
    TutorialPermissionFragmentInjectorDeps.class,
    TutorialTabGuideAlarmFragmentDeps.class,
    TutorialTabGuideMyRoomFragmentDeps.class,
    TutorialTabGuideThemeFragmentDeps.class,
    TutorialWelcomeFragmentDeps.class,
    CommonWebViewDeps.class,
    WebViewActivityDeps.class,
    AlarmViewModelBindsDeps.class,
    AlarmViewModelKeyDeps.class,
    BackgroundEditorViewModelBindsDeps.class,
    BackgroundEditorViewModelKeyDeps.class,
    BackgroundPreviewViewModelBindsDeps.class,
    BackgroundPreviewViewModelKeyDeps.class,
    BaseActivityViewModelBindsDeps.class,
    BaseActivityViewModelKeyDeps.class,
    BgmLibraryDetailViewModelBindsDeps.class,
    BgmLibraryDetailViewModelKeyDeps.class,
    BgmLibraryListViewModelBindsDeps.class,
    BgmLibraryListViewModelKeyDeps.class,
    BgmLibraryViewModelBindsDeps.class,
    BgmLibraryViewModelKeyDeps.class,
    BlockUserViewModelBindsDeps.class,
    BlockUserViewModelKeyDeps.class,
    CatalogViewModelBindsDeps.class,
    CatalogViewModelKeyDeps.class,
    ChallengeCreateViewModelBindsDeps.class,
    ChallengeCreateViewModelKeyDeps.class,
    ChallengeViewModelBindsDeps.class,
    ChallengeViewModelKeyDeps.class,
    ChangeIdViewModelBindsDeps.class,
    ChangeIdViewModelKeyDeps.class,
    FileDownloadViewModelBindsDeps.class,
    FileDownloadViewModelKeyDeps.class,
    ForturnViewModelBindsDeps.class,
    ForturnViewModelKeyDeps.class,
    ImageEditorViewModelBindsDeps.class,
    ImageEditorViewModelKeyDeps.class,
    LoginViewModelBindsDeps.class,
    LoginViewModelKeyDeps.class,
    MekkuPackageViewModelBindsDeps.class,
    MekkuPackageViewModelKeyDeps.class,
    MyRoomPublicScopeViewModelBindsDeps.class,
    MyRoomPublicScopeViewModelKeyDeps.class,
    PhoneNumberFriendsListViewModelBindsDeps.class,
    PhoneNumberFriendsListViewModelKeyDeps.class,
    ProfileViewModelBindsDeps.class,
    ProfileViewModelKeyDeps.class,
    RankingViewModelBindsDeps.class,
    RankingViewModelKeyDeps.class,
    RepresentativeCharacterViewModelBindsDeps.class,
    RepresentativeCharacterViewModelKeyDeps.class,
    SearchUserViewModelBindsDeps.class,
    SearchUserViewModelKeyDeps.class,
    SettingAccountViewModelBindsDeps.class,
    SettingAccountViewModelKeyDeps.class,
    SplashViewModelBindsDeps.class,
    SplashViewModelKeyDeps.class,
    StandbyViewModelBindsDeps.class,
    StandbyViewModelKeyDeps.class,
    TermsViewModelBindsDeps.class,
    TermsViewModelKeyDeps.class,
    ThemeStudioViewModelBindsDeps.class,
    ThemeStudioViewModelKeyDeps.class,
    WebViewViewModelBindsDeps.class,
    WebViewViewModelKeyDeps.class,
    WidgetConfigurationViewModelBindsDeps.class,
    WidgetConfigurationViewModelKeyDeps.class,
    WidgetViewModelBindsDeps.class,
    WidgetViewModelKeyDeps.class,
    AlarmListViewModelBindsDeps.class,
    AlarmListViewModelKeyDeps.class,
    AlarmSettingViewModelBindsDeps.class,
    AlarmSettingViewModelKeyDeps.class,
    AlarmSoundViewModelBindsDeps.class,
    AlarmSoundViewModelKeyDeps.class,
    FriendViewModelBindsDeps.class,
    FriendViewModelKeyDeps.class,
    FriendWidgetViewModelBindsDeps.class,
    FriendWidgetKeyModuleDeps.class,
    ThemeFriendViewModelBindsDeps.class,
    ThemeFriendViewModelKeyDeps.class,
    UserRoomViewModelBindsDeps.class,
    UserRoomViewModelKeyDeps.class,
    BgmViewModelBindsDeps.class,
    BgmViewModelKeyDeps.class,
    HomeViewModelBindsDeps.class,
    HomeViewModelKeyDeps.class,
    MainSettingFragmentViewModelBindsDeps.class,
    MainSettingFragmentViewModelKeyDeps.class,
    MainStandbyFragmentViewModelBindsDeps.class,
    MainStandbyFragmentViewModelKeyDeps.class,
    MainViewModelBindsDeps.class,
    MainViewModelKeyDeps.class,
    MiniGameJrBalrogViewModelBindsDeps.class,
    MiniGameJrBalrogViewModelKeyDeps.class,
    MiniGamePapulatusViewModelBindsDeps.class,
    MiniGamePapulatusViewModelKeyDeps.class,
    MiniGameViewModelBindsDeps.class,
    MiniGameViewModelKeyDeps.class,
    TutorialAvartaViewModelBindsDeps.class,
    TutorialAvartaViewModelKeyDeps.class,
    TutorialViewModelBindsDeps.class,
    TutorialViewModelKeyDeps.class,
    BootWidgetUpdateWorkerHiltDeps.class,
    FriendWidgetUpdateWorkerHiltDeps.class,
    MyWidgetUpdateWorkerDeps.class,
    SendWidgetExtraWorkerDeps.class,
    _dagger_hilt_android_flags_FragmentGetContextFix_FragmentGetContextFixEntryPoint.class,
    _dagger_hilt_android_flags_HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
    _dagger_hilt_android_internal_lifecycle_DefaultViewModelFactories_ActivityEntryPoint.class,
    _dagger_hilt_android_internal_lifecycle_DefaultViewModelFactories_FragmentEntryPoint.class,
    _dagger_hilt_android_internal_lifecycle_HiltViewModelFactory_ViewModelFactoriesEntryPoint.class,
    _dagger_hilt_android_internal_lifecycle_HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
    _dagger_hilt_android_internal_lifecycle_HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint.class,
    _dagger_hilt_android_internal_lifecycle_HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
    _dagger_hilt_android_internal_managers_ActivityComponentManager_ActivityComponentBuilderEntryPoint.class,
    _dagger_hilt_android_internal_managers_HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint.class,
    _dagger_hilt_android_internal_managers_FragmentComponentManager_FragmentComponentBuilderEntryPoint.class,
    _dagger_hilt_android_internal_managers_HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint.class,
    _dagger_hilt_android_internal_managers_HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
    _dagger_hilt_android_internal_managers_HiltWrapper_SavedStateHandleModule.class,
    _dagger_hilt_android_internal_managers_ServiceComponentManager_ServiceComponentBuilderEntryPoint.class,
    _dagger_hilt_android_internal_managers_ViewComponentManager_ViewComponentBuilderEntryPoint.class,
    _dagger_hilt_android_internal_managers_ViewComponentManager_ViewWithFragmentComponentBuilderEntryPoint.class,
    _dagger_hilt_android_internal_modules_ApplicationContextModule.class})
public final class GlobalApplication_ComponentTreeDeps {
}
