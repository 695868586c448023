/*
 * A composite view of year, month, day, hour and minute wheels that lets a user pick a date and/or
 * time and reports it as a formatted string. The constructor inflates the layout, seeds startTime
 * with the system time and reads the picker type from the view's tag. onFinishInflate then binds
 * the wheels, parses startTime into timeInt and builds the wheel adapters. setStartTime can
 * reposition the wheels afterwards, and each finished scroll rebuilds the string in time and
 * passes it to the DateListening callback. The picker type selects which wheel groups are shown
 * and which fields appear in the string.
 */
package com.renvania.ui.common.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zenmelin.service.utils.date.DateUtil;
import com.renvania.R;
import com.renvania.ui.common.wheelview.OnWheelScrollListener;
import com.renvania.ui.common.wheelview.WheelView;
import com.renvania.ui.common.wheelview.adapter.NumericWheelAdapter;

import java.util.Calendar;

public class DatePickLayout extends LinearLayout {

    private Context context;
    /**
     * Set to the system time in the constructor; setStartTime replaces it only with a 19-character
     * value.
     */
    private String startTime;

    @Bind(R.id.minute)
    WheelView minute;

    @Bind(R.id.layout_minute)
    LinearLayout layoutMinute;

    @Bind(R.id.year)
    WheelView year;

    @Bind(R.id.layout_year)
    LinearLayout layoutYear;

    @Bind(R.id.month)
    WheelView month;

    @Bind(R.id.layout_month)
    LinearLayout layoutMonth;

    @Bind(R.id.day)
    WheelView day;

    @Bind(R.id.layout_day)
    LinearLayout layoutDay;

    @Bind(R.id.hour)
    WheelView hour;

    @Bind(R.id.layout_hour)
    LinearLayout layoutHour;

    /**
     * Captured in initWheelView; year wheel indexes are offsets from curYear, so curYear must be
     * set before any year index is computed.
     */
    private int curYear;
    private int curMonth;

    /**
     * The constructor overwrites this with the campaign_textsize_normal dimension in pixels.
     */
    private int textSize = 25;

    /**
     * The year wheel spans curYear − 50 to curYear + 50, which is 101 items. The index is year −
     * curYear + 50, so curYear sits at index 50 and the year two back at 48.
     */
    private int yearDepart = 50;

    private int datePickType = 0;// 0:时间 1:日期 2:小时 3:月日

    public DatePickLayout(Context context, AttributeSet attrs) {

        super(context, attrs);

        this.context = context;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflated with no parent, then added with full width and wrap-content height.
        View view = inflater.inflate(R.layout.layout_datepick, null);

        this.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        // startTime is still null at this point, so it takes the system time string, which
        // onFinishInflate later parses.
        if (TextUtils.isEmpty(startTime)) {
            startTime = DateUtil.getSystemDateTimeString();
        }

        // A missing tag throws NullPointerException and a non-numeric one throws
        // NumberFormatException; both fall back to type 0, which shows every wheel.
        try {
            datePickType = Integer.valueOf(getTag().toString());
        } catch (Exception e) {
            datePickType = 0;
        }

        textSize = context.getResources().getDimensionPixelSize(R.dimen.campaign_textsize_normal);

    }

    /**
     * Resets timeInt to the system time first, then overlays the fields implied by the input's
     * length, so fields the input lacks keep the current value. It must run after onFinishInflate,
     * because it uses the bound wheels and curYear.
     */
    public void setStartTime(String startTime) {

        initStartTime(DateUtil.getSystemDateTimeString());

        if (!TextUtils.isEmpty(startTime)) {
            // Five characters, as in 08:30, set the hour and minute, stored one higher as in
            // initStartTime, so the wheel indexes become 8 and 30.
            if (startTime.length() == 5) {
                String startDigits = startTime.replaceAll(" ", "").replaceAll("-", "").replaceAll(":", "");
                timeInt[3] = Integer.valueOf(startDigits.substring(0, 2)) + 1;
                timeInt[4] = Integer.valueOf(startDigits.substring(2, 4)) + 1;
            } else if (startTime.length() == 10) {
                String startDigits = startTime.replaceAll(" ", "").replaceAll("-", "").replaceAll(":", "");
                timeInt[0] = Integer.valueOf(startDigits.substring(0, 4));
                timeInt[1] = Integer.valueOf(startDigits.substring(4, 6));
                timeInt[2] = Integer.valueOf(startDigits.substring(6, 8));
            } else if (startTime.length() == 19) {
                this.startTime = startTime;
                initStartTime(startTime);
            } else if (startTime.length() == 8) {
                String startDigits = startTime.replaceAll(" ", "").replaceAll("-", "").replaceAll(":", "");
                timeInt[1] = Integer.valueOf(startDigits.substring(4, 6));
                timeInt[2] = Integer.valueOf(startDigits.substring(6, 8));
            }
        }

        year.setCurrentItem(timeInt[0] - curYear + yearDepart);

        month.setCurrentItem(timeInt[1] - 1);

        // The day wheel is sized for the given month first, so its last day can be chosen.
        initDay(timeInt[0], timeInt[1]);
        day.setCurrentItem(timeInt[2] - 1);

        // Hour and minute were stored one higher, so subtracting 1 gives the 0-based value, which
        // is also the wheel index.
        hour.setCurrentItem(timeInt[3] - 1);

        minute.setCurrentItem(timeInt[4] - 1);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding has to come before initWheelView touches the wheels, and timeInt has to be
        // parsed before initWheelView reads it.
        ButterKnife.bind(this);
        initStartTime(startTime);
        initWheelView();
    }

    public void initWheelView() {

        // The year range stays fixed at the year the view was inflated.
        Calendar calendar = Calendar.getInstance();
        curYear = calendar.get(Calendar.YEAR);
        curMonth = calendar.get(Calendar.MONTH) + 1;
        NumericWheelAdapter yearAdapter = new NumericWheelAdapter(context, curYear - yearDepart, curYear + yearDepart);
        yearAdapter.setTextSize(textSize);
        yearAdapter.setLabel("年");
        year.setViewAdapter(yearAdapter);
        year.setCyclic(true);
        year.addScrollingListener(scrollListener);

        NumericWheelAdapter monthAdapter = new NumericWheelAdapter(context, 1, 12, "%02d");
        monthAdapter.setLabel("月");
        monthAdapter.setTextSize(textSize);
        month.setViewAdapter(monthAdapter);
        month.setCyclic(true);
        month.addScrollingListener(scrollListener);

        // The day wheel first gets the length of today's month; initDay resizes it later for the
        // chosen month.
        NumericWheelAdapter dayAdapter = new NumericWheelAdapter(context, 1, getDay(curYear, curMonth), "%02d");
        dayAdapter.setLabel("日");
        dayAdapter.setTextSize(textSize);
        day.setViewAdapter(dayAdapter);
        day.setCyclic(true);
        day.addScrollingListener(scrollListener);

        NumericWheelAdapter hourAdapter = new NumericWheelAdapter(context, 0, 23, "%02d");
        hourAdapter.setLabel("时");
        hourAdapter.setTextSize(textSize);
        hour.setViewAdapter(hourAdapter);
        hour.setCyclic(true);
        hour.addScrollingListener(scrollListener);

        NumericWheelAdapter minuteAdapter = new NumericWheelAdapter(context, 0, 59, "%02d");
        minuteAdapter.setLabel("分");
        minuteAdapter.setTextSize(textSize);
        minute.setViewAdapter(minuteAdapter);
        minute.setCyclic(true);
        minute.addScrollingListener(scrollListener);

        // Places each wheel from timeInt: month and day are 1-based, so 1 is subtracted, and hour
        // and minute were stored +1.
        year.setCurrentItem(timeInt[0] - curYear + yearDepart);

        month.setCurrentItem(timeInt[1] - 1);

        day.setCurrentItem(timeInt[2] - 1);

        hour.setCurrentItem(timeInt[3] - 1);

        minute.setCurrentItem(timeInt[4] - 1);

        year.setVisibleItems(7);
        month.setVisibleItems(7);
        day.setVisibleItems(7);
        hour.setVisibleItems(7);
        minute.setVisibleItems(7);
        // Any type outside 0–3 leaves the visibilities as the layout defines them.
        switch (datePickType) {
            case 0:
                // 时间
                layoutYear.setVisibility(View.VISIBLE);
                layoutMonth.setVisibility(View.VISIBLE);
                layoutDay.setVisibility(View.VISIBLE);
                layoutHour.setVisibility(View.VISIBLE);
                layoutMinute.setVisibility(View.VISIBLE);
                break;
            case 1:
                // 日期
                layoutYear.setVisibility(View.VISIBLE);
                layoutMonth.setVisibility(View.VISIBLE);
                layoutDay.setVisibility(View.VISIBLE);

                layoutHour.setVisibility(View.GONE);
                layoutMinute.setVisibility(View.GONE);
                break;
            case 2:
                // 小时
                layoutYear.setVisibility(View.GONE);
                layoutMonth.setVisibility(View.GONE);
                layoutDay.setVisibility(View.GONE);

                layoutHour.setVisibility(View.VISIBLE);
                layoutMinute.setVisibility(View.VISIBLE);
                break;
            case 3:
                // 月日
                layoutYear.setVisibility(View.GONE);
                layoutMonth.setVisibility(View.VISIBLE);
                layoutDay.setVisibility(View.VISIBLE);

                layoutHour.setVisibility(View.GONE);
                layoutMinute.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Parsed start time: [0] year, [1] month 1–12, [2] day, [3] hour + 1, [4] minute + 1, [5]
     * second.
     */
    private int[] timeInt;

    /**
     * Strips spaces, dashes and colons, then reads fixed digit positions, so it needs at least 14
     * digits in year, month, day, hour, minute, second order. Fewer digits throw
     * StringIndexOutOfBoundsException, and non-digits throw NumberFormatException.
     */
    private void initStartTime(String startTime) {
        String startDigits = startTime.replaceAll(" ", "").replaceAll("-", "").replaceAll(":", "");
        timeInt = new int[6];
        timeInt[0] = Integer.valueOf(startDigits.substring(0, 4));
        timeInt[1] = Integer.valueOf(startDigits.substring(4, 6));
        timeInt[2] = Integer.valueOf(startDigits.substring(6, 8));
        timeInt[3] = Integer.valueOf(startDigits.substring(8, 10)) + 1;
        timeInt[4] = Integer.valueOf(startDigits.substring(10, 12)) + 1;
        timeInt[5] = Integer.valueOf(startDigits.substring(12, 14));
    }

    OnWheelScrollListener scrollListener = new OnWheelScrollListener() {

        @Override
        public void onScrollingStarted(WheelView wheel) {

        }

        @Override
        public void onScrollingFinished(WheelView wheel) {

            initCurrentTime();

            // With no listener set, the new value is only kept in time.
            if (dateListening != null) {
                dateListening.datePick(time);
            }

        }
    };

    private DateListening dateListening;

    public void setDateListening(DateListening dateListening) {
        this.dateListening = dateListening;
    }

    /**
     * Receives the formatted string after each finished scroll; its format follows datePickType.
     */
    public interface DateListening {
        public void datePick(String result);
    }

    /**
     * The last string built by initCurrentTime; null until the first scroll or getCurrentTime
     * call.
     */
    private String time;

    /**
     * Turns the wheel indexes back into values and formats them by datePickType: 0 gives
     * yyyy-MM-dd HH:mm, 1 yyyy-MM-dd, 2 HH:mm and 3 MM-dd; any other type gives an empty string.
     */
    private void initCurrentTime() {
        int selectedYear = year.getCurrentItem() + curYear - yearDepart;
        int selectedMonth = month.getCurrentItem() + 1;//初始月份从0开始
        // Replaces the day adapter so the day count matches the selected year and month; for
        // example, February of a leap year gets 29.
        initDay(selectedYear, selectedMonth);
        StringBuilder dateSb = new StringBuilder();
        switch (datePickType) {
            case 0:
                // 时间
                dateSb.append((year.getCurrentItem() + curYear - yearDepart)).append("-").append(month.getCurrentItem() + 1 < 10 ? "0" + (month.getCurrentItem() + 1) : (month.getCurrentItem() + 1)).append("-").append(day.getCurrentItem() + 1 < 10 ? ("0" + (day.getCurrentItem() + 1)) : (day.getCurrentItem() + 1)).append(" ").append(hour.getCurrentItem() < 10 ? ("0" + hour.getCurrentItem()) : hour.getCurrentItem()).append(":").append(minute.getCurrentItem() < 10 ? ("0" + minute.getCurrentItem()) : minute.getCurrentItem());
                break;
            case 1:
                // 日期
                dateSb.append((year.getCurrentItem() + curYear - yearDepart)).append("-").append(month.getCurrentItem() + 1 < 10 ? ("0" + (month.getCurrentItem() + 1)) : (month.getCurrentItem() + 1)).append("-").append(day.getCurrentItem() + 1 < 10 ? ("0" + (day.getCurrentItem() + 1)) : (day.getCurrentItem() + 1));
                break;
            case 2:
                // 小时
                dateSb.append(hour.getCurrentItem() < 10 ? ("0" + hour.getCurrentItem()) : hour.getCurrentItem()).append(":").append(minute.getCurrentItem() < 10 ? ("0" + minute.getCurrentItem()) : minute.getCurrentItem());
                break;
            case 3:
                // 月日
                dateSb.append(month.getCurrentItem() + 1 < 10 ? "0" + (month.getCurrentItem() + 1) : (month.getCurrentItem() + 1)).append("-").append(day.getCurrentItem() + 1 < 10 ? ("0" + (day.getCurrentItem() + 1)) : (day.getCurrentItem() + 1));
                break;
        }
        time = dateSb.toString();
    }

    /**
     * Also resizes the day wheel as a side effect, the same as a finished scroll.
     */
    public String getCurrentTime() {
        initCurrentTime();
        return time;
    }

    /**
     * Installs a new adapter running from 1 to the month's length; the current day index is left
     * unchanged here.
     */
    private void initDay(int year, int month) {
        NumericWheelAdapter numericWheelAdapter = new NumericWheelAdapter(context, 1, getDay(year, month), "%02d");
        numericWheelAdapter.setLabel("日");
        numericWheelAdapter.setTextSize(textSize);
        day.setViewAdapter(numericWheelAdapter);
    }

    /**
     * 判断每月多少天
     */
    private int getDay(int year, int month) {
        int day = 30;
        boolean leapYear;
        // 闰年
        if (year % 100 != 0 && year % 4 == 0 || year % 100 == 0 && year % 400 == 0) {
            leapYear = true;
        } else {
            leapYear = false;
        }

        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                day = 31;
                break;
            case 2:
                day = leapYear ? 29 : 28;
                break;
            // Months outside 1–12 also land here and get 30.
            default:
                day = 30;
                break;
        }
        return day;
    }

}
