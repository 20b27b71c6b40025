/*
 * Checks the launch screen: its start button starts Options, and back finishes it.
 */
package welsavan.nishikant.shrikrishnamahatmye;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startButtonOpensOptions() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);

        main.findViewById(R.id.start_button).performClick();

        // Robolectric only records the intent, so the test checks the component it names.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(Options.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void backLeavesTheApp() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);

        main.onBackPressed();

        // Finishing this screen is what leaves the app.
        assertTrue(main.isFinishing());
    }
}
