/*
 * Entry screen: a start button opens Options and then shows the interstitial ad if it has finished
 * loading, while a banner ad loads in the layout. Both ads use one request built in onCreate. The
 * banner's pause, resume and destroy follow the activity's lifecycle.
 */
package welsavan.nishikant.shrikrishnamahatmye;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends AppCompatActivity {

    Button start_button;
    /**
     * Click feedback that animates the button's opacity from 0.5 to 0.3; no duration is set here.
     */
    private AlphaAnimation buttonClick = new AlphaAnimation(0.5F,0.3F);

    private AdView adView_main;
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Interstitial ads
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
        AdRequest adRequest = new AdRequest.Builder().build();
        // Loading is asynchronous, so the click handler checks isLoaded rather than assuming the
        // ad is ready.
        mInterstitialAd.loadAd(adRequest);

        // Banner  ads
        adView_main = findViewById(R.id.adView_main);
        adView_main.loadAd(adRequest);

        // Start
        start_button = findViewById(R.id.start_button);
        start_button.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                start_button.startAnimation(buttonClick);
                Intent i = new Intent(getApplicationContext(), Options.class);
                // Navigation does not wait for the ad: Options starts whether or not the
                // interstitial is ready.
                startActivity(i);

                // Interstitial ads
                if(mInterstitialAd!= null && mInterstitialAd.isLoaded())
                {
                    mInterstitialAd.show();
                }
            }
        });

    }


    // Back pressed
    @Override
    public void onBackPressed() {
        // Closes this activity and any below it in the same task, so back from the entry screen
        // leaves the app instead of returning to an earlier screen.
        finishAffinity();
    }


    // Ads lifecycle
    @Override
    protected void onPause() {
        if (adView_main != null) {
            adView_main.pause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        if (adView_main != null) {
            adView_main.resume();
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        if (adView_main != null) {
            adView_main.destroy();
        }
        super.onDestroy();
    }

}
