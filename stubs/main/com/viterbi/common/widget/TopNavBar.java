/*
 * Stand-in (stubs/) for the viterbi base library's top bar view: a title (android:title) and a
 * right-hand text (android:text) that getBinding() hands out.
 */
package com.viterbi.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TopNavBar extends FrameLayout {

    private final Binding binding;

    public TopNavBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text, android.R.attr.title});
        binding = new Binding(new TextView(context), new TextView(context));
        binding.rightText.setText(a.getText(0));
        binding.titleText.setText(a.getText(1));
        a.recycle();
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        binding.rightText.setPadding(padding, padding, padding, padding);
        addView(binding.titleText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        addView(binding.rightText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL));
    }

    public Binding getBinding() {
        return binding;
    }

    public static class Binding {
        public final TextView titleText;
        public final TextView rightText;

        Binding(TextView titleText, TextView rightText) {
            this.titleText = titleText;
            this.rightText = rightText;
        }
    }
}
