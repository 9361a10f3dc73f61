/*
 * Shows one UK profile read from the launching intent's extras in one typeface, with a banner and
 * an interstitial that is loaded and reloaded after each close. Back returns to Uk, reusing its
 * instance.
 */
package zennotec.glmno;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import de.hdodenhof.circleimageview.CircleImageView;

import unnamed.AdEventListener;
import unnamed.AdLoadRequest;
import unnamed.BaseActivity;
import unnamed.Interstitial;
import unnamed.TypefaceProvider;

/**
 * Detail screen for one UK profile, filled only from the extras Uk puts on the launching intent.
 */
public class UkView extends BaseActivity {
    /**
     * Set by createInterstitial before loadInterstitial reads it.
     */
    private Interstitial interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_uk_view);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        interstitialAd = createInterstitial();
        loadInterstitial();
        loadBannerAd();
        Typeface face = TypefaceProvider.getTypeface(this);

        ImageView back = (ImageView) findViewById(R.id.iv_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // CLEAR_TOP with SINGLE_TOP brings back the Uk grid already in the stack instead
                // of a new copy; finish closes this view even if no Uk was there to clear back to.
                startActivity(new Intent(UkView.this, Uk.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
                finish();
            }
        });

        // These ids are captions that only get the typeface; the values get their text through
        // showText.
        for (int label : new int[]{R.id.tv_title, R.id.name, R.id.city, R.id.age, R.id.interest}) {
            ((TextView) findViewById(label)).setTypeface(face);
        }
        // The keys must match the ones Uk writes.
        Intent intent = getIntent();
        // A missing extra gives null, which the TextView shows as empty text.
        showText(R.id.tv_name, intent.getStringExtra("ukname"), face);
        showText(R.id.tv_city, intent.getStringExtra("ukcity"), face);
        // The relation lands in the interest view.
        showText(R.id.tv_interest, intent.getStringExtra("ukralation"), face);
        showText(R.id.tv_age, intent.getStringExtra("ukage"), face);
        showText(R.id.tv_phno, intent.getStringExtra("ukphno"), face);
        ((CircleImageView) findViewById(R.id.iv_final)).setImageResource(intent.getIntExtra("img", 0));
    }

    /**
     * Looks the view up on each call; the id must be a TextView in activity_uk_view, or the cast
     * fails.
     */
    private void showText(int id, String text, Typeface face) {
        TextView view = (TextView) findViewById(id);
        view.setTypeface(face);
        view.setText(text);
    }

    private Interstitial createInterstitial() {
        Interstitial interstitial = new Interstitial(this);
        interstitial.setAdUnitId(getString(R.string.AdMob_Insti));
        interstitial.setAdListener(new AdEventListener() {
            @Override
            public void onAdClosed() {
                loadInterstitial();
            }
        });
        return interstitial;
    }

    private void loadInterstitial() {
        interstitialAd.loadAd(new AdLoadRequest.Builder().build());
    }

    private void loadBannerAd() {
        AdView adView = (AdView) findViewById(R.id.adView);
        // When offline, the banner is GONE and takes no space, and there is no retry while the
        // screen lives.
        if (isNetworkAvailable()) {
            adView.setVisibility(View.VISIBLE);
            adView.a(new AdLoadRequest.Builder().build());
        } else {
            adView.setVisibility(View.GONE);
        }
    }

    /**
     * A null active network means offline; a network that is still connecting counts as available.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnectedOrConnecting();
    }
}
