package com.meldanor.alphaia;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The host's part of a start under Robolectric (not a test; run it with
 * mvn -q test -Dtest=Launcher): starts the activity of the launch intent that the manifest
 * declares, waits out the splash's timer and prints the name of the screen it reached.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> first = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity splash = Base.open(first, launch);
        Intent next = Base.awaitStarted();
        String reached = next == null ? splash.getLocalClassName() : next.getComponent().getShortClassName();
        System.out.println(reached.startsWith(".") ? reached.substring(1) : reached);
    }
}
