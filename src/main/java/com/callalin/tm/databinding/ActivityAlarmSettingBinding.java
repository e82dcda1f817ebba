/*
 * Holds typed references to the views of the activity_alarm_setting layout, so callers reach them
 * through fields instead of repeated id lookups. A caller either inflates the layout with one of
 * the two inflate methods, which both end in bind, or passes an already inflated view straight to
 * bind. bind looks up each required child by its R.id value, stops at the first one that is absent
 * and throws, and otherwise hands every found view to the private constructor in one call. After
 * that the instance only stores the references, and getRoot returns the outermost ConstraintLayout
 * to whoever shows the layout.
 */
package com.callalin.tm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callalin.tm.R;
import com.suke.widget.SwitchButton;

public final class ActivityAlarmSettingBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind fills it by casting the view it was given,
   * so it is the layout's outermost view, not one of the children found by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout alarmGameLayout;

  @NonNull
  public final ImageView alarmSoundIv;

  @NonNull
  public final ConstraintLayout alarmSoundLayout;

  /**
   * One of three NumberPicker fields, with hourPicker and minutePicker; nothing in this class sets
   * their ranges or values, it only passes the views on.
   */
  @NonNull
  public final NumberPicker ampmPicker;

  @NonNull
  public final Button backBtn;

  @NonNull
  public final Button calendarBtn;

  @NonNull
  public final ConstraintLayout dateLayout;

  @NonNull
  public final TextView dateTv;

  /**
   * The seven ToggleButton fields named with day abbreviations (friBtn, monBtn, satBtn, sunBtn,
   * thuBtn, tueBtn, wedBtn) are bound independently; this class does not link their checked states
   * to one another.
   */
  @NonNull
  public final ToggleButton friBtn;

  @NonNull
  public final ImageView gameIv;

  @NonNull
  public final TextView gameTitleTv;

  @NonNull
  public final NumberPicker hourPicker;

  /**
   * level1Iv, level2Iv and level3Iv are separate ImageView fields with no array or list grouping
   * them, so code that treats them as a set has to name each one.
   */
  @NonNull
  public final ImageView level1Iv;

  @NonNull
  public final ImageView level2Iv;

  @NonNull
  public final ImageView level3Iv;

  @NonNull
  public final LinearLayout levelLl;

  @NonNull
  public final NumberPicker minutePicker;

  @NonNull
  public final Button missionAddBtn;

  @NonNull
  public final ConstraintLayout missionAddCl;

  @NonNull
  public final Button missionDeleteBtn;

  @NonNull
  public final ImageView missionDeleteIv;

  @NonNull
  public final ConstraintLayout missionInfoCl;

  @NonNull
  public final TextView missionLevelTv;

  @NonNull
  public final ImageView missionPlusIv;

  @NonNull
  public final TextView missionRepeatTv;

  @NonNull
  public final ConstraintLayout missionThumbCl;

  @NonNull
  public final ImageView missionThumbIv;

  @NonNull
  public final TextView missionTitleTv;

  @NonNull
  public final TextView missionTv;

  @NonNull
  public final ToggleButton monBtn;

  @NonNull
  public final Button okBtn;

  @NonNull
  public final Button previewBtn;

  @NonNull
  public final ImageView refreshIv;

  @NonNull
  public final LinearLayout repeatLayout;

  /**
   * repeatSwitch, snoozeSwitch, soundSwitch and vibrateSwitch are typed as SwitchButton, so the
   * views under those ids must be SwitchButton instances or the assignment in bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final SwitchButton repeatSwitch;

  @NonNull
  public final TextView repeatTitleTv;

  @NonNull
  public final LinearLayout repeatWeekLayout;

  @NonNull
  public final ToggleButton satBtn;

  @NonNull
  public final TextView snoozeItemTv;

  @NonNull
  public final ImageView snoozeIv;

  @NonNull
  public final ConstraintLayout snoozeLayout;

  @NonNull
  public final SwitchButton snoozeSwitch;

  @NonNull
  public final TextView snoozeTitleTv;

  @NonNull
  public final TextView soundItemTv;

  @NonNull
  public final SwitchButton soundSwitch;

  @NonNull
  public final TextView soundTitleTv;

  @NonNull
  public final ToggleButton sunBtn;

  @NonNull
  public final ToggleButton thuBtn;

  @NonNull
  public final LinearLayout timePickerLayout;

  @NonNull
  public final EditText titleEt;

  @NonNull
  public final ConstraintLayout titleInputCl;

  @NonNull
  public final ImageView titleInputIv;

  @NonNull
  public final TextView titleInputTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final ToggleButton tueBtn;

  /**
   * Declared as plain View, so the layout may use any view class under tutorial_progress_base
   * without this type changing; only its absence makes bind fail.
   */
  @NonNull
  public final View tutorialProgressBase;

  @NonNull
  public final SwitchButton vibrateSwitch;

  @NonNull
  public final TextView vibrationItemTv;

  @NonNull
  public final ImageView vibrationIv;

  @NonNull
  public final TextView vibrationTitleTv;

  @NonNull
  public final ToggleButton wedBtn;

  /**
   * Parameters follow the same order as the fields and as the argument list in bind. Many share a
   * type, for example fifteen are TextView, so swapping two of the same type still compiles but
   * binds each field to the wrong view; keep the field list, this list and the call in bind in
   * step when adding or removing a view.
   */
  private ActivityAlarmSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout alarmGameLayout, @NonNull ImageView alarmSoundIv,
      @NonNull ConstraintLayout alarmSoundLayout, @NonNull NumberPicker ampmPicker,
      @NonNull Button backBtn, @NonNull Button calendarBtn, @NonNull ConstraintLayout dateLayout,
      @NonNull TextView dateTv, @NonNull ToggleButton friBtn, @NonNull ImageView gameIv,
      @NonNull TextView gameTitleTv, @NonNull NumberPicker hourPicker, @NonNull ImageView level1Iv,
      @NonNull ImageView level2Iv, @NonNull ImageView level3Iv, @NonNull LinearLayout levelLl,
      @NonNull NumberPicker minutePicker, @NonNull Button missionAddBtn,
      @NonNull ConstraintLayout missionAddCl, @NonNull Button missionDeleteBtn,
      @NonNull ImageView missionDeleteIv, @NonNull ConstraintLayout missionInfoCl,
      @NonNull TextView missionLevelTv, @NonNull ImageView missionPlusIv,
      @NonNull TextView missionRepeatTv, @NonNull ConstraintLayout missionThumbCl,
      @NonNull ImageView missionThumbIv, @NonNull TextView missionTitleTv,
      @NonNull TextView missionTv, @NonNull ToggleButton monBtn, @NonNull Button okBtn,
      @NonNull Button previewBtn, @NonNull ImageView refreshIv, @NonNull LinearLayout repeatLayout,
      @NonNull SwitchButton repeatSwitch, @NonNull TextView repeatTitleTv,
      @NonNull LinearLayout repeatWeekLayout, @NonNull ToggleButton satBtn,
      @NonNull TextView snoozeItemTv, @NonNull ImageView snoozeIv,
      @NonNull ConstraintLayout snoozeLayout, @NonNull SwitchButton snoozeSwitch,
      @NonNull TextView snoozeTitleTv, @NonNull TextView soundItemTv,
      @NonNull SwitchButton soundSwitch, @NonNull TextView soundTitleTv, @NonNull ToggleButton sunBtn,
      @NonNull ToggleButton thuBtn, @NonNull LinearLayout timePickerLayout,
      @NonNull EditText titleEt, @NonNull ConstraintLayout titleInputCl,
      @NonNull ImageView titleInputIv, @NonNull TextView titleInputTv, @NonNull TextView titleTv,
      @NonNull ConstraintLayout topLayout, @NonNull ToggleButton tueBtn,
      @NonNull View tutorialProgressBase, @NonNull SwitchButton vibrateSwitch,
      @NonNull TextView vibrationItemTv, @NonNull ImageView vibrationIv,
      @NonNull TextView vibrationTitleTv, @NonNull ToggleButton wedBtn) {
    // Plain assignments with no checks; non-null values come from bind, the only caller, since the
    // constructor is private.
    this.rootView = rootView;
    this.alarmGameLayout = alarmGameLayout;
    this.alarmSoundIv = alarmSoundIv;
    this.alarmSoundLayout = alarmSoundLayout;
    this.ampmPicker = ampmPicker;
    this.backBtn = backBtn;
    this.calendarBtn = calendarBtn;
    this.dateLayout = dateLayout;
    this.dateTv = dateTv;
    this.friBtn = friBtn;
    this.gameIv = gameIv;
    this.gameTitleTv = gameTitleTv;
    this.hourPicker = hourPicker;
    this.level1Iv = level1Iv;
    this.level2Iv = level2Iv;
    this.level3Iv = level3Iv;
    this.levelLl = levelLl;
    this.minutePicker = minutePicker;
    this.missionAddBtn = missionAddBtn;
    this.missionAddCl = missionAddCl;
    this.missionDeleteBtn = missionDeleteBtn;
    this.missionDeleteIv = missionDeleteIv;
    this.missionInfoCl = missionInfoCl;
    this.missionLevelTv = missionLevelTv;
    this.missionPlusIv = missionPlusIv;
    this.missionRepeatTv = missionRepeatTv;
    this.missionThumbCl = missionThumbCl;
    this.missionThumbIv = missionThumbIv;
    this.missionTitleTv = missionTitleTv;
    this.missionTv = missionTv;
    this.monBtn = monBtn;
    this.okBtn = okBtn;
    this.previewBtn = previewBtn;
    this.refreshIv = refreshIv;
    this.repeatLayout = repeatLayout;
    this.repeatSwitch = repeatSwitch;
    this.repeatTitleTv = repeatTitleTv;
    this.repeatWeekLayout = repeatWeekLayout;
    this.satBtn = satBtn;
    this.snoozeItemTv = snoozeItemTv;
    this.snoozeIv = snoozeIv;
    this.snoozeLayout = snoozeLayout;
    this.snoozeSwitch = snoozeSwitch;
    this.snoozeTitleTv = snoozeTitleTv;
    this.soundItemTv = soundItemTv;
    this.soundSwitch = soundSwitch;
    this.soundTitleTv = soundTitleTv;
    this.sunBtn = sunBtn;
    this.thuBtn = thuBtn;
    this.timePickerLayout = timePickerLayout;
    this.titleEt = titleEt;
    this.titleInputCl = titleInputCl;
    this.titleInputIv = titleInputIv;
    this.titleInputTv = titleInputTv;
    this.titleTv = titleTv;
    this.topLayout = topLayout;
    this.tueBtn = tueBtn;
    this.tutorialProgressBase = tutorialProgressBase;
    this.vibrateSwitch = vibrateSwitch;
    this.vibrationItemTv = vibrationItemTv;
    this.vibrationIv = vibrationIv;
    this.vibrationTitleTv = vibrationTitleTv;
    this.wedBtn = wedBtn;
  }

  /**
   * Returns the ConstraintLayout that bind received as rootView; with the inflate methods this is
   * the inflated layout's top view, whether or not it was added to a parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Builds the layout without any parent, so the returned root has none until the caller adds it,
   * and the root's own layout_ attributes are not turned into layout params because there is no
   * parent to build them from.
   */
  @NonNull
  public static ActivityAlarmSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the attach branch of the three-argument form is never
    // taken from here.
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, the inflater uses it only to build layout params for the root.
   * Attaching is done here instead of by the inflater because inflating with attachToRoot set
   * returns the parent, while bind needs the inflated root itself.
   */
  @NonNull
  public static ActivityAlarmSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_alarm_setting, parent, false);
    // attachToParent true requires a non-null parent: with null, addView is called on null and
    // throws a NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is bound whether or not it was attached; a missing child view makes bind throw, so
    // the caller gets either a fully filled binding or an exception, never a partial one.
    return bind(root);
  }

  /**
   * Accepts a view inflated elsewhere as long as it is a ConstraintLayout holding every required
   * id among its descendants. Lookups run in a fixed alphabetical order of field names and stop at
   * the first missing id, so when several are missing only the earliest in that order is reported.
   */
  @NonNull
  public static ActivityAlarmSettingBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so after a break it still holds the id that was not found; the
    // code after the labeled block reads it to build the error message.
    int id;
    // Labeled block used as an early exit: any null lookup breaks out of it, and the only normal
    // way to finish it is the return at its end, so reaching the lines after the block always
    // means a view was missing.
    missingId: {
      id = R.id.alarm_game_layout;
      // ViewBindings.findChildViewById searches the descendants of rootView rather than rootView
      // itself, and its generic result is cast at this assignment, so a view of another class
      // under this id throws a ClassCastException instead of yielding null.
      ConstraintLayout alarmGameLayout = ViewBindings.findChildViewById(rootView, id);
      if (alarmGameLayout == null) {
        break missingId;
      }

      id = R.id.alarm_sound_iv;
      ImageView alarmSoundIv = ViewBindings.findChildViewById(rootView, id);
      if (alarmSoundIv == null) {
        break missingId;
      }

      id = R.id.alarm_sound_layout;
      ConstraintLayout alarmSoundLayout = ViewBindings.findChildViewById(rootView, id);
      if (alarmSoundLayout == null) {
        break missingId;
      }

      id = R.id.ampm_picker;
      NumberPicker ampmPicker = ViewBindings.findChildViewById(rootView, id);
      if (ampmPicker == null) {
        break missingId;
      }

      id = R.id.back_btn;
      Button backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.calendar_btn;
      Button calendarBtn = ViewBindings.findChildViewById(rootView, id);
      if (calendarBtn == null) {
        break missingId;
      }

      id = R.id.date_layout;
      ConstraintLayout dateLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateLayout == null) {
        break missingId;
      }

      id = R.id.date_tv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.fri_btn;
      ToggleButton friBtn = ViewBindings.findChildViewById(rootView, id);
      if (friBtn == null) {
        break missingId;
      }

      id = R.id.game_iv;
      ImageView gameIv = ViewBindings.findChildViewById(rootView, id);
      if (gameIv == null) {
        break missingId;
      }

      id = R.id.game_title_tv;
      TextView gameTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (gameTitleTv == null) {
        break missingId;
      }

      // The id is R.id.hourPicker in camelCase, unlike most ids here; the layout must declare
      // exactly this name, as it must for R.id.minutePicker.
      id = R.id.hourPicker;
      NumberPicker hourPicker = ViewBindings.findChildViewById(rootView, id);
      if (hourPicker == null) {
        break missingId;
      }

      id = R.id.level_1_iv;
      ImageView level1Iv = ViewBindings.findChildViewById(rootView, id);
      if (level1Iv == null) {
        break missingId;
      }

      id = R.id.level_2_iv;
      ImageView level2Iv = ViewBindings.findChildViewById(rootView, id);
      if (level2Iv == null) {
        break missingId;
      }

      id = R.id.level_3_iv;
      ImageView level3Iv = ViewBindings.findChildViewById(rootView, id);
      if (level3Iv == null) {
        break missingId;
      }

      id = R.id.level_ll;
      LinearLayout levelLl = ViewBindings.findChildViewById(rootView, id);
      if (levelLl == null) {
        break missingId;
      }

      id = R.id.minutePicker;
      NumberPicker minutePicker = ViewBindings.findChildViewById(rootView, id);
      if (minutePicker == null) {
        break missingId;
      }

      id = R.id.mission_add_btn;
      Button missionAddBtn = ViewBindings.findChildViewById(rootView, id);
      if (missionAddBtn == null) {
        break missingId;
      }

      id = R.id.mission_add_cl;
      ConstraintLayout missionAddCl = ViewBindings.findChildViewById(rootView, id);
      if (missionAddCl == null) {
        break missingId;
      }

      id = R.id.mission_delete_btn;
      Button missionDeleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (missionDeleteBtn == null) {
        break missingId;
      }

      id = R.id.mission_delete_iv;
      ImageView missionDeleteIv = ViewBindings.findChildViewById(rootView, id);
      if (missionDeleteIv == null) {
        break missingId;
      }

      id = R.id.mission_info_cl;
      ConstraintLayout missionInfoCl = ViewBindings.findChildViewById(rootView, id);
      if (missionInfoCl == null) {
        break missingId;
      }

      id = R.id.mission_level_tv;
      TextView missionLevelTv = ViewBindings.findChildViewById(rootView, id);
      if (missionLevelTv == null) {
        break missingId;
      }

      id = R.id.mission_plus_iv;
      ImageView missionPlusIv = ViewBindings.findChildViewById(rootView, id);
      if (missionPlusIv == null) {
        break missingId;
      }

      id = R.id.mission_repeat_tv;
      TextView missionRepeatTv = ViewBindings.findChildViewById(rootView, id);
      if (missionRepeatTv == null) {
        break missingId;
      }

      id = R.id.mission_thumb_cl;
      ConstraintLayout missionThumbCl = ViewBindings.findChildViewById(rootView, id);
      if (missionThumbCl == null) {
        break missingId;
      }

      id = R.id.mission_thumb_iv;
      ImageView missionThumbIv = ViewBindings.findChildViewById(rootView, id);
      if (missionThumbIv == null) {
        break missingId;
      }

      id = R.id.mission_title_tv;
      TextView missionTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (missionTitleTv == null) {
        break missingId;
      }

      id = R.id.mission_tv;
      TextView missionTv = ViewBindings.findChildViewById(rootView, id);
      if (missionTv == null) {
        break missingId;
      }

      id = R.id.mon_btn;
      ToggleButton monBtn = ViewBindings.findChildViewById(rootView, id);
      if (monBtn == null) {
        break missingId;
      }

      id = R.id.ok_btn;
      Button okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.preview_btn;
      Button previewBtn = ViewBindings.findChildViewById(rootView, id);
      if (previewBtn == null) {
        break missingId;
      }

      id = R.id.refresh_iv;
      ImageView refreshIv = ViewBindings.findChildViewById(rootView, id);
      if (refreshIv == null) {
        break missingId;
      }

      id = R.id.repeat_layout;
      LinearLayout repeatLayout = ViewBindings.findChildViewById(rootView, id);
      if (repeatLayout == null) {
        break missingId;
      }

      id = R.id.repeat_switch;
      SwitchButton repeatSwitch = ViewBindings.findChildViewById(rootView, id);
      if (repeatSwitch == null) {
        break missingId;
      }

      id = R.id.repeat_title_tv;
      TextView repeatTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (repeatTitleTv == null) {
        break missingId;
      }

      id = R.id.repeat_week_layout;
      LinearLayout repeatWeekLayout = ViewBindings.findChildViewById(rootView, id);
      if (repeatWeekLayout == null) {
        break missingId;
      }

      id = R.id.sat_btn;
      ToggleButton satBtn = ViewBindings.findChildViewById(rootView, id);
      if (satBtn == null) {
        break missingId;
      }

      id = R.id.snooze_item_tv;
      TextView snoozeItemTv = ViewBindings.findChildViewById(rootView, id);
      if (snoozeItemTv == null) {
        break missingId;
      }

      id = R.id.snooze_iv;
      ImageView snoozeIv = ViewBindings.findChildViewById(rootView, id);
      if (snoozeIv == null) {
        break missingId;
      }

      id = R.id.snooze_layout;
      ConstraintLayout snoozeLayout = ViewBindings.findChildViewById(rootView, id);
      if (snoozeLayout == null) {
        break missingId;
      }

      id = R.id.snooze_switch;
      SwitchButton snoozeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (snoozeSwitch == null) {
        break missingId;
      }

      id = R.id.snooze_title_tv;
      TextView snoozeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (snoozeTitleTv == null) {
        break missingId;
      }

      id = R.id.sound_item_tv;
      TextView soundItemTv = ViewBindings.findChildViewById(rootView, id);
      if (soundItemTv == null) {
        break missingId;
      }

      id = R.id.sound_switch;
      SwitchButton soundSwitch = ViewBindings.findChildViewById(rootView, id);
      if (soundSwitch == null) {
        break missingId;
      }

      id = R.id.sound_title_tv;
      TextView soundTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (soundTitleTv == null) {
        break missingId;
      }

      id = R.id.sun_btn;
      ToggleButton sunBtn = ViewBindings.findChildViewById(rootView, id);
      if (sunBtn == null) {
        break missingId;
      }

      id = R.id.thu_btn;
      ToggleButton thuBtn = ViewBindings.findChildViewById(rootView, id);
      if (thuBtn == null) {
        break missingId;
      }

      id = R.id.time_picker_layout;
      LinearLayout timePickerLayout = ViewBindings.findChildViewById(rootView, id);
      if (timePickerLayout == null) {
        break missingId;
      }

      id = R.id.title_et;
      EditText titleEt = ViewBindings.findChildViewById(rootView, id);
      if (titleEt == null) {
        break missingId;
      }

      id = R.id.title_input_cl;
      ConstraintLayout titleInputCl = ViewBindings.findChildViewById(rootView, id);
      if (titleInputCl == null) {
        break missingId;
      }

      id = R.id.title_input_iv;
      ImageView titleInputIv = ViewBindings.findChildViewById(rootView, id);
      if (titleInputIv == null) {
        break missingId;
      }

      id = R.id.title_input_tv;
      TextView titleInputTv = ViewBindings.findChildViewById(rootView, id);
      if (titleInputTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.top_layout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tue_btn;
      ToggleButton tueBtn = ViewBindings.findChildViewById(rootView, id);
      if (tueBtn == null) {
        break missingId;
      }

      id = R.id.tutorial_progress_base;
      View tutorialProgressBase = ViewBindings.findChildViewById(rootView, id);
      if (tutorialProgressBase == null) {
        break missingId;
      }

      id = R.id.vibrate_switch;
      SwitchButton vibrateSwitch = ViewBindings.findChildViewById(rootView, id);
      if (vibrateSwitch == null) {
        break missingId;
      }

      id = R.id.vibration_item_tv;
      TextView vibrationItemTv = ViewBindings.findChildViewById(rootView, id);
      if (vibrationItemTv == null) {
        break missingId;
      }

      id = R.id.vibration_iv;
      ImageView vibrationIv = ViewBindings.findChildViewById(rootView, id);
      if (vibrationIv == null) {
        break missingId;
      }

      id = R.id.vibration_title_tv;
      TextView vibrationTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (vibrationTitleTv == null) {
        break missingId;
      }

      // Last lookup; once it passes, each of the 62 child views has been found and control falls
      // through to the return.
      id = R.id.wed_btn;
      ToggleButton wedBtn = ViewBindings.findChildViewById(rootView, id);
      if (wedBtn == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root class throws a
      // ClassCastException here, after every child lookup has already succeeded. The arguments
      // must match the constructor's parameter order exactly.
      return new ActivityAlarmSettingBinding((ConstraintLayout) rootView, alarmGameLayout,
          alarmSoundIv, alarmSoundLayout, ampmPicker, backBtn, calendarBtn, dateLayout, dateTv,
          friBtn, gameIv, gameTitleTv, hourPicker, level1Iv, level2Iv, level3Iv, levelLl,
          minutePicker, missionAddBtn, missionAddCl, missionDeleteBtn, missionDeleteIv,
          missionInfoCl, missionLevelTv, missionPlusIv, missionRepeatTv, missionThumbCl,
          missionThumbIv, missionTitleTv, missionTv, monBtn, okBtn, previewBtn, refreshIv,
          repeatLayout, repeatSwitch, repeatTitleTv, repeatWeekLayout, satBtn, snoozeItemTv,
          snoozeIv, snoozeLayout, snoozeSwitch, snoozeTitleTv, soundItemTv, soundSwitch,
          soundTitleTv, sunBtn, thuBtn, timePickerLayout, titleEt, titleInputCl, titleInputIv,
          titleInputTv, titleTv, topLayout, tueBtn, tutorialProgressBase, vibrateSwitch,
          vibrationItemTv, vibrationIv, vibrationTitleTv, wedBtn);
    }
    // getResourceName gives the full name in package:type/entry form, so a missing ok_btn would be
    // reported as com.callalin.tm:id/ok_btn, naming the view that stopped the binding.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException signals the missing required view; the constructor is never reached
    // on this path, so no binding object exists for the caller to use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
