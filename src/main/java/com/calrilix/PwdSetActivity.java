/*
 * Change-password page: three EditTexts take the old, new and repeated password, and
 * showEnterButton hands the base enter button a PwdSetSaveListener built on this activity. Labels,
 * hint text and the send image follow the app's language.
 */
package com.calrilix;

import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

/**
 * 修改密码页面
 * 
 */
public class PwdSetActivity extends BaseActivity {
	EditText oldPwdEdit; // 原密码输入编辑框
	EditText newPwdEdit; // 新密码输入编辑框
	EditText replyPwdEdit; // 确认密码输入编辑框

	private TextView oldPwdLabel;
	private TextView newPwdLabel;
	private TextView replyPwdLabel;

	private TextView infoText;

	private ImageButton enterButton;

	public int getLayoutId() {
		return R.layout.pwd_set;
	}

	@Override
	protected final void initViews() {
		oldPwdEdit = (EditText) findViewById(R.id.edit_old_pwd);
		newPwdEdit = (EditText) findViewById(R.id.edit_new_pwd);
		replyPwdEdit = (EditText) findViewById(R.id.edit_reply_pwd);

		oldPwdLabel = (TextView) findViewById(R.id.txt_old_pwd);
		newPwdLabel = (TextView) findViewById(R.id.txt_new_pwd);
		replyPwdLabel = (TextView) findViewById(R.id.txt_reply_pwd);

		// Same view as the base class's enter button; the show methods here swap its image to
		// send.
		enterButton = (ImageButton) findViewById(R.id.btn_base_enter);

		infoText = (TextView) findViewById(R.id.info_pwd_set);

		showEnterButton(new PwdSetSaveListener(this));
	}

	@Override
	protected final void showChinese() {
		setTitleText("修改密码");

		infoText.setText("密码长度为2到10个字符(字母和数字)。点击发送发出修改指令，如新密码被接受，您将收到一条确认短信。");

		oldPwdLabel.setText("原密码");
		newPwdLabel.setText("新密码");
		replyPwdLabel.setText("确认新密码");

		// BaseActivity sets btn_ok first and then calls this method, so the send image is what
		// shows.
		enterButton.setImageResource(R.drawable.btn_send);
	}

	@Override
	protected final void showEnglish() {
		setTitleText("Change Password");

		infoText.setText("Please set password with 2 to 10 digit numbers or English letters. "
				+ "Press \"Send\" to update the password. You will receive a confirmation message.");

		oldPwdLabel.setText("Old Password");
		newPwdLabel.setText("New Password");
		replyPwdLabel.setText("Re-enter Password");

		enterButton.setImageResource(R.drawable.btn_send_en);
	}

}
