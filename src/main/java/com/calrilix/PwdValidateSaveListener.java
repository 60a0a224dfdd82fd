/*
 * Handles the Enter button of the heater password page: a non-empty field is saved through the
 * application object and the page is then closed, while an empty field leaves the page open and
 * shows a short toast in whichever language the application reports at the moment of the tap.
 */
package com.calrilix;

import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

final class PwdValidateSaveListener
    implements View.OnClickListener
{

    PwdValidateSaveListener(PwdValidateActivity activity)
    {
        this.activity = activity;
    }

    public final void onClick(View view)
    {
        // Non-empty input is stored as the password that starts SMS commands, and Back then closes
        // the screen.
        if(activity.pwdEdit.getText().length() > 0)
        {
            activity.application.setPassword(activity.pwdEdit.getText().toString());
            // Both events are sent because the default Activity key handling acts on Back only
            // when the up event follows the down event.
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        }
        else if(activity.application.isEnglish())
            Toast.makeText(activity, "Please enter your parking heater\u2019s SIM number.", Toast.LENGTH_SHORT).show();
        else
            Toast.makeText(activity, "\u8BF7\u8F93\u5165\u60A8\u7684\u8F66\u8F7D\u9884\u70ED\u7CFB\u7EDFSIM\u53F7\u7801", Toast.LENGTH_SHORT).show();
    }

    private PwdValidateActivity activity;
}
