package welsavan.nishikant.shrikrishnamahatmye;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;

/**
 * Not a test: starts the app at its launcher activity for a user, as the README shows, and walks
 * the steps given in -Dsteps: the id name of a view to tap, a row number of the list to tap, or
 * "back". Robolectric only records the activities that are started; this brings each to the
 * front, as Android would, and lets each one that finishes leave.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = Launch.ShadowTaskActivity.class)
public class Launch {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The head is the activity in front; push and peek both work at the head.
     */
    private final Deque<ActivityController<? extends Activity>> task = new ArrayDeque<>();

    @Test
    public void run() throws Exception {
        // With no launcher activity declared, this intent is null and start fails.
        task.push(start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())));
        // Missing or blank steps split to [""], which is skipped, so the run just shows the launch
        // screen.
        for (String step : System.getProperty("steps", "").trim().split("\\s+")) {
            if (step.isEmpty()) {
                continue;
            }
            System.out.println("> " + step);
            Activity front = task.peek().get();
            if (step.equals("back")) {
                front.onBackPressed();
            } else if (step.matches("\\d+")) {
                ListView list = findList(front.getWindow().getDecorView());
                // Rows count from 1 as on screen: step "3" taps position 2.
                int position = Integer.parseInt(step) - 1;
                // A step past the list's end fails in the adapter, and a screen without a list
                // fails here on null.
                list.performItemClick(list.getAdapter().getView(position, null, list), position,
                        list.getItemIdAtPosition(position));
            } else {
                View view = front.findViewById(
                        app.getResources().getIdentifier(step, "id", app.getPackageName()));
                if (view == null) {
                    throw new IllegalArgumentException("No view " + step + " on this screen");
                }
                view.performClick();
            }
            // Runs after every step, even one that started nothing, so a finish is acted on at
            // once.
            if (!bringToFront(front)) {
                System.out.println("The app has finished.");
                return;
            }
        }
        show(task.peek().get());
    }

    /**
     * Brings what the step started to the front, over the activity that was there, and takes out
     * each activity that finished. Returns false once none is left.
     */
    private boolean bringToFront(Activity front) throws Exception {
        // Idle first, so posted work such as clicks and finishes has run before the started
        // intents are read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        // Nothing started and nothing finished: the front stays as it is.
        if (started == null && !front.isFinishing()) {
            return true;
        }
        ActivityController<? extends Activity> before = task.peek();
        before.pause();
        // Kept now, since the loop below uses started up.
        boolean covered = started != null;
        // This runs before the new activities are pushed, so one started in the same step as
        // finishAffinity survives it.
        if (ShadowTaskActivity.affinityFinished) {
            ShadowTaskActivity.affinityFinished = false;
            for (ActivityController<? extends Activity> controller : task) {
                controller.get().finish();
            }
        }
        // Every intent of the step is started; the last one ends on top.
        for (; started != null; started = shadowOf(app).getNextStartedActivity()) {
            task.push(start(started));
        }
        // A copy, since entries are removed while looping.
        for (ActivityController<? extends Activity> controller : new ArrayList<>(task)) {
            if (controller.get().isFinishing()) {
                task.remove(controller);
                // The old front was only paused, so it is stopped before destroy; the ones below
                // were stopped when covered.
                if (controller == before) {
                    controller.stop();
                }
                controller.destroy();
            }
        }
        // If the old front survived, it is now covered. If it left and nothing new covers the one
        // below, that one comes back through restart and resume.
        if (task.contains(before)) {
            before.stop();
        } else if (!task.isEmpty() && !covered) {
            task.peek().restart().resume();
        }
        // False once every activity has finished, for example after back on MainActivity.
        return !task.isEmpty();
    }

    /**
     * Robolectric's finishAffinity finishes its own activity alone; on Android it also finishes
     * the ones below it in the task, as bringToFront then does.
     */
    @Implements(Activity.class)
    public static class ShadowTaskActivity extends ShadowActivity {
        /**
         * Static, so bringToFront can read it without the calling activity's shadow; bringToFront
         * clears it after use.
         */
        static boolean affinityFinished;

        @Implementation
        protected void finishAffinity() {
            super.finishAffinity();
            affinityFinished = true;
        }
    }

    /** Creates, starts and resumes the activity that the intent names. */
    static ActivityController<? extends Activity> start(Intent intent) throws Exception {
        Class<? extends Activity> activity =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(activity, intent).setup();
    }

    /** Prints the activity in front and the texts on its screen, and draws it to target/screen.png. */
    private static void show(Activity front) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        View screen = front.getWindow().getDecorView();
        System.out.println("In front: " + front.getClass().getSimpleName());
        printTexts(screen);
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
        }
        // A width or height of 0 makes createBitmap throw IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory; without a target folder FileOutputStream
        // throws FileNotFoundException.
        try (FileOutputStream png = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        System.out.println("Screen drawn to target/screen.png");
    }

    private static void printTexts(View view) {
        // A hidden view's whole subtree is skipped, visible children included.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /**
     * Depth-first, so the first ListView in child order wins; null if there is none.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
