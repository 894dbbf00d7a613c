/*
 * Turns a layout resource id into the matching binding object, built over a view that was already
 * inflated from that layout. getDataBinder tests the id against each of twelve known layouts in
 * turn. On the first match, it constructs that layout's Impl class with the given component and
 * root. The Impl constructor then finds the child views itself by searching the root for fixed
 * ids. An id that matches none of the twelve yields null.
 */
package androidx.databinding;

import android.view.View;

import com.lgzkmxy.hjkl.R;
import com.prilania.base.databinding.ActivityMainBindingImpl;
import com.prilania.base.databinding.ActivityRulerBindingImpl;
import com.prilania.base.databinding.ActivityBirthdayListBindingImpl;
import com.prilania.base.databinding.ActivityBirthdayEditBindingImpl;
import com.prilania.base.databinding.VbstActivityCalenderCalculateBindingImpl;
import com.prilania.base.databinding.VbstFraCalenderBindingImpl;
import com.prilania.base.databinding.VbstFraIntervalBindingImpl;
import com.prilania.base.databinding.ActivityReceiveWaitBindingImpl;
import com.prilania.base.databinding.ActivityLocalPlayerBindingImpl;
import com.prilania.base.databinding.ActivityHistoryBindingImpl;
import com.prilania.base.databinding.ActivityChooseFileBindingImpl;
import com.prilania.base.databinding.ActivitySendBindingImpl;

/**
 * The app's mapper from layout id to binding, in the form that the data binding compiler writes.
 */
public class DataBinderMapperImpl {

    /**
     * The view must be the root inflated from layoutId, because the chosen constructor resolves
     * every field by looking up that layout's view ids in this tree, and a mismatched pair breaks
     * those lookups.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.activity_main) {
            return new ActivityMainBindingImpl(component, view);
        }
        if (layoutId == R.layout.activity_ruler) {
            return new ActivityRulerBindingImpl(component, view);
        }
        if (layoutId == R.layout.activity_birthday_list) {
            return new ActivityBirthdayListBindingImpl(component, view);
        }
        if (layoutId == R.layout.activity_birthday_edit) {
            return new ActivityBirthdayEditBindingImpl(component, view);
        }
        if (layoutId == R.layout.vbst_activity_calender_calculate) {
            return new VbstActivityCalenderCalculateBindingImpl(component, view);
        }
        if (layoutId == R.layout.vbst_fra_calender) {
            return new VbstFraCalenderBindingImpl(component, view);
        }
        if (layoutId == R.layout.vbst_fra_interval) {
            return new VbstFraIntervalBindingImpl(component, view);
        }
        if (layoutId == R.layout.activity_receive_wait) {
            return new ActivityReceiveWaitBindingImpl(component, view);
        }
        if (layoutId == R.layout.activity_local_player) {
            return new ActivityLocalPlayerBindingImpl(component, view);
        }
        if (layoutId == R.layout.activity_history) {
            return new ActivityHistoryBindingImpl(component, view);
        }
        if (layoutId == R.layout.activity_choose_file) {
            return new ActivityChooseFileBindingImpl(component, view);
        }
        if (layoutId == R.layout.activity_send) {
            return new ActivitySendBindingImpl(component, view);
        }
        // Reached for any id outside the twelve above, so callers get null rather than an
        // exception and must check for it.
        return null;
    }
}
