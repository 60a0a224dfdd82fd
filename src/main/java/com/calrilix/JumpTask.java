package com.calrilix;

import android.content.Intent;

final class JumpTask
    implements Runnable
{

    JumpTask(HelloActivity helloActivity)
    {
        activity = helloActivity;
    }

    /**
     * Leaves the splash: opens the tabs and closes the splash, so Back does not return to it.
     */
    public final void run()
    {
        Intent intent = new Intent();
        intent.setClass(activity, MainActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }

    private HelloActivity activity;
}
