/*
 * Binds diaolg_calendar: a ConstraintLayout root holding a CalendarView and a negative and a
 * positive button. Both inflate overloads lead into bind, which resolves the three children by id
 * in field order. It either returns a populated instance or throws a NullPointerException naming
 * the first absent id.
 */
package com.callalin.tm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CalendarView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callalin.tm.R;

public final class DiaolgCalendarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final Button negativeBtn;

  @NonNull
  public final Button positiveBtn;

  private DiaolgCalendarBinding(@NonNull ConstraintLayout rootView,
      @NonNull CalendarView calendarView, @NonNull Button negativeBtn,
      @NonNull Button positiveBtn) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.negativeBtn = negativeBtn;
    this.positiveBtn = positiveBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiaolgCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent supplies layout params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiaolgCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.diaolg_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiaolgCalendarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If calendar_view is absent, the block exits at the first check whether or not the buttons
      // exist. The message then reads "Missing required view with ID:
      // com.callalin.tm:id/calendar_view".
      id = R.id.calendar_view;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, R.id.calendar_view);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.negative_btn;
      Button negativeBtn = ViewBindings.findChildViewById(rootView, R.id.negative_btn);
      if (negativeBtn == null) {
        break missingId;
      }

      id = R.id.positive_btn;
      Button positiveBtn = ViewBindings.findChildViewById(rootView, R.id.positive_btn);
      if (positiveBtn == null) {
        break missingId;
      }

      return new DiaolgCalendarBinding((ConstraintLayout) rootView, calendarView, negativeBtn,
          positiveBtn);
    }
    // Only reached through a break, so id is always one of the three ids assigned inside the
    // block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
