/*
 * Maps the three interface styles to integer codes and converts each one to and from the
 * platform's NUIUserInterfaceStyle, one case to one case.
 */
package kr.co.callalin.npaccount.util

import com.callalin.core_ktx.core.utils.ExcludeFromDocs
import com.callalin.platform.ui.util.NUIUserInterfaceStyle

public enum class NPUserInterfaceStyle {

    SYSTEM,

    LIGHT,

    DARK, ;

    /**
     * Int로 변환하여 반환
     */
    fun toInt() = when (this) {
        // Codes follow declaration order, so SYSTEM gives 0, LIGHT 1 and DARK 2.
        SYSTEM -> 0
        LIGHT -> 1
        DARK -> 2
    }

    @ExcludeFromDocs
    fun toNUIUserInterfaceStyle(): NUIUserInterfaceStyle {
        return when (this) {
            SYSTEM -> NUIUserInterfaceStyle.SYSTEM
            LIGHT -> NUIUserInterfaceStyle.LIGHT
            DARK -> NUIUserInterfaceStyle.DARK
        }
    }


    companion object Convert {

        /**
         * JvmStatic lets Java call this overload directly on the enum type, beside the built-in
         * valueOf(String).
         */
        @JvmStatic
        fun valueOf(nuiUIStyle: NUIUserInterfaceStyle): NPUserInterfaceStyle {
            return when (nuiUIStyle) {
                NUIUserInterfaceStyle.SYSTEM -> SYSTEM
                NUIUserInterfaceStyle.LIGHT -> LIGHT
                NUIUserInterfaceStyle.DARK -> DARK
            }
        }

    }
}
