/*
 * Checks, under Robolectric, all sixty chapter screens: each shows its own raw text resource,
 * shows a toast when that resource cannot be read, and on back starts Options without finishing.
 * Each chapter is started through Launch.start from a class name built as a string, so a chapter
 * class that does not exist fails at Class.forName.
 */
package welsavan.nishikant.shrikrishnamahatmye;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowResources;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

@RunWith(RobolectricTestRunner.class)
public class AdhyayTest {

    /** Opens chapter n as Options does, by its class name in the app's package. */
    private static Activity open(int n) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        return Launch.start(new Intent().setClassName(app, app.getPackageName() + ".Adhyay" + n)).get();
    }

    @Test
    public void everyAdhyayShowsItsOwnText() throws Exception {
        for (int n = 1; n <= 60; n++) {
            Activity adhyay = open(n);
            // getIdentifier gives 0 when no raw resource "ki_adhyayN_text" exists, and
            // openRawResource(0) then throws Resources.NotFoundException.
            int raw = adhyay.getResources().getIdentifier("ki_adhyay" + n + "_text", "raw",
                    adhyay.getPackageName());
            StringBuilder expected = new StringBuilder();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                    adhyay.getResources().openRawResource(raw)))) {
                for (String line; (line = reader.readLine()) != null; ) {
                    // Every line, the last included, gets a newline here, so the screen must end
                    // its text with one too.
                    expected.append(line).append("\n");
                }
            }

            TextView text = adhyay.findViewById(R.id.text_adhyay);
            // The message, such as "Adhyay7", names the chapter that failed.
            assertEquals("Adhyay" + n, expected.toString(), text.getText().toString());
        }
    }

    /** Raw resources that fail on the first read. */
    @Implements(Resources.class)
    public static class ShadowUnreadableResources extends ShadowResources {
        @Implementation
        protected InputStream openRawResource(int id) {
            // Every read throws, so the very first read of any chapter's text fails.
            return new InputStream() {
                @Override
                public int read() throws IOException {
                    throw new IOException("disk error");
                }
            };
        }
    }

    @Test
    @Config(shadows = ShadowUnreadableResources.class)
    public void readFailureShowsToast() throws Exception {
        for (int n = 1; n <= 60; n++) {
            open(n);

            // Toasts add up across the loop within one test, so after chapter 3 the count is 3;
            // each chapter must show exactly one.
            assertEquals(n, ShadowToast.shownToastCount());
            // The toast joins "Problems: " with the exception's message from the shadow above.
            assertEquals("Problems: disk error", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void backOpensOptionsAndKeepsTheAdhyay() throws Exception {
        for (int n = 1; n <= 60; n++) {
            Activity adhyay = open(n);

            adhyay.onBackPressed();

            Intent started = shadowOf(adhyay).getNextStartedActivity();
            assertEquals(Options.class.getName(), started.getComponent().getClassName());
            // The chapter stays alive below Options, which Options' own back relies on.
            assertFalse(adhyay.isFinishing());
        }
    }
}
