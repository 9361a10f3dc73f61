/*
 * Shows one profile's details, read from the launching intent's extras, in portrait, with the
 * shared typeface on every label. Like Usa, it loads a banner ad only when a network is available
 * and loads an interstitial that reloads whenever it is closed. The back button returns to Usa.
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
import unnamed.TypefaceProvider;
import unnamed.BaseActivity;
import unnamed.Interstitial;

public class UsaView extends BaseActivity {
    private CircleImageView circleImageView;
    private TextView ename, ecity, erelation, eage, ephno, title;
    private TextView tv2, tv3, tv4, tv5;
    private ImageView back;
    private Typeface face;
    private Interstitial interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_usa_view);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // The interstitial is assigned before loadInterstitial, which loads through the field.
        interstitialAd = createInterstitial();
        loadInterstitial();
        loadBannerAd();
        face = TypefaceProvider.getTypeface(this);

        back = (ImageView) findViewById(R.id.iv_back);

        // Returns to the Usa already on the stack and finishes this screen, as the system back key
        // does.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(UsaView.this, Usa.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                finish();
            }
        });

        // Each text view below gets the same typeface, fetched once into face.
        title = (TextView) findViewById(R.id.tv_title);
        title.setTypeface(face);

        ephno = (TextView) findViewById(R.id.tv_phno);
        ephno.setTypeface(face);

        ename = (TextView) findViewById(R.id.tv_name);
        ename.setTypeface(face);

        ecity = (TextView) findViewById(R.id.tv_city);
        ecity.setTypeface(face);

        eage = (TextView) findViewById(R.id.tv_age);
        eage.setTypeface(face);

        erelation = (TextView) findViewById(R.id.tv_interest);
        erelation.setTypeface(face);

        tv2 = (TextView) findViewById(R.id.name);
        tv2.setTypeface(face);
        tv3 = (TextView) findViewById(R.id.city);
        tv3.setTypeface(face);
        tv4 = (TextView) findViewById(R.id.age);
        tv4.setTypeface(face);
        tv5 = (TextView) findViewById(R.id.interest);
        tv5.setTypeface(face);


        circleImageView = (CircleImageView) findViewById(R.id.iv_final);


        // The extra keys must match the ones Usa puts. A missing string extra yields null, which
        // setText displays as empty text.
        Intent intent = getIntent();

        String uname = intent.getStringExtra("usaname");
        String ucity = intent.getStringExtra("usacity");
        String urela = intent.getStringExtra("usaralation");
        String uage = intent.getStringExtra("usaage");
        String uphno = intent.getStringExtra("usaphno");


        ename.setText(uname);
        ecity.setText(ucity);
        erelation.setText(urela);
        eage.setText(uage);
        ephno.setText(uphno);
        // A missing img extra gives the default 0, which leaves the image view without a drawable.
        circleImageView.setImageResource(intent.getIntExtra("img", 0));


    }

    @Override
    public void onBackPressed() {
        // Keeps the default behaviour: finishes this screen, normally revealing the Usa that
        // launched it.
        super.onBackPressed();
    }

    /**
     * Same setup as in Usa: ad unit id from resources, and a reload after each close.
     */
    private Interstitial createInterstitial() {
        Interstitial interstitialAd = new Interstitial(this);
        interstitialAd.setAdUnitId(getString(R.string.AdMob_Insti));
        interstitialAd.setAdListener(new AdEventListener() {
            @Override
            public void onAdClosed() {
                loadInterstitial();
            }

            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdOpened() {

            }

        });
        return interstitialAd;
    }

    private void loadInterstitial() {
        // Each load uses a new default request with nothing added to it.
        AdLoadRequest adRequest = new AdLoadRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }
    private void loadBannerAd() {
        // Offline, the ad view is set to GONE and no request is made; online, it is shown and
        // loaded.
        AdView mAdView = (AdView) findViewById(R.id.adView);
        if(isNetworkAvailable()) {
            mAdView.setVisibility(View.VISIBLE);
            AdLoadRequest adRequest = new AdLoadRequest.Builder().build();
            mAdView.a(adRequest);
        } else {
            mAdView.setVisibility(View.GONE);
        }
    }

    /**
     * A connecting network counts as available; a null active network info yields false.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager conmgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = conmgr.getActiveNetworkInfo();
        return info != null && info.isConnectedOrConnecting();
    }

}
