package com.callalin.tm.data.internet.module

import dagger.Module
import dagger.Provides

import com.callalin.tm.data.internet.api.AvatarApi
import com.callalin.tm.data.internet.api.ChallengeApi
import com.callalin.tm.data.internet.api.CharacterApi
import com.callalin.tm.data.internet.api.CheatApi
import com.callalin.tm.data.internet.api.CommentApi
import com.callalin.tm.data.internet.api.ContentApi
import com.callalin.tm.data.internet.api.FileDownloadApi
import com.callalin.tm.data.internet.api.FriendApi
import com.callalin.tm.data.internet.api.FriendBlockApi
import com.callalin.tm.data.internet.api.HomeApi
import com.callalin.tm.data.internet.api.InventoryApi
import com.callalin.tm.data.internet.api.LikeApi
import com.callalin.tm.data.internet.api.LoginApi
import com.callalin.tm.data.internet.api.MapleAvatarSdkApi
import com.callalin.tm.data.internet.api.NxLogApi
import com.callalin.tm.data.internet.api.RoomApi
import com.callalin.tm.data.internet.api.TMNxLogApi
import com.callalin.tm.data.internet.api.TextApi
import com.callalin.tm.data.internet.api.TimeLogApi
import com.callalin.tm.data.internet.api.ToDoApi
import com.callalin.tm.data.internet.api.UserConfApi
import com.callalin.tm.data.internet.api.UserSearchApi
import com.callalin.tm.data.internet.api.WidgetApi

import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import retrofit2.Retrofit

/**
 * Every provider here is unscoped, so Dagger calls retrofit.create again for each injection site.
 * The qualifier on each parameter decides which base URL and client the interface's relative paths
 * use.
 */
@Module
@InstallIn(SingletonComponent::class)
object ApiModule {
    /**
     * Uses the download Retrofit, whose base URL comes from MapperUtil.getImageBaseUrl(), not the
     * default one.
     */
    @Provides
    fun download(
        @DownloadRetrofit retrofit: Retrofit
    ): FileDownloadApi =
        retrofit.create(FileDownloadApi::class.java)

    /**
     * provideAvatarApi
     * @param retrofit Retrofit
     * @return AvatarApi
     */
    @Provides
    fun provideAvatarApi(
        @DefaultRetrofit retrofit: Retrofit
    ): AvatarApi =
        retrofit.create(AvatarApi::class.java)

    /**
     * provideChallengeApi
     * @param retrofit Retrofit
     * @return ChallengeApi
     */
    @Provides
    fun provideChallengeApi(
        @DefaultRetrofit retrofit: Retrofit
    ): ChallengeApi =
        retrofit.create(ChallengeApi::class.java)

    /**
     * provideCharacterApi
     * @param retrofit Retrofit
     * @return CharacterApi
     */
    @Provides
    fun provideCharacterApi(
        @DefaultRetrofit retrofit: Retrofit
    ): CharacterApi =
        retrofit.create(CharacterApi::class.java)

    /**
     * cheatApi
     * @param retrofit Retrofit
     * @return CheatApi
     */
    @Provides
    fun provideCheatApi(
        @DefaultRetrofit retrofit: Retrofit
    ): CheatApi =
        retrofit.create(CheatApi::class.java)

    /**
     * CommentApi
     * @param retrofit Retrofit
     * @return CommentApi
     */
    @Provides
    fun provideCommentApi(
        @DefaultRetrofit retrofit: Retrofit
    ): CommentApi =
        retrofit.create(CommentApi::class.java)

    /**
     * ContentApi
     * @param retrofit Retrofit
     * @return ContentApi
     */
    @Provides
    fun provideContentApi(
        @DefaultRetrofit retrofit: Retrofit
    ): ContentApi =
        retrofit.create(ContentApi::class.java)

    /**
     * TMNxLogApi
     * @param retrofit Retrofit
     * @return TMNxLogApi
     */
    @Provides
    fun provideDynamiclinkApi(
        @DefaultRetrofit retrofit: Retrofit
    ): TMNxLogApi =
        retrofit.create(TMNxLogApi::class.java)

    /**
     * FriendApi
     * @param retrofit Retrofit
     * @return FriendApi
     */
    @Provides
    fun provideFriendApi(
        @DefaultRetrofit retrofit: Retrofit
    ): FriendApi =
        retrofit.create(FriendApi::class.java)

    /**
     * FriendBlockApi
     * @param retrofit Retrofit
     * @return FriendBlockApi
     */
    @Provides
    fun provideFriendBlockApi(
        @DefaultRetrofit retrofit: Retrofit
    ): FriendBlockApi =
        retrofit.create(FriendBlockApi::class.java)

    /**
     * homeApi
     * @param retrofit Retrofit
     * @return HomeApi
     */
    @Provides
    fun provideHomeApi(
        @DefaultRetrofit retrofit: Retrofit
    ): HomeApi =
        retrofit.create(HomeApi::class.java)

    /**
     * inventoryApi
     * @param retrofit Retrofit
     * @return InventoryApi
     */
    @Provides
    fun provideInventoryApi(
        @DefaultRetrofit retrofit: Retrofit
    ): InventoryApi =
        retrofit.create(InventoryApi::class.java)

    /**
     * provideLikeApi
     * @param retrofit Retrofit
     * @return LikeApi
     */
    @Provides
    fun provideLikeApi(
        @DefaultRetrofit retrofit: Retrofit
    ): LikeApi =
        retrofit.create(LikeApi::class.java)


    /**
     * maple avatar sdk api
     * @param retrofit Retrofit
     * @return MapleAvatarSdkApi
     */
    @Provides
    fun provideMapleAvatarSdkApi(
        @AvatarRetrofit retrofit: Retrofit
    ): MapleAvatarSdkApi =
        retrofit.create(MapleAvatarSdkApi::class.java)

    /**
     * nxLogApi
     * @param retrofit Retrofit
     * @return NxLogApi
     */
    @Provides
    fun provideNxLogApi(
        @NxLogRetrofit retrofit: Retrofit
    ): NxLogApi =
        retrofit.create(NxLogApi::class.java)

    /**
     * RoomApi
     * @param retrofit Retrofit
     * @return RoomApi
     */
    @Provides
    fun provideRoomApi(
        @DefaultRetrofit retrofit: Retrofit
    ): RoomApi =
        retrofit.create(RoomApi::class.java)

    /**
     * textApi
     * @param retrofit Retrofit
     * @return TextApi
     */
    @Provides
    fun provideTextCheckApi(
        @DefaultRetrofit retrofit: Retrofit
    ): TextApi =
        retrofit.create(TextApi::class.java)

    /**
     * timeLogApi
     * @param retrofit Retrofit
     * @return TimeLogApi
     */
    @Provides
    fun provideTimeLogApi(
        @DefaultRetrofit retrofit: Retrofit
    ): TimeLogApi =
        retrofit.create(TimeLogApi::class.java)

    /**
     * toDoApi
     * @param retrofit Retrofit
     * @return ToDoApi
     */
    @Provides
    fun provideToDoApi(
        @DefaultRetrofit retrofit: Retrofit
    ): ToDoApi =
        retrofit.create(ToDoApi::class.java)

    /**
     * userApi
     * @param retrofit Retrofit
     * @return LoginApi
     */
    @Provides
    fun provideUserApi(
        @DefaultRetrofit retrofit: Retrofit
    ): LoginApi =
        retrofit.create(LoginApi::class.java)

    /**
     * UserConfApi
     * @param retrofit Retrofit
     * @return UserConfApi
     */
    @Provides
    fun provideUserConfApi(
        @DefaultRetrofit retrofit: Retrofit
    ): UserConfApi =
        retrofit.create(UserConfApi::class.java)

    /**
     * UserSearchApi
     * @param retrofit Retrofit
     * @return UserSearchApi
     */
    @Provides
    fun provideUserSearchApi(
        @DefaultRetrofit retrofit: Retrofit
    ): UserSearchApi =
        retrofit.create(UserSearchApi::class.java)

    /**
     * WidgetApi
     * @param retrofit Retrofit
     * @return WidgetApi
     */
    @Provides
    fun provideWidgetApi(
        @DefaultRetrofit retrofit: Retrofit
    ): WidgetApi =
        retrofit.create(WidgetApi::class.java)

}
