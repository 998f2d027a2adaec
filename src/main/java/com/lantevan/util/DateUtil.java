/*
 * Date helpers using the device's default time zone and locale. dayDistance places a timestamp in
 * seconds before, within or after today, and getDateToString formats a timestamp in milliseconds
 * with a pattern.
 */
package com.lantevan.util;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 时间类型转换
 */

public class DateUtil {
    /**
     * 判断秒级时间戳在今天(0)、今天之前(-1)还是今天之后(1)
     * @return
     */
    public static long dayDistance(long timeStamp){
        // The input is in seconds and is turned into milliseconds, e.g. 1,000 becomes 1,000,000.
        timeStamp=timeStamp*1000;
        Log.d("timeStamp",""+timeStamp);

        Calendar calendar1 = Calendar.getInstance();
        calendar1.setTime(new Date());
        calendar1.set(Calendar.HOUR_OF_DAY, 0);
        calendar1.set(Calendar.MINUTE, 0);
        calendar1.set(Calendar.SECOND, 0);
        calendar1.set(Calendar.MILLISECOND, 0);
        Date zero = calendar1.getTime();

        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTime(new Date());
        calendar2.set(Calendar.HOUR_OF_DAY, 23);
        calendar2.set(Calendar.MINUTE, 59);
        calendar2.set(Calendar.SECOND, 59);
        Date end = calendar2.getTime();
        Log.d("timeStamp",timeStamp+"--zero————"+zero.getTime()+"---end----"+end.getTime());
        // Gives 0 from midnight up to the end-of-day bound, -1 before midnight, and 1 otherwise.
        if(timeStamp >=zero.getTime() && timeStamp <end.getTime())
        return 0;
        else if (timeStamp <zero.getTime())
            return -1;
        else
            return 1;
    }
    /**
     * 时间戳转换成字符窜
     */
    public static String getDateToString(long milSecond, String pattern) {
        Date date = new Date(milSecond);//将时间戳转化为Date对象
        // A new formatter is built on each call; an invalid pattern throws
        // IllegalArgumentException.
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        String time = format.format(date);//使用format方法转换格式
        return time;
    }

}
