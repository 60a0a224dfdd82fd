package com.calrilix;

import android.content.Context;
import android.telephony.TelephonyManager;

public final class AppHelper
{

    /**
     * True when the phone's SIM card is ready; SmsSender sends nothing otherwise.
     */
    public static boolean hasSimCard(Context context)
    {
        TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
        return telephonyManager.getSimState() == TelephonyManager.SIM_STATE_READY;
    }
}
