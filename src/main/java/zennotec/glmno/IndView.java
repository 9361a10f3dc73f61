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
 * Detail screen for one India profile, filled only from the extras Ind puts when a grid item is
 * clicked.
 */
public class IndView extends BaseActivity {

    private ImageView back;
    private TextView txt_name;
    private TextView txt_city;
    private TextView txt_age;
    private TextView txt_interest;
    private TextView nameText;
    private TextView cityText;
    private TextView ageText;
    private TextView phoneText;
    private TextView interestText;
    private TextView titleText;
    private CircleImageView picture;
    private Typeface typeface;
    private Interstitial interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before every findViewById call below, including the one in
        // loadBannerAd.
        setContentView(R.layout.activity_irelnd_view);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The field must be assigned before loadInterstitial runs, since that method loads through
        // interstitialAd.
        interstitialAd = createInterstitial();
        loadInterstitial();
        loadBannerAd();

        //initializing typeface with custom font
        typeface = TypefaceProvider.getTypeface(this);

        //back ImageView for back button onclick listener
        back = (ImageView) findViewById(R.id.iv_back);
        // Returns to the Ind screen below and finishes this one.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(IndView.this, Ind.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                finish();

            }
        });

        //Title TextView
        titleText = (TextView) findViewById(R.id.tv_title);
        titleText.setTypeface(typeface);

        //Sub Title TextView For phone number
        phoneText = (TextView) findViewById(R.id.tv_phno);
        phoneText.setTypeface(typeface);

        //Sub TextView For Name
        nameText = (TextView) findViewById(R.id.tv_name);
        nameText.setTypeface(typeface);

        //Sub TextView For City
        cityText = (TextView) findViewById(R.id.tv_city);
        cityText.setTypeface(typeface);

        //Sub TextView For age
        ageText = (TextView) findViewById(R.id.tv_age);
        ageText.setTypeface(typeface);

        //Sub TextView For interest
        interestText = (TextView) findViewById(R.id.tv_interest);
        interestText.setTypeface(typeface);

        //Sub TextView For name label
        txt_name = (TextView) findViewById(R.id.name);
        txt_name.setTypeface(typeface);

        //Sub TextView For City label
        txt_city = (TextView) findViewById(R.id.city);
        txt_city.setTypeface(typeface);

        //Sub TextView For age label
        txt_age = (TextView) findViewById(R.id.age);
        txt_age.setTypeface(typeface);

        //Sub TextView For interest label
        txt_interest = (TextView) findViewById(R.id.interest);
        txt_interest.setTypeface(typeface);


        // Sub Images ImageView
        picture = (CircleImageView) findViewById(R.id.iv_final);

        //getting data from previous screen
        Intent details = getIntent();
        // Keys match the ones Ind puts, with the interest under "Indralation". A missing extra
        // comes back as null and its TextView shows empty text.
        String indname = details.getStringExtra("Indname");
        String indcity = details.getStringExtra("Indcity");
        String indinterest = details.getStringExtra("Indralation");
        String indage = details.getStringExtra("Indage");
        String indphno = details.getStringExtra("Indphno");

        //setting data on TextViews
        nameText.setText(indname);
        cityText.setText(indcity);
        interestText.setText(indinterest);
        ageText.setText(indage);
        phoneText.setText(indphno);
        //setting image passed from previous screen
        picture.setImageResource(getIntent().getIntExtra("img", 0));

    }

    @Override
    public void onBackPressed() {
        // Only the inherited back handling runs here. Unlike the on-screen arrow, no screen is
        // started.
        super.onBackPressed();
    }

    // Creats admob interstitial
    private Interstitial createInterstitial() {
        Interstitial iad = new Interstitial(this);
        iad.setAdUnitId(getString(R.string.AdMob_Insti));
        // Each time an interstitial is closed a new one is requested. The opened and loaded
        // callbacks do nothing.
        iad.setAdListener(new AdEventListener() {
            @Override
            public void onAdClosed() {
                loadInterstitial();
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdLoaded() {
            }
        });

        return iad;
    }

    private void loadInterstitial() {
        AdLoadRequest adRequest = new AdLoadRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    //Admob Banner
    private void loadBannerAd() {
        // Called only from onCreate. If the device is offline then, the banner stays hidden for
        // the life of this screen.
        AdView adView = (AdView) findViewById(R.id.adView);
        // Load Banner ad only when connectivity is available
        if (isNetworkAvailable()) {
            adView.setVisibility(View.VISIBLE);
            AdLoadRequest adRequest = new AdLoadRequest.Builder().build();
            adView.a(adRequest);
        } else {
            //If connectivity is not available then banner ad will not load
            adView.setVisibility(View.GONE);
        }
    }

    //Internet Connection method
    public boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) this
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // No default network gives null, which counts as unavailable. A connection still being set
        // up counts as available.
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }
}
