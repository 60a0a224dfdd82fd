/*
 * Saves the entered number under SEND_NUM, the destination SmsSender uses for every command, then
 * closes the screen with a Back down/up pair; an empty field only shows a toast.
 */
package com.calrilix;

import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

final class SimSetClickListener
    implements View.OnClickListener
{

    SimSetClickListener(SimSetActivity simSetActivity)
    {
        activity = simSetActivity;
    }

    public final void onClick(View v)
    {
        // Any nonempty text is accepted, with no trimming or format check.
        if(activity.simEdit.getText().length() > 0)
        {
            String sim = activity.simEdit.getText().toString();
            SharedPreferences.Editor editor = activity.app.preferences.edit();
            editor.putString("SEND_NUM", sim);
            editor.commit();
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        } else
        {
            Toast.makeText(activity, "\u8BF7\u8F93\u5165Sim", Toast.LENGTH_SHORT).show();
        }
    }

    private SimSetActivity activity;
}
