/*
 * Displays one chapter's text, read from the raw resource ki_adhyay38_text, together with a banner
 * ad and an interstitial ad. onCreate starts both ad loads with one shared request and then fills
 * the text view. The lifecycle callbacks pause, resume and destroy the banner, and pressing back
 * may show the interstitial.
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

public class Adhyay38 extends AppCompatActivity {
    private InterstitialAd mInterstitialAd;
    private AdView adView_adhyay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adhyay38);
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
        AdRequest adRequest = new AdRequest.Builder().build();
        // Ads load asynchronously, so the interstitial may not be ready when back is pressed. The
        // same request also loads the banner below.
        mInterstitialAd.loadAd(adRequest);
        adView_adhyay = findViewById(R.id.adView_adhyay);
        adView_adhyay.loadAd(adRequest);
        try {
            RawTextFile();
        } catch (IOException e) {
            // A read failure does not stop the screen from opening; the exception message is shown
            // as a long toast instead.
            Toast.makeText(getApplicationContext(),"Problems: " + e.getMessage(),Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Reads the resource line by line, appending each line plus a newline and resetting the text
     * view to the whole buffer after every line. For example, lines "a" and "b" end as "a\nb\n".
     * An IOException is passed to the caller.
     */
    public void RawTextFile() throws IOException{
        StringBuffer sb = new StringBuffer();
        InputStream raw = getResources().openRawResource(R.raw.ki_adhyay38_text);
        BufferedReader br = new BufferedReader(new InputStreamReader(raw));
        String text = null;
        if (raw != null) {
            while ((text = br.readLine()) != null) {
                TextView tv = findViewById(R.id.text_adhyay);
                sb.append(text + "\n");
                tv.setText(sb.toString());
            }
        }
        raw.close();
    }

    @Override
    public void onBackPressed(){
        // Opens Options in place of the default back handling. The interstitial appears only if
        // its load has already finished; otherwise no ad is shown.
        startActivity(new Intent(getApplicationContext(), Options.class));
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
