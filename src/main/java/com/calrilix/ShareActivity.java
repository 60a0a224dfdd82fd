/*
 * Lets the user send a fixed message with their own text appended, either through a mail-style
 * ACTION_SEND with an optional photo or as an SMS. Clicks build up the state: the mail and SMS
 * switches set shareMode, which picks the English body, capture records capturedFile, and the
 * browse dialog leads to onActivityResult, which sets selectedImageUri. When an activity result
 * returns and a photo is pending, the share starts right away and both photo fields are cleared.
 * The send-mail button reuses whatever photo state is left.
 */
package com.calrilix;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class ShareActivity extends TabItemBase implements View.OnClickListener {
    private LinearLayout mailBar;
    private LinearLayout smsBar;
    private ImageButton captureButton;
    private ImageButton browseImageButton;
    private ImageButton sendMailButton;
    private ImageButton sendSmsButton;
    private Button smsSwitchButton;
    private Button mailSwitchButton;
    private LinearLayout shareBackground;

    // 1 = mail, 2 = message
    private int shareMode = 0;

    /**
     * Target of the camera capture in the app's private files dir; it counts as a photo only while
     * its length is above zero, so an empty file is never attached.
     */
    private File capturedFile;
    /**
     * Image chosen through the dialog, either the uri returned in the result data or a file uri
     * into the app's file cache; null means none is chosen.
     */
    private Uri selectedImageUri;
    /**
     * Maps the raw resource ids of the bundled pictures to the file names that request code 3
     * looks up in the app's file cache.
     */
    private Map<Integer, String> imageNames = new HashMap<>();

    private EditText contentEdit;

    @Override
    public final int getLayoutId() {
        return R.layout.share;
    }

    @Override
    protected final void initViews() {
        mailBar = (LinearLayout) findViewById(R.id.share_bar_mail);
        smsBar = (LinearLayout) findViewById(R.id.share_bar_sms);
        captureButton = (ImageButton) findViewById(R.id.btn_capture);
        browseImageButton = (ImageButton) findViewById(R.id.btn_browse_image);
        sendMailButton = (ImageButton) findViewById(R.id.btn_send_mail);
        sendSmsButton = (ImageButton) findViewById(R.id.btn_send_sms);
        smsSwitchButton = (Button) findViewById(R.id.btn_switch_sms);
        mailSwitchButton = (Button) findViewById(R.id.btn_switch_mail);
        shareBackground = (LinearLayout) findViewById(R.id.share_bg);

        captureButton.setOnClickListener(this);
        browseImageButton.setOnClickListener(this);
        sendMailButton.setOnClickListener(this);
        sendSmsButton.setOnClickListener(this);
        smsSwitchButton.setOnClickListener(this);
        mailSwitchButton.setOnClickListener(this);
        smsBar.setVisibility(View.GONE);

        // Mail mode is the starting state: the SMS bar is hidden, the mail tab is drawn as
        // selected, and shareMode is set to 1 before TabItemBase applies the texts, so
        // setEnglishTexts finds a known mode.
        mailSwitchButton.setBackgroundResource(R.drawable.tab_left_on);

        shareMode = 1;

        contentEdit = (EditText) findViewById(R.id.edit_current_content);
        imageNames.put(R.raw.pic1, "pic1.jpg");
        imageNames.put(R.raw.pic2, "pic2.jpg");
        imageNames.put(R.raw.pic3, "pic3.jpg");
        imageNames.put(R.raw.pic4, "pic4.jpg");
        imageNames.put(R.raw.pic5, "pic5.jpg");
    }

    @Override
    protected final void setChineseTexts() {
        mailSwitchButton.setText("邮件分享");
        smsSwitchButton.setText("短信分享");
        sendSmsButton.setImageResource(R.drawable.icon_send_sms);
        captureButton.setImageResource(R.drawable.icon_capture);
        browseImageButton.setImageResource(R.drawable.icon_browse_image);
        sendMailButton.setImageResource(R.drawable.icon_send_mail);
        shareBackground.setBackgroundResource(R.drawable.word);
    }

    @Override
    protected final void setEnglishTexts() {
        mailSwitchButton.setText("Email Share");
        smsSwitchButton.setText("Message Share");
        sendSmsButton.setImageResource(R.drawable.icon_send_sms_en);
        captureButton.setImageResource(R.drawable.icon_capture_en);
        browseImageButton.setImageResource(R.drawable.icon_browse_image_en);
        sendMailButton.setImageResource(R.drawable.icon_send_mail_en);

        // Only the English texts have background art for each mode; any shareMode other than 1 or
        // 2 leaves the background as it was.
        switch (shareMode) {
        case 1:
            shareBackground.setBackgroundResource(R.drawable.word_mail_en);
            break;
        case 2:
            shareBackground.setBackgroundResource(R.drawable.word_sms_en);
            break;

        default:
            break;
        }

    }

    /**
     * Chinese uses one subject and body for both modes, while English picks BODY_EN_MAIL for
     * shareMode 1 and BODY_EN_MESSAGE otherwise.
     */
    private String SUBJECT_ZH = "我的移动车库";
    private String SUBJECT_EN = "My portable garage";

    private String BODY_ZH = "Hi，\n今年冬天，我特别为我的爱车安装了“移动车库”——德国海特威车载预热系统。\n"
            + "真的非常实用，不论把车停在那里都像在温暖的车库里一样，你也来了解一下吧！\n" + "www.product.example";
    private String BODY_EN_MAIL = "Hi,\nI've got a \"portable garage\"for my cat this winter.\n"
            + "No matter where I park,freezing weather can never give me a haed time."
            + "Well,it is Heatwell's parking heater actually.I bet you'd like to have a look.\n"
            + "www.product.example";
    private String BODY_EN_MESSAGE = "Hi,I got a \"portable gareage\" for my car."
            + "Cold winter is not my problem anymore."
            + " It's Heatwell's parking heater.I bet you wanna know it. www.product.example";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Text is chosen the same way as in onClick, from the current language and shareMode.
        String subject;
        String body;
        if (app.isEnglish()) {
            subject = SUBJECT_EN;
            if (shareMode == 1)
                body = BODY_EN_MAIL;
            else
                body = BODY_EN_MESSAGE;
        } else {
            subject = SUBJECT_ZH;
            body = BODY_ZH;
        }
        // Request code 2 takes the uri returned in data; request code 3 reads the int extra resId,
        // maps it through imageNames and resolves that name in the file cache. Other codes,
        // including the capture request 1, change nothing here and rely on capturedFile.
        switch (requestCode) {
        case 2:
            if (data != null)
                try {
                    selectedImageUri = data.getData();
                } catch (Exception e) {
                }
            break;
        case 3:
            try {
                // If data is null this throws and the empty catch leaves selectedImageUri
                // unchanged; a null file from the cache sets it to null.
                int rawId = data.getIntExtra("resId", 0);
                String path = imageNames.get(rawId);
                File file = app.getFileCache().getFile(path);
                selectedImageUri = file != null ? Uri.fromFile(file) : null;
            } catch (Exception e) {
            }
            break;
        default:
            break;
        }

        // A result shares only when there is a non-empty capture or a chosen image; for example, a
        // cancelled camera leaves camera.jpg at length 0, so with no chosen image nothing is sent.
        if ((capturedFile != null && capturedFile.length() > 0)
                || selectedImageUri != null) {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("image/jpeg");
            shareIntent.putExtra(Intent.EXTRA_TEXT, body
                    + contentEdit.getText().toString());
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
            if (capturedFile != null && capturedFile.length() > 0) {
                shareIntent.putExtra(Intent.EXTRA_STREAM, Uri
                        .fromFile(capturedFile));
                shareIntent.setType("application/octet-stream");
            }
            // This runs after the capture branch, so when both are present the chosen image
            // replaces the captured one in EXTRA_STREAM; any attachment switches the type from
            // image/jpeg to application/octet-stream.
            if (selectedImageUri != null) {
                shareIntent.putExtra(Intent.EXTRA_STREAM, selectedImageUri);
                shareIntent.setType("application/octet-stream");
            }
            startActivity(shareIntent);
            // Both photo fields are cleared so that the next result does not attach the same photo
            // again.
            capturedFile = null;
            selectedImageUri = null;
        }
    }

    @Override
    public void onClick(View v) {
        String body;
        String subject;

        if (app.isEnglish()) {
            subject = SUBJECT_EN;
            if (shareMode == 1)
                body = BODY_EN_MAIL;
            else
                body = BODY_EN_MESSAGE;
        } else {
            subject = SUBJECT_ZH;
            body = BODY_ZH;
        }
        switch (v.getId()) {
        case R.id.btn_capture:
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // openFileOutput creates or truncates camera.jpg in this same files dir, so a photo
            // left from an earlier capture cannot pass the length check if the camera writes
            // nothing.
            capturedFile = new File(getFilesDir(), "camera.jpg");
            // The file stays private: the camera app writes it through CaptureProvider's uri
            try {
                openFileOutput("camera.jpg", MODE_PRIVATE).close();
            } catch (FileNotFoundException e1) {
                e1.printStackTrace();
            } catch (IOException e1) {
                e1.printStackTrace();
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri
                    .parse("content://com.calrilix.capture/camera.jpg"));
            // Without this flag the camera app has no permission to open the uri for writing; its
            // result comes back as request code 1.
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            startActivityForResult(intent, 1);
            break;
        case R.id.btn_browse_image:
            // The item order sets the index that ShareDialogListener receives: 0 for the app's own
            // pictures and 1 for the phone library.
            new AlertDialog.Builder(this)
                    .setItems(
                            app.isEnglish() ? new String[] {
                                    "From App Media Image",
                                    "From Phone Photo Library" }
                                    : new String[] { "从媒体图片中选取",
                                            "从手机图片中选取" },
                            new ShareDialogListener(this)).show();
            break;
        case R.id.btn_send_mail:
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("image/jpeg");
            shareIntent.putExtra(Intent.EXTRA_TEXT, body
                    + contentEdit.getText().toString());
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
            // Unlike onActivityResult, this path also sends with no photo and leaves the photo
            // fields set, so a later send attaches the same photo again.
            if (capturedFile != null && capturedFile.length() > 0) {
                shareIntent.putExtra(Intent.EXTRA_STREAM, Uri
                        .fromFile(capturedFile));
                shareIntent.setType("application/octet-stream");
            }
            if (selectedImageUri != null) {
                shareIntent.putExtra(Intent.EXTRA_STREAM, selectedImageUri);
                shareIntent.setType("application/octet-stream");
            }
            startActivity(shareIntent);
            break;
        case R.id.btn_send_sms:
            // The smsto uri carries no number, so no recipient is filled in; sms_body holds the
            // body followed directly by the user's text, with no separator.
            Intent smsIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
            smsIntent.putExtra("sms_body", body + contentEdit.getText().toString());
            startActivity(smsIntent);
            break;

        case R.id.btn_switch_mail:
            smsBar.setVisibility(View.GONE);
            mailBar.setVisibility(View.VISIBLE);
            mailSwitchButton.setBackgroundResource(R.drawable.tab_left_on);
            smsSwitchButton.setBackgroundResource(R.drawable.tab_right_selector);
            // Only the English texts have mode-specific background art, so the Chinese background
            // stays the same.
            if (app.isEnglish()) {
                shareBackground.setBackgroundResource(R.drawable.word_mail_en);
            }
            shareMode = 1;
            break;
        case R.id.btn_switch_sms:
            smsBar.setVisibility(View.VISIBLE);
            mailBar.setVisibility(View.GONE);
            mailSwitchButton
                    .setBackgroundResource(R.drawable.tab_left_selector);
            smsSwitchButton.setBackgroundResource(R.drawable.tab_right_on);
            if (app.isEnglish()) {
                shareBackground.setBackgroundResource(R.drawable.word_sms_en);
            }
            shareMode = 2;
            break;
        }
    }

}
