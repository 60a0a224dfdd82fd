/*
 * Validates the password-change form and sends the change by SMS. The checks run in order, and the
 * first failure shows a toast in the saved language and returns. Once all pass, the command goes
 * out, the new password is stored locally, and the screen closes as if Back were pressed.
 */
package com.calrilix;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

final class PwdSetSaveListener
    implements View.OnClickListener
{

    PwdSetSaveListener(PwdSetActivity activity)
    {
        this.activity = activity;
    }

    public final void onClick(View view)
    {
        boolean english = activity.app.isEnglish();
        String oldPwd = activity.oldPwdEdit.getText().toString();
        String newPwd = activity.newPwdEdit.getText().toString();
        String replyPwd = activity.replyPwdEdit.getText().toString();
        // Only zero-length text counts as empty, so a password made of spaces passes.
        if(TextUtils.isEmpty(oldPwd))
        {
            if(english)
                Toast.makeText(activity, "Please enter the old password.", Toast.LENGTH_SHORT).show();
            else
                Toast.makeText(activity, "\u8BF7\u8F93\u5165\u65E7\u5BC6\u7801", Toast.LENGTH_SHORT).show();
            return;
        }
        if(TextUtils.isEmpty(newPwd) || TextUtils.isEmpty(replyPwd))
        {
            if(english)
                Toast.makeText(activity, "Please enter the password.", Toast.LENGTH_SHORT).show();
            else
                Toast.makeText(activity, "\u8BF7\u8F93\u5165\u5BC6\u7801", Toast.LENGTH_SHORT).show();
            return;
        }
        // Exact, case-sensitive comparison of the two entries.
        if(!newPwd.equals(replyPwd))
        {
            if(english)
                Toast.makeText(activity, "Please enter a same new password twice.", Toast.LENGTH_SHORT).show();
            else
                Toast.makeText(activity, "\u4E24\u6B21\u5BC6\u7801\u8F93\u5165\u4E0D\u4E00\u81F4", Toast.LENGTH_SHORT).show();
            return;
        } else
        {
            // The command pairs the old and new passwords, e.g. "1234 PWD 5678"; storing newPwd
            // afterwards makes later commands use it as their prefix.
            activity.app.getSmsSender().sendPasswordCommand(activity, oldPwd, newPwd);
            activity.app.setPassword(newPwd);
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            return;
        }
    }

    private PwdSetActivity activity;
}
