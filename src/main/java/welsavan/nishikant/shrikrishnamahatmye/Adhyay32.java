/*
 * Displays a chapter read from a raw text resource, with a banner ad in the layout and an
 * interstitial ad. onCreate loads the interstitial and banner using the same request, then calls
 * RawTextFile to put the text on screen. onBackPressed launches Options and shows the interstitial
 * if loaded. The lifecycle overrides pause, resume and destroy the banner alongside the activity.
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

public class Adhyay32 extends AppCompatActivity {

    private AdView adView_adhyay;
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adhyay32);

        mInterstitialAd = new InterstitialAd(this);
        // set the ad unit ID
        mInterstitialAd.setAdUnitId(Adhyay32.this.getString(R.string.interstitial_ad_unit_id));
        // Load ads into Interstitial Ads
        AdRequest adRequest = new AdRequest.Builder().build();
        // The same AdRequest is reused for the banner just below.
        mInterstitialAd.loadAd(adRequest);

        adView_adhyay = findViewById(R.id.adView_adhyay);
        // Load ads into Banner Adview
        adView_adhyay.loadAd(adRequest);

        //load raw txt
        try {
            RawTextFile();
        } catch (IOException e) {
            // Catches IOException from RawTextFile and reports it as a long Toast instead of
            // letting it escape onCreate.
            Toast.makeText(getApplicationContext(), "Problems: "+e.getMessage(),
                    Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Builds the text from ki_adhyay32_text. Since readLine drops line terminators, a "\n" is
     * appended after each line; for example "x" and "y" become "x\ny\n". The view gets the buffer
     * after every line, and a resource with no lines leaves the view as laid out.
     */
    public void RawTextFile() throws IOException {
        StringBuffer buffer = new StringBuffer();

        InputStream fIn = getResources().openRawResource(
                R.raw.ki_adhyay32_text);

        BufferedReader myReader = new BufferedReader(
                new InputStreamReader(fIn));

        String aDataRow ="";

        if (fIn!=null){
            while ((aDataRow = myReader.readLine()) != null) {

                TextView myTextView = findViewById(R.id.text_adhyay);

                buffer.append(aDataRow + "\n");

                myTextView.setText(buffer.toString());
            }
        }
        fIn.close();
    }

    /**
     * Starts Options and does not call super, so this activity stays on the back stack under
     * Options.
     */
    public void onBackPressed(){
        startActivity(new Intent(getApplicationContext(), Options.class));

        if(mInterstitialAd != null && mInterstitialAd.isLoaded()) {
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
