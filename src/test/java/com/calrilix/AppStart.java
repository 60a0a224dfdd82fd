package com.calrilix;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start on Robolectric, which stands in for the phone (not a test): launches the
 * manifest's launcher activity, lets the 2-second splash pass, starts the activity that the splash
 * asked for, prints what the screen shows and saves it as target/start.png.
 * Run: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

  /** Does the host's part of a start: the launcher activity, then the one it hands on to. */
  static Activity launch() throws Exception {
    Context context = RuntimeEnvironment.getApplication();
    Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    Activity splash = start(launcher);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    return start(shadowOf(splash).getNextStartedActivity());
  }

  /** Starts the activity an Intent names, as the host does, and brings it to the screen. */
  static Activity start(Intent intent) throws Exception {
    Class<? extends Activity> type =
        Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
    return Robolectric.buildActivity(type, intent).setup().get();
  }

  @Test
  public void start() throws Exception {
    Activity screen = launch();
    StringBuilder shown = new StringBuilder();
    TextView topBar = screen.findViewById(R.id.top_bar);
    if (topBar != null) {
      shown.append("top bar: ").append(topBar.getText()).append('\n');
    }
    if (screen instanceof TabActivity) {
      ViewGroup tabs = ((TabActivity) screen).getTabWidget();
      shown.append("tabs:");
      for (int i = 0; i < tabs.getChildCount(); i++) {
        shown.append(' ').append(((TextView) tabs.getChildAt(i).findViewById(R.id.tab_icon_txt)).getText());
      }
      shown.append('\n');
      texts(((TabActivity) screen).getTabHost().getCurrentView(), shown);
    } else {
      texts(screen.getWindow().getDecorView(), shown);
    }
    System.out.print(shown);
    View root = screen.getWindow().getDecorView();
    Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    try (FileOutputStream out = new FileOutputStream("target/start.png")) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("screen saved as target/start.png");
  }

  private static void texts(View view, StringBuilder shown) {
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      shown.append("  ").append(((TextView) view).getText()).append('\n');
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        texts(((ViewGroup) view).getChildAt(i), shown);
      }
    }
  }
}
