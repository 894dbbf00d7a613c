package com.prilania.base.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.format.DateFormat;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lgzkmxy.hjkl.R;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;
import com.prilania.base.entitys.Birthday;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class BirthdayAdapter extends BaseRecylerAdapter<Birthday> {
    /**
     * Colours for the day count, cycled by row position. For example, row 5 uses colorArr[1].
     */
    private int[] colorArr = {Color.parseColor("#00ffa2"),Color.parseColor("#783ec4"),Color.parseColor("#ff1198"),Color.parseColor("#ffa011")};

    public BirthdayAdapter(Context context, List<Birthday> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        Birthday birthday = mDatas.get(position);
        Glide.with(holder.itemView).load(birthday.avatar).into(holder.getImageView(R.id.iv_avatar));
        holder.setText(R.id.tv_name, birthday.name);
        holder.setText(R.id.tv_date, DateFormat.format("MM月dd日", birthday.date).toString());
        TextView textView = holder.getTextView(R.id.tv_gap);
        textView.setText(String.valueOf(computeBirthdayGap(birthday)));
        textView.setTextColor(colorArr[position%colorArr.length]);
    }

    /**
     * Days until the next birthday, compared by day of year, the birthday taken in this year so
     * that leap years line up. Birthday on day 100 and today day 90 gives 10. Birthday on day 90
     * and today day 100 gives -10 + 365 = 355. A birthday today gives 0.
     */
    private int computeBirthdayGap(Birthday birthday) {
        // 生日距岁首的天数-今天距岁首的天数
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        calendar.setTime(birthday.date);
        calendar.set(Calendar.YEAR, year);
        int day = calendar.get(Calendar.DAY_OF_YEAR);

        calendar.setTime(new Date());
        int day2 = calendar.get(Calendar.DAY_OF_YEAR);
        int gap = day - day2;
        if(gap <0){
            gap = gap+365;
        }
        return gap;
    }
}
