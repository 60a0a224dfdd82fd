/*
 * Switches the UI language from a TextView whose text names the language a tap selects. Text
 * "English" saves English through setEnglish(true), calls showEnglish and swaps the label; any
 * other text reverses this with showChinese.
 */
package com.calrilix;

import android.view.View;
import android.widget.TextView;

final class LanguageToggleListener
    implements View.OnClickListener
{

    LanguageToggleListener(BindingActivity activity)
    {
        this.activity = activity;
    }

    public final void onClick(View source)
    {
        TextView tv = (TextView)source;
        if(tv.getText().toString().equals("English"))
        {
            tv.setText("\u4E2D\u6587");
            activity.app.setEnglish(true);
            activity.showEnglish();
        } else
        {
            tv.setText("English");
            activity.app.setEnglish(false);
            activity.showChinese();
        }
    }

    private BindingActivity activity;
}
