/*
 * Displays the text of raw resource ki_adhyay19_text in the text_adhyay TextView, alongside a
 * banner and an interstitial ad. onCreate requests both ads with one AdRequest, then reads the
 * text. onBackPressed opens Options and shows the interstitial if it has loaded. The remaining
 * callbacks pass the activity lifecycle on to the banner.
 */
package welsavan.nishikant.shrikrishnamahatmye;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class Adhyay19 extends AppCompatActivity {

    /**
     * Loads asynchronously after onCreate, so onBackPressed shows it only once isLoaded reports
     * true.
     */
    private InterstitialAd mInterstitialAd;
    private AdView adView_adhyay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adhyay19);

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);

        adView_adhyay = findViewById(R.id.adView_adhyay);
        adView_adhyay.loadAd(adRequest);

        // A read failure appears as a long Toast with the exception message, and both ad requests
        // above have already been made by then.
        try{
            RawTextFile();
        } catch (IOException e) {
            Toast.makeText(this.getApplicationContext(), "Problems: " + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Sets the accumulated text after every line, so the view ends up holding the full text; an
     * empty resource never calls setText and leaves the layout's own text.
     */
    public void RawTextFile()  throws IOException {
        StringBuffer input = new StringBuffer();
        InputStream txt = getResources().openRawResource(R.raw.ki_adhyay19_text);
        BufferedReader reader = new BufferedReader(new InputStreamReader(txt));
        String line;

        if (txt != null) {
            while ((line = reader.readLine()) != null) {
                TextView display_adhyay = findViewById(R.id.text_adhyay);
                // Puts back the line break that readLine strips, so lines "a" and "b" become
                // "a\nb\n", ending with a newline.
                input.append(line + "\n");
                display_adhyay.setText(input.toString());
            }
        }
        txt.close();
    }


    /**
     * No super.onBackPressed call is made, so back opens Options through a new Intent instead of
     * the default back handling.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(getApplicationContext(), Options.class);
        startActivity(intent);
        if(mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }


    /**
     * The banner pauses before the superclass call, and resumes before it in onResume.
     */
    @Override
    protected void onPause() {
        if (adView_adhyay != null) adView_adhyay.pause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        if (adView_adhyay != null) adView_adhyay.resume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        if (adView_adhyay != null) adView_adhyay.destroy();
        super.onDestroy();
    }

}
