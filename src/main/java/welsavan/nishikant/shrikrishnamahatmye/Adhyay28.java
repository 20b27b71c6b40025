/*
 * Shows raw resource ki_adhyay28_text in view text_adhyay of layout activity_adhyay28, together
 * with a banner ad and an interstitial ad. onCreate sets the layout first, then begins loading
 * both ads, then reads the text; the view lookups rely on that order. Back opens Options. The
 * banner is paused, resumed and destroyed in step with the activity.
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

public class Adhyay28 extends AppCompatActivity {

    /**
     * Loaded during onCreate; onBackPressed shows it only if isLoaded returns true.
     */
    private InterstitialAd mInterstitialAd;
    private AdView adView_adhyay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adhyay28);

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
        // The request made for the interstitial is reused for this banner.
        adView_adhyay.loadAd(adRequest);

        try {
            RawTextFile();
        } catch (IOException e) {
            // An IOException leaves the activity on screen and shows its message in a long toast.
            Toast.makeText(getApplicationContext(), "Problems: " + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    public void RawTextFile() throws IOException {
        StringBuffer strBuffer = new StringBuffer();
        InputStream inputStream = getResources().openRawResource(R.raw.ki_adhyay28_text);
        BufferedReader buffreader = new BufferedReader(new InputStreamReader(inputStream));
        String line;
        if(inputStream != null){
            // readLine strips the terminator from each line, so a newline is appended: lines a and
            // b become a, newline, b, newline. If the resource is empty, the loop is never entered
            // and the text from the layout is kept.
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
        // This activity is not finished on back, since super.onBackPressed is not called; Options
        // is started instead.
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
