/*
 * Shows the text of raw resource ki_adhyay23_text in view text_adhyay of layout activity_adhyay23,
 * along with a banner ad and an interstitial ad. onCreate sets the layout first, then starts
 * loading both ads, then fills the text, because the view lookups need the inflated layout.
 * Pressing back opens Options. The banner follows the activity's pause, resume and destroy
 * callbacks.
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

public class Adhyay23 extends AppCompatActivity {

    /**
     * Loaded once in onCreate; onBackPressed shows it only after it reports loaded.
     */
    private InterstitialAd mInterstitialAd;
    private AdView adView_adhyay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adhyay23);

        //This will create an Interstitial ad
        mInterstitialAd = new InterstitialAd(this);
        // Set the adUnitId (defined in values/strings.xml)
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
        // Create ad request
        AdRequest adRequest = new AdRequest.Builder().build();
        // Begin loading interstitial ad
        mInterstitialAd.loadAd(adRequest);

        //This will create a Banner ad
        adView_adhyay = findViewById(R.id.adView_adhyay);
        // The banner reuses the request that was built for the interstitial.
        adView_adhyay.loadAd(adRequest);

        try {
            RawTextFile();
        } catch (IOException e) {
            // If reading fails, the activity stays open and the exception message appears in a
            // long toast.
            Toast.makeText(getApplicationContext(), "Problems: " + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    public void RawTextFile() throws IOException {
        StringBuffer strBuffer = new StringBuffer();
        InputStream inputStream = getResources().openRawResource(R.raw.ki_adhyay23_text);
        BufferedReader buffreader = new BufferedReader(new InputStreamReader(inputStream));
        String line;
        if(inputStream != null){
            // readLine strips each line terminator, so one newline is appended per line: a
            // resource holding lines a and b is shown as a, newline, b, newline, whatever
            // terminators the file used. An empty resource never enters the loop and leaves the
            // text set by the layout.
            while(( line = buffreader.readLine()) != null){
                TextView text_adhyay = findViewById(R.id.text_adhyay);
                strBuffer.append(line + "\n");
                text_adhyay.setText(strBuffer.toString());
            }
        }
        inputStream.close();
    }

    @Override
    public void onBackPressed() {
        // Because super.onBackPressed is not called, back starts Options instead of finishing this
        // activity.
        Intent intent = new Intent(getApplicationContext(), Options.class);
        startActivity(intent);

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
