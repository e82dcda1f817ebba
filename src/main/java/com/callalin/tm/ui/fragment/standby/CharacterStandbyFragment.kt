/*
 * Shows a standby character widget in one of two layouts, chosen once in onCreateView from
 * serialized arguments built by one of the two getFragment factories. If the item has no image or
 * background URLs, a default layout is inflated. Otherwise a widget layout is inflated, and its
 * mycharacterRl view gets lifecycle calls and one layout call. Friend items and default UIs are
 * laid out once in onViewCreated, while own-widget items re-run setLayout on every
 * viewModel.refresh emission, choosing among own, matched, item box and ad NPC layouts from
 * viewModel state. onCreateView must run before setLayout, because it sets the flags and the
 * binding that setLayout reads.
 */
package com.callalin.tm.ui.fragment.standby

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.callalin.core_ktx.core.extensions.base64EncodeStr
import com.callalin.tm.data.manager.LocaleManager
import com.callalin.tm.data.mapper.convertToMyWidget
import com.callalin.tm.data.model.friend.Friend
import com.callalin.tm.data.model.widget.ADNpc
import com.callalin.tm.data.model.widget.MyWidget
import com.callalin.tm.data.type.LocaleType
import com.callalin.tm.databinding.FragmentStanbyCharacterDefaultBinding
import com.callalin.tm.databinding.FragmentStanbyCharacterWidgetBinding
import com.callalin.tm.util.CheckScheme
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class CharacterStandbyFragment : Hilt_CharacterStandbyFragment() {
    /**
     * Set from arguments in onCreateView; true only for fragments built by the Friend factory.
     */
    private var isFriend = false

    /**
     * These defaults stay until onCreateView replaces the one matching isFriend; the other keeps
     * its empty default.
     */
    var myWidget: MyWidget = MyWidget()
    var friend: Friend = Friend()
    /**
     * Stays empty unless the Friend factory supplied a slot name; it is only forwarded to
     * setFriendLayout.
     */
    private var slotName: String = ""
    /**
     * Only one of binding and defaultbinding is ever initialized, chosen by isDefaultUI, so code
     * touching binding must check isInitialized or run only when isDefaultUI is false.
     */
    private lateinit var binding: FragmentStanbyCharacterWidgetBinding
    private var isDefaultUI: Boolean = false
    private lateinit var defaultbinding: FragmentStanbyCharacterDefaultBinding

    @Inject
    lateinit var localeManager: LocaleManager

    companion object {
        private const val IS_FRIEND = "IS_FRIEND"
        private const val KEY_SLOTNAME = "KEY_SLOTNAME"
        private const val KEY_ITEM = "KEY_ITEM"

        /**
         * Slot name values a caller can pass to the Friend factory; this class never compares
         * against them.
         */
        val SLOT_NAME_FRIEND_0 = "friendSlot0"
        val SLOT_NAME_FRIEND_1 = "friendSlot1"
        val SLOT_NAME_FRIEND_2 = "friendSlot2"
        val SLOT_NAME_FRIEND_3 = "friendSlot3"
        fun getFragment(item: Friend, slotName: String): CharacterStandbyFragment {
            return CharacterStandbyFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(IS_FRIEND, true)
                    putString(KEY_SLOTNAME, slotName)
                    putSerializable(KEY_ITEM, item)
                }
            }
        }

        /**
         * This factory stores no slot name, so slotName stays empty for own widgets.
         */
        fun getFragment(item: MyWidget): CharacterStandbyFragment {
            return CharacterStandbyFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(IS_FRIEND, false)
                    putSerializable(KEY_ITEM, item)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // With no arguments both flags stay false, so the widget layout is inflated over the
        // default empty MyWidget.
        arguments?.let { bundle ->
            isFriend = bundle.getBoolean(IS_FRIEND)
            slotName = bundle.getString(KEY_SLOTNAME, "")
            if (isFriend) {
                // From API 33 the typed getSerializable is used; older releases use the untyped
                // call and a cast.
                friend = if (Build.VERSION.SDK_INT >= 33) {
                    bundle.getSerializable(KEY_ITEM, Friend::class.java)!!
                } else {
                    bundle.getSerializable(KEY_ITEM) as Friend
                }
                // A friend gets the default layout only when all three URLs are null or empty; for
                // example, a friend with just a chat bubble URL gets the widget layout.
                isDefaultUI = friend.imageUrl.isNullOrEmpty() &&
                        friend.friendWidgetChatBubbleUrl.isNullOrEmpty() &&
                        friend.friendWidgetBackgroundUrl.isNullOrEmpty()
            } else {
                myWidget = if (Build.VERSION.SDK_INT >= 33) {
                    bundle.getSerializable(KEY_ITEM, MyWidget::class.java)!!
                } else {
                    bundle.getSerializable(KEY_ITEM) as MyWidget
                }
                // For own widgets only two URLs decide: both null or empty selects the default
                // layout.
                isDefaultUI =
                    myWidget.characterImageUrl.isNullOrEmpty() && myWidget.backgroundUrl.isNullOrEmpty()
            }
        }

        // The inflated root is not attached to container; returning it makes it the fragment's
        // view.
        return if (isDefaultUI) {
            defaultbinding = FragmentStanbyCharacterDefaultBinding.inflate(inflater)
            defaultbinding.root
        } else {
            binding = FragmentStanbyCharacterWidgetBinding.inflate(inflater)
            binding.root
        }
    }

    override fun onResume() {
        super.onResume()
        // In the default UI binding is never set, so the widget view's resume and stop calls are
        // skipped.
        if (this::binding.isInitialized) {
            binding.mycharacterRl.onResume()
        }
    }

    override fun onStop() {
        super.onStop()
        if (this::binding.isInitialized) {
            binding.mycharacterRl.onStop()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Friend and default layouts depend only on arguments, so they are set once; own-widget
        // layouts depend on viewModel state and are rebuilt on each refresh emission, observed
        // through viewLifecycleOwner so observation ends with the view.
        when (isFriend || isDefaultUI) {
            true -> {
                setLayout()
            }

            else -> {
                viewModel.refresh.observe(viewLifecycleOwner) {
                    setLayout()
                }
            }
        }
    }

    private fun setLayout() {
        if (isDefaultUI) {
            defaultbinding.layout.bgIv.clipToOutline = true
        } else {
            when {
                isFriend -> {
                    setFriendLayout()
                }

                else -> {
                    // Clears the click handler from an earlier refresh, so an event click does not
                    // survive a switch back to a plain layout.
                    binding.mycharacterRl.setOnClickListener(null)
                    binding.mycharacterRl.isClickable = false
                    val matchWidget = viewModel.matchWidget
                    // Precedence: matching off shows the own layout; matching on with a matched
                    // widget shows it; otherwise an item box, then an ad NPC, then the own layout.
                    if (viewModel.matchingOnOff.not()) {
                        setMyLayout()

                    } else if (matchWidget != null) {
                        setMatchedLayout(matchWidget)

                    } else {
                        val myWidgetUserEvent = viewModel.myWidgetUserEvent
                        var isEventShown = false
                        if (myWidgetUserEvent?.itemBox != null) {
                            setItemLayout(myWidgetUserEvent.itemBox!!.remainSecs)
                            isEventShown = true

                        } else if (myWidgetUserEvent?.adNpc != null) {
                            val adNpc = myWidgetUserEvent.adNpc!!

                            // The ad NPC shows only if its flag for the current locale equals 1
                            // and the NPC exists; for example, in Japan with jp = 0 the own layout
                            // is shown instead. A null locale uses the en flag.
                            if (
                                when (localeManager.getLocale()) {
                                    LocaleType.Korea -> adNpc.kr == 1L
                                    LocaleType.UnitedStatesOfAmerica -> adNpc.en == 1L
                                    LocaleType.Japan -> adNpc.jp == 1L
                                    LocaleType.China -> adNpc.hans == 1L
                                    LocaleType.Taiwan -> adNpc.hant == 1L
                                    null -> adNpc.en == 1L
                                } && viewModel.isExistenceNPC(adNpc.npcId)
                            ) {
                                setAdNPCLayout(adNpc)
                                isEventShown = true
                            } else {
                                setMyLayout()
                            }

                        } else {
                            setMyLayout()
                        }
                        // Only a shown item box or ad NPC event makes the widget clickable; it then skips the close-button listener
                        if (isEventShown) {
                            binding.mycharacterRl.bringToFront()
                            // The click handler reads myWidgetUserEvent again when tapped, not the
                            // value seen while laying out.
                            binding.mycharacterRl.setOnClickListener {
                                val schemeUri =
                                    if (viewModel.myWidgetUserEvent?.itemBox != null) {
                                        CheckScheme().makeSchemeUri("giftItem", "")
                                    } else {
                                        // The NPC link, or an empty string when it is absent, is
                                        // base64 encoded into the url parameter.
                                        CheckScheme().makeSchemeUri(
                                            "npcMoveWebview",
                                            "url=" + (
                                                viewModel.myWidgetUserEvent?.adNpc?.link ?: ""
                                            ).base64EncodeStr(0)
                                        )
                                    }
                                // After starting the scheme intent the host activity is finished;
                                // nothing happens if the fragment has no activity.
                                activity?.let {
                                    val intent = CheckScheme().getIntent(it, schemeUri, false)
                                    startActivity(intent)
                                    it.finish()
                                }
                            }
                            return
                        }
                    }
                }
            }
        }
        // Reached for default, friend and non-event own layouts; the widget layout puts the
        // listener on clickV, the default layout on its root.
        if (isDefaultUI.not()) {
            binding.clickV.setOnClickListener {
                viewModel.clickShowCloseBtn()
            }
        } else {
            defaultbinding.root.setOnClickListener {
                viewModel.clickShowCloseBtn()
            }
        }
    }

    /**
     * endTime is the item box's remainSecs; the callback opens the gift item scheme and finishes
     * the activity.
     */
    private fun setItemLayout(endTime: Long) {
        // The own, matched, item and ad NPC helpers do nothing while the fragment is not attached
        // to an activity.
        if (activity != null) {
            binding.mycharacterRl.visibility = View.VISIBLE
            binding.mycharacterRl.setItemLayout(myWidget, endTime, {
                activity?.let {
                    val schemeUri = CheckScheme().makeSchemeUri("giftItem", "")
                    val intent = CheckScheme().getIntent(it, schemeUri, false)
                    startActivity(intent)
                    it.finish()
                }
            })
        }
    }

    /**
     * Unlike the other layout helpers, this one does not check for an attached activity.
     */
    private fun setFriendLayout() {
        friend?.let {
            binding.mycharacterRl.visibility = View.VISIBLE
            binding.mycharacterRl.setFriendLayout(it, slotName, localeManager)
        }
    }

    private fun setMyLayout() {
        if (activity != null) {
            binding.mycharacterRl.visibility = View.VISIBLE
            binding.mycharacterRl.setMyLayout(myWidget)
        }
    }

    private fun setMatchedLayout(matchedWidget: MyWidget) {
        if (activity != null) {
            binding.mycharacterRl.visibility = View.VISIBLE
            // Passes the user's own widget together with the matched widget.
            binding.mycharacterRl.setMatchedLayout(myWidget, matchedWidget)
        }
    }

    private fun setAdNPCLayout(npc: ADNpc) {
        if (activity != null) {
            binding.mycharacterRl.visibility = View.VISIBLE
            // The NPC is converted into a MyWidget with the image URL viewModel returns for its
            // npcId and its desc, then passed along with the user's own widget.
            binding.mycharacterRl.setAdNPCLayout(
                myWidget, npc.convertToMyWidget(
                    viewModel.getNPCImageUrl(npc.npcId),
                    npc.desc
                )
            )
        }
    }
}
