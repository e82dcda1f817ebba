/*
 * Pages through widgetInfos without end, as a practically unbounded item count is folded back onto
 * the list by taking the position modulo its size. The first eight list slots always map to fixed
 * fragment classes, whatever those items hold. Later slots are built from the item's friend or
 * myWidget data. widgetInfos must not be empty, since position % 0 throws ArithmeticException.
 */
package com.callalin.tm.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.callalin.tm.data.model.StandByItem
import com.callalin.tm.ui.fragment.standby.CharacterStandbyFragment
import com.callalin.tm.ui.fragment.standby.Type0Fragment
import com.callalin.tm.ui.fragment.standby.Type2Fragment
import com.callalin.tm.ui.fragment.standby.Type3Fragment
import com.callalin.tm.ui.fragment.standby.Type4Fragment
import com.callalin.tm.ui.fragment.standby.Type5Fragment
import com.callalin.tm.ui.fragment.standby.Type6Fragment
import com.callalin.tm.ui.fragment.standby.Type7Fragment
import com.callalin.tm.ui.fragment.standby.Type8Fragment

class StandByAdapter(
    fragmentActivity: FragmentActivity,
    private val widgetInfos: MutableList<StandByItem>
) : FragmentStateAdapter(fragmentActivity) {

    override fun getItemCount(): Int = Int.MAX_VALUE

    override fun createFragment(position: Int): Fragment {
        // For example, with 10 items, position 23 gives realPosition 3 and a Type4Fragment, and
        // position 28 gives 8, which goes to the else branch.
        return when(val realPosition = position % widgetInfos.size) {
            0 -> Type0Fragment()
            1 -> Type2Fragment()
            2 -> Type3Fragment()
            3 -> Type4Fragment()
            4 -> Type5Fragment()
            5 -> Type6Fragment()
            6 -> Type7Fragment()
            7 -> Type8Fragment()
            else -> {
                // A friend takes precedence and is passed with its friendSlotName, myWidget is
                // used next, and Type0Fragment is used when neither is set.
                widgetInfos[realPosition].friend?.let { friend ->
                    CharacterStandbyFragment.getFragment(friend, widgetInfos[realPosition].friendSlotName)
                } ?: widgetInfos[realPosition].myWidget?.let { myWidget ->
                    CharacterStandbyFragment.getFragment(myWidget)
                } ?: Type0Fragment()
            }
        }
    }
}
