/*
 * Makes a view act as a Back button: each click dispatches a Back key-down and key-up pair to the
 * activity, so its normal Back handling runs.
 */
package com.calrilix;

import android.view.KeyEvent;
import android.view.View;

final class BackKeyListener
    implements View.OnClickListener
{

    BackKeyListener(BaseActivity activity)
    {
        this.activity = activity;
    }

    public final void onClick(View v)
    {
        // Simulates pressing and releasing Back.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    private BaseActivity activity;
}
