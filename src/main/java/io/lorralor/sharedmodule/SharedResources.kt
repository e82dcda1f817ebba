/*
 * Maps readable property names to resource ids of this package's R class, grouped in nested
 * objects by resource type. Every property is a getter with no backing field, so each read returns
 * R's field at that moment and nothing is cached here. The Shared* objects point mostly at mtk_
 * entries. The lowercase objects point at unprefixed entries and copy R's nesting, so
 * SharedResources.string.x mirrors R.string.x. Values are ids, not the resources themselves, and
 * callers resolve them through a Context or Resources.
 */
package io.lorralor.sharedmodule

/**
 * Names the survey SDK uses for its resources, each pointing at the R entry that holds it.
 * Where two names are used for one resource, both point at the same entry.
 */
object SharedResources {
    /**
     * cancel and confirm point at unprefixed entries, unlike the rest here. Each alias names its R
     * entry directly, so pointing one alias elsewhere leaves its twins on the old entry.
     */
    object SharedStrings {
        val PRIVATE_LABEL: Int get() = R.string.mtk_private_label
        val cancel: Int get() = R.string.cancel
        val confirm: Int get() = R.string.confirm
        val dayPeriod: Int get() = R.string.mtk_day_period
        val forumProfileNameHint: Int get() = R.string.mtk_forum_profile_name_hint
        val forumProfileSaved: Int get() = R.string.mtk_forum_profile_saved
        val infoTitle: Int get() = R.string.mtk_info_title
        val optional: Int get() = R.string.mtk_optional
        val questionPrefix: Int get() = R.string.mtk_question_prefix
        val requiredTitle: Int get() = R.string.mtk_required_title
        val requiredTitlePending: Int get() = R.string.mtk_required_title_pending
        /**
         * statusPlaying and voice_state_playing both read mtk_status_playing. Likewise
         * statusReady, video_status_ready and voice_state_ready share mtk_status_ready, and the
         * ready_count, recorded and recording groups share theirs, so one text edit shows under
         * all three names.
         */
        val statusPlaying: Int get() = R.string.mtk_status_playing
        val statusReady: Int get() = R.string.mtk_status_ready
        val statusReadyCount: Int get() = R.string.mtk_status_ready_count
        val statusRecorded: Int get() = R.string.mtk_status_recorded
        val statusRecording: Int get() = R.string.mtk_status_recording
        val textEntryHint: Int get() = R.string.mtk_text_entry_hint
        /**
         * The video group has ready, ready_count, recorded and recording but no playing entry.
         */
        val video_status_ready: Int get() = R.string.mtk_status_ready
        val video_status_ready_count: Int get() = R.string.mtk_status_ready_count
        val video_status_recorded: Int get() = R.string.mtk_status_recorded
        val video_status_recording: Int get() = R.string.mtk_status_recording
        val voice_state_playing: Int get() = R.string.mtk_status_playing
        val voice_state_ready: Int get() = R.string.mtk_status_ready
        val voice_state_ready_count: Int get() = R.string.mtk_status_ready_count
        val voice_state_recorded: Int get() = R.string.mtk_status_recorded
        val voice_state_recording: Int get() = R.string.mtk_status_recording
    }

    /**
     * These are color resource ids, so a caller must resolve them, e.g. with Context.getColor;
     * passing one where a color int is expected compiles, because both are Int, but paints the
     * wrong color.
     */
    object SharedColors {
        val AVATAR_BACKGROUND: Int get() = R.color.mtk_avatar_background
        val DEFAULT_TINT: Int get() = R.color.mtk_default_tint
        val SELECTED_TINT: Int get() = R.color.mtk_selected_tint
        val camera_tab_selected: Int get() = R.color.mtk_camera_tab_selected
        val camera_tab_unselected: Int get() = R.color.mtk_camera_tab_unselected
        val confirm_button: Int get() = R.color.mtk_confirm_button
        val defaultBackground: Int get() = R.color.mtk_default_background
        val defaultBorder: Int get() = R.color.mtk_default_border
        val defaultTagColor: Int get() = R.color.mtk_default_tag_color
        val foreground: Int get() = R.color.mtk_foreground
        val gridIconTint: Int get() = R.color.mtk_grid_icon_tint
        val gridRowEvenBackground: Int get() = R.color.mtk_grid_row_even_background
        val gridRowOddBackground: Int get() = R.color.mtk_grid_row_odd_background
        val gridText: Int get() = R.color.mtk_grid_text
        val likertLabelText: Int get() = R.color.mtk_likert_label_text
        val loadingOnDefaultBackground: Int get() = R.color.mtk_loading_on_default_background
        val navigationIconTint: Int get() = R.color.mtk_navigation_icon_tint
        val primary: Int get() = R.color.mtk_primary
        val ripple: Int get() = R.color.mtk_ripple
        val secondary: Int get() = R.color.mtk_secondary
        val sectionBackground: Int get() = R.color.mtk_section_background
        val selected: Int get() = R.color.mtk_selected
        val statusDefault: Int get() = R.color.mtk_status_default
        /**
         * Shares its simple name with SharedStrings.statusReady, which is a string id; only the
         * enclosing object tells them apart.
         */
        val statusReady: Int get() = R.color.mtk_status_ready
        val textError: Int get() = R.color.mtk_text_error
        val textNormal: Int get() = R.color.mtk_text_normal
        val unselectedCheck: Int get() = R.color.mtk_unselected_check
        val unselectedRank: Int get() = R.color.mtk_unselected_rank
    }

    /**
     * Dimension resource ids, read through Resources such as getDimensionPixelSize.
     */
    object SharedDimens {
        val defaultCornerRadius: Int get() = R.dimen.mtk_default_corner_radius
        val defaultTagCornerRadius: Int get() = R.dimen.mtk_default_tag_corner_radius
    }

    object SharedDrawables {
        val backIcon: Int get() = R.drawable.mtk_back_icon
        val closeIcon: Int get() = R.drawable.mtk_close_icon
        val defaultButtonSrc: Int get() = R.drawable.mtk_default_button_src
        val dialogBackground: Int get() = R.drawable.mtk_dialog_background
        /**
         * Twin of dialogBackground, pointing at the same mtk_dialog_background entry.
         */
        val dialog_background: Int get() = R.drawable.mtk_dialog_background
        val forumIconBackground: Int get() = R.drawable.mtk_forum_icon_background
        val forumIconBackgroundSelected: Int get() = R.drawable.mtk_forum_icon_background_selected
        val homeIcon: Int get() = R.drawable.mtk_home_icon
        val icBack: Int get() = R.drawable.mtk_ic_back
        val progressLarge: Int get() = R.drawable.mtk_progress_large
        val progressLargeVideo: Int get() = R.drawable.mtk_progress_large_video
        val progressSmall: Int get() = R.drawable.mtk_progress_small
        val readyCountImage: Int get() = R.drawable.mtk_ready_count_image
        val recordingImage: Int get() = R.drawable.mtk_recording_image
        val themedProgressLarge: Int get() = R.drawable.mtk_themed_progress_large
        val themedProgressLargeVideo: Int get() = R.drawable.mtk_themed_progress_large_video
        val themedProgressSmall: Int get() = R.drawable.mtk_themed_progress_small
        val timerCountdownBackground: Int get() = R.drawable.mtk_timer_countdown_background
        val timerRecordingBackground: Int get() = R.drawable.mtk_timer_recording_background
    }

    /**
     * All view ids here are unprefixed. The twin pairs are cancelButton and cancel_button,
     * playButton and play_button, primaryInput and primary_input, recordButton and record_button,
     * secondaryInput and secondary_input, and stopButton and stop_button.
     */
    object SharedIds {
        val attachedImageView: Int get() = R.id.attached_image_view
        val button: Int get() = R.id.button
        val cancelButton: Int get() = R.id.cancel_button
        val cancel_button: Int get() = R.id.cancel_button
        val confirm_button: Int get() = R.id.confirm_button
        val detailText: Int get() = R.id.detail_text
        val front_camera_button: Int get() = R.id.front_camera_button
        val headerText: Int get() = R.id.header_text
        val imageView: Int get() = R.id.image_view
        val infoText: Int get() = R.id.info_text
        val label: Int get() = R.id.label
        val loadingIndicator: Int get() = R.id.loading_indicator
        val playButton: Int get() = R.id.play_button
        val play_button: Int get() = R.id.play_button
        val primaryInput: Int get() = R.id.primary_input
        val primary_input: Int get() = R.id.primary_input
        val progressBar: Int get() = R.id.progress_bar
        val rear_camera_button: Int get() = R.id.rear_camera_button
        val recordButton: Int get() = R.id.record_button
        val record_button: Int get() = R.id.record_button
        /**
         * refreshButton and retry_button below point at two different ids; they are not twins.
         */
        val refreshButton: Int get() = R.id.refresh_button
        val retry_button: Int get() = R.id.retry_button
        val roundCornerLayout: Int get() = R.id.round_corner_layout
        val scrollView: Int get() = R.id.scroll_view
        val secondaryInput: Int get() = R.id.secondary_input
        val secondary_input: Int get() = R.id.secondary_input
        val stopButton: Int get() = R.id.stop_button
        val stop_button: Int get() = R.id.stop_button
        val submitButton: Int get() = R.id.submit_button
        val titleText: Int get() = R.id.title_text
        val toolbar: Int get() = R.id.toolbar
        val videoThumbnailView: Int get() = R.id.video_thumbnail_view
    }

    /**
     * Layout resource ids for LayoutInflater.inflate; dialogInput and dialog_input are twins.
     */
    object SharedLayouts {
        val dialogInput: Int get() = R.layout.mtk_dialog_input
        val dialog_input: Int get() = R.layout.mtk_dialog_input
        val labelView: Int get() = R.layout.mtk_label_view
        val navigationBarLayout: Int get() = R.layout.mtk_navigation_bar_layout
        val roundImageButton: Int get() = R.layout.mtk_round_image_button
    }

    object SharedStyles {
        /**
         * dialogAnimation and dialog_animation both point at the style MTKDialogAnimation.
         */
        val dialogAnimation: Int get() = R.style.MTKDialogAnimation
        val dialog_animation: Int get() = R.style.MTKDialogAnimation
    }

    /**
     * Each IntArray is passed to obtainStyledAttributes, and each Int is an index into the
     * TypedArray that call returns. It is valid only for its own array: after
     * obtainStyledAttributes(attrs, roundCornerLayout), getColor(roundCornerLayoutBackgroundColor,
     * default) reads the background color, but progressBarRoundSize must not be used on that
     * result.
     */
    object SharedStyleables {
        val navigationBarLayout: IntArray get() = R.styleable.MTKNavigationBarLayout
        val navigationBarLayoutHomeType: Int get() = R.styleable.MTKNavigationBarLayout_mtkHomeType
        val navigationBarLayoutNavigationType: Int get() = R.styleable.MTKNavigationBarLayout_mtkNavigationType
        val navigationBarLayoutTitle: Int get() = R.styleable.MTKNavigationBarLayout_mtkTitle
        val progressBarRound: IntArray get() = R.styleable.MTKProgressBarRound
        val progressBarRoundSize: Int get() = R.styleable.MTKProgressBarRound_mtkSize
        val progressBarRoundVideoPurpose: Int get() = R.styleable.MTKProgressBarRound_mtkVideoPurpose
        val roundCornerLayout: IntArray get() = R.styleable.MTKRoundCornerLayout
        val roundCornerLayoutBackgroundColor: Int get() = R.styleable.MTKRoundCornerLayout_mtkBackgroundColor
        val roundCornerLayoutBorderColor: Int get() = R.styleable.MTKRoundCornerLayout_mtkBorderColor
        val roundCornerLayoutBorderWidth: Int get() = R.styleable.MTKRoundCornerLayout_mtkBorderWidth
        val roundCornerLayoutCornerR: Int get() = R.styleable.MTKRoundCornerLayout_mtkCornerR
        val roundCornerLayoutHasLoading: Int get() = R.styleable.MTKRoundCornerLayout_mtkHasLoading
        val roundCornerLayoutHasRipple: Int get() = R.styleable.MTKRoundCornerLayout_mtkHasRipple
        val roundCornerLayoutOnlyTopRound: Int get() = R.styleable.MTKRoundCornerLayout_mtkOnlyTopRound
        val roundImageButton: IntArray get() = R.styleable.MTKRoundImageButton
        val roundImageButtonSrc: Int get() = R.styleable.MTKRoundImageButton_mtkSrc
        val tagTextView: IntArray get() = R.styleable.MTKTagTextView
        val tagTextViewCornerRadius: Int get() = R.styleable.MTKTagTextView_mtkCornerRadius
        val tagTextViewTagColor: Int get() = R.styleable.MTKTagTextView_mtkTagColor
    }

    object SharedArrays {
        /**
         * An array resource id; the Resources call that reads it depends on how the array is
         * declared.
         */
        val forumProfileIcons: Int get() = R.array.mtk_forum_profile_icons
    }

    /**
     * Unlike SharedStrings, this object and the other lowercase ones below point at unprefixed R
     * entries.
     */
    object string {
        val delete_post_confirm: Int get() = R.string.delete_post_confirm
        val delete_post_message: Int get() = R.string.delete_post_message
        val grid_toggle_answered: Int get() = R.string.grid_toggle_answered
        val grid_toggle_unanswered: Int get() = R.string.grid_toggle_unanswered
        val survey_empty_message: Int get() = R.string.survey_empty_message
        val survey_exit_message: Int get() = R.string.survey_exit_message
        val survey_exit_title: Int get() = R.string.survey_exit_title
    }

    object drawable {
        val grid_checkbox_checked: Int get() = R.drawable.grid_checkbox_checked
        val grid_checkbox_unchecked: Int get() = R.drawable.grid_checkbox_unchecked
        val grid_radio_checked: Int get() = R.drawable.grid_radio_checked
        val grid_radio_unchecked: Int get() = R.drawable.grid_radio_unchecked
        val grid_toggle_answered_background: Int get() = R.drawable.grid_toggle_answered_background
        val grid_toggle_background: Int get() = R.drawable.grid_toggle_background
        /**
         * Five separate properties rather than an array, so there is no lookup by number here.
         */
        val smiley_1: Int get() = R.drawable.smiley_1
        val smiley_2: Int get() = R.drawable.smiley_2
        val smiley_3: Int get() = R.drawable.smiley_3
        val smiley_4: Int get() = R.drawable.smiley_4
        val smiley_5: Int get() = R.drawable.smiley_5
        val smiley_background: Int get() = R.drawable.smiley_background
    }

    object color {
        val category_icon_background: Int get() = R.color.category_icon_background
        val constant_sum_exceeded: Int get() = R.color.constant_sum_exceeded
        val constant_sum_total: Int get() = R.color.constant_sum_total
        val grid_column_badge: Int get() = R.color.grid_column_badge
        val grid_row_badge: Int get() = R.color.grid_row_badge
        val grid_toggle_answered_text: Int get() = R.color.grid_toggle_answered_text
        val grid_toggle_text: Int get() = R.color.grid_toggle_text
    }

    object id {
        val action_delete_post: Int get() = R.id.action_delete_post
        val action_edit_post: Int get() = R.id.action_edit_post
        /**
         * The property is camelCase while the R entry is ev_number; both name the same id.
         */
        val evNumber: Int get() = R.id.ev_number
        val footer_view: Int get() = R.id.footer_view
        val header_view: Int get() = R.id.header_view
    }

    object layout {
        val activity_forum: Int get() = R.layout.activity_forum
    }

    object menu {
        /**
         * A menu resource id, inflated through MenuInflater.inflate.
         */
        val own_post_menu: Int get() = R.menu.own_post_menu
    }
}
