/*
 * Contact page on the shared content layout: the show method for the current language sets the
 * title and loads the matching HTML asset into the WebView.
 */
package com.calrilix;

import android.webkit.WebView;

/**
 * 联系我们页面，按语言显示对应的本地网页
 * 
 */
public class ContactActivity extends BaseActivity {
	private WebView webView; // 针对布局中的content部分：须提供核心方法 initViews()、showChinese()、showEnglish()

	public int getLayoutId() {
		return R.layout.content;
	}
	
	@Override
	protected final void initViews() {
		// Found again on each initViews call, before a show method uses it.
		webView = (WebView) findViewById(R.id.webView);
	}

	@Override
	protected final void showChinese() {
		setTitleText("联系我们");
		webView.loadUrl("file:///android_asset/contact_ch.html");
	}

	@Override
	protected final void showEnglish() {
		setTitleText("Contact Us");
		webView.loadUrl("file:///android_asset/contact_en.html");
	}

}
