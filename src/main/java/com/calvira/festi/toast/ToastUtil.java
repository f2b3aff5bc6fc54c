package com.calvira.festi.toast;

import android.content.Context;
import android.widget.Toast;

public final class ToastUtil {
    public static Toast makeText(Context context, CharSequence text, int duration, boolean withIcon) {
        return Toast.makeText(context, text, duration);
    }

    public static Toast noticeToast(Context context, CharSequence text, int duration, boolean withIcon) {
        return makeText(context, text, duration, withIcon);
    }

    public static Toast alertToast(Context context, CharSequence text, int duration, boolean withIcon) {
        return makeText(context, text, duration, withIcon);
    }

    public static Toast successToast(Context context, CharSequence text, int duration, boolean withIcon) {
        return makeText(context, text, duration, withIcon);
    }
}
