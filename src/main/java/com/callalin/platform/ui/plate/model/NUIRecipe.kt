/*
 * Defines a closed family of recipe values, each holding a display title, a drawable icon fixed by
 * its variant, and a code string, plus extra fields for the variants that need them. The
 * companion's createWithMeta turns a type string, a title and a metadata map into one variant by
 * testing the type against the constants' type values in a fixed order. Richer variants are handed
 * to separate factory objects, and unmatched types fall back to NotImplemented. Every variant
 * built there receives the type string as its code, so code echoes the matched type.
 */
package com.callalin.platform.ui.plate.model

import com.callalin.core_ktx.core.utils.NXPJsonUtil

import androidx.annotation.DrawableRes
import com.callalin.platform.ui.R
import com.callalin.platform.ui.plate.model.NUIRecipeConstants.*
import java.util.UUID

/**
 * The icon is not open, so each subclass fixes it through this constructor, while title and code
 * are overridden as data-class properties so that they take part in equals, hashCode and toString.
 */
sealed class NUIRecipe(open val title: String, @DrawableRes val icon: Int, open val code: String) {
    /**
     * Declared in the body rather than the constructor, so it is left out of every subclass's
     * equals and hashCode. Two recipes with equal fields still get different ids, and copy() calls
     * the constructor again, so a copy also gets a fresh UUID.
     */
    val id: UUID = UUID.randomUUID()

    data class Account(override val title: String, override val code: String) :
            NUIRecipe(title, R.drawable.ic_baseplate_account, code)

    /**
     * Unlike the other variants, the metadata here is kept as string-to-string pairs rather than
     * being serialized to JSON.
     */
    data class Community(
            override val title: String,
            val meta: Map<String, String>,
            override val code: String
    ) : NUIRecipe(title, R.drawable.ic_baseplate_community, code)

    data class BatchNotice(override val title: String, override val code: String) :
            NUIRecipe(title, R.drawable.ic_baseplate_batch_notice, code)

    data class CustomerCenter(override val title: String, override val code: String) :
            NUIRecipe(title, R.drawable.ic_baseplate_support, code)

    data class Faq(override val title: String, override val code: String) :
            NUIRecipe(title, R.drawable.ic_baseplate_faq, code)

    data class GameDataBackUp(override val title: String, override val code: String) :
            NUIRecipe(title, R.drawable.ic_baseplate_backup, code)

    data class GameDataRestore(override val title: String, override val code: String) :
            NUIRecipe(title, R.drawable.ic_baseplate_restore, code)

    /**
     * The icon is derived from the rating when the object is built; for example, GameRating.Y15
     * selects ic_baseplate_rating_15.
     */
    data class GameInfo(
            override val title: String,
            val jsonString: String,
            val rating: GameRating,
            override val code: String
    ) : NUIRecipe(
            title,
            when (rating) {
                // This when is exhaustive over GameRating with no else branch, so adding a rating
                // value stops compilation until a branch is added here.
                GameRating.ALL -> R.drawable.ic_baseplate_rating_all
                GameRating.Y12 -> R.drawable.ic_baseplate_rating_12
                GameRating.Y15 -> R.drawable.ic_baseplate_rating_15
                GameRating.JUVENILES -> R.drawable.ic_baseplate_rating_juveniles
                GameRating.TEST -> R.drawable.ic_baseplate_rating_test
            },
            code
    )

    data class KakaoAccount(override val title: String, override val code: String) :
            NUIRecipe(title, R.drawable.ic_baseplate_kakao, code)

    data class Meta(override val title: String, val jsonString: String, override val code: String) :
            NUIRecipe(title, R.drawable.ic_baseplate_meta, code)

    data class NexonOpenAPIPolicy(
            override val title: String,
            val openApiLabel: String,
            override val code: String
    ) : NUIRecipe(title, R.drawable.ic_baseplate_api, code)

    data class NexonCustomerCenter(override val title: String, override val code: String) :
            NUIRecipe(title, R.drawable.ic_baseplate_support, code)

    data class Notice(override val title: String, override val code: String) :
            NUIRecipe(title, R.drawable.ic_baseplate_notice, code)

    data class Probability(override val title: String, override val code: String) :
            NUIRecipe(title, R.drawable.ic_baseplate_probability, code)

    data class PushSetting(
            override val title: String,
            val pushLabel: String,
            val smsLabel: String,
            val nightPushLabel: String,
            val emailLabel: String,
            override val code: String
    ) : NUIRecipe(title, R.drawable.ic_baseplate_push, code)

    data class Terms(override val title: String, override val code: String) :
            NUIRecipe(title, R.drawable.ic_baseplate_terms, code)

    data class Today(override val title: String, override val code: String) :
            NUIRecipe(title, R.drawable.ic_baseplate_today, code)

    /**
     * Url, UrlBypass and UrlExternal repeat the same type-to-icon table, so an icon change has to
     * be made in all three to keep them consistent; for example, UrlIconType.PAYMENT selects
     * ic_baseplate_payment in each.
     */
    data class Url(
            override val title: String,
            val url: String,
            val type: UrlIconType,
            override val code: String
    ) : NUIRecipe(
            title,
            when (type) {
                UrlIconType.LINK -> R.drawable.ic_baseplate_link
                UrlIconType.SUGGESTION -> R.drawable.ic_baseplate_suggestion
                UrlIconType.BALANCE -> R.drawable.ic_baseplate_balance
                UrlIconType.ERROR_REPORT -> R.drawable.ic_baseplate_error_report
                UrlIconType.PAYMENT -> R.drawable.ic_baseplate_payment
                UrlIconType.COMPANY -> R.drawable.ic_baseplate_company
                UrlIconType.GUIDE -> R.drawable.ic_baseplate_guide
            },
            code
    )

    data class UrlBypass(
        override val title: String,
        val url: String,
        val type: UrlIconType,
        override val code: String
    ) : NUIRecipe(
        title,
        when (type) {
            UrlIconType.LINK -> R.drawable.ic_baseplate_link
            UrlIconType.SUGGESTION -> R.drawable.ic_baseplate_suggestion
            UrlIconType.BALANCE -> R.drawable.ic_baseplate_balance
            UrlIconType.ERROR_REPORT -> R.drawable.ic_baseplate_error_report
            UrlIconType.PAYMENT -> R.drawable.ic_baseplate_payment
            UrlIconType.COMPANY -> R.drawable.ic_baseplate_company
            UrlIconType.GUIDE -> R.drawable.ic_baseplate_guide
        },
        code
    )

    data class UrlExternal(
            override val title: String,
            val url: String,
            val type: UrlIconType,
            override val code: String
    ) : NUIRecipe(
            title,
            when (type) {
                UrlIconType.LINK -> R.drawable.ic_baseplate_link
                UrlIconType.SUGGESTION -> R.drawable.ic_baseplate_suggestion
                UrlIconType.BALANCE -> R.drawable.ic_baseplate_balance
                UrlIconType.ERROR_REPORT -> R.drawable.ic_baseplate_error_report
                UrlIconType.PAYMENT -> R.drawable.ic_baseplate_payment
                UrlIconType.COMPANY -> R.drawable.ic_baseplate_company
                UrlIconType.GUIDE -> R.drawable.ic_baseplate_guide
            },
            code
    )

    data class UserConsentList(
            override val title: String,
            val jsonString: String,
            override val code: String
    ) : NUIRecipe(title, R.drawable.ic_baseplate_user_consent, code)

    /**
     * Both deletion variants use the same icon, so they differ only by class and code.
     */
    data class KRPCAccountDeletion(override val title: String, override val code: String) : 
            NUIRecipe(title, R.drawable.ic_baseplate_nexon_unregister, code)

    data class GlobalAccountDeletion(override val title: String, override val code: String) : 
            NUIRecipe(title, R.drawable.ic_baseplate_nexon_unregister, code)

    /**
     * Fallback for any type string that matches no constant; it reuses the meta icon.
     */
    data class NotImplemented(override val title: String, override val code: String) :
            NUIRecipe(title, R.drawable.ic_baseplate_meta, code)

    companion object {
        // The first matching branch wins, so if two constants ever shared a type string, the
        // earlier variant would be built. An unknown type such as one absent from the constants
        // yields NotImplemented(title, type) instead of throwing. The simple variants ignore meta
        // entirely.
        internal fun createWithMeta(
            type: String, title: String, meta: Map<String, Any>
        ): NUIRecipe {
            return when {
                type == BATCH_NOTICE.type -> BatchNotice(title, type)
                type == NOTICE.type -> Notice(title, type)
                type == FAQ.type -> Faq(title, type)
                type == TERMS.type -> Terms(title, type)
                type == ACCOUNT.type -> Account(title, type)
                type == CUSTOMER_CENTER.type -> CustomerCenter(title, type)
                type == NEXON_CUSTOMER_CENTER.type -> NexonCustomerCenter(title, type)
                // Variants that need fields parsed from meta are delegated to factories, which
                // receive the type to use as the code.
                type == GAME_INFO.type -> GameInfoFactory.create(title, meta, type)
                // The three URL types share one factory, which is passed type twice: as its first
                // argument and as the code.
                type == URL.type ||
                    type == URL_EXTERNAL.type ||
                    type == URL_BYPASS_AUTH.type -> UrlRecipeFactory.create(type, title, meta, type)
                type == DATA_BACKUP.type -> GameDataBackUp(title, type)
                type == DATA_RESTORE.type -> GameDataRestore(title, type)
                // The whole metadata map is serialized into the JSON string, and a null result
                // from the serializer becomes an empty string rather than a failure.
                type == META.type -> Meta(title, NXPJsonUtil.toJsonString(meta).orEmpty(), type)
                type == PUSH_SETTING.type -> PushSettingFactory.create(title, meta, type)
                type == TODAY.type -> Today(title, type)
                type == PROBABILITY.type -> Probability(title, type)
                type == COMMUNITY.type -> CommunityFactory.create(title, meta, type)
                type == KRPC_ACCOUNT_DELETION.type -> KRPCAccountDeletion(title, type)
                type == GLOBAL_ACCOUNT_DELETION.type -> GlobalAccountDeletion(title, type)
                type == KAKAO_ACCOUNT.type -> KakaoAccount(title, type)
                type == USER_CONSENT_LIST.type -> UserConsentListFactory.create(title, meta, type)
                type == NEXON_OPEN_API_POLICY.type -> NexonOpenApiFactory.create(title, meta, type)
                else -> NotImplemented(title, type)
            }
        }
    }

    /**
     * Both the URL-variant icon tables switch over every value of this enum, so adding a value
     * needs a branch in all three.
     */
    enum class UrlIconType {
        LINK,
        SUGGESTION,
        BALANCE,
        ERROR_REPORT,
        PAYMENT,
        COMPANY,
        GUIDE
    }

    /**
     * The GameInfo constructor switches over every value, so a new rating needs a matching icon
     * there.
     */
    enum class GameRating {
        ALL,
        Y12,
        Y15,
        JUVENILES,
        TEST
    }
}
