/*
 * Shows one chapter's text from raw resource ki_adhyay1_text in layout activity_adhyay1, with a
 * banner ad and an interstitial ad. onCreate starts both ad loads with one shared request, then
 * fills the text view; a read failure only raises a toast. Back press opens Options and shows the
 * interstitial if it has loaded, and the banner follows the activity's pause, resume and destroy.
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

public class Adhyay1 extends AppCompatActivity {
    private InterstitialAd mInterstitialAd;
    private AdView adView_adhyay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adhyay1);

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);

        adView_adhyay= findViewById (R.id.adView_adhyay);
        adView_adhyay.loadAd (adRequest);

        try {
            RawTextFile ();
        } catch (IOException e) {
            Toast.makeText(getApplicationContext (), "Problems: "+e.getMessage (), Toast.LENGTH_LONG).show();
        }
    }
    /**
     * readLine drops line terminators, so a newline is added back, and the whole buffer so far is
     * set on the view after each line. For lines a and b the view shows "a\n", then "a\nb\n", so
     * the text always ends with a newline.
     */
    public void RawTextFile() throws IOException {
        StringBuffer stringBuffer = new StringBuffer();
        InputStream inputStream = getResources().openRawResource(R.raw.ki_adhyay1_text);
        // No charset is passed, so bytes decode with the platform default, which is UTF-8 on
        // Android.
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
        String line;
        if (inputStream != null) {
            while ((line = bufferedReader.readLine()) != null) {
                TextView text_adhyay = findViewById (R.id.text_adhyay);
                line += "\n";
                stringBuffer.append(line);
                text_adhyay.setText (stringBuffer.toString ());
            }
        }
        inputStream.close();
    }
    @Override
    public void onBackPressed() {
        startActivity(new Intent(getApplicationContext(), Options.class));      //open the Options screen
        // While the interstitial is still loading, or if its load failed, back press only
        // navigates.
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {mInterstitialAd.show();}
    }
    @Override
    protected void onPause() {
        if (adView_adhyay!= null) {adView_adhyay.pause();}
        super.onPause();
    }
    @Override
    protected void onResume() {
        if (adView_adhyay!= null) {adView_adhyay.resume();}
        super.onResume();
    }
    @Override
    protected void onDestroy() {
        if (adView_adhyay!= null) {adView_adhyay.destroy();}
        super.onDestroy();
    }
}
