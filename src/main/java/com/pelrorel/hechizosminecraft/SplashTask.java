/*
 * Fires from Splash's timer to open MainActivity and then finish the splash, so it is left out of
 * the back stack.
 */
package com.pelrorel.hechizosminecraft;

import android.content.Intent;

import java.util.TimerTask;

class SplashTask extends TimerTask {

  final Splash activity;

  SplashTask(Splash splash) {
    this.activity = splash;
  }

  public void run() {
    Intent intent = new Intent().setClass(activity, MainActivity.class);
    activity.startActivity(intent);
    activity.finish();
  }
}
