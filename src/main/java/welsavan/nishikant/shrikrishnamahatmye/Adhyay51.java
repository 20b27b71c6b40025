/*
 * Shows one chapter's text, read from a raw resource, in a text view, alongside a banner ad and a
 * full-screen interstitial ad. onCreate sets the layout, starts both ads loading from one
 * AdRequest, then fills the text through RawTextFile. Back opens Options and shows the
 * interstitial if it is loaded; pause, resume and destroy are passed on to the banner.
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

public class Adhyay51 extends AppCompatActivity {

    private InterstitialAd mInterstitialAd;
    private AdView adView_adhyay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adhyay51);

        //InterstitialAd
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));

        //Prepare for ad, then Loading Full Screen ad
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);

        //Bottom Banner Ad, using the same request
        adView_adhyay = findViewById(R.id.adView_adhyay);
        // This must come after setContentView, because the banner view lives in the inflated
        // layout; it loads with the same request as the interstitial.
        adView_adhyay.loadAd(adRequest);

        //Load Adhyay text to TextView
        try{
            RawTextFile();
        } catch (IOException e){
            // An IOException while reading becomes a long toast with its message, and lines
            // already shown stay in the view.
            Toast.makeText(getApplicationContext(), "Problems: "+e.getMessage(),
                    Toast.LENGTH_LONG).show();
        }


    }

    //Display Adhyay matter loaded from raw folder
    public void RawTextFile() throws IOException {

        StringBuffer buffer = new StringBuffer();
        InputStream is = this.getResources().openRawResource(R.raw.ki_adhyay51_text);

        //BufferReader to load the text file
        BufferedReader reader = new BufferedReader(new InputStreamReader(is));


        // load adhyay text to textview line by line
        if (is != null) {
            String line;
            // readLine drops line endings, so each line gets "\n" appended: lines a and b give
            // "a\nb\n". The full buffer is set into the view on every pass, and an empty file
            // leaves the view unchanged from the layout.
            while ((line = reader.readLine()) != null) {
                TextView displayTextArea = findViewById(R.id.text_adhyay);
                buffer.append(line + "\n" );
                displayTextArea.setText(buffer.toString());
            }
        }
        is.close();
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(getApplicationContext(), Options.class);
        // Without a call to super.onBackPressed this screen is not finished here; the interstitial
        // is shown over Options only if its load has already completed.
        startActivity(intent);

        //To control ads showing up
        if (mInterstitialAd != null) {
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            }
        }
    }

    @Override
    protected void onPause() {
        if(adView_adhyay != null){
            // The banner is paused, resumed and destroyed before each matching super call.
            adView_adhyay.pause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        if(adView_adhyay != null){
            adView_adhyay.resume();
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        if(adView_adhyay != null){
            adView_adhyay.destroy();
        }
        super.onDestroy();
    }
}
