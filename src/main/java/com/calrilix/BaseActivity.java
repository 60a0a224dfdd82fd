/*
 * Supplies the common frame for page activities: onCreate removes the window title, installs the
 * base layout with title text, back button and hidden enter button, and inflates the layout from
 * getLayoutId into the middle frame. It then assigns app, calls initViews, sets Chinese or English
 * button images and calls the matching show method. onResume repeats initViews and the show
 * method, so subclasses must find their views in initViews before either show method runs.
 */
package com.calrilix;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

/**
 * Activity基类：提供顶部标题、返回/确认按钮和中间的内容显示区域，
 * 并根据应用的语言设置显示中文或英文界面。
 */
public abstract class BaseActivity extends Activity {
	/**
	 * Assigned in onCreate before initViews runs, so subclasses may read it there.
	 */
	protected CalrilixApplication app; // 应用对象

	private FrameLayout clientLayout; // 客户（activity）放置布局
	private TextView titleText;
	private ImageButton backButton;
	private ImageButton enterButton;

	private LayoutInflater inflater; // 布局构造器

	/**
	 * 装载基础布局，并把子类提供的内容布局放入中间显示区域
	 * @param savedInstanceState  The stored Bundle
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Must come before setContentView; Android rejects window features requested after content
		// is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		// With -1 the base layout is never set, so clientLayout, titleText and both buttons stay
		// null and the title, button and setClientView helpers cannot be used.
		if (getLayoutId() != -1) {
			if (this.inflater == null) {
				this.inflater = LayoutInflater.from(getBaseContext());
			}
			
			setContentView(R.layout.base);
			
			clientLayout = (FrameLayout) findViewById(R.id.activity_client);
			
			/* 底部按钮 */
			backButton = (ImageButton) findViewById(R.id.btn_base_back);
			enterButton = (ImageButton) findViewById(R.id.btn_base_enter);

			/* 顶部标题 */
			titleText = (TextView) findViewById(R.id.txt_base_title);
			backButton.setOnClickListener(new BackKeyListener(this));
			// Hidden by default; only showEnterButton makes it visible again.
			enterButton.setVisibility(View.GONE);

			int layoutId = getLayoutId();
			// 0 keeps the base layout but leaves the frame empty.
			if (layoutId != 0) {
				View layoutObj = this.inflater.inflate(layoutId, null);
				if ((layoutObj != null) && (clientLayout.getChildCount() > 0)) {
					clientLayout.removeAllViews();
				}

				clientLayout.addView(layoutObj);
			}
		}

		app = (CalrilixApplication) getApplication();
		initViews();

		if (app.isEnglish())
			setButtonImages(1);// en
		else
			setButtonImages(2);// ch

	}

	/**
	 * 重新初始化界面元件并按当前语言显示文字，语言可能已被切换
	 */
	protected void onResume() {
		super.onResume(); // Always call the superclass method first
		
		initViews();
		
		if (app.isEnglish())
			showEnglish();
		else
			showChinese();
	}

	public void setClientView(View activityClient) {
		if (activityClient != null) {
			if (clientLayout.getChildCount() > 0) {
				clientLayout.removeAllViews();
			}

			clientLayout.addView(activityClient);
		}

	}

	/**
	 * 在onCreate和onResume中调用，初始化所有用户交互元件
	 */
	protected abstract void initViews();

	/**
	 * 显示中文界面文字
	 */
	protected abstract void showChinese();

	/**
	 * 显示英文界面文字
	 */
	protected abstract void showEnglish();

	/**
	 * 返回中间内容区域的布局id，型如 R.layout.XXX...；
	 * 返回-1时不使用基础布局，返回0时不装载内容布局
	 * @return 布局id，型如 R.layout.XXX...
	 */
	public abstract int getLayoutId();

	protected final void setTitleText(int resId) {
		titleText.setText(resId);
	}

	protected final void setTitleText(String title) {
		titleText.setText(title);
	}

	/**
	 * 显示右边按钮并设置点击事件
	 * @param listener the listener for enterButton
	 */
	protected final void showEnterButton(View.OnClickListener listener) {
		enterButton.setVisibility(View.VISIBLE);
		enterButton.setOnClickListener(listener);
	}

	/**
	 * 根据app配置的语言选项设置返回按钮和确认按钮上图片是中文还是英文.
	 * @param lang 1表示英文，2表示中文
	 */
	private void setButtonImages(final int lang) {
		// Images are set first so a subclass can replace them in the show method called next; a
		// lang other than 1 or 2 changes nothing.
		switch (lang) {
		case 1:
			backButton.setImageResource(R.drawable.btn_back_en);
			enterButton.setImageResource(R.drawable.btn_ok_en);
			showEnglish();
			break;
		case 2:
			backButton.setImageResource(R.drawable.btn_back);
			enterButton.setImageResource(R.drawable.btn_ok);
			showChinese();
			break;
		}
	}
}
