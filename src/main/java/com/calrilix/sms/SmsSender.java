/*
 * Formats text commands and sends them by SMS: each public method builds one command and hands it
 * to sendSms, which checks its preconditions and reports every outcome in a toast in the saved
 * language. All commands except the password change start with the stored password.
 */
package com.calrilix.sms;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.telephony.SmsManager;
import android.widget.Toast;

import com.calrilix.CalrilixApplication;
import com.calrilix.AppHelper;

public final class SmsSender
{

    public SmsSender(CalrilixApplication application)
    {
        this.application = application;
    }

    /**
     * Sends nothing without a SIM card or a saved heater number.
     */
    private final void sendSms(Context ctx, String command)
    {
        boolean english = application.isEnglish();
        if(!AppHelper.hasSimCard(ctx))
        {
            if(english)
                Toast.makeText(ctx, "Please insert your SIM", Toast.LENGTH_LONG).show();
            else
                Toast.makeText(ctx, "\u8BF7\u63D2\u5165\u624B\u673A\u5361", Toast.LENGTH_LONG).show();
            return;
        }
        // Only null is rejected here; the number is read again below as the destination.
        if(application.getSendNum() == null)
        {
            if(english)
                Toast.makeText(ctx, "Please finish \u201cSet-up Connection\u201d in \u201cSet-up\u201d first.", Toast.LENGTH_LONG).show();
            else
                Toast.makeText(ctx, "\u8BF7\u9996\u5148\u5B8C\u6210\u9884\u70ED\u7CFB\u7EDF\u7ED1\u5B9A\u8BBE\u7F6E", Toast.LENGTH_LONG).show();
            return;
        } else
        {
            // Request code 0 and flags 0 make every send reuse one PendingIntent, which broadcasts
            // SENT_SMS_ACTION once the message leaves; no delivery intent is requested.
            PendingIntent sentPI = PendingIntent.getBroadcast(ctx, 0, new Intent("SENT_SMS_ACTION"), 0);
            SmsManager smsManager = SmsManager.getDefault();
            smsManager.sendTextMessage(application.getSendNum(), null, command, sentPI, null);
            // Shown as soon as SmsManager accepts the message, not on delivery.
            if(english)
                Toast.makeText(ctx, "Data processing, please wait.", Toast.LENGTH_LONG).show();
            else
                Toast.makeText(ctx, "\u6307\u4EE4\u5904\u7406\u4E2D\uFF0C\u8BF7\u7A0D\u5019", Toast.LENGTH_LONG).show();
            return;
        }
    }

    public final void sendOffCommand(Context ctx)
    {
        // With the default password this gives "00 OFF".
        String offCommand = String.format("%1$s OFF", application.getPassword());
        sendSms(ctx, offCommand);
    }
    public final void sendOnCommand(Context ctx, int minutes)
    {
        // Example: password 1234 and 30 minutes give "1234 ON 30".
        String onCommand = String.format("%1$s ON %2$d", application.getPassword(), minutes);
        sendSms(ctx, onCommand);
    }
    public final void sendPasswordCommand(Context ctx, String oldPwd, String newPwd)
    {
        String pwdCommand = String.format("%1$s PWD %2$s", oldPwd, newPwd);
        sendSms(ctx, pwdCommand);
    }
    public final void sendCheckCommand(Context ctx)
    {
        String checkCommand = String.format("%1$s CHECK", application.getPassword());
        sendSms(ctx, checkCommand);
    }
    
    private CalrilixApplication application;
}
