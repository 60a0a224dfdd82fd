/*
 * Tabbed home screen hosting five page activities, indexed 0 to 4 in tab order; each index is a
 * Byte key into three static maps for the icon selector and the Chinese and English titles. addTab
 * inflates each indicator, titles it in the current language, tags the title view with its Byte
 * index and keeps it in tabTitleViews so updateLanguage can relabel every tab and the top bar
 * later. selectTab swaps icons between the previous and new tab, switches the TabHost and updates
 * the top bar, with currentTab recording which tab holds the highlighted icon.
 */
package com.calrilix;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainActivity extends TabActivity {

	/**
	 * Keys are Byte, so a lookup must pass a Byte; get(0) with an Integer key finds nothing.
	 */
	private static Map<Byte, Integer> iconResIds = new HashMap<>();
	private static Map<Byte, String> zhTitles;
	private static Map<Byte, String> enTitles;
	static {
		iconResIds.put(Byte.valueOf((byte) 0), R.drawable.btn_setup_selector);
		iconResIds.put(Byte.valueOf((byte) 1), R.drawable.btn_share_selector);
		iconResIds.put(Byte.valueOf((byte) 2), R.drawable.btn_start_selector);
		iconResIds.put(Byte.valueOf((byte) 3), R.drawable.btn_media_selector);
		iconResIds.put(Byte.valueOf((byte) 4), R.drawable.btn_intro_selector);

		zhTitles = new HashMap<>();
		zhTitles.put(Byte.valueOf((byte) 0), "设置");
		zhTitles.put(Byte.valueOf((byte) 1), "分享");
		zhTitles.put(Byte.valueOf((byte) 2), "启动");
		zhTitles.put(Byte.valueOf((byte) 3), "媒体");
		zhTitles.put(Byte.valueOf((byte) 4), "指南");

		enTitles = new HashMap<>();
		enTitles.put(Byte.valueOf((byte) 0), "Set-up");
		enTitles.put(Byte.valueOf((byte) 1), "Share");
		enTitles.put(Byte.valueOf((byte) 2), "Power On");
		enTitles.put(Byte.valueOf((byte) 3), "Media");
		enTitles.put(Byte.valueOf((byte) 4), "Info");
	}

	private CalrilixApplication application;

	private TabHost tabHost;// 在TabActivity->ActivityGroup
	private TabWidget tabWidget;

	private List<TextView> tabTitleViews = new ArrayList<>();// 语言改变时显示标题

	/**
	 * Starting at 0 makes the first selectTab call reset tab 0's icon to its selector before
	 * highlighting the chosen tab.
	 */
	Byte currentTab = 0;// 顶部标题栏显示、图标值交换控制
	private TextView topBar;// 顶部标题栏显示

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.tab);

		tabHost = getTabHost();
		tabWidget = tabHost.getTabWidget();

		// Needed before addTab, which reads isEnglish to pick each title.
		application = (CalrilixApplication) getApplication();

		// Call order sets each tab's position, which must equal its tag because selectTab picks
		// children and tabs by index.
		addTab(iconResIds.get((byte) 0), SetupActivity.class, (byte) 0);
		addTab(iconResIds.get((byte) 1), ShareActivity.class, (byte) 1);
		addTab(iconResIds.get((byte) 2), StartActivity.class, (byte) 2);
		addTab(iconResIds.get((byte) 3), MediaActivity.class, (byte) 3);
		addTab(iconResIds.get((byte) 4), IntroActivity.class, (byte) 4);

		// register listener for TabChanged event
		tabHost.setOnTabChangedListener(new MainTabChangeListener(this));// 转换图标

		topBar = ((TextView) findViewById(R.id.top_bar));

		// Runs last because it needs tabWidget's children and topBar; the app opens on the Power
		// On tab, index 2.
		selectTab((byte) 2); // 初始启动页面
	}

	/**
	 * add tab
	 * @param iconResId
	 *            tab's icon resource id
	 * @param activityClass
	 *            tab's content activity
	 * @param tabTag
	 *            tab's tag
	 */
	private void addTab(final int iconResId, final Class activityClass, final byte tabTag) {
		// tab icon view
		LinearLayout tabIndicator = (LinearLayout) LayoutInflater.from(MainActivity.this).inflate(
				R.layout.tab_top_indicator, getTabHost().getTabWidget(), false);

		ImageView iconImageView = (ImageView) tabIndicator.findViewById(R.id.tab_icon);
		TextView textView = (TextView) tabIndicator.findViewById(R.id.tab_icon_txt);
		textView.setText(application.isEnglish() ? enTitles.get(Byte.valueOf(tabTag))// tabTag从0开始
				: zhTitles.get(Byte.valueOf(tabTag)));
		// updateLanguage casts this tag back to Byte to find the title.
		textView.setTag(Byte.valueOf(tabTag));

		tabTitleViews.add(textView);
		iconImageView.setImageResource(iconResId);

		// setting tab's indicator and content
		TabHost.TabSpec spec = this.getTabHost().newTabSpec(String.valueOf(tabTag)).setIndicator(tabIndicator)
				.setContent(new Intent(MainActivity.this, activityClass));

		this.getTabHost().addTab(spec);
	}

	/**
	 * 显示用户当前模式是英文还是中文 title
	 * @param english
	 */
	public final void updateLanguage(final boolean english) {
		// textView.getTag() :Byte型
		for (TextView textView : tabTitleViews) {
			byte title = ((Byte) textView.getTag()).byteValue();
			if (english) {
				textView.setText(enTitles.get(Byte.valueOf(title)));
			} else {
				textView.setText(zhTitles.get(Byte.valueOf(title)));
			}
		}

		if (english) {
			topBar.setText(enTitles.get(currentTab));
		} else {
			topBar.setText(zhTitles.get(currentTab));
		}
	}

	public final void selectTab(byte index) {
		// Worked case: with currentTab 2 and index 3, child 2 gets btn_start_selector back, child
		// 3 gets icon_media_on, tab 3 is shown and the top bar reads Media or 媒体.
		ImageView imageView = (ImageView) tabWidget.getChildAt(currentTab.byteValue()).findViewById(
				R.id.tab_icon);

		imageView.setImageResource(iconResIds.get(currentTab));

		// index must be 0 to 4, since getChildAt has no child for other values.
		imageView = (ImageView) tabWidget.getChildAt(index).findViewById(R.id.tab_icon);
		switch (index) {
		case 0:
			imageView.setImageResource(R.drawable.icon_setup_on);
			tabHost.setCurrentTab(0);
			break;
		case 1:
			imageView.setImageResource(R.drawable.icon_share_on);
			tabHost.setCurrentTab(1);
			break;
		case 2:
			imageView.setImageResource(R.drawable.icon_start_on);
			tabHost.setCurrentTab(2);
			break;
		case 3:
			imageView.setImageResource(R.drawable.icon_media_on);
			tabHost.setCurrentTab(3);
			break;
		case 4:
			imageView.setImageResource(R.drawable.icon_intro_on);
			tabHost.setCurrentTab(4);
			break;
		}

		if (application.isEnglish()) {
			topBar.setText(enTitles.get(Byte.valueOf(index)));
		} else {
			topBar.setText(zhTitles.get(Byte.valueOf(index)));
		}

		// Stored only after the switch so the next call knows which icon to restore.
		currentTab = index;
	}

}
