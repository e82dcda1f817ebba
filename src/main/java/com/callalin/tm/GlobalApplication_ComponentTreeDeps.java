package com.callalin.tm;

import hilt_aggregated_deps._androidx_hilt_work_HiltWrapper_WorkerFactoryModule;
import app.bravatia.GlobalApplicationEntryDeps;
import app.bravatia.DatabaseModuleDeps;
import app.bravatia.ApiModuleDeps;
import app.bravatia.AvatarNetworkModuleDeps;
import app.bravatia.FileDownloadNetworkModuleDeps;
import app.bravatia.NetworkModuleDeps;
import app.bravatia.LogNetworkModuleDeps;
import app.bravatia.AlarmRestoreWorkerModuleDeps;
import app.bravatia.CoroutineModuleDeps;
import app.bravatia.ThemeMapleEntryPointDeps;
import app.bravatia.AlarmSoundPlayServiceEntryDeps;
import app.bravatia.BGMServiceEntryDeps;
import app.bravatia.BackgroundPreviewActivityEntryDeps;
import app.bravatia.CatalogDetailActivityEntryDeps;
import app.bravatia.CatalogKaKaoTalkThemeDetailActivityDeps;
import app.bravatia.CharacterWidgetActivityDeps;
import app.bravatia.EditProfileActivityDeps;
import app.bravatia.ForturnActivityDeps;
import app.bravatia.LoginActivityDeps;
import app.bravatia.MainActivityDeps;
import app.bravatia.MainStandByPreviewActivityDeps;
import app.bravatia.MainThemeCatalogActivityDeps;
import app.bravatia.MainThemeStudioActivityDeps;
import app.bravatia.MekkuPackageActivityDeps;
import app.bravatia.PermissionGuideActivityDeps;
import app.bravatia.RankingActivityDeps;
import app.bravatia.RepresentativeCharacterActivityDeps;
import app.bravatia.SearchUserActivityDeps;
import app.bravatia.SettingAccountActivityDeps;
import app.bravatia.SettingActivityDeps;
import app.bravatia.SplashActivityDeps;
import app.bravatia.UserRoomActivityDeps;
import app.bravatia.WidgetConfigureActivityDeps;
import app.bravatia.WidgetMyCharacterConfigureActivityInjectorDeps;
import app.bravatia.AlarmActivityInjectorDeps;
import app.bravatia.AlarmMissionSelecteActivityInjectorDeps;
import app.bravatia.AlarmMissionSettingActivityInjectorDeps;
import app.bravatia.AlarmSettingActivityInjectorDeps;
import app.bravatia.AlarmSoundSelectActivityInjectorDeps;
import app.bravatia.MiniGameActivityInjectorDeps;
import app.bravatia.BaseActivityInjectorDeps;
import app.bravatia.AddToLibraryActivityInjectorDeps;
import app.bravatia.BGMAddToLibraryActivityInjectorDeps;
import app.bravatia.BlockUserListActivityInjectorDeps;
import app.bravatia.FriendsForWidgetActivityInjectorDeps;
import app.bravatia.TutorialActivityInjectorDeps;
import app.bravatia.BgmPlayerLayoutInjectorDeps;
import app.bravatia.InAppWidgetLayoutInjectorDeps;
import app.bravatia.MainHomeWidgetImageLayoutInjectorDeps;
import app.bravatia.ProfileImageViewEntryDeps;
import app.bravatia.BackgroundBottomSheetEntryDeps;
import app.bravatia.CodiTextEditDialogEntryDeps;
import app.bravatia.EmojiHistoryBottomSheetEntryDeps;
import app.bravatia.EmojiSelectionBottomSheetEntryDeps;
import app.bravatia.FootprintListBottomSheetEntryDeps;
import app.bravatia.FriendProfileDialogEntryDeps;
import app.bravatia.MyProfileDialogEntryDeps;
import app.bravatia.RankingPeriodBottomSheetEntryDeps;
import app.bravatia.SelectionRepresentativeCharacterBottomSheetEntryDeps;
import app.bravatia.ShareMyWidgetDialogEntryDeps;
import app.bravatia.StickerBottomSheetEntryDeps;
import app.bravatia.TextGuideBottomSheetEntryDeps;
import app.bravatia.BGMLibraryBottomSheetEntryDeps;
import app.bravatia.BGMListBottomSheetEntryDeps;
import app.bravatia.CreateBGMLibraryDialogEntryDeps;
import app.bravatia.EditBGMLibraryDialogDeps;
import app.bravatia.EditBGMLibratyDialogBravaTia;
import app.bravatia.BackgroundBottomSheetDeps;
import app.bravatia.DefaultListBottomSheetDeps;
import app.bravatia.EmojiHistoryBottomSheetDeps;
import app.bravatia.EmojiSelectionBottomSheetDeps;
import app.bravatia.StickerBottomSheetDeps;
import app.bravatia.TextGuideBottomSheetDeps;
import app.bravatia.SelectAccountBottomSheetDeps;
import app.bravatia.SelectWorldBottomSheetDeps;
import app.bravatia.ChangeIdDialogDeps;
import app.bravatia.MyRoomPublicScopeDialogDeps;
import app.bravatia.SettingAccountDialogDeps;
import app.bravatia.SettingLanguageDialogDeps;
import app.bravatia.EmojiListFragmentDeps;
import app.bravatia.ImageFragmentDeps;
import app.bravatia.KaKaoThemeImageFragmentDeps;
import app.bravatia.MainHomeBannerImageFragmentDeps;
import app.bravatia.SettingFragmentDeps;
import app.bravatia.MissionBalogFragmentDeps;
import app.bravatia.MissionMushroomCenturyFragmentInjectorDeps;
import app.bravatia.MissionPapulatusFragmentInjectorDeps;
import app.bravatia.MissionPlusInputFragmentInjectorDeps;
import app.bravatia.MissionRandomFragmentInjectorDeps;
import app.bravatia.MissionSameArrowFragmentInjectorDeps;
import app.bravatia.MissionSameCardFragmentInjectorDeps;
import app.bravatia.CatalogBgFragmentInjectorDeps;
import app.bravatia.CatalogGoodNoteFragmentInjectorDeps;
import app.bravatia.CatalogKaKaoTalkFragmentInjectorDeps;
import app.bravatia.CatalogPcBgFragmentInjectorDeps;
import app.bravatia.CatalogThemeFragmentInjectorDeps;
import app.bravatia.CatalogWatchFragmentInjectorDeps;
import app.bravatia.CatalogWidgetFragmentInjectorDeps;
import app.bravatia.FriendListFragmentInjectorDeps;
import app.bravatia.MapleLoginFragmentInjectorDeps;
import app.bravatia.OpenPassContinueFragmentInjectorDeps;
import app.bravatia.OpenPassViewFragmentInjectorDeps;
import app.bravatia.MainAlarmListFragmentEntryDeps;
import app.bravatia.MainBgmListFragmentEntryDeps;
import app.bravatia.MainHomeFragmentEntryDeps;
import app.bravatia.MainMapleThemeFragmentEntryDeps;
import app.bravatia.MainMyRoomFragmentEntryDeps;
import app.bravatia.MainStandByPreviewFragmentEntryDeps;
import app.bravatia.MainThemeCatalogFragmentEntryDeps;
import app.bravatia.MainWidgetFragmentEntryDeps;
import app.bravatia.MiniGameJrBalrogFragmentEntryDeps;
import app.bravatia.MiniGamePapulatusFragmentEntryDeps;
import app.bravatia.CharacterStandbyFragmentEntryDeps;
import app.bravatia.Type0FragmentEntryDeps;
import app.bravatia.Type2FragmentEntryDeps;
import app.bravatia.Type3FragmentEntryDeps;
import app.bravatia.Type4FragmentBravaTia;
import app.bravatia.Type5FragmentBravaTia;
import app.bravatia.Type6FragmentBravaTia;
import app.bravatia.Type7FragmentBravaTia;
import app.bravatia.Type8FragmentBravaTia;
import app.bravatia.TypeFragmentBravaTia;
import app.bravatia.TutorialAlarmFragmentBravaTia;
import app.bravatia.TutorialAvatarFragmentBravaTia;
import app.bravatia.TutorialCompleteFragmentBravaTia;
import app.bravatia.TutorialNickNameFragmentBravaTia;
import app.bravatia.TutorialOpenPassFragmentBravaTia;
import app.bravatia.TutorialPermissionFragmentBravaTia;
import app.bravatia.TutorialTabGuideAlarmFragmentDeps;
import app.bravatia.TutorialTabGuideMyRoomFragmentDeps;
import app.bravatia.TutorialTabGuideThemeFragmentDeps;
import app.bravatia.TutorialWelcomeFragmentDeps;
import app.bravatia.CommonWebViewDeps;
import app.bravatia.WebViewActivityDeps;
import app.bravatia.AlarmViewModelBindsDeps;
import app.bravatia.AlarmViewModelKeyDeps;
import app.bravatia.BackgroundEditorViewModelBindsDeps;
import app.bravatia.BackgroundEditorViewModelKeyDeps;
import app.bravatia.BackgroundPreviewViewModelBindsDeps;
import app.bravatia.BackgroundPreviewViewModelKeyDeps;
import app.bravatia.BaseActivityViewModelBindsDeps;
import app.bravatia.BaseActivityViewModelKeyDeps;
import app.bravatia.BgmLibraryDetailViewModelBindsDeps;
import app.bravatia.BgmLibraryDetailViewModelKeyDeps;
import app.bravatia.BgmLibraryListViewModelBindsDeps;
import app.bravatia.BgmLibraryListViewModelKeyDeps;
import app.bravatia.BgmLibraryViewModelBindsDeps;
import app.bravatia.BgmLibraryViewModelKeyDeps;
import app.bravatia.BlockUserViewModelBindsDeps;
import app.bravatia.BlockUserViewModelKeyDeps;
import app.bravatia.CatalogViewModelBindsDeps;
import app.bravatia.CatalogViewModelKeyDeps;
import app.bravatia.ChallengeCreateViewModelBindsDeps;
import app.bravatia.ChallengeCreateViewModelKeyDeps;
import app.bravatia.ChallengeViewModelBindsDeps;
import app.bravatia.ChallengeViewModelKeyDeps;
import app.bravatia.ChangeIdViewModelBindsDeps;
import app.bravatia.ChangeIdViewModelKeyDeps;
import app.bravatia.FileDownloadViewModelBindsDeps;
import app.bravatia.FileDownloadViewModelKeyDeps;
import app.bravatia.ForturnViewModelBindsDeps;
import app.bravatia.ForturnViewModelKeyDeps;
import app.bravatia.ImageEditorViewModelBindsDeps;
import app.bravatia.ImageEditorViewModelKeyDeps;
import app.bravatia.LoginViewModelBindsDeps;
import app.bravatia.LoginViewModelKeyDeps;
import app.bravatia.MekkuPackageViewModelBindsDeps;
import app.bravatia.MekkuPackageViewModelKeyDeps;
import app.bravatia.MyRoomPublicScopeViewModelBindsDeps;
import app.bravatia.MyRoomPublicScopeViewModelKeyDeps;
import app.bravatia.PhoneNumberFriendsListViewModelBindsDeps;
import app.bravatia.PhoneNumberFriendsListViewModelKeyDeps;
import app.bravatia.ProfileViewModelBindsDeps;
import app.bravatia.ProfileViewModelKeyDeps;
import app.bravatia.RankingViewModelBindsDeps;
import app.bravatia.RankingViewModelKeyDeps;
import app.bravatia.RepresentativeCharacterViewModelBindsDeps;
import app.bravatia.RepresentativeCharacterViewModelKeyDeps;
import app.bravatia.SearchUserViewModelBindsDeps;
import app.bravatia.SearchUserViewModelKeyDeps;
import app.bravatia.SettingAccountViewModelBindsDeps;
import app.bravatia.SettingAccountViewModelKeyDeps;
import app.bravatia.SplashViewModelBindsDeps;
import app.bravatia.SplashViewModelKeyDeps;
import app.bravatia.StandbyViewModelBindsDeps;
import app.bravatia.StandbyViewModelKeyDeps;
import app.bravatia.TermsViewModelBindsDeps;
import app.bravatia.TermsViewModelKeyDeps;
import app.bravatia.ThemeStudioViewModelBindsDeps;
import app.bravatia.ThemeStudioViewModelKeyDeps;
import app.bravatia.WebViewViewModelBindsDeps;
import app.bravatia.WebViewViewModelKeyDeps;
import app.bravatia.WidgetConfigurationViewModelBindsDeps;
import app.bravatia.WidgetConfigurationViewModelKeyDeps;
import app.bravatia.WidgetViewModelBindsDeps;
import app.bravatia.WidgetViewModelKeyDeps;
import app.bravatia.AlarmListViewModelBindsDeps;
import app.bravatia.AlarmListViewModelKeyDeps;
import app.bravatia.AlarmSettingViewModelBindsDeps;
import app.bravatia.AlarmSettingViewModelKeyDeps;
import app.bravatia.AlarmSoundViewModelBindsDeps;
import app.bravatia.AlarmSoundViewModelKeyDeps;
import app.bravatia.FriendViewModelBindsDeps;
import app.bravatia.FriendViewModelKeyDeps;
import app.bravatia.FriendWidgetViewModelBindsDeps;
import app.bravatia.FriendWidgetKeyModuleDeps;
import app.bravatia.ThemeFriendViewModelBindsDeps;
import app.bravatia.ThemeFriendViewModelKeyDeps;
import app.bravatia.UserRoomViewModelBindsDeps;
import app.bravatia.UserRoomViewModelKeyDeps;
import app.bravatia.BgmViewModelBindsDeps;
import app.bravatia.BgmViewModelKeyDeps;
import app.bravatia.HomeViewModelBindsDeps;
import app.bravatia.HomeViewModelKeyDeps;
import app.bravatia.MainSettingFragmentViewModelBindsDeps;
import app.bravatia.MainSettingFragmentViewModelKeyDeps;
import app.bravatia.MainStandbyFragmentViewModelBindsDeps;
import app.bravatia.MainStandbyFragmentViewModelKeyDeps;
import app.bravatia.MainViewModelBindsDeps;
import app.bravatia.MainViewModelKeyDeps;
import app.bravatia.MiniGameJrBalrogViewModelBindsDeps;
import app.bravatia.MiniGameJrBalrogViewModelKeyDeps;
import app.bravatia.MiniGamePapulatusViewModelBindsDeps;
import app.bravatia.MiniGamePapulatusViewModelKeyDeps;
import app.bravatia.MiniGameViewModelBindsDeps;
import app.bravatia.MiniGameViewModelKeyDeps;
import app.bravatia.TutorialAvartaViewModelBindsDeps;
import app.bravatia.TutorialAvartaViewModelKeyDeps;
import app.bravatia.TutorialViewModelBindsDeps;
import app.bravatia.TutorialViewModelKeyDeps;
import app.bravatia.BootWidgetUpdateWorkerHiltDeps;
import app.bravatia.FriendWidgetUpdateWorkerHiltDeps;
import app.bravatia.MyWidgetUpdateWorkerDeps;
import app.bravatia.SendWidgetExtraWorkerDeps;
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
    EditBGMLibratyDialogBravaTia.class,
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
    Type4FragmentBravaTia.class,
    Type5FragmentBravaTia.class,
    Type6FragmentBravaTia.class,
    Type7FragmentBravaTia.class,
    Type8FragmentBravaTia.class,
    TypeFragmentBravaTia.class,
    TutorialAlarmFragmentBravaTia.class,
    TutorialAvatarFragmentBravaTia.class,
    TutorialCompleteFragmentBravaTia.class,
    TutorialNickNameFragmentBravaTia.class,
    TutorialOpenPassFragmentBravaTia.class,
    TutorialPermissionFragmentBravaTia.class,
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
