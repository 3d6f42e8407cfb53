/*
 * Runs the app once against a local stub server and reports what its launcher screen ends up
 * showing. `start()` is the only entry point. It builds the launcher activity, then repeats a
 * fixed loop: run the main looper, fire any alarm that is due by the wall clock, then build every
 * service that was started. Work scheduled in one step is therefore picked up in the same or the
 * next pass. The server is stopped in a finally block, so a run that throws still releases it.
 */
package com.briririx.namaz;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.briririx.namaz.util.Constants;
import com.briririx.namaz.util.SharedPrefUtil;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlarmManager;

import stubserver.StubServer;

/**
 * The README's start example, run with `mvn -q test -Dtest=StartExample` (the normal test run leaves it out).
 * It does the host's part only: starts the stub server on 127.0.0.1, points the app's server setting at it,
 * opens the manifest's launcher activity (onCreate through onResume), lets the main looper run while it delivers
 * due alarms and runs the services they start, as Android would, then prints the texts the dashboard shows and
 * writes the screen to target/start-example.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp")
public class StartExample {

    @Test
    public void start() throws Exception {
        StubServer server = StubServer.start(0);
        try {
            Application context = RuntimeEnvironment.getApplication();
            // Saved before the activity is built, so the launcher's first lifecycle calls already
            // read the stub's address.
            SharedPrefUtil.savePreferences(context, Constants.SHARED_SERVER_ADDRESS, server.getBaseUrl());

            Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            // The class is taken from the manifest's launch intent rather than named here;
            // `asSubclass` throws `ClassCastException` if that component is not an `Activity`.
            Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
            // Fifty passes of a 100 ms real sleep give about five seconds of wall-clock time,
            // which background threads need, because `idle()` only runs tasks already queued on
            // the main looper.
            for (int i = 0; i < 50; i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
                fireDueAlarms(context);
                runStartedServices(context);
            }

            // The decor view is used so the printout and the picture include every view in the
            // window, not just the content layout.
            View screen = activity.getWindow().getDecorView();
            System.out.println("== " + launcher.getSimpleName() + " shows:");
            printTexts(screen);

            // The size comes from the laid-out decor view, which the class's fixed `w360dp-h760dp`
            // qualifier keeps the same from run to run.
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            File png = new File("target", "start-example.png");
            // The `target` directory is created if it is missing; the result of `mkdirs` is not
            // checked.
            png.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(png)) {
                // PNG is lossless, so the quality argument of 100 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("== screen written to " + png.getAbsolutePath());
        } finally {
            server.stop();
        }
    }

    /**
     * Only alarms whose trigger time is at or before the current wall-clock time are fired; later
     * ones stay scheduled and are checked again on the next pass of the loop.
     */
    private static void fireDueAlarms(Application application) {
        ShadowAlarmManager alarms = shadowOf((AlarmManager) application.getSystemService(Context.ALARM_SERVICE));
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            if (alarm.getTriggerAtMs() <= System.currentTimeMillis()) {
                alarms.fireAlarm(alarm);
            }
        }
    }

    /**
     * `getNextStartedService` removes each intent it returns. The loop therefore ends once the
     * queue is empty, and it also drains services that a service started during its own
     * `startCommand`. Each one is built fresh and given flags 0 and start id 1.
     */
    private static void runStartedServices(Application application) throws Exception {
        Intent started;
        while ((started = shadowOf(application).getNextStartedService()) != null) {
            Class<? extends Service> service = Class.forName(started.getComponent().getClassName()).asSubclass(Service.class);
            Robolectric.buildService(service, started).create().startCommand(0, 1);
        }
    }

    private static void printTexts(View view) {
        // `isShown` is false when this view or any ancestor is not visible, so a whole hidden
        // subtree is skipped at its root.
        if (!view.isShown()) {
            return;
        }
        // Empty texts are left out; other texts print in depth-first order, each parent before its
        // children.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
