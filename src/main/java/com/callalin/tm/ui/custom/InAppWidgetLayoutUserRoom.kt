package com.callalin.tm.ui.custom

import com.callalin.tm.data.mapper.util.MapperUtil
import com.callalin.tm.data.model.widget.MyWidget
import com.callalin.tm.util.EtcUtil
import com.callalin.tm.util.MyCharacterAnimation
import com.callalin.tm.util.image.ImageManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Suspends. The provider lookups run on the caller's dispatcher, and only the view updates move to
 * Main.
 */
suspend fun InAppWidgetLayout.applyUserRoomLayout(
    rightOwnerWidget: MyWidget,
    leftWidget: MyWidget
) {

    // In the triple, first is a background path appended to imageBaseUrl. Second and third are the
    // action codes for the right and left characters.
    val randomBGAndActionList =
        widgetImageProvider.getRandomBackground(rightOwnerWidget.backgroundUrl.toString())
    // Each durations list sets the frame timing. For codes other than "A00" it also sets how many
    // frame URLs are built.
    val rightWidgetActionListDurations =
        widgetImageProvider.getActionDurationList(randomBGAndActionList.second)
    val leftWidgetActionListDurations =
        widgetImageProvider.getActionDurationList(randomBGAndActionList.third)
    Timber.d("devtest setUserRoomLayout triple : $randomBGAndActionList")
    withContext(Dispatchers.Main) {
        with(ImageManager) {
            binding.bgIv.setImage(
                MapperUtil.imageBaseUrl + randomBGAndActionList.first,
                false
            )
            // When animation is off, each character gets its static original image instead.
            if (widgetRepository.isEnabledMyRoomAnimation()) {
                // A null character URL leaves that image view unchanged.
                rightOwnerWidget.characterImageUrl?.let {

                    // "A00" uses the stand frame list. Any other code rewrites the action in the
                    // URL before frames are built.
                    val frames1 = if (randomBGAndActionList.second == "A00")
                        MyCharacterAnimation.makeImageUrlListForStand1(it)
                    else
                        MyCharacterAnimation.makeImageUrlList(
                            EtcUtil.updateUrlAction(
                                it, randomBGAndActionList.second
                            ), rightWidgetActionListDurations.size
                        )
                    binding.widgetRightCharacterIv.setAnimation(
                        rightWidgetActionListDurations, frames1
                    )
                }
                leftWidget.characterImageUrl?.let {

                    val frames1 = if (randomBGAndActionList.third == "A00")
                        MyCharacterAnimation.makeImageUrlListForStand1(it)
                    else
                        MyCharacterAnimation.makeImageUrlList(
                            EtcUtil.updateUrlAction(
                                it, randomBGAndActionList.third
                            ), leftWidgetActionListDurations.size
                        )
                    binding.widgetLeftCharacterIv.setAnimation(leftWidgetActionListDurations, frames1)
                }
            } else {

                rightOwnerWidget.characterImageUrl?.let {
                    ImageManager.setOriginalImage(
                        context,
                        it,
                        binding.widgetRightCharacterIv
                    )
                }
                leftWidget.characterImageUrl?.let {
                    ImageManager.setOriginalImage(context, it, binding.widgetLeftCharacterIv)
                }
            }
        }
    }
}
