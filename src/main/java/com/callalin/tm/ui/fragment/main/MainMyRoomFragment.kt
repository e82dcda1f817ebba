/*
 * Shows the signed-in user's own room on the main screen. The screen holds a header with theme
 * nick, public id, today's like count and emoji reactions, a character view that switches between
 * several layouts, and a horizontal list of friend widgets. State comes from the activity-scoped
 * FriendWidgetViewModel. onViewCreated wires the click listeners and subscribes to its LiveData
 * and flows, and each myWidgetRoomContainer emission goes through setMyWidget. setMyWidget fills
 * the header and then lets setMyRoomWidget choose the character layout. Many buttons and dismiss
 * listeners finish by calling getMyWidgetRoom, so a fresh container comes back along the same
 * path. The small Function classes are callbacks handed to dialogs, menus and observers, and each
 * holds a fragment reference to reach its viewModel, binding or host activity.
 */
package com.callalin.tm.ui.fragment.main

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.OptIn
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.media3.common.util.UnstableApi
import androidx.recyclerview.widget.LinearLayoutManager
import com.callalin.tm.R
import com.callalin.tm.data.internet.module.ServerUrl
import com.callalin.tm.data.manager.LocaleManager
import com.callalin.tm.data.manager.NxLogManager
import com.callalin.tm.data.mapper.convertMatchedToMyWidget
import com.callalin.tm.data.mapper.convertToMyWidget
import com.callalin.tm.data.model.friend.Friend
import com.callalin.tm.data.model.toJson
import com.callalin.tm.data.model.widget.CodiPreViewData
import com.callalin.tm.data.model.widget.MyWidget
import com.callalin.tm.data.model.widget.MyWidgetRoomContainer
import com.callalin.tm.data.model.widget.OwnerBrief
import com.callalin.tm.data.model.widget.WidgetCodiData
import com.callalin.tm.data.model.widget.WidgetData
import com.callalin.tm.data.type.LocaleType
import com.callalin.tm.databinding.FragmentMainMyRoomBinding
import com.callalin.tm.tempReviewWebCodiUrl
import com.callalin.tm.ui.activity.MainActivity
import com.callalin.tm.ui.activity.UserRoomActivity
import com.callalin.tm.ui.activity.friend.FriendsForWidgetActivity
import com.callalin.tm.ui.adapter.decoration.FriendCharacterWidgetLinearHorizontalItemDecoration
import com.callalin.tm.ui.adapter.friend.FriendCharacterWidgetAdapter
import com.callalin.tm.ui.custom.InAppWidgetLayout.WidgetBtnType
import com.callalin.tm.ui.custom.MtbToast
import com.callalin.tm.ui.dialog.CodiTextEditDialog
import com.callalin.tm.ui.dialog.DefaultDialog
import com.callalin.tm.ui.dialog.DialogUtil
import com.callalin.tm.ui.dialog.FloatingMenuDialog
import com.callalin.tm.ui.dialog.FootprintListBottomSheet
import com.callalin.tm.ui.dialog.ShareMyWidgetDialog
import com.callalin.tm.ui.dialog.bottomsheet.DefaultListBottomSheet
import com.callalin.tm.ui.dialog.bottomsheet.EmojiHistoryBottomSheet
import com.callalin.tm.ui.inappbrowser.WebViewActivity
import com.callalin.tm.ui.viewmodel.friend.FriendWidgetViewModel
import com.callalin.tm.ui.viewmodel.main.MainViewModel
import com.callalin.tm.util.EtcUtil
import com.callalin.tm.util.WidgetMaker
import com.callalin.tm.util.image.ImageUtil
import com.callalin.tm.util.setTopMargin
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber
import kotlinx.coroutines.flow.collectLatest
import androidx.fragment.app.FragmentActivity
import com.callalin.tm.ui.dialog.TestItemManagerDialog
import com.callalin.tm.util.copyClipbord
import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter
import androidx.recyclerview.widget.RecyclerView
import com.callalin.tm.ui.widget.FriendWidget0
import com.callalin.tm.ui.widget.FriendWidget1
import com.callalin.tm.ui.widget.FriendWidget2
import com.callalin.tm.ui.widget.FriendWidget3
import com.callalin.tm.ui.dialog.MyProfileDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore

/**
 * Hilt fills the two Inject fields through the generated Hilt_MainMyRoomFragment base when the
 * fragment attaches, so they are ready before onViewCreated uses them.
 */
@AndroidEntryPoint
class MainMyRoomFragment : Hilt_MainMyRoomFragment() {
    /**
     * Both view models come from the host activity's store, so other fragments of the same
     * activity share this room container, friend list and matching flag.
     */
    private val viewModel: FriendWidgetViewModel by activityViewModels()
    private val mainViewModel: MainViewModel by activityViewModels()

    @Inject
    lateinit var nxLongManager: NxLogManager

    @Inject
    lateinit var localeManager: LocaleManager

    /**
     * Assigned in onCreateView and never cleared, so listeners and posted runnables always reach
     * the latest binding; reading it before onCreateView throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentMainMyRoomBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflated without the container; the fragment manager attaches the returned root to its
        // container itself.
        binding = FragmentMainMyRoomBinding.inflate(inflater)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Friend widgets are reloaded on every return to the foreground, and the character view
        // gets the matching resume call to the stop it received in onStop.
        viewModel.reloadFriendWidget()
        binding.mycharacterRl.onResume()
    }

    override fun onStop() {
        super.onStop()
        // The home-screen character widget reload runs only while an activity is attached; a
        // detached fragment skips it.
        binding.mycharacterRl.onStop()
        activity?.let{
            WidgetMaker.reloadCharacterWidget(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs once per view creation with true, while onResume's reloadFriendWidget runs on every
        // resume, including the first one right after this.
        viewModel.refreshFriendWidgets(true)
        activity?.let{ activity ->
            binding.topLayout.setTopMargin(activity)
        }

        // Tapping the open drop-down overlay itself closes it.
        binding.dropDownMenuLayout.setOnClickListener {
            binding.dropDownMenuLayout.visibility = View.GONE
        }

        // Each non-null FAQ address rebinds btnFaq so it logs the address, hides the drop-down and
        // opens the page in the in-app browser with the FAQ title; a null address leaves any
        // earlier listener in place.
        viewModel.myRoomFaqAddr.observe(viewLifecycleOwner){ url ->
            url?.let{ myRoomFaqUrl ->
                binding.btnFaq.setOnClickListener {
                    binding.dropDownMenuLayout.visibility = View.GONE
                    nxLongManager.eventUrlBottomNavi(myRoomFaqUrl)
                    activity?.let{ activity ->
                        WebViewActivity.startActivity(activity, myRoomFaqUrl, titleStr = activity.getString(R.string.title_faq))
                    }
                }
            }

        }
        // The my-widget help button opens the my room FAQ page
        viewModel.myRoomFaqAddr.observe(viewLifecycleOwner, MainMyRoomFragmentHelpButtonBinder(binding, this)::invoke)

        binding.goToFriendListBtn.setOnClickListener {
            FriendsForWidgetActivity.startActivity(requireActivity())
        }

        binding.myroomShareBtn.setOnClickListener {
            // Sharing needs a character image, so when the current widget data is missing or
            // converts without characterImageUrl, a dialog asks for a character codi and the click
            // ends; the container value must already be non-null here.
            if(isNoCharacterWidget(viewModel.myWidgetRoomContainer.value!!.widgetData?.convertToMyWidget())){
                DefaultDialog(
                    requireActivity(),
                    getString(R.string.toast_need_creation_theme_character_codi),
                    ""
                )
                    {
                    }.show()
                return@setOnClickListener
            }
            // The bitmap snapshot of mycharacterRl is stored in the view model before the dialog
            // opens, so what is shared is the view as it looked at tap time.
            viewModel.setSharedMyWidgetValue(ImageUtil.getBitmapFromView(binding.mycharacterRl))
            // Saving shows the save-complete toast and dismissing shows the share toast, both
            // routed through the view model.
            ShareMyWidgetDialog()
                .setSaveCompleteListener {
                    viewModel.saveCompleteToast()
                }.setDisMissListener {
                    viewModel.shareToast()
                }.show(childFragmentManager, "shareMyWidgetDialog")
        }

        // The bottom sheet reports the chosen text, and MainMyRoomFragmentItemSelected turns it
        // back into a position: 0 installs the home widget, 1 copies an invite link, so this
        // list's order must match that when.
        binding.moreBtn.setOnClickListener {
            activity?.let{ activity ->
                val items = listOf(getString(R.string.common_delete_home_shortcuts), getString(R.string.view_description_invitation_dynamiclink))
                DefaultListBottomSheet(
                    items = items,
                    onItemClick = MainMyRoomFragmentItemSelected(items, this@MainMyRoomFragment, activity)
                ).show(childFragmentManager, "DefaultListBottomSheet")
            }
        }

        // Retry button of the refresh layout, which is visible while the container has no widget
        // data; the reloaded container reaches the screen through the collector below.
        binding.refreshLayout.refreshBtn.setOnClickListener {
            lifecycleScope.launch {
                viewModel.getMyWidgetRoom()
            }
        }

        // Only a true value shows the toast; false is ignored.
        viewModel.saveComplete.observe(viewLifecycleOwner){ saveComplete ->
            if(saveComplete){
                activity?.let{ activity ->
                    val toast = MtbToast()
                    toast.saveCompleteToast(activity, binding.rootCl)
                }
            }
        }

        // A successful comment complaint reloads the room so the reported content is refreshed.
        viewModel.commentComplainSuccess.observe(viewLifecycleOwner){ isSuccess ->
            if(isSuccess){
                viewModel.getMyWidgetRoom()
            }
        }

        // Each new friend list either updates the existing adapter or builds it the first time.
        viewModel.friendWidgets.observe(viewLifecycleOwner){ widgets ->
            setFriendCharacterWidgetRecyclerViewAdapter(widgets)
        }

        viewModel.progressing.observe(viewLifecycleOwner){ progressing ->
            if(progressing){
                binding.progressView.root.visibility = View.VISIBLE
            }else{
                binding.progressView.root.visibility = View.GONE
            }
        }

        // Collection runs only while the view is at least STARTED; it is cancelled on stop and
        // restarted on start, so each return to the screen redraws the room from the flow.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.myWidgetRoomContainer.collect{ roomContainer ->
                    setMyWidget(roomContainer)
                }
            }
        }

        // A tap on my character (its codi data) opens my profile card.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each codi data emission reads the current container again and opens the profile
                // card only when that container has widget data; the image URL is taken from the
                // emitted preview data.
                viewModel.widgetCodiData.collect { codiData ->
                    val container = viewModel.myWidgetRoomContainer.value
                    container.widgetData?.let { data ->
                        ShowProfileDialogAction(this@MainMyRoomFragment, container.ownerBrief, data, codiData.preViewData.imageUrl)()
                    }
                }
            }
        }

        // Any emission while an activity is attached triggers a room reload.
        viewModel.rewardItem.observe(viewLifecycleOwner){ rewardItem ->
            if(activity == null) return@observe

            viewModel.getMyWidgetRoom()
        }
    }

    /**
     * Called for each container emission; the body is posted to the root view's queue, so it runs
     * later on the main thread after current view work. The refresh layout shows exactly when
     * widgetData is null, and ownerBrief must be non-null or the posted runnable throws.
     */
    fun setMyWidget(container: MyWidgetRoomContainer) {
        binding.root.post{
            if(container.widgetData == null){
                binding.refreshLayout.root.visibility = View.VISIBLE
            }else{
                binding.refreshLayout.root.visibility = View.GONE
            }

            Timber.d("devtest widgetData 정보 it : ${container.widgetData ?: "widgetData 정보없음"}")

            // The header is filled before the character layout is chosen.
            setMyWidgetRoomInfo(container.widgetData, container.ownerBrief!!)
            setMyRoomWidget(container)
        }
    }

    /**
     * True when there is no widget or it has no character image URL; an empty URL string still
     * counts as having a character.
     */
    private fun isNoCharacterWidget(myWidget : MyWidget?) =
        myWidget?.characterImageUrl == null

    /**
     * Fills the header and wires the footprint and emoji buttons; both bottom sheets reload the
     * room on dismiss so counts stay current. A missing nick or id shows empty text, and a missing
     * like count shows 0.
     */
    @SuppressLint("SetTextI18n")
    private fun setMyWidgetRoomInfo(widgetData: WidgetData?, ownerData: OwnerBrief) {
        binding.myThemenickTv.text = ownerData.themeNick ?: ""
        binding.myThemeidTv.text = ownerData.publicId ?: ""
        binding.todayLikeNumTv.text = (widgetData?.todayLikeCount ?: 0).toString()

        binding.footprintBtn.setOnClickListener {
            activity?.let{ activity ->
                FootprintListBottomSheet
                    .getFragment(ownerData.publicId, myRoomHistoryNo(), true)
                    .setDismissListener {
                        viewModel.getMyWidgetRoom()
                    }
                    .show(activity.supportFragmentManager, "footprint_bottom_sheet")
            }
        }

        // Old emoji views are removed first so repeated calls do not stack reactions from earlier
        // containers.
        binding.emojiLayout.removeAllViews()
        widgetData?.extendData?.reactions?.let{
            binding.emojiLayout.visibility = View.VISIBLE
            // Both click handlers open the same emoji history sheet for this room's history number
            // with 0L as the third argument, and both reload the room when it closes.
            binding.emojiLayout.addEmoji(
                it,
                null,
                {
                    activity?.let{ activity ->
                        EmojiHistoryBottomSheet.getFragment(
                            ownerData.publicId,
                            myRoomHistoryNo(),
                            0L,
                        ).setDismissListener {
                            viewModel.getMyWidgetRoom()
                        }
                            .show(activity.supportFragmentManager, "emoji_history_bottom_sheet")
                    }
                },
                {
                    activity?.let{ activity ->
                        EmojiHistoryBottomSheet.getFragment(
                            ownerData.publicId,
                            myRoomHistoryNo(),
                            0L,
                        ).setDismissListener {
                            viewModel.getMyWidgetRoom()
                        }
                            .show(activity.supportFragmentManager, "emoji_history_bottom_sheet")
                    }
                }
            )
        } ?: { binding.emojiLayout.visibility = View.GONE }

        // The avatar preview is drawn only when the codi item has an avatar image URL and an
        // activity is attached; the background and outline colours are resolved in lifecycleScope,
        // tied to the fragment rather than its view.
        if(widgetData?.codiItem != null && activity != null){
            widgetData.codiItem.equipments?.avatarImageUrl?.let{ url ->
                lifecycleScope.launch {
                    val bgColor = mainViewModel.selectColor(widgetData.codiItem.profile.background)
                    val outLineColor = mainViewModel.selectColor(widgetData.codiItem.profile.outLine)

                    // The preview callback builds WidgetCodiData only when the owner has a public
                    // id, packing the equipment JSON, the profile and preview data tagged "MyRoom"
                    // with this room's history number and the avatar URL; the widgetCodiData
                    // collector in onViewCreated is what opens the profile card.
                    binding.myCharacterIconIv.preview(url, widgetData.codiItem.profile, bgColor, outLineColor){
                        when{
                            ownerData.publicId == null -> null
                            else ->
                                WidgetCodiData(
                                    widgetData.codiItem.equipments.toJson(),
                                    widgetData.codiItem.profile,
                                    CodiPreViewData(
                                        ownerData.publicId ?: "",
                                        myRoomHistoryNo(),
                                        "MyRoom",
                                        ownerData.nexonId ?: "",
                                        widgetData.codiItem.profile.background,
                                        widgetData.codiItem.profile.outLine,
                                        url
                                    )
                                )
                        }?.let{ codiData ->
                            viewModel.sendPostWidgetCodiData(codiData)
                        }
                    }
                }
            }
        }
    }

    /**
     * Current room's history number, or 0L when the container has no widget data; the container
     * value itself must be non-null.
     */
    private fun myRoomHistoryNo():Long{
        return viewModel.myWidgetRoomContainer.value!!.widgetData?.historyNo ?: 0L
    }


    /**
     * Opens the web avatar editor on the given page ("home", "coordinate" or "widget") once getOtp
     * supplies a token; a null or empty token ends silently. Without a stored locale, the language
     * falls back to the United States code. The host must be MainActivity, whose result launcher
     * starts the web view.
     */
    @OptIn(UnstableApi::class)
    private fun moveWebCodi(page: String = "home") {
        activity?.let { activity ->
            viewModel.getOtp { token ->
                token?.let{
                    if(token.isNotEmpty().not()) return@getOtp

                    // webcode server language 달라서 setting 해줌
                    val lan = localeManager.getLocale()?.webcodeLan ?: LocaleType.UnitedStatesOfAmerica.webcodeLan

                    val webViewActivityResultLauncher = (activity as MainActivity).webViewActivityResultLauncher

                    // When tempReviewWebCodiUrl is set it replaces the base from
                    // ServerUrl.of("avatar"); path and query are identical either way, for example
                    // page=widget plus the token and language code.
                    val url = if(tempReviewWebCodiUrl == null){
                        "${ServerUrl.of("avatar")}maple-avatar/index.html?page=$page&token=${it}&language=$lan"
                    } else {
                        "${tempReviewWebCodiUrl}maple-avatar/index.html?page=$page&token=${it}&language=$lan"
                    }

                    webViewActivityResultLauncher.launch(
                        WebViewActivity.getIntent(activity, url, 0, activity.getString(R.string.webcodi_solar_system)
                        )
                    )
                }
            }
        }
    }

    /**
     * Routes character-view buttons: codi and widget edits open the matching editor page, bubble
     * text edit opens a dialog that reloads the room on success, a visit opens the room for a
     * non-null publicId, and the ad NPC opens linkUrl when online or shows a disconnected-network
     * dialog.
     */
    private fun moveMyWidgetEvent(
        type: WidgetBtnType,
        publicId: String? = null,
        linkUrl: String = "",
    ) {
        when (type) {
            WidgetBtnType.CODI_EDIT -> moveWebCodi(page = "coordinate")
            WidgetBtnType.WIDGET_EDIT -> moveWebCodi(page = "widget")
            WidgetBtnType.BUBBLE_TEXT_EDIT -> {
                CodiTextEditDialog().setOnEditSuccessListener {
                    viewModel.getMyWidgetRoom()
                }.show(childFragmentManager, "CodiTextEditDialog")
            }

            WidgetBtnType.USERROOM_VISIT -> {
                publicId?.let{
                    UserRoomActivity.startActivity(requireActivity(), it)
                }

            }
            WidgetBtnType.AD_NPC -> {
               activity?.let{ activity ->
                   if(EtcUtil.isNetWorkConnected(activity)){
                       WebViewActivity.startActivity(activity, linkUrl)
                   }else{
                       DialogUtil.showDialog(activity, activity.getText(R.string.dialog_disconnected_network_title),
                           activity.getText(R.string.dialog_disconnected_network_msg)
                       )
                   }
               }
            }
        }
    }

    //매칭된 캐릭터가 있으면 얘를 보여줌
    private fun setMatchingCharacter(
        myWidget: MyWidget,
        matchCharacterWidget: MyWidget,
    ) {
        if(activity == null) return
            // Buttons route with the matched widget's name as publicId, so a visit opens the
            // matched user's room. Toggling matching logs the change, stores it and redraws from
            // the current container, which then takes another branch of setMyRoomWidget.
            binding.mycharacterRl.setisMatchingOnOff(viewModel.matchingOnOff)
                .setMatchedLayout(
                    myWidget,
                    matchCharacterWidget,
                    {
                    moveMyWidgetEvent(it, matchCharacterWidget.name)
                    },
                    { onOff ->
                        nxLongManager.playerEventMyRoomMeet(myWidget.name ?: "", !onOff, onOff)
                        viewModel.setMatchingOnOff(onOff)
                        setMyRoomWidget(viewModel.myWidgetRoomContainer.value)
                    })

    }

    //캐릭터 아이템 상자가 있으면 얘를 보여줌
    private fun setItemWidget(myWidget: MyWidget, remainTime: Long) {
        // The item box layout gets the remaining seconds; opening the box goes through the view
        // model, other buttons through moveMyWidgetEvent without a publicId.
        binding.mycharacterRl
            .setisMatchingOnOff(viewModel.matchingOnOff)
            .setItemLayout(myWidget, remainTime, {
                viewModel.openItemBox()
            }, {
                moveMyWidgetEvent(it)
            })
    }

    //캐릭터가 있으면 얘를 보여줌
    private fun setMyCharacter(myWidget: MyWidget) {
        if(activity == null) return
        binding.noCharacterWidgetLayout.visibility = View.GONE
        binding.mycharacterRl.visibility = View.VISIBLE

        Timber.d("devtest setMyLayout111")

        // Toggling matching here also redraws from the current container, so switching it on can
        // move to the matched, item box or ad NPC layout.
        binding.mycharacterRl
            .setisMatchingOnOff(viewModel.matchingOnOff)
            .setMyLayout(myWidget, {
            moveMyWidgetEvent(it)
        }, {
                onOff ->
                nxLongManager.playerEventMyRoomMeet(myWidget.name ?: "", !onOff, onOff)
                viewModel.setMatchingOnOff(onOff)
            setMyRoomWidget(viewModel.myWidgetRoomContainer.value)
            })
    }

    /**
     * Picks one layout in order. No character image shows the create prompt, which opens the web
     * editor. With matching off, my character is shown. With matching on, a matched user wins,
     * then an item box, then an allowed ad NPC, else my character. Example: matching on, no match,
     * no item box, and an adNpc with kr = 1 under Korea with a known npcId shows the ad NPC.
     */
    fun setMyRoomWidget(widgetData: MyWidgetRoomContainer?) {
        val myWidgetInfo: MyWidget? = widgetData?.widgetData?.run{
            convertToMyWidget(widgetData.ownerBrief?.publicId ?: "", widgetData.ownerBrief?.themeNick ?: "")
        }

        if (isNoCharacterWidget(myWidgetInfo)) {
            binding.noCharacterWidgetLayout.visibility = View.VISIBLE
            binding.mycharacterRl.visibility = View.GONE
            binding.noCharacterWidgetLayout.setOnClickListener { moveWebCodi() }
        } else if (!viewModel.matchingOnOff) {
            setMyCharacter(myWidgetInfo!!)
        } else {
            binding.noCharacterWidgetLayout.visibility = View.GONE
            binding.mycharacterRl.visibility = View.VISIBLE

            val matchUser = widgetData?.matched?.run{
                convertMatchedToMyWidget()
            }
            Timber.d("devtest setMyRoomWidget matchUser : $matchUser")

            if (matchUser != null) {
                setMatchingCharacter(myWidgetInfo!!, matchUser)
            } else {
                widgetData?.userEvent?.itemBox?.let {
                    Timber.d("devtest setMyRoomWidget itemBox")
                    //캐릭터 상자
                    if (myWidgetInfo != null) {
                        setItemWidget(myWidgetInfo, it.remainSecs)
                    }
                } ?: run {
                    widgetData?.userEvent?.adNpc?.let {
                        // The ad NPC is allowed only if its flag for the current locale equals 1
                        // and the view model knows its npcId; a null locale uses the en flag.
                        // Otherwise my character is shown.
                        if((when(localeManager.getLocale()){
                                null -> it.en == 1L
                                LocaleType.Korea -> it.kr == 1L
                                LocaleType.UnitedStatesOfAmerica -> it.en == 1L
                                LocaleType.Japan -> it.jp == 1L
                                LocaleType.China -> it.hans == 1L
                                LocaleType.Taiwan -> it.hant == 1L
                            } && viewModel.isExistenceNPC(it.npcId)).not()){
                            setMyCharacter(myWidgetInfo!!)
                        }else{
                            if (myWidgetInfo != null) {
                                val adNpcWidget = it.convertToMyWidget(viewModel.getNPCImageUrl(it.npcId), it.desc)
                                // The ad's link must be non-null when the NPC is allowed.
                                setADNpcWidget(myWidgetInfo, adNpcWidget, it.link!!)
                            }
                        }
                    } ?: run {
                        setMyCharacter(myWidgetInfo!!)
                    }
                }
            }
        }
    }

    private fun setADNpcWidget(
        myWidget: MyWidget,
        leftNPCWidget: MyWidget,
        linkUrl: String,
    ) {
        // Shows my character with the ad NPC on the left; every button routes with the ad link, so
        // AD_NPC opens that link.
        if(activity == null) return

        binding.noCharacterWidgetLayout.visibility = View.GONE
        binding.mycharacterRl.visibility = View.VISIBLE
            binding.mycharacterRl
                .setisMatchingOnOff(viewModel.matchingOnOff)
                .setAdNPCLayout(
                    myWidget,
                    leftNPCWidget,
                    {
                    moveMyWidgetEvent(it, linkUrl =  linkUrl)
                    },
                )
    }

    /**
     * The first call sets the layout manager, adapter and decoration; later calls only swap the
     * friends list and redraw all rows, which keeps the decoration from being added twice.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun setFriendCharacterWidgetRecyclerViewAdapter(items: List<Friend>) {
        Timber.d("setFriendCharacterWidgetRecyclerViewAdapter items : $items")
        if(binding.friendCharacterWidgetRecyclerView.adapter != null){
            (binding.friendCharacterWidgetRecyclerView.adapter as? FriendCharacterWidgetAdapter)?.let{ adapter ->
                adapter.friends = items
                adapter.notifyDataSetChanged()
            }
            return
        }

        binding.friendCharacterWidgetRecyclerView.apply {
            layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false)
            // Tapping a friend opens a floating menu at the touch coordinates, with friendNo below
            // zero passed as a flag; the second callback opens the friend picker for slot i.
            adapter = FriendCharacterWidgetAdapter(items, { friend: Friend, i: Int, floatX: Float, floatY: Float ->
                activity?.let { activity ->
                    FloatingMenuDialog(
                        activity,
                        floatX,
                        floatY,
                        false,
                        friend.friendNo < 0,
                        // The menu's rows, in its order: visit, install widget, change friend, direction.
                        MainMyRoomFragmentOpenUserRoom(this@MainMyRoomFragment, friend),
                        AddFriendWidgetAction(i, this, this@MainMyRoomFragment, friend),
                        OpenFriendsForWidgetAction(this@MainMyRoomFragment, i),
                        SetWidgetDirectionAction(this@MainMyRoomFragment, i)).show()
                }
            }, { friend: Friend, i: Int ->
                FriendsForWidgetActivity.startActivity(requireActivity(), i, true)
            })
            addItemDecoration(FriendCharacterWidgetLinearHorizontalItemDecoration())
        }
    }

    /**
     * Requests pinning the home-screen my widget only when a character exists and none is
     * installed yet; otherwise a dialog explains which condition failed. The pin request carries
     * an empty callback Intent.
     */
    fun installMyWidget(activity: Activity) {
        val widget = viewModel.myWidgetRoomContainer.value!!.widgetData?.convertToMyWidget()
        if (isNoCharacterWidget(widget)) {
            DefaultDialog(
                activity,
                getString(R.string.toast_need_creation_theme_character_codi),
                "",
            ) {
            }.show()
        } else if (EtcUtil.getNumberOfInstallations(activity, com.callalin.tm.ui.widget.MyWidget::class.java) > 0) {
            DefaultDialog(
                activity,
                getString(R.string.dialog_default_title),
                getString(R.string.view_description_myroonwidget_install),
            ) {
            }.show()
        } else {
            //위젯 설치 요청
            val provider = ComponentName(activity, com.callalin.tm.ui.widget.MyWidget::class.java)
            val myPinnedWidgetCallbackIntent = Intent()

            WidgetMaker.requestToCharacterWidget(requireActivity(), provider, myPinnedWidgetCallbackIntent)
        }
    }

    /**
     * Collects containers with collectLatest, so an unfinished handler is cancelled when a newer
     * container arrives.
     */
    private suspend fun MainMyRoomFragment.collectMyWidget() {
        viewModel.myWidgetRoomContainer.collectLatest { container ->
            setMyWidget(container)
        }
    }

    /**
     * Observer for the FAQ address that drives the help button: a non-null address shows it and
     * opens the page when online, or a disconnected-network dialog when offline; null hides the
     * button.
     */
    private class MainMyRoomFragmentHelpButtonBinder(
        private val binding: FragmentMainMyRoomBinding,
        private val fragment: MainMyRoomFragment
    ) : Function1<String?, Unit> {

        override fun invoke(it: String?) {
            if (it != null) {
                binding.myWidgetHelpBtn.visibility = View.VISIBLE
                binding.myWidgetHelpBtn.setOnClickListener { _ ->
                    fragment.activity?.let { activity ->
                        if (EtcUtil.isNetWorkConnected(activity)) {
                            WebViewActivity.startActivity(activity, it)
                        } else
                            // disconnected network title and message
                            DialogUtil.showDialog(
                                activity,
                                activity.getText(R.string.dialog_disconnected_network_title),
                                activity.getText(R.string.dialog_disconnected_network_msg)
                            )
                    }
                }
            } else {
                binding.myWidgetHelpBtn.visibility = View.GONE
            }
        }
    }

    /**
     * Callbacks that do nothing when invoked.
     */
    private val MainMyRoomFragmentInstallMyWidget1 : () -> Unit = { }

    private val MainMyRoomFragmentInstallMyWidget2 : () -> Unit = { }

    /**
     * Opens the item manager dialog; adding inventory items and openCheetItemBox both go through
     * the view model, and their result callbacks do nothing.
     */
    private class MainMyRoomFragmentItemManager(
        private val activity: FragmentActivity,
        private val fragment: MainMyRoomFragment
    ) : () -> Unit {

        override fun invoke() {
            // Test 용.
            TestItemManagerDialog(
                activity,
                { addItem ->
                    fragment.viewModel.addInventoryItems(addItem) { inventoryItem -> }
                },
                {
                    fragment.viewModel.openCheetItemBox { inventoryItem -> }
                }
            ).show()
        }
    }

    /**
     * indexOf matches the chosen text, so a text appearing twice resolves to its first position.
     * Index 1 copies an invite link carrying the user's publicId, and a null user or id is written
     * into the text as "null".
     */
    private class MainMyRoomFragmentItemSelected(
        private val items: List<String>,
        private val fragment: MainMyRoomFragment,
        private val activity: FragmentActivity,
    ) : Function1<String, Unit> {

        override fun invoke(it: String) {
            when (items.indexOf(it)) {
                0 -> {
                    fragment.installMyWidget(activity)
                }

                // 친구추가
                1 -> {
                    activity.let {
                        copyClipbord(
                            it,
                            "https://download.example/live/download/web/welcome/index.html" +
                                "?addFriend=${fragment.viewModel.user?.publicId}"
                        )
                    }
                }
            }
        }
    }

    /**
     * Reloads the room and then the FAQ list, one after the other in the same coroutine.
     */
    private suspend fun MainMyRoomFragment.loadFaqs() {
        viewModel.getMyWidgetRoom()
        mainViewModel.getFaqs()
    }

    /**
     * Adapts a function into a LiveData Observer whose equality and hash follow the wrapped
     * function, so two wrappers around one function count as the same observer.
     */
    private class MainMyRoomFragmentObserverWrapper(private val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {

        override fun onChanged(p0: Any?) {
            function.invoke(p0)
        }

        override fun equals(other: kotlin.Any?): Boolean {
            if (other is Observer<*> && other is FunctionAdapter)
                return getFunctionDelegate() == other.getFunctionDelegate()
            return false
        }

        override fun hashCode(): kotlin.Int {
            return getFunctionDelegate().hashCode()
        }

        override fun getFunctionDelegate(): Function<*> = function
    }

    /**
     * Opens the selected friend's room, passing friend.name_ko as the id to UserRoomActivity.
     */
    private class MainMyRoomFragmentOpenUserRoom(
        private val fragment: MainMyRoomFragment,
        private val friend: Friend
    ) : () -> Unit {

        override operator fun invoke() {
            UserRoomActivity.startActivity(fragment.requireActivity(), friend.name_ko)
        }
    }

    /**
     * Sets saveComplete to true, which the observer in onViewCreated turns into the save-complete
     * toast.
     */
    private class MainMyRoomFragmentSaveComplete(private val fragment: MainMyRoomFragment) : () -> Unit {

        override fun invoke() {
            fragment.viewModel.setSaveComplete(true)
        }
    }

    private val MainMyRoomFragmentSaveNoOp : () -> Unit = { }

    /**
     * Redraws the character layout from the current container 10 ms later through the root view,
     * so it runs after pending view work on the main thread.
     */
    private class MainMyRoomFragmentWidgetRefresh(private val fragment: MainMyRoomFragment) : () -> Unit {

        override fun invoke() {
            fragment.binding.root.postDelayed({
                fragment.setMyRoomWidget(
                    fragment.viewModel.myWidgetRoomContainer.value
                )
            }, 10L)
        }
    }

    /**
     * Reloads the room from the view model.
     */
    class RefreshMyWidgetRoomAction(
        private val fragment: MainMyRoomFragment
    ) : Function0<Unit> {
        override operator fun invoke() {
            fragment.viewModel.getMyWidgetRoom()
        }
    }

    /**
     * Stores the left or right direction for the friend widget slot at position.
     */
    class SetWidgetDirectionAction(
        private val fragment: MainMyRoomFragment,
        private val position: Int
    ) : Function1<Boolean, Unit> {
        override operator fun invoke(direction: Boolean) {
            fragment.viewModel.setDirectionLeftOrRight(position, direction)
        }
    }

    /**
     * The index is not read; any call reloads the room.
     */
    class RefreshMyWidgetRoomOnIndex(
        private val fragment: MainMyRoomFragment
    ) : Function1<Int, Unit> {
        override operator fun invoke(index: Int) {
            fragment.viewModel.getMyWidgetRoom()
        }
    }

    class RefreshMyWidgetRoomOnIndexAlt(
        private val fragment: MainMyRoomFragment
    ) : Function1<Int, Unit> {
        override operator fun invoke(index: Int) {
            fragment.viewModel.getMyWidgetRoom()
        }
    }
}

/**
 * Asks for the friend widget provider of the given slot to be pinned, then logs the add with the
 * friend number as text. Example: position 2 selects FriendWidget2, and 7 falls back to
 * FriendWidget0.
 */
class AddFriendWidgetAction(
    private val position: Int,
    private val view: RecyclerView,
    private val fragment: MainMyRoomFragment,
    private val friend: Friend
) : Function0<Unit> {
    override operator fun invoke() {
        // Each slot has its own widget provider; unknown slots fall back to the first one
        val componentName = when (position) {
            0 -> ComponentName(view.context, FriendWidget0::class.java)
            1 -> ComponentName(view.context, FriendWidget1::class.java)
            2 -> ComponentName(view.context, FriendWidget2::class.java)
            3 -> ComponentName(view.context, FriendWidget3::class.java)
            else -> ComponentName(view.context, FriendWidget0::class.java)
        }

        // The pin request uses an empty callback Intent, and logging follows the request.
        WidgetMaker.requestToCharacterWidget(fragment.requireActivity(), componentName, Intent())
        fragment.nxLongManager.playerEventAddWidget(
            "Friend",
            "${friend.friendNo}")
    }
}

/**
 * Listeners that do nothing, passed to the profile dialog for dismiss and save.
 */
object EmptyDismissAction : Function0<Unit> {
    override operator fun invoke(): Unit { }
}

object EmptySaveCompleteAction : Function0<Unit> {
    override operator fun invoke(): Unit { }
}

/**
 * Hides the emoji layout through the given binding.
 */
class HideEmojiLayoutAction(
    private val binding: FragmentMainMyRoomBinding
) : Function0<Unit> {
    override operator fun invoke() {
        binding.emojiLayout.visibility = View.GONE
    }
}

/**
 * Opens the friend picker for the given widget slot, with true as the third argument.
 */
class OpenFriendsForWidgetAction(
    private val fragment: MainMyRoomFragment,
    private val position: Int
) : Function0<Unit> {
    override operator fun invoke() {
        FriendsForWidgetActivity.startActivity(fragment.requireActivity(), position, true)
    }
}

/**
 * Opens the profile card with the owner's public id and nick, the codi texts or empty text, and
 * the preview image URL; save and dismiss do nothing.
 */
class ShowProfileDialogAction(
    private val fragment: MainMyRoomFragment,
    private val brief: OwnerBrief,
    private val data: WidgetData,
    private val url: String
) : Function0<Unit> {
    override operator fun invoke() {
        val childFragmentManager = fragment.childFragmentManager
        MyProfileDialog.newInstance(
            brief.publicId,
            brief.themeNick,
            data.codiItem?.texts ?: ""
            , url)
            .setSaveCompleteListener(EmptySaveCompleteAction)
            .setDisMissListener(EmptyDismissAction)
            .show(childFragmentManager, "ProfileWidgetDialog")
    }
}

/**
 * Extras for an activity-scoped view model: the given producer's result when present, otherwise
 * the host activity's defaults; requires an attached activity.
 */
class ActivityExtrasProducer(
    private val extrasProducer: Function0<CreationExtras>?,
    private val fragment: Fragment
) : Function0<CreationExtras> {
    override operator fun invoke(): CreationExtras { return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras }
}

/**
 * Returns the host activity's default factory, so view models created with it are built as the
 * activity would build them.
 */
class ActivityFactoryProducer(
    private val fragment: Fragment
) : Function0<ViewModelProvider.Factory> {
    override operator fun invoke(): ViewModelProvider.Factory { return fragment.requireActivity().defaultViewModelProviderFactory }
}

/**
 * Returns the host activity's store, so view models kept there live as long as the activity rather
 * than the fragment.
 */
class ActivityStoreProducer(
    private val fragment: Fragment
) : Function0<ViewModelStore> {
    override operator fun invoke(): ViewModelStore { return fragment.requireActivity().viewModelStore }
}

/**
 * Same rule as ActivityExtrasProducer: the supplied extras first, otherwise the host activity's
 * defaults.
 */
class SecondActivityExtrasProducer(
    private val extrasProducer: Function0<CreationExtras>?,
    private val fragment: Fragment
) : Function0<CreationExtras> {
    override operator fun invoke(): CreationExtras { return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras }
}

class SecondActivityFactoryProducer(
    private val fragment: Fragment
) : Function0<ViewModelProvider.Factory> {
    override operator fun invoke(): ViewModelProvider.Factory { return fragment.requireActivity().defaultViewModelProviderFactory }
}

class SecondActivityStoreProducer(
    private val fragment: Fragment
) : Function0<ViewModelStore> {
    override operator fun invoke(): ViewModelStore { return fragment.requireActivity().viewModelStore }
}
