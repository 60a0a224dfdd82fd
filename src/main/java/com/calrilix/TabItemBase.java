/*
 * Base for the tab content activities. onCreate sets the subclass layout, fetches the application
 * object, lets the subclass find its views in initViews and then applies the texts for the stored
 * language. The application's English flag holds the language: applyLanguage changes it and
 * onResume applies it again, so a switch made on one tab shows on the others when they resume.
 * Each language change is also passed to the hosting MainActivity, which these casts require as
 * the parent.
 */
package com.calrilix;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Base Activity for main tab item.
 */
public abstract class TabItemBase extends Activity {
    private FrameLayout contentContainer;

    private LayoutInflater inflater;

    protected CalrilixApplication app;

    public abstract int getLayoutId();

    protected abstract void initViews();

    protected abstract void setChineseTexts();

    protected abstract void setEnglishTexts();

    // 1 = English, 2 = Chinese
    protected final void applyLanguage(int languageId) {
        // Texts change first, then the stored flag, then the parent's labels; any other id changes
        // nothing.
        switch (languageId) {
        case 1:
            setEnglishTexts();
            app.setEnglish(true);
            ((MainActivity) this.getParent()).updateLanguage(true);
            break;
        case 2:
            setChineseTexts();
            app.setEnglish(false);
            ((MainActivity) this.getParent()).updateLanguage(false);
            break;
        default:
            break;
        }
    }

    private TextView languageSwitch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A layout id of -1 or 0 skips setContentView and leaves the window without content.
        if (getLayoutId() != -1) {
            if (inflater == null) {
                inflater = LayoutInflater.from(getBaseContext());
            }
            int layoutId = getLayoutId();
            if (layoutId != 0) {
                setContentView(layoutId);
            }
        }
        app = (CalrilixApplication) getApplication();
        // initViews must run before the text setters, which use the views it finds.
        initViews();
        if (app.isEnglish()) {
            setEnglishTexts();
        } else {
            setChineseTexts();
        }

        languageSwitch = (TextView) findViewById(R.id.language_switch);
        // The switch is optional; only layouts that contain language_switch get a
        // TabLanguageListener.
        if (languageSwitch != null) {
            languageSwitch.setOnClickListener(new TabLanguageListener(this));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (app.isEnglish()) {
            setEnglishTexts();
            ((MainActivity) this.getParent()).updateLanguage(true);
            // The switch shows the name of the language not currently in use.
            if (languageSwitch != null)
            languageSwitch.setText("中文");
        } else {
            setChineseTexts();
            ((MainActivity) this.getParent()).updateLanguage(false);
            if (languageSwitch != null)
            languageSwitch.setText("English");
        }

    }

    public void setClientView(View view) {
        if (view == null) {
            return;
        }
        if (contentContainer.getChildCount() > 0) {
            contentContainer.removeAllViews();
        }
        contentContainer.addView(view);
    }
}
