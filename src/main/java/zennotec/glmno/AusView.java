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
 * Detail screen for one profile. It is filled entirely from the intent extras that Aus puts on a
 * grid click.
 */
public class AusView extends BaseActivity {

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
        setContentView(R.layout.activity_aus_view);
        // Portrait only, so rotation does not recreate the screen.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Start pre-loading the interstitial ad.
        interstitialAd = createInterstitialAd();
        // Must come after createInterstitialAd has set the field that loadInterstitialAd
        // dereferences.
        loadInterstitialAd();
        // Load a banner ad.
        loadBannerAd();

        // Loading the type face for the elements
        bold = TypefaceProvider.getTypeface(this);

        // Initializing the back button and giving intent to the back button
        back = (ImageView) findViewById(R.id.iv_back);
        // Returns to the Aus grid below and finishes this screen, so this screen does not stay on
        // the stack and no second grid is stacked.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent(AusView.this, Aus.class);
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
        // nameTv, cityTv, ageTV and relationTv only receive the typeface here; no text is set on
        // them in this class.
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
        String ausName = getIntent().getStringExtra("Ausname");
        // These keys must match the ones Aus writes, including the "Ausralation" spelling. A
        // missing key gives null.
        String ausCity = getIntent().getStringExtra("Auscity");
        String ausRelation = getIntent().getStringExtra("Ausralation");
        String ausAge = getIntent().getStringExtra("Ausage");
        String ausPhno = getIntent().getStringExtra("Ausphno");

        name.setText(ausName);
        city.setText(ausCity);
        relation.setText(ausRelation);
        age.setText(ausAge);
        phone.setText(ausPhno);


        // Aus sends the drawable id from its userimages array as an Integer. It is read back as an
        // int, with 0 used when the extra is absent.
        iv_final.setImageResource(getIntent().getIntExtra("img", 0));
    }

    //If android back button is clicked
    @Override
    public void onBackPressed() {
        // After the default handling, this returns to Aus and finishes, the same as the back arrow.
        super.onBackPressed();
        Intent intent = new Intent(this, Aus.class);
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
                // Reloads after a close, so the controller keeps an ad request pending.
                loadInterstitialAd();
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdLeftApplication() {
            }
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
