/*
 * Shows one chapter's text, read from a raw resource into a TextView, beside a banner ad and an
 * interstitial ad that loads in the background. onCreate loads both ads with one shared request
 * and then fills the text; a read failure becomes a toast. Back opens Options and shows the
 * interstitial only if it has loaded. The banner's pause, resume and destroy follow the activity's
 * lifecycle.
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

public class Adhyay7 extends AppCompatActivity {

    private AdView adView_adhyay;
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adhyay7);

        // Interstitial ads
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
        AdRequest adRequest = new AdRequest.Builder().build();
        // Loading is asynchronous, so the ad is usually not ready when onCreate returns;
        // onBackPressed checks isLoaded before showing it.
        mInterstitialAd.loadAd(adRequest);

        // Banner  ads
        adView_adhyay = findViewById(R.id.adView_adhyay);
        adView_adhyay.loadAd(adRequest);

        try
        {
            // Must run after setContentView so that text_adhyay exists; on an IOException, text
            // already set stays and the message shows in a long toast.
            RawTextFile();
        }
        catch (IOException e)
        {
            Toast.makeText(getApplicationContext(), "Problems: " + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }


    //  Reding raw text file and displaying it
    public void RawTextFile() throws IOException
    {
        String RdLine = "";
        StringBuffer myMsg = new StringBuffer();

        InputStream raw_text_file =  getResources().openRawResource(R.raw.ki_adhyay7_text);
        BufferedReader buffreader = new BufferedReader(new InputStreamReader(raw_text_file));

        if(raw_text_file != null) {
            while ((RdLine = buffreader.readLine()) != null) {
                TextView mytext = findViewById(R.id.text_adhyay);
                // readLine strips line endings, so each line gets one "\n" back: lines "a" and "b"
                // give "a\nb\n". An empty resource skips the loop and leaves the layout's text.
                myMsg.append(RdLine + "\n");
                mytext.setText(myMsg.toString());
            }
            raw_text_file.close();
        }

    }


    // Back pressed
    @Override
    public void onBackPressed() {

        // Without a call to super.onBackPressed, this activity is not finished and Options opens
        // on top of it.
        startActivity(new Intent(getApplicationContext(), Options.class));

        // Interstitial ads
        if(mInterstitialAd!= null && mInterstitialAd.isLoaded())
        {
            mInterstitialAd.show();
        }

    }


    // Ads lifecycle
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
