/*
 * Same toggle as LanguageToggleListener but for a tab: text "English" saves English and calls
 * applyLanguage(1), and any other text saves the other choice and calls applyLanguage(2).
 */
package com.calrilix;

import android.view.View;
import android.widget.TextView;

final class TabLanguageListener
    implements View.OnClickListener
{

    TabLanguageListener(TabItemBase tabItemBase)
    {
        tabItem = tabItemBase;
    }

    public final void onClick(View source)
    {
        TextView tv = (TextView)source;
        if(tv.getText().toString().equals("English"))
        {
            tv.setText("\u4E2D\u6587");
            tabItem.app.setEnglish(true);
            tabItem.applyLanguage(1);
        } else
        {
            tv.setText("English");
            tabItem.app.setEnglish(false);
            tabItem.applyLanguage(2);
        }
    }

    private TabItemBase tabItem;
}
