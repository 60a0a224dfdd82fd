package com.calrilix;

import android.webkit.WebView;

/**
 * 功能说明页面，按语言显示对应的本地网页
 * 
 */
public class IntroduceActivity extends BaseActivity {
	private WebView webView; // 针对布局中的content部分：须提供核心方法 initViews()、showChinese()、showEnglish()

	public int getLayoutId() {
		return R.layout.content;
	}

	@Override
	protected final void initViews() {
		webView = (WebView) findViewById(R.id.webView);
	}

	@Override
	protected final void showChinese() {
		setTitleText("功能说明");
		// Reloaded on every resume, because showChinese also runs from onResume.
		webView.loadUrl("file:///android_asset/introduce_ch.html");
	}

	@Override
	protected final void showEnglish() {
		setTitleText("Function Description");
		webView.loadUrl("file:///android_asset/introduce_en.html");
	}

}
