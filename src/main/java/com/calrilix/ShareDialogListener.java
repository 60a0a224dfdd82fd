package com.calrilix;

import android.content.DialogInterface;
import android.content.Intent;

final class ShareDialogListener
    implements DialogInterface.OnClickListener
{

    ShareDialogListener(ShareActivity activity)
    {
        this.activity = activity;
    }

    /**
     * Item 0 picks one of the app's media pictures (request code 3, answered with a "resId"
     * extra); item 1 picks a picture from the phone's gallery (request code 2, answered with
     * its uri as the data).
     */
    public final void onClick(DialogInterface dialog, int which)
    {
        Intent intent;
        if(which == 0)
        {
            intent = new Intent();
            intent.setClass(activity, ChoosePicActivity.class);
            activity.startActivityForResult(intent, 3);
        } else
        {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            activity.startActivityForResult(intent, 2);
        }
    }

    private ShareActivity activity;
}
