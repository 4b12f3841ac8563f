/*
 * Shows a full-screen dialog that edits one blocking schedule: a start time, a stop time and seven
 * weekday flags. onCreateView inflates the layout and stores the binding. onViewCreated then calls
 * setupPickers, which sets the picker ranges and fills the pickers, the time summaries and the day
 * marks from scheduleInfo. It next calls bindListeners, which sends clicks to handleClick and
 * picker changes to the four on*Changed methods. Each picker change and day toggle writes straight
 * into the scheduleInfo object the constructor received. Save passes that object and the index to
 * the listener and then dismisses, while cancel only dismisses.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;

import com.telvetor.zyxelone.model.data.common.ParentalControlScheduleInfo;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

/**
 * The dialog keeps one schedule for its whole life and edits it in place. Its fields are public
 * and mutable. The binding is the only view state it keeps, and handleClick, bindListeners and
 * setupPickers reach every view through that binding rather than by looking views up. Nothing here
 * saves the schedule into the fragment's state bundle, which is why onCreate closes a dialog that
 * the system re-creates.
 */
public final class ParentalControlBlockScheduleDialog extends DialogFragment {
    /**
     * onCreateView sets this, and handleClick, bindListeners and setupPickers read it later. Each
     * read goes through a Kotlin uninitialized-property check, which throws
     * UninitializedPropertyAccessException naming binding if the field is still null. That means
     * none of those methods may run before the view has been inflated.
     */
    public ScheduleDialogBinding binding;
    /**
     * This class never interprets the index. It is only logged and handed back to the listener on
     * save, so the caller decides what it means. The no-argument constructor stores -1 here.
     */
    public int index;
    /**
     * The listener is called in one place only, from the save branch of handleClick, with the
     * edited schedule and the stored index. Cancel and every other click leave it uncalled.
     */
    public ScheduleChangeListener listener;
    /**
     * This is the very object passed to the constructor, because no copy is made in this class.
     * Every picker callback and day toggle changes it at once, before save is clicked, so a caller
     * holding the same reference sees those edits even if the dialog is cancelled.
     */
    public ParentalControlScheduleInfo scheduleInfo;
    /**
     * Used only as the log tag for the line written on save.
     */
    public final String tag = "ParentalControlBlockScheduleDialogFragment";
    /**
     * One listener instance serves all thirteen views that bindListeners wires for clicks.
     * handleClick tells them apart by comparing the clicked view with each field of the binding,
     * so a view that matches none of its tests is simply ignored.
     */
    public final View.OnClickListener clickListener = (view) -> {
        handleClick(this, view);
    };

    /**
     * The constructor rejects a null schedule or listener before any field is assigned, so a
     * half-built dialog never exists. The schedule is stored by reference, which is what lets
     * later edits show through to the caller. The index is stored only so it can be handed back
     * unchanged on save.
     */
    public ParentalControlBlockScheduleDialog(ParentalControlScheduleInfo scheduleInfo, int index, ScheduleChangeListener listener) {
        Intrinsics.checkNotNullParameter(scheduleInfo, "scheduleInfo");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.scheduleInfo = scheduleInfo;
        this.index = index;
        this.listener = listener;
    }

    /**
     * Used only when the system re-creates the dialog after a rotation or a process restore. The
     * schedule and listener it was shown with are gone then, so onCreate dismisses it.
     */
    public ParentalControlBlockScheduleDialog() {
        // Delegates to the main constructor with a fresh ParentalControlScheduleInfo, index -1 and
        // a listener lambda that ignores both of its arguments. That keeps the scheduleInfo and
        // listener fields non-null for the short time before onCreate dismisses the re-created
        // dialog.
        this(new ParentalControlScheduleInfo(), -1, (scheduleInfo, position) -> { });
    }

    // Cancel and save close the dialog; every other view edits the schedule in place.
    public static final void handleClick(ParentalControlBlockScheduleDialog owner, View view) {
        // handleClick is static and takes the fragment as owner; the lambda in clickListener
        // passes this in, and the check rejects a null owner. The tests run in a fixed order:
        // cancel, save, the start row, the stop row, then Monday through Sunday. The first match
        // wins and the rest are skipped.
        Intrinsics.checkNotNullParameter(owner, "this$0");
        ScheduleDialogBinding scheduleDialogBinding = owner.binding;
        // This variable is filled only in the else arms below, with the last binding read in a
        // branch. The matching if arm always throws, so its starting null is never used to reach a
        // view.
        ScheduleDialogBinding scheduleDialogBinding2 = null;
        // This first check, like every later one, throws UninitializedPropertyAccessException when
        // binding is unset, so control never continues with a null binding. The null assignment
        // after each throw is never reached.
        if (scheduleDialogBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            scheduleDialogBinding = null;
        }
        // Intrinsics.areEqual is equals with null handling, and View keeps Object's equals, so
        // each test here is a reference comparison with one bound view. A cancel click fails this
        // test, skips every branch and drops straight to dismiss without the listener being
        // called.
        if (!Intrinsics.areEqual(view, scheduleDialogBinding.cancelButton)) {
            ScheduleDialogBinding scheduleDialogBinding3 = owner.binding;
            if (scheduleDialogBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                scheduleDialogBinding3 = null;
            }
            // In the save path the schedule and index are logged, the same scheduleInfo object is
            // passed to the listener, and control then leaves this if and reaches dismiss. The
            // listener therefore runs while the dialog is still showing, and it closes only after
            // the listener returns.
            if (Intrinsics.areEqual(view, scheduleDialogBinding3.saveButton)) {
                // The message is built from scheduleInfo's own toString and the raw index. With
                // index 2, for example, the line ends with ", index:2".
                AppLogger.INSTANCE.log(owner.tag, "scheduleInfo:" + owner.scheduleInfo + ", index:" + owner.index);
                owner.listener.onScheduleChanged(owner.scheduleInfo, owner.index);
            } else {
                ScheduleDialogBinding scheduleDialogBinding4 = owner.binding;
                if (scheduleDialogBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    scheduleDialogBinding4 = null;
                }
                // The start-row branch opens the start pickers and closes the stop pickers. It
                // also rebuilds the stop summary text, because the stop pickers may have written
                // new values into scheduleInfo while they were open, and the summary row would
                // otherwise show the old time.
                if (Intrinsics.areEqual(view, scheduleDialogBinding4.startTimeLayout)) {
                    // Expand the start time pickers and collapse the stop time pickers
                    ScheduleDialogBinding scheduleDialogBinding5 = owner.binding;
                    if (scheduleDialogBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        scheduleDialogBinding5 = null;
                    }
                    // Visibility 8 is View.GONE, which hides the view and frees its space, and 0
                    // is View.VISIBLE. After these four calls the start picker panel is visible
                    // and the stop picker panel is gone, and each time row is hidden exactly when
                    // its own panel is shown.
                    scheduleDialogBinding5.startTimeLayout.setVisibility(8);
                    ScheduleDialogBinding scheduleDialogBinding6 = owner.binding;
                    if (scheduleDialogBinding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        scheduleDialogBinding6 = null;
                    }
                    scheduleDialogBinding6.startPickerLayout.setVisibility(0);
                    ScheduleDialogBinding scheduleDialogBinding7 = owner.binding;
                    if (scheduleDialogBinding7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        scheduleDialogBinding7 = null;
                    }
                    scheduleDialogBinding7.stopTimeLayout.setVisibility(0);
                    ScheduleDialogBinding scheduleDialogBinding8 = owner.binding;
                    if (scheduleDialogBinding8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        scheduleDialogBinding8 = null;
                    }
                    scheduleDialogBinding8.stopPickerLayout.setVisibility(8);
                    ScheduleDialogBinding scheduleDialogBinding9 = owner.binding;
                    if (scheduleDialogBinding9 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        scheduleDialogBinding9 = null;
                    }
                    // The stop summary is built from scheduleInfo rather than from the stop
                    // pickers, because the picker callbacks keep scheduleInfo up to date. With a
                    // stored stop time of 7:05, this sets "07" on the hour text and "05" on the
                    // minute text.
                    TextView textView = scheduleDialogBinding9.stopHourText;
                    Object[] objArr = new Object[1];
                    objArr[0] = Integer.valueOf(owner.scheduleInfo.getTimeStopHour());
                    // Arrays.copyOf of a one-element array returns a copy of the same length, so
                    // the call formats exactly one Integer. The "%02d" pattern pads a one-digit
                    // value with a leading zero (3 gives "03") and leaves two digits as they are
                    // (23 stays "23"). String.format with no locale argument uses the default
                    // format locale.
                    String format = String.format("%02d", Arrays.copyOf(objArr, objArr.length));
                    Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
                    textView.setText(format);
                    ScheduleDialogBinding scheduleDialogBinding10 = owner.binding;
                    if (scheduleDialogBinding10 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        scheduleDialogBinding10 = null;
                    }
                    TextView textView2 = scheduleDialogBinding10.stopMinuteText;
                    Object[] objArr2 = new Object[1];
                    objArr2[0] = Integer.valueOf(owner.scheduleInfo.getTimeStopMin());
                    String format2 = String.format("%02d", Arrays.copyOf(objArr2, objArr2.length));
                    Intrinsics.checkNotNullExpressionValue(format2, "format(format, *args)");
                    textView2.setText(format2);
                    ScheduleDialogBinding scheduleDialogBinding11 = owner.binding;
                    if (scheduleDialogBinding11 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        scheduleDialogBinding11 = null;
                    }
                    // The start pickers are reset to the stored values each time the panel opens.
                    // NumberPicker.setValue does not call the value-change listener, so this step
                    // does not write back into scheduleInfo.
                    scheduleDialogBinding11.startHourPicker.setValue(owner.scheduleInfo.getTimeStartHour());
                    ScheduleDialogBinding scheduleDialogBinding12 = owner.binding;
                    if (scheduleDialogBinding12 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                    } else {
                        scheduleDialogBinding2 = scheduleDialogBinding12;
                    }
                    // scheduleDialogBinding2 is used here because the else arm just above is the
                    // only way past that check, so the variable holds the current binding at this
                    // point.
                    scheduleDialogBinding2.startMinutePicker.setValue(owner.scheduleInfo.getTimeStartMin());
                } else {
                    ScheduleDialogBinding scheduleDialogBinding13 = owner.binding;
                    if (scheduleDialogBinding13 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        scheduleDialogBinding13 = null;
                    }
                    // The stop-row branch mirrors the start branch. It opens the stop pickers,
                    // collapses the start pickers and rebuilds the start summary from
                    // scheduleInfo, since the start pickers may have changed it while they were
                    // open.
                    if (Intrinsics.areEqual(view, scheduleDialogBinding13.stopTimeLayout)) {
                        // Expand the stop time pickers and collapse the start time pickers
                        ScheduleDialogBinding scheduleDialogBinding14 = owner.binding;
                        if (scheduleDialogBinding14 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            scheduleDialogBinding14 = null;
                        }
                        // The start row comes back as VISIBLE (0) and its picker panel goes to
                        // GONE (8). The stop row is then hidden and its picker panel shown, the
                        // reverse of the start branch.
                        scheduleDialogBinding14.startTimeLayout.setVisibility(0);
                        ScheduleDialogBinding scheduleDialogBinding15 = owner.binding;
                        if (scheduleDialogBinding15 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            scheduleDialogBinding15 = null;
                        }
                        scheduleDialogBinding15.startPickerLayout.setVisibility(8);
                        ScheduleDialogBinding scheduleDialogBinding16 = owner.binding;
                        if (scheduleDialogBinding16 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            scheduleDialogBinding16 = null;
                        }
                        scheduleDialogBinding16.stopTimeLayout.setVisibility(8);
                        ScheduleDialogBinding scheduleDialogBinding17 = owner.binding;
                        if (scheduleDialogBinding17 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            scheduleDialogBinding17 = null;
                        }
                        scheduleDialogBinding17.stopPickerLayout.setVisibility(0);
                        ScheduleDialogBinding scheduleDialogBinding18 = owner.binding;
                        if (scheduleDialogBinding18 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            scheduleDialogBinding18 = null;
                        }
                        // The start summary is refreshed from the stored start time, so a start
                        // hour of 9 shows as "09" and minute 0 shows as "00" once the start panel
                        // is closed.
                        TextView textView3 = scheduleDialogBinding18.startHourText;
                        Object[] objArr3 = new Object[1];
                        objArr3[0] = Integer.valueOf(owner.scheduleInfo.getTimeStartHour());
                        String format3 = String.format("%02d", Arrays.copyOf(objArr3, objArr3.length));
                        Intrinsics.checkNotNullExpressionValue(format3, "format(format, *args)");
                        textView3.setText(format3);
                        ScheduleDialogBinding scheduleDialogBinding19 = owner.binding;
                        if (scheduleDialogBinding19 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            scheduleDialogBinding19 = null;
                        }
                        TextView textView4 = scheduleDialogBinding19.startMinuteText;
                        Object[] objArr4 = new Object[1];
                        objArr4[0] = Integer.valueOf(owner.scheduleInfo.getTimeStartMin());
                        String format4 = String.format("%02d", Arrays.copyOf(objArr4, objArr4.length));
                        Intrinsics.checkNotNullExpressionValue(format4, "format(format, *args)");
                        textView4.setText(format4);
                        ScheduleDialogBinding scheduleDialogBinding20 = owner.binding;
                        if (scheduleDialogBinding20 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            scheduleDialogBinding20 = null;
                        }
                        // The stop pickers receive the stored stop time before they appear. The
                        // 0–23 and 0–59 ranges from setupPickers must already be in place, since
                        // NumberPicker fits any value into its current range.
                        scheduleDialogBinding20.stopHourPicker.setValue(owner.scheduleInfo.getTimeStopHour());
                        ScheduleDialogBinding scheduleDialogBinding21 = owner.binding;
                        if (scheduleDialogBinding21 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                        } else {
                            scheduleDialogBinding2 = scheduleDialogBinding21;
                        }
                        scheduleDialogBinding2.stopMinutePicker.setValue(owner.scheduleInfo.getTimeStopMin());
                    } else {
                        ScheduleDialogBinding scheduleDialogBinding22 = owner.binding;
                        if (scheduleDialogBinding22 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            scheduleDialogBinding22 = null;
                        }
                        // The seven day branches all work the same way. Each flips one boolean in
                        // the schedule's days info, then copies the new value into that day's
                        // indicator and label as their selected state. For example, a Monday flag
                        // of false becomes true and both Monday views become selected, and a
                        // second tap turns all three back off.
                        if (Intrinsics.areEqual(view, scheduleDialogBinding22.monLayout)) {
                            // The getter is read before the setter, so the toggle is a read,
                            // negate and write on the shared object. Two taps in a row leave the
                            // flag where it started.
                            owner.scheduleInfo.getDaysInfo().setMon(!owner.scheduleInfo.getDaysInfo().getMon());
                            ScheduleDialogBinding scheduleDialogBinding23 = owner.binding;
                            if (scheduleDialogBinding23 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                scheduleDialogBinding23 = null;
                            }
                            // The view state is taken from the value just stored, not negated on
                            // its own. That way the indicator and the label end each tap matching
                            // scheduleInfo, even if they were out of step with it before.
                            scheduleDialogBinding23.monIndicator.setSelected(owner.scheduleInfo.getDaysInfo().getMon());
                            ScheduleDialogBinding scheduleDialogBinding24 = owner.binding;
                            if (scheduleDialogBinding24 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                            } else {
                                scheduleDialogBinding2 = scheduleDialogBinding24;
                            }
                            scheduleDialogBinding2.monText.setSelected(owner.scheduleInfo.getDaysInfo().getMon());
                        } else {
                            ScheduleDialogBinding scheduleDialogBinding25 = owner.binding;
                            if (scheduleDialogBinding25 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                scheduleDialogBinding25 = null;
                            }
                            // Tuesday uses the same flip-then-mirror steps as Monday, on the tue
                            // getter and setter and the tue indicator and label.
                            if (Intrinsics.areEqual(view, scheduleDialogBinding25.tueLayout)) {
                                owner.scheduleInfo.getDaysInfo().setTue(!owner.scheduleInfo.getDaysInfo().getTue());
                                ScheduleDialogBinding scheduleDialogBinding26 = owner.binding;
                                if (scheduleDialogBinding26 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    scheduleDialogBinding26 = null;
                                }
                                scheduleDialogBinding26.tueIndicator.setSelected(owner.scheduleInfo.getDaysInfo().getTue());
                                ScheduleDialogBinding scheduleDialogBinding27 = owner.binding;
                                if (scheduleDialogBinding27 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                } else {
                                    scheduleDialogBinding2 = scheduleDialogBinding27;
                                }
                                scheduleDialogBinding2.tueText.setSelected(owner.scheduleInfo.getDaysInfo().getTue());
                            } else {
                                ScheduleDialogBinding scheduleDialogBinding28 = owner.binding;
                                if (scheduleDialogBinding28 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    scheduleDialogBinding28 = null;
                                }
                                // Wednesday follows the same pattern. Only the branch that matches
                                // the clicked view runs, so one tap changes one day.
                                if (Intrinsics.areEqual(view, scheduleDialogBinding28.wedLayout)) {
                                    owner.scheduleInfo.getDaysInfo().setWed(!owner.scheduleInfo.getDaysInfo().getWed());
                                    ScheduleDialogBinding scheduleDialogBinding29 = owner.binding;
                                    if (scheduleDialogBinding29 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        scheduleDialogBinding29 = null;
                                    }
                                    scheduleDialogBinding29.wedIndicator.setSelected(owner.scheduleInfo.getDaysInfo().getWed());
                                    ScheduleDialogBinding scheduleDialogBinding30 = owner.binding;
                                    if (scheduleDialogBinding30 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    } else {
                                        scheduleDialogBinding2 = scheduleDialogBinding30;
                                    }
                                    scheduleDialogBinding2.wedText.setSelected(owner.scheduleInfo.getDaysInfo().getWed());
                                } else {
                                    ScheduleDialogBinding scheduleDialogBinding31 = owner.binding;
                                    if (scheduleDialogBinding31 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        scheduleDialogBinding31 = null;
                                    }
                                    // Thursday follows the same pattern. The flag lives in
                                    // getDaysInfo, which is read again on every use rather than
                                    // held in a local variable.
                                    if (Intrinsics.areEqual(view, scheduleDialogBinding31.thuLayout)) {
                                        owner.scheduleInfo.getDaysInfo().setThu(!owner.scheduleInfo.getDaysInfo().getThu());
                                        ScheduleDialogBinding scheduleDialogBinding32 = owner.binding;
                                        if (scheduleDialogBinding32 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            scheduleDialogBinding32 = null;
                                        }
                                        scheduleDialogBinding32.thuIndicator.setSelected(owner.scheduleInfo.getDaysInfo().getThu());
                                        ScheduleDialogBinding scheduleDialogBinding33 = owner.binding;
                                        if (scheduleDialogBinding33 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        } else {
                                            scheduleDialogBinding2 = scheduleDialogBinding33;
                                        }
                                        scheduleDialogBinding2.thuText.setSelected(owner.scheduleInfo.getDaysInfo().getThu());
                                    } else {
                                        ScheduleDialogBinding scheduleDialogBinding34 = owner.binding;
                                        if (scheduleDialogBinding34 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            scheduleDialogBinding34 = null;
                                        }
                                        // Friday follows the same pattern, and the view state is
                                        // again set from the stored flag after the write.
                                        if (Intrinsics.areEqual(view, scheduleDialogBinding34.friLayout)) {
                                            owner.scheduleInfo.getDaysInfo().setFri(!owner.scheduleInfo.getDaysInfo().getFri());
                                            ScheduleDialogBinding scheduleDialogBinding35 = owner.binding;
                                            if (scheduleDialogBinding35 == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                scheduleDialogBinding35 = null;
                                            }
                                            scheduleDialogBinding35.friIndicator.setSelected(owner.scheduleInfo.getDaysInfo().getFri());
                                            ScheduleDialogBinding scheduleDialogBinding36 = owner.binding;
                                            if (scheduleDialogBinding36 == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            } else {
                                                scheduleDialogBinding2 = scheduleDialogBinding36;
                                            }
                                            scheduleDialogBinding2.friText.setSelected(owner.scheduleInfo.getDaysInfo().getFri());
                                        } else {
                                            ScheduleDialogBinding scheduleDialogBinding37 = owner.binding;
                                            if (scheduleDialogBinding37 == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                scheduleDialogBinding37 = null;
                                            }
                                            // Saturday follows the same pattern. A schedule can
                                            // end up with any mix of days set, including none;
                                            // nothing here requires at least one day to be
                                            // selected.
                                            if (Intrinsics.areEqual(view, scheduleDialogBinding37.satLayout)) {
                                                owner.scheduleInfo.getDaysInfo().setSat(!owner.scheduleInfo.getDaysInfo().getSat());
                                                ScheduleDialogBinding scheduleDialogBinding38 = owner.binding;
                                                if (scheduleDialogBinding38 == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    scheduleDialogBinding38 = null;
                                                }
                                                scheduleDialogBinding38.satIndicator.setSelected(owner.scheduleInfo.getDaysInfo().getSat());
                                                ScheduleDialogBinding scheduleDialogBinding39 = owner.binding;
                                                if (scheduleDialogBinding39 == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                } else {
                                                    scheduleDialogBinding2 = scheduleDialogBinding39;
                                                }
                                                scheduleDialogBinding2.satText.setSelected(owner.scheduleInfo.getDaysInfo().getSat());
                                            } else {
                                                ScheduleDialogBinding scheduleDialogBinding40 = owner.binding;
                                                if (scheduleDialogBinding40 == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    scheduleDialogBinding40 = null;
                                                }
                                                // Sunday is the last test. A click that matches none
                                                // of the tests, such as a tap on an open start or
                                                // stop picker panel (bindListeners wires those to
                                                // this handler too), changes nothing and leaves the
                                                // dialog open.
                                                if (Intrinsics.areEqual(view, scheduleDialogBinding40.sunLayout)) {
                                                    owner.scheduleInfo.getDaysInfo().setSun(!owner.scheduleInfo.getDaysInfo().getSun());
                                                    ScheduleDialogBinding scheduleDialogBinding41 = owner.binding;
                                                    if (scheduleDialogBinding41 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        scheduleDialogBinding41 = null;
                                                    }
                                                    scheduleDialogBinding41.sunIndicator.setSelected(owner.scheduleInfo.getDaysInfo().getSun());
                                                    ScheduleDialogBinding scheduleDialogBinding42 = owner.binding;
                                                    if (scheduleDialogBinding42 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    } else {
                                                        scheduleDialogBinding2 = scheduleDialogBinding42;
                                                    }
                                                    scheduleDialogBinding2.sunText.setSelected(owner.scheduleInfo.getDaysInfo().getSun());
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Every click other than cancel and save ends at this return, which skips the
                // dismiss below and keeps the dialog on screen for further edits.
                return;
            }
        }
        // Only cancel, or save once the listener has returned, gets here. If the listener throws,
        // the exception leaves handleClick before this line, and the dialog stays open.
        owner.dismiss();
    }

    /**
     * The start-hour callback stores newVal directly in scheduleInfo; picker and oldVal are
     * ignored. There is no range check here, so the 0–23 limit comes only from setupPickers.
     * Scrolling the start hour from 8 to 9, for example, stores 9 at once, long before save is
     * clicked.
     */
    public static final void onStartHourChanged(ParentalControlBlockScheduleDialog owner, NumberPicker picker, int oldVal, int newVal) {
        Intrinsics.checkNotNullParameter(owner, "this$0");
        owner.scheduleInfo.setTimeStartHour(newVal);
    }

    /**
     * Stores the start minute on its own, inside the 0–59 range setupPickers gives this picker.
     * The start hour is not touched, so hour and minute are kept as two separate fields of the
     * schedule.
     */
    public static final void onStartMinuteChanged(ParentalControlBlockScheduleDialog owner, NumberPicker picker, int oldVal, int newVal) {
        Intrinsics.checkNotNullParameter(owner, "this$0");
        owner.scheduleInfo.setTimeStartMin(newVal);
    }

    /**
     * Stores the stop hour. Nothing here compares it with the start time, so a span that crosses
     * midnight, such as 22:00 to 06:00, or one that ends before it starts, is stored just as
     * picked.
     */
    public static final void onStopHourChanged(ParentalControlBlockScheduleDialog owner, NumberPicker picker, int oldVal, int newVal) {
        Intrinsics.checkNotNullParameter(owner, "this$0");
        owner.scheduleInfo.setTimeStopHour(newVal);
    }

    /**
     * Stores the stop minute the same way as the other three callbacks: the newest value replaces
     * the field, and earlier values are not kept.
     */
    public static final void onStopMinuteChanged(ParentalControlBlockScheduleDialog owner, NumberPicker picker, int oldVal, int newVal) {
        Intrinsics.checkNotNullParameter(owner, "this$0");
        owner.scheduleInfo.setTimeStopMin(newVal);
    }

    /**
     * Formatter for the labels the start-hour picker draws. "%02d" gives at least two digits, so 0
     * is drawn as "00" and 7 as "07". The null check cannot fail, because String.format never
     * returns null.
     */
    public static final String formatStartHour(int value) {
        String format = String.format("%02d", Arrays.copyOf(new Object[]{Integer.valueOf(value)}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
        return format;
    }

    /**
     * Has the same body as formatStartHour and serves the start-minute picker, so 5 is drawn as
     * "05" and 59 as "59".
     */
    public static final String formatStartMinute(int value) {
        String format = String.format("%02d", Arrays.copyOf(new Object[]{Integer.valueOf(value)}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
        return format;
    }

    /**
     * Has the same two-digit padding and serves the stop-hour picker, so 0 is drawn as "00" and 23
     * as "23".
     */
    public static final String formatStopHour(int value) {
        String format = String.format("%02d", Arrays.copyOf(new Object[]{Integer.valueOf(value)}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
        return format;
    }

    /**
     * Has the same two-digit padding and serves the stop-minute picker. It changes only what is
     * drawn, never the stored int.
     */
    public static final String formatStopMinute(int value) {
        String format = String.format("%02d", Arrays.copyOf(new Object[]{Integer.valueOf(value)}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
        return format;
    }

    /**
     * bindListeners must run after onCreateView, because every step reads binding. It gives the
     * shared clickListener to thirteen views: the two buttons, the two time rows, the two picker
     * panels and the seven day rows. It then gives each of the four pickers a lambda that forwards
     * to its own on*Changed method, with this dialog as owner.
     */
    public final void bindListeners() {
        ScheduleDialogBinding scheduleDialogBinding = this.binding;
        if (scheduleDialogBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            scheduleDialogBinding = null;
        }
        // The cancel and save buttons share the single clickListener. handleClick separates them
        // by view identity, not by any ID or tag.
        scheduleDialogBinding.cancelButton.setOnClickListener(this.clickListener);
        ScheduleDialogBinding scheduleDialogBinding2 = this.binding;
        if (scheduleDialogBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            scheduleDialogBinding2 = null;
        }
        scheduleDialogBinding2.saveButton.setOnClickListener(this.clickListener);
        ScheduleDialogBinding scheduleDialogBinding3 = this.binding;
        if (scheduleDialogBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            scheduleDialogBinding3 = null;
        }
        // Tapping the start summary row runs the start-row branch of handleClick, which opens the
        // start picker panel.
        scheduleDialogBinding3.startTimeLayout.setOnClickListener(this.clickListener);
        ScheduleDialogBinding scheduleDialogBinding4 = this.binding;
        if (scheduleDialogBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            scheduleDialogBinding4 = null;
        }
        // The open picker panel is made clickable as well. handleClick has no branch for it, so a
        // tap on the panel background reaches the handler and then returns without doing anything.
        scheduleDialogBinding4.startPickerLayout.setOnClickListener(this.clickListener);
        ScheduleDialogBinding scheduleDialogBinding5 = this.binding;
        if (scheduleDialogBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            scheduleDialogBinding5 = null;
        }
        // Tapping the stop summary row runs the stop-row branch, which opens the stop picker panel
        // and closes the start one.
        scheduleDialogBinding5.stopTimeLayout.setOnClickListener(this.clickListener);
        ScheduleDialogBinding scheduleDialogBinding6 = this.binding;
        if (scheduleDialogBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            scheduleDialogBinding6 = null;
        }
        scheduleDialogBinding6.stopPickerLayout.setOnClickListener(this.clickListener);
        ScheduleDialogBinding scheduleDialogBinding7 = this.binding;
        if (scheduleDialogBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            scheduleDialogBinding7 = null;
        }
        // Each of the seven day rows is wired to the same handler. Tapping anywhere in a row
        // toggles that day's flag, not just on its indicator or label.
        scheduleDialogBinding7.monLayout.setOnClickListener(this.clickListener);
        ScheduleDialogBinding scheduleDialogBinding8 = this.binding;
        if (scheduleDialogBinding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            scheduleDialogBinding8 = null;
        }
        scheduleDialogBinding8.tueLayout.setOnClickListener(this.clickListener);
        ScheduleDialogBinding scheduleDialogBinding9 = this.binding;
        if (scheduleDialogBinding9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            scheduleDialogBinding9 = null;
        }
        scheduleDialogBinding9.wedLayout.setOnClickListener(this.clickListener);
        ScheduleDialogBinding scheduleDialogBinding10 = this.binding;
        if (scheduleDialogBinding10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            scheduleDialogBinding10 = null;
        }
        scheduleDialogBinding10.thuLayout.setOnClickListener(this.clickListener);
        ScheduleDialogBinding scheduleDialogBinding11 = this.binding;
        if (scheduleDialogBinding11 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            scheduleDialogBinding11 = null;
        }
        scheduleDialogBinding11.friLayout.setOnClickListener(this.clickListener);
        ScheduleDialogBinding scheduleDialogBinding12 = this.binding;
        if (scheduleDialogBinding12 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            scheduleDialogBinding12 = null;
        }
        scheduleDialogBinding12.satLayout.setOnClickListener(this.clickListener);
        ScheduleDialogBinding scheduleDialogBinding13 = this.binding;
        if (scheduleDialogBinding13 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            scheduleDialogBinding13 = null;
        }
        // Sunday is the last click view to be wired. Next come the value-change listeners of the
        // four pickers.
        scheduleDialogBinding13.sunLayout.setOnClickListener(this.clickListener);
        ScheduleDialogBinding scheduleDialogBinding14 = this.binding;
        if (scheduleDialogBinding14 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            scheduleDialogBinding14 = null;
        }
        // Each picker lambda captures this, so a change lands in this dialog's own scheduleInfo.
        // The lambdas are attached after setupPickers has already set the starting values.
        scheduleDialogBinding14.startHourPicker.setOnValueChangedListener((picker, oldVal, newVal) -> {
            onStartHourChanged(this, picker, oldVal, newVal);
        });
        ScheduleDialogBinding scheduleDialogBinding15 = this.binding;
        if (scheduleDialogBinding15 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            scheduleDialogBinding15 = null;
        }
        // The start-minute picker forwards to onStartMinuteChanged. The picker and old-value
        // arguments are passed along even though that method ignores them.
        scheduleDialogBinding15.startMinutePicker.setOnValueChangedListener((picker, oldVal, newVal) -> {
            onStartMinuteChanged(this, picker, oldVal, newVal);
        });
        ScheduleDialogBinding scheduleDialogBinding16 = this.binding;
        if (scheduleDialogBinding16 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            scheduleDialogBinding16 = null;
        }
        // The stop-hour picker forwards to onStopHourChanged, which writes scheduleInfo's stop
        // hour.
        scheduleDialogBinding16.stopHourPicker.setOnValueChangedListener((picker, oldVal, newVal) -> {
            onStopHourChanged(this, picker, oldVal, newVal);
        });
        ScheduleDialogBinding scheduleDialogBinding17 = this.binding;
        if (scheduleDialogBinding17 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            scheduleDialogBinding17 = null;
        }
        // The stop-minute picker is the last listener. After this every picker change and every
        // wired click reaches scheduleInfo or handleClick.
        scheduleDialogBinding17.stopMinutePicker.setOnValueChangedListener((picker, oldVal, newVal) -> {
            onStopMinuteChanged(this, picker, oldVal, newVal);
        });
    }

    /**
     * setStyle must be called here, before the fragment builds its Dialog, or the style has no
     * effect. 0 is DialogFragment.STYLE_NORMAL. A dialog that the system re-creates is dismissed.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FullScreenDialog comes from the app's own style IDs. It is applied on every creation,
        // including the re-created case that is dismissed on the next line.
        setStyle(0, StyleIds.FullScreenDialog);
        if (savedInstanceState != null) {
            dismiss();
        }
    }

    /**
     * setupPickers configures the four pickers and fills every shown value from scheduleInfo. For
     * each picker it sets the maximum, the minimum, the focus blocking and then the formatter.
     * Values are set only after all ranges are in place, since NumberPicker fits a value into its
     * current range.
     */
    public final void setupPickers() {
        ScheduleDialogBinding scheduleDialogBinding = this.binding;
        if (scheduleDialogBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            scheduleDialogBinding = null;
        }
        // Hours run from 0 to 23 on a 24-hour clock, with no AM/PM. The maximum is set before the
        // minimum, and both hour pickers use the same order.
        scheduleDialogBinding.startHourPicker.setMaxValue(23);
        ScheduleDialogBinding scheduleDialogBinding2 = this.binding;
        if (scheduleDialogBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            scheduleDialogBinding2 = null;
        }
        scheduleDialogBinding2.startHourPicker.setMinValue(0);
        ScheduleDialogBinding scheduleDialogBinding3 = this.binding;
        if (scheduleDialogBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            scheduleDialogBinding3 = null;
        }
        // Block descendant focus so the picker's text field cannot be edited by keyboard
        scheduleDialogBinding3.startHourPicker.setDescendantFocusability(393216);
        ScheduleDialogBinding scheduleDialogBinding4 = this.binding;
        if (scheduleDialogBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            scheduleDialogBinding4 = null;
        }
        // The formatter changes only how values are drawn. getValue and the change callbacks still
        // work with plain ints, so an hour of 5 is drawn as "05" but stored as 5.
        scheduleDialogBinding4.startHourPicker.setFormatter((i) -> {
            return formatStartHour(i);
        });
        ScheduleDialogBinding scheduleDialogBinding5 = this.binding;
        if (scheduleDialogBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            scheduleDialogBinding5 = null;
        }
        // Minutes run from 0 to 59. Both minute pickers get the same range, and the stop pickers
        // repeat the start pickers' setup exactly.
        scheduleDialogBinding5.startMinutePicker.setMaxValue(59);
        ScheduleDialogBinding scheduleDialogBinding6 = this.binding;
        if (scheduleDialogBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            scheduleDialogBinding6 = null;
        }
        scheduleDialogBinding6.startMinutePicker.setMinValue(0);
        ScheduleDialogBinding scheduleDialogBinding7 = this.binding;
        if (scheduleDialogBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            scheduleDialogBinding7 = null;
        }
        // The same focus blocking is applied to all four pickers, not just the start hour, so
        // every time value can be changed only by scrolling.
        scheduleDialogBinding7.startMinutePicker.setDescendantFocusability(393216);
        ScheduleDialogBinding scheduleDialogBinding8 = this.binding;
        if (scheduleDialogBinding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            scheduleDialogBinding8 = null;
        }
        scheduleDialogBinding8.startMinutePicker.setFormatter((i) -> {
            return formatStartMinute(i);
        });
        ScheduleDialogBinding scheduleDialogBinding9 = this.binding;
        if (scheduleDialogBinding9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            scheduleDialogBinding9 = null;
        }
        // The stop-hour range is 0 to 23 as well, matching the start hour, so the same hours are
        // available at both ends of the schedule.
        scheduleDialogBinding9.stopHourPicker.setMaxValue(23);
        ScheduleDialogBinding scheduleDialogBinding10 = this.binding;
        if (scheduleDialogBinding10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            scheduleDialogBinding10 = null;
        }
        scheduleDialogBinding10.stopHourPicker.setMinValue(0);
        ScheduleDialogBinding scheduleDialogBinding11 = this.binding;
        if (scheduleDialogBinding11 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            scheduleDialogBinding11 = null;
        }
        scheduleDialogBinding11.stopHourPicker.setDescendantFocusability(393216);
        ScheduleDialogBinding scheduleDialogBinding12 = this.binding;
        if (scheduleDialogBinding12 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            scheduleDialogBinding12 = null;
        }
        scheduleDialogBinding12.stopHourPicker.setFormatter((i) -> {
            return formatStopHour(i);
        });
        ScheduleDialogBinding scheduleDialogBinding13 = this.binding;
        if (scheduleDialogBinding13 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            scheduleDialogBinding13 = null;
        }
        // The stop-minute range is 0 to 59, and the last formatter below finishes the setup before
        // any values are set.
        scheduleDialogBinding13.stopMinutePicker.setMaxValue(59);
        ScheduleDialogBinding scheduleDialogBinding14 = this.binding;
        if (scheduleDialogBinding14 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            scheduleDialogBinding14 = null;
        }
        scheduleDialogBinding14.stopMinutePicker.setMinValue(0);
        ScheduleDialogBinding scheduleDialogBinding15 = this.binding;
        if (scheduleDialogBinding15 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            scheduleDialogBinding15 = null;
        }
        scheduleDialogBinding15.stopMinutePicker.setDescendantFocusability(393216);
        ScheduleDialogBinding scheduleDialogBinding16 = this.binding;
        if (scheduleDialogBinding16 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            scheduleDialogBinding16 = null;
        }
        scheduleDialogBinding16.stopMinutePicker.setFormatter((i) -> {
            return formatStopMinute(i);
        });
        ScheduleDialogBinding scheduleDialogBinding17 = this.binding;
        if (scheduleDialogBinding17 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            scheduleDialogBinding17 = null;
        }
        // The starting values come from scheduleInfo. A stored start of 18:30, for example, puts
        // 18 on the hour picker, drawn as "18", and 30 on the minute picker.
        scheduleDialogBinding17.startHourPicker.setValue(this.scheduleInfo.getTimeStartHour());
        ScheduleDialogBinding scheduleDialogBinding18 = this.binding;
        if (scheduleDialogBinding18 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            scheduleDialogBinding18 = null;
        }
        scheduleDialogBinding18.startMinutePicker.setValue(this.scheduleInfo.getTimeStartMin());
        ScheduleDialogBinding scheduleDialogBinding19 = this.binding;
        if (scheduleDialogBinding19 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            scheduleDialogBinding19 = null;
        }
        // The stop pickers are filled the same way. A value outside the range, such as 24, would
        // be fitted into 0–23 by NumberPicker rather than rejected here.
        scheduleDialogBinding19.stopHourPicker.setValue(this.scheduleInfo.getTimeStopHour());
        ScheduleDialogBinding scheduleDialogBinding20 = this.binding;
        if (scheduleDialogBinding20 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            scheduleDialogBinding20 = null;
        }
        scheduleDialogBinding20.stopMinutePicker.setValue(this.scheduleInfo.getTimeStopMin());
        ScheduleDialogBinding scheduleDialogBinding21 = this.binding;
        if (scheduleDialogBinding21 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            scheduleDialogBinding21 = null;
        }
        // The collapsed summary rows are filled too, so whichever panel is closed still shows the
        // stored time. A start hour of 6 shows as "06" on its text view.
        TextView textView = scheduleDialogBinding21.startHourText;
        Object[] objArr = new Object[1];
        objArr[0] = Integer.valueOf(this.scheduleInfo.getTimeStartHour());
        String format = String.format("%02d", Arrays.copyOf(objArr, objArr.length));
        Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
        textView.setText(format);
        ScheduleDialogBinding scheduleDialogBinding22 = this.binding;
        if (scheduleDialogBinding22 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            scheduleDialogBinding22 = null;
        }
        TextView textView2 = scheduleDialogBinding22.startMinuteText;
        Object[] objArr2 = new Object[1];
        objArr2[0] = Integer.valueOf(this.scheduleInfo.getTimeStartMin());
        String format2 = String.format("%02d", Arrays.copyOf(objArr2, objArr2.length));
        Intrinsics.checkNotNullExpressionValue(format2, "format(format, *args)");
        textView2.setText(format2);
        ScheduleDialogBinding scheduleDialogBinding23 = this.binding;
        if (scheduleDialogBinding23 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            scheduleDialogBinding23 = null;
        }
        // The stop summary uses the same padding, so a stop time of 0:00 reads "00" and "00".
        TextView textView3 = scheduleDialogBinding23.stopHourText;
        Object[] objArr3 = new Object[1];
        objArr3[0] = Integer.valueOf(this.scheduleInfo.getTimeStopHour());
        String format3 = String.format("%02d", Arrays.copyOf(objArr3, objArr3.length));
        Intrinsics.checkNotNullExpressionValue(format3, "format(format, *args)");
        textView3.setText(format3);
        ScheduleDialogBinding scheduleDialogBinding24 = this.binding;
        if (scheduleDialogBinding24 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            scheduleDialogBinding24 = null;
        }
        TextView textView4 = scheduleDialogBinding24.stopMinuteText;
        Object[] objArr4 = new Object[1];
        objArr4[0] = Integer.valueOf(this.scheduleInfo.getTimeStopMin());
        String format4 = String.format("%02d", Arrays.copyOf(objArr4, objArr4.length));
        Intrinsics.checkNotNullExpressionValue(format4, "format(format, *args)");
        textView4.setText(format4);
        ScheduleDialogBinding scheduleDialogBinding25 = this.binding;
        if (scheduleDialogBinding25 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            scheduleDialogBinding25 = null;
        }
        // Each day's indicator and label take the stored flag. A schedule with only Saturday and
        // Sunday set therefore opens with just those two rows selected and the other five cleared.
        scheduleDialogBinding25.monIndicator.setSelected(this.scheduleInfo.getDaysInfo().getMon());
        ScheduleDialogBinding scheduleDialogBinding26 = this.binding;
        if (scheduleDialogBinding26 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            scheduleDialogBinding26 = null;
        }
        scheduleDialogBinding26.monText.setSelected(this.scheduleInfo.getDaysInfo().getMon());
        ScheduleDialogBinding scheduleDialogBinding27 = this.binding;
        if (scheduleDialogBinding27 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            scheduleDialogBinding27 = null;
        }
        // Tuesday's indicator and label follow the same rule as Monday's, with each view's
        // selected state equal to the stored flag.
        scheduleDialogBinding27.tueIndicator.setSelected(this.scheduleInfo.getDaysInfo().getTue());
        ScheduleDialogBinding scheduleDialogBinding28 = this.binding;
        if (scheduleDialogBinding28 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            scheduleDialogBinding28 = null;
        }
        scheduleDialogBinding28.tueText.setSelected(this.scheduleInfo.getDaysInfo().getTue());
        ScheduleDialogBinding scheduleDialogBinding29 = this.binding;
        if (scheduleDialogBinding29 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            scheduleDialogBinding29 = null;
        }
        scheduleDialogBinding29.wedIndicator.setSelected(this.scheduleInfo.getDaysInfo().getWed());
        ScheduleDialogBinding scheduleDialogBinding30 = this.binding;
        if (scheduleDialogBinding30 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            scheduleDialogBinding30 = null;
        }
        scheduleDialogBinding30.wedText.setSelected(this.scheduleInfo.getDaysInfo().getWed());
        ScheduleDialogBinding scheduleDialogBinding31 = this.binding;
        if (scheduleDialogBinding31 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            scheduleDialogBinding31 = null;
        }
        // Thursday is set the same way. The later day toggles in handleClick start from this
        // state.
        scheduleDialogBinding31.thuIndicator.setSelected(this.scheduleInfo.getDaysInfo().getThu());
        ScheduleDialogBinding scheduleDialogBinding32 = this.binding;
        if (scheduleDialogBinding32 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            scheduleDialogBinding32 = null;
        }
        scheduleDialogBinding32.thuText.setSelected(this.scheduleInfo.getDaysInfo().getThu());
        ScheduleDialogBinding scheduleDialogBinding33 = this.binding;
        if (scheduleDialogBinding33 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            scheduleDialogBinding33 = null;
        }
        scheduleDialogBinding33.friIndicator.setSelected(this.scheduleInfo.getDaysInfo().getFri());
        ScheduleDialogBinding scheduleDialogBinding34 = this.binding;
        if (scheduleDialogBinding34 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            scheduleDialogBinding34 = null;
        }
        scheduleDialogBinding34.friText.setSelected(this.scheduleInfo.getDaysInfo().getFri());
        ScheduleDialogBinding scheduleDialogBinding35 = this.binding;
        if (scheduleDialogBinding35 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            scheduleDialogBinding35 = null;
        }
        scheduleDialogBinding35.satIndicator.setSelected(this.scheduleInfo.getDaysInfo().getSat());
        ScheduleDialogBinding scheduleDialogBinding36 = this.binding;
        if (scheduleDialogBinding36 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            scheduleDialogBinding36 = null;
        }
        scheduleDialogBinding36.satText.setSelected(this.scheduleInfo.getDaysInfo().getSat());
        ScheduleDialogBinding scheduleDialogBinding37 = this.binding;
        if (scheduleDialogBinding37 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            scheduleDialogBinding37 = null;
        }
        // Sunday's indicator and label are the last views filled, which completes the initial
        // display before bindListeners attaches any handlers.
        scheduleDialogBinding37.sunIndicator.setSelected(this.scheduleInfo.getDaysInfo().getSun());
        ScheduleDialogBinding scheduleDialogBinding38 = this.binding;
        if (scheduleDialogBinding38 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            scheduleDialogBinding38 = null;
        }
        scheduleDialogBinding38.sunText.setSelected(this.scheduleInfo.getDaysInfo().getSun());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The layout is inflated through data binding with attachToParent set to false, because
        // the fragment adds the returned root itself. The cast assumes this layout generates a
        // ScheduleDialogBinding.
        ViewDataBinding inflate = DataBindingUtil.inflate(inflater, LayoutIds.dialog_fragment_parental_control_block_schedule, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, R.layo…hedule, container, false)");
        ScheduleDialogBinding scheduleDialogBinding = (ScheduleDialogBinding) inflate;
        // binding is stored here before anything reads it. setupPickers and bindListeners, both
        // run later from onViewCreated, depend on it.
        this.binding = scheduleDialogBinding;
        if (scheduleDialogBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            scheduleDialogBinding = null;
        }
        // The root of the binding becomes the dialog's content view. The not-null check throws if
        // the binding has no root.
        View root = scheduleDialogBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The superclass runs first. The pickers are then filled before the listeners are
        // attached, and both steps need the binding that onCreateView stored; Android calls
        // onCreateView before onViewCreated.
        super.onViewCreated(view, savedInstanceState);
        setupPickers();
        bindListeners();
    }
}
