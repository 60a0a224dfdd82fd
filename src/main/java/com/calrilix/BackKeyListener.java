package com.calrilix;

import android.view.KeyEvent;
import android.view.View;

final class BackKeyListener
    implements android.view.View.OnClickListener
{

    BackKeyListener(BaseActivity activity)
    {
        this.activity = activity;
    }

    public final void onClick(View v)
    {
        // Simulates pressing Back: action 0 is ACTION_DOWN, then 1 is ACTION_UP, and key code 4
        // is KEYCODE_BACK.
        activity.dispatchKeyEvent(new KeyEvent(0, 4));
        activity.dispatchKeyEvent(new KeyEvent(1, 4));
    }

    private BaseActivity activity;
}
