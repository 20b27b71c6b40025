/*
 * Shows one raw text resource on a screen that also has a banner ad and a preloaded full-screen
 * ad. onCreate inflates the layout, starts loading both ads with one shared AdRequest, then reads
 * the text into the view. A read failure is shown as a long toast, and the screen stays open. Back
 * opens Options, and the pause, resume and destroy callbacks pass the lifecycle on to the banner.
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

public class Adhyay54 extends AppCompatActivity {

    /**
     * Loaded in onCreate and read only in onBackPressed; if loading has not finished by then, back
     * opens Options with no ad.
     */
    private InterstitialAd mInterstitialAd;
    private AdView adView_adhyay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adhyay54);

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
        adView_adhyay = findViewById(R.id.adView_adhyay);
        adView_adhyay.loadAd(adRequest);
        try {

            RawTextFile();
        } catch (IOException e) {
            Toast.makeText(getApplicationContext(), "Problems: " + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    public void RawTextFile() throws IOException {

        InputStream ins;
        StringBuffer text = new StringBuffer();
        ins = getResources().openRawResource(R.raw.ki_adhyay54_text);
        BufferedReader buffreader = new BufferedReader(new InputStreamReader(ins));
        String line;
        if (ins != null) {
            // readLine strips each line ending and one newline is put back, so lines a and b
            // become a, newline, b, newline; the view is reset after every line, so it ends
            // holding the whole text.
            while ((line = buffreader.readLine()) != null) {
                TextView text_adhyay = findViewById(R.id.text_adhyay);
                text.append(line + "\n");
                text_adhyay.setText(text.toString());
            }
            ins.close();
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back does not finish this screen; Options is started on top of
        // it, then the ad is shown if it is ready.
        Intent i = new Intent(getApplicationContext(), Options.class);
        startActivity(i);
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    @Override
    protected void onPause() {
        if (adView_adhyay != null) {
            adView_adhyay.pause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        if (adView_adhyay != null) {
            adView_adhyay.resume();
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        if (adView_adhyay != null) {
            adView_adhyay.destroy();
        }
        super.onDestroy();
    }
}
