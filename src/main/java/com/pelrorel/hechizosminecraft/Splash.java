package com.pelrorel.hechizosminecraft;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Shows the splash layout for one second, then SplashTask opens MainActivity.
 */
public class Splash extends Activity {

  Timer timer;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    requestWindowFeature(Window.FEATURE_NO_TITLE);

    setContentView(R.layout.splash);

    // Wait one second
    TimerTask task = new SplashTask(this);
    timer = new Timer();
    // The task runs on the Timer's own background thread, not on the UI thread.
    timer.schedule(task, 1000);


  }

  @Override
  protected void onDestroy() {
    // Ends the Timer's thread, and the wait if the splash goes before the second is up.
    timer.cancel();
    super.onDestroy();
  }

  public void onBackPressed() {
    // Back is ignored while the splash screen is shown.
  }

}
