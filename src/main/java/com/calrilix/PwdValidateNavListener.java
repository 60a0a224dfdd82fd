/*
 * Opens the password-setting screen: each click starts PwdSetActivity with an explicit Intent,
 * without finishing the current activity.
 */
package com.calrilix;

import android.content.Intent;
import android.view.View;

final class PwdValidateNavListener
    implements View.OnClickListener
{

    PwdValidateNavListener(PwdValidateActivity activity)
    {
        this.activity = activity;
    }

    public final void onClick(View v)
    {
        Intent intent = new Intent();
        intent.setClass(activity, PwdSetActivity.class);
        activity.startActivity(intent);
    }

    private PwdValidateActivity activity;
}
