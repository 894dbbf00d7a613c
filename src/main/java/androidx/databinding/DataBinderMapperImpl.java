package androidx.databinding;

import android.view.View;

import com.lgzkmxy.hjkl.R;
import com.prilania.base.databinding.ActivityMainBindingImpl;
import com.prilania.base.databinding.ActivityRulerBindingImpl;
import com.prilania.base.databinding.ActivityBirthdayListBindingImpl;
import com.prilania.base.databinding.ActivityBirthdayEditBindingImpl;

/**
 * The app's mapper from layout id to binding, in the form that the data binding compiler writes.
 */
public class DataBinderMapperImpl {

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
        return null;
    }
}
