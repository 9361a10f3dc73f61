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

import unnamed.AdLoadRequest;
import unnamed.BaseActivity;
import unnamed.Interstitial;
import unnamed.AdEventListener;
import unnamed.TypefaceProvider;

/**
 * Detail screen for one profile chosen in Belgm. Every field comes from the intent extras that
 * Belgm sets.
 */
public class BelgmView extends BaseActivity {

    private TextView toolbar;
    private TextView name;
    private TextView age;
    private TextView city;
    private TextView relation;
    private TextView phone;
    private TextView nameTv;
    private TextView ageTV;
    private TextView cityTv;
    private TextView relationTv;
    private CircleImageView iv_final;
    private ImageView back;

    private Typeface bold;
    private Interstitial interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_belgm_view);
        // Portrait only, so rotation does not recreate the screen.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Start pre-loading the interstitial ad.
        interstitialAd = createInterstitialAd();
        // Must run after createInterstitialAd has assigned the field.
        loadInterstitialAd();
        // Load a banner ad.
        loadBannerAd();

        // Loading the type face for the elements
        bold = TypefaceProvider.getTypeface(this);

        // Initializing the back button and giving intent to the back button
        back = (ImageView) findViewById(R.id.iv_back);
        // Returns to the Belgm grid below and finishes, so this screen leaves the stack and no
        // second grid is stacked.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent(BelgmView.this, Belgm.class);
                in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(in);
                finish();
            }
        });

        // Getting all the references to the views and title
        toolbar = (TextView) findViewById(R.id.tv_title);
        toolbar.setTypeface(bold);
        phone = (TextView) findViewById(R.id.tv_phno);
        phone.setTypeface(bold);
        name = (TextView) findViewById(R.id.tv_name);
        name.setTypeface(bold);
        city = (TextView) findViewById(R.id.tv_city);
        city.setTypeface(bold);
        age = (TextView) findViewById(R.id.tv_age);
        age.setTypeface(bold);
        relation = (TextView) findViewById(R.id.tv_interest);
        relation.setTypeface(bold);
        // nameTv, cityTv, ageTV and relationTv get only the typeface; no text is set on them here.
        nameTv = (TextView) findViewById(R.id.name);
        nameTv.setTypeface(bold);
        cityTv = (TextView) findViewById(R.id.city);
        cityTv.setTypeface(bold);
        ageTV = (TextView) findViewById(R.id.age);
        ageTV.setTypeface(bold);
        relationTv = (TextView) findViewById(R.id.interest);
        relationTv.setTypeface(bold);
        iv_final = (CircleImageView) findViewById(R.id.iv_final);

        // Getting all the text from the intent
        String belgmName = getIntent().getStringExtra("belgmname");
        // These keys must match the ones Belgm writes, including the "belgmralation" spelling. An
        // absent key yields null.
        String belgmCity = getIntent().getStringExtra("belgmcity");
        String belgmRelation = getIntent().getStringExtra("belgmralation");
        String belgmAge = getIntent().getStringExtra("belgmage");
        String belgmPhno = getIntent().getStringExtra("belgmphno");

        name.setText(belgmName);
        city.setText(belgmCity);
        relation.setText(belgmRelation);
        age.setText(belgmAge);
        phone.setText(belgmPhno);


        // Belgm sends a drawable id from its userimages array as an Integer. It is read back as an
        // int, with 0 when the extra is missing.
        iv_final.setImageResource(getIntent().getIntExtra("img", 0));
    }

    //If android back button is clicked
    @Override
    public void onBackPressed() {
        // After the default handling, this returns to Belgm and finishes, matching the back arrow.
        super.onBackPressed();
        Intent intent = new Intent(this, Belgm.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }


    /**
     * Creates a new interstitial ad and sets the ad listener.
     */
    private Interstitial createInterstitialAd() {
        Interstitial interstitialAd =
                new Interstitial(this);
        interstitialAd.setAdUnitId(getString(R.string.AdMob_Insti));
        interstitialAd.setAdListener(new AdEventListener() {
            @Override
            public void onAdClosed() {
                // Reloads after a close, so the controller keeps a request pending.
                loadInterstitialAd();
            }

            @Override
            public void onAdOpened() {  }

            @Override
            public void onAdLeftApplication() {    }
        });
        return interstitialAd;
    }

    /**
     * Requests a new interstitial ad.
     */
    private void loadInterstitialAd() {
        interstitialAd.loadAd(new AdLoadRequest.Builder().build());
    }


    /**
     * Loads a banner ad.
     */
    private void loadBannerAd() {
        AdView adView = (AdView)findViewById(R.id.adView);

        // The banner request is made only with an active or connecting network.
        if(isNetworkAvailable()) {
            adView.setVisibility(View.VISIBLE);
            AdLoadRequest adRequest = new AdLoadRequest.Builder().build();
            // Start loading the ad.
            adView.a(adRequest);
        }
        else{
            // GONE removes the banner from layout while offline.
            adView.setVisibility(View.GONE);
        }
    }


    /**
     * Check for internet connectivity and returns true or false depending upon the connection
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // A null NetworkInfo means no active network. A connection still being set up counts as
        // available.
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }
}
