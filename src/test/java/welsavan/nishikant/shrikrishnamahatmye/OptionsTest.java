/*
 * Checks the chapter list: it has sixty rows labelled "Adhyay N", row N starts AdhyayN, and back
 * starts MainActivity.
 */
package welsavan.nishikant.shrikrishnamahatmye;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OptionsTest {

    @Test
    public void rowNOpensAdhyayN() {
        Options options = Robolectric.setupActivity(Options.class);
        ListView list = options.findViewById(R.id.list_options);

        assertEquals(60, list.getAdapter().getCount());
        for (int n = 1; n <= 60; n++) {
            assertEquals("Adhyay " + n, list.getAdapter().getItem(n - 1));
            // The listener uses only the position, so a null view works; position 0 starts
            // Adhyay1.
            list.performItemClick(null, n - 1, n - 1);

            Intent started = shadowOf(options).getNextStartedActivity();
            // Options builds the name from getPackageName(), so this holds only while the app
            // package matches the Java package of the classes.
            assertEquals(Options.class.getPackage().getName() + ".Adhyay" + n,
                    started.getComponent().getClassName());
            // The manifest declares it, so Android can start it.
            assertNotNull(options.getPackageManager().resolveActivity(started, 0));
        }
    }

    @Test
    public void backOpensTheLaunchScreen() {
        Options options = Robolectric.setupActivity(Options.class);

        options.onBackPressed();

        // Back only starts MainActivity; the test does not check whether Options finishes.
        Intent started = shadowOf(options).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
    }
}
