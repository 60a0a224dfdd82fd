/*
 * Heater password page: initViews fills the field from application.getPassword(), hands the enter
 * button a PwdValidateSaveListener and the change button a PwdValidateNavListener, both built on
 * this activity.
 */
package com.calrilix;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

/**
 * 说明：预热系统密码设置页面
 * 
 */
public class PwdValidateActivity extends BaseActivity {
	EditText pwdEdit; // 密码编辑
	private TextView infoText;
	private Button confirmButton;

	CalrilixApplication application;

	public int getLayoutId() {
		return R.layout.pwd_validate;
	}

	@Override
	protected final void initViews() {
		application = (CalrilixApplication) getApplication();

		// Replaced right after, as BaseActivity calls showChinese or showEnglish after each
		// initViews.
		setTitleText(R.string.top_bar_pwd); // 标题

		pwdEdit = (EditText) findViewById(R.id.edit_pwd);
		confirmButton = (Button) findViewById(R.id.btn_pwd);
		infoText = (TextView) findViewById(R.id.info_pwd_validate);

		// Runs again on every resume, so the field is refilled with the stored password each time.
		pwdEdit.setText(application.getPassword());

		showEnterButton(new PwdValidateSaveListener(this));
		confirmButton.setOnClickListener(new PwdValidateNavListener(this));
	}

	@Override
	protected final void showChinese() {
		setTitleText("预热系统密码设置");

		infoText.setText("请输入您为车载预热系统设置好的密码，如果您未修改过密码，原厂默认设置为“00”。");

		confirmButton.setText("修改密码");
	}

	@Override
	protected final void showEnglish() {
		setTitleText("Set-up Password");

		infoText.setText("Please enter the password you set for your heater. " + "The default system setting is \"00\". ");

		confirmButton.setText("Change Password");
	}

}
