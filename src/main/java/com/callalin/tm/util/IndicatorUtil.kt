/*
 * Adds tabSize new tabs to the TabLayout and tags each tab view with its zero-based index. Every
 * tab's clicks go to the one listener, which can read the tag to tell tabs apart.
 */
package com.callalin.tm.util

import android.view.View
import com.google.android.material.tabs.TabLayout

object IndicatorUtil {
    fun getTabs(tabLayout: TabLayout, tabSize : Int, onClickListener: View.OnClickListener): MutableList<TabLayout.Tab> {
        val tabList = mutableListOf<TabLayout.Tab>()

        for (i in 0 until tabSize) {
            val tab = tabLayout.newTab()
            tabList.add(tab)
            tabLayout.addTab(tab)
            tab.view.tag = i
            tab.view.setOnClickListener{
                onClickListener.onClick(it)
            }
        }

        return tabList
    }
}
