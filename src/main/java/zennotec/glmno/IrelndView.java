/*
 * Shows one Ireland profile read from intent extras, with one typeface on every label, plus a
 * banner and an interstitial. onCreate starts the interstitial load and the banner before wiring
 * the views, then fills the text and the image from the extras. The back arrow returns to Irelnd,
 * reusing a screen already in the stack, and the interstitial reloads after each close.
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
 * Detail screen for one Ireland profile, filled from the extras Irelnd puts when a grid item is
 * clicked.
 */
public class IrelndView extends BaseActivity {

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
    /**
     * Set in onCreate before loadInterstitial, which needs it to be non-null.
     */
    private Interstitial interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_irelnd_view);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // createInterstitial must run first, because loadInterstitial reads the field.
        interstitialAd = createInterstitial();
        loadInterstitial();
        loadBannerAd();

        typeface = TypefaceProvider.getTypeface(this);

        back = (ImageView) findViewById(R.id.iv_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(IrelndView.this, Irelnd.class);
                // CLEAR_TOP with SINGLE_TOP brings back an Irelnd already in the stack and removes
                // the screens above it, instead of stacking a new copy.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                // finish also closes this screen when CLEAR_TOP finds no Irelnd to clear back to.
                finish();

            }
        });

        titleText = (TextView) findViewById(R.id.tv_title);
        titleText.setTypeface(typeface);

        phoneText = (TextView) findViewById(R.id.tv_phno);
        phoneText.setTypeface(typeface);

        nameText = (TextView) findViewById(R.id.tv_name);
        nameText.setTypeface(typeface);

        cityText = (TextView) findViewById(R.id.tv_city);
        cityText.setTypeface(typeface);

        ageText = (TextView) findViewById(R.id.tv_age);
        ageText.setTypeface(typeface);

        interestText = (TextView) findViewById(R.id.tv_interest);
        interestText.setTypeface(typeface);

        // Only the tv_ views get text below; these views keep the text their layout gives them and
        // just get the typeface.
        txt_name = (TextView) findViewById(R.id.name);
        txt_name.setTypeface(typeface);

        txt_city = (TextView) findViewById(R.id.city);
        txt_city.setTypeface(typeface);

        txt_age = (TextView) findViewById(R.id.age);
        txt_age.setTypeface(typeface);

        txt_interest = (TextView) findViewById(R.id.interest);
        txt_interest.setTypeface(typeface);

        picture = (CircleImageView) findViewById(R.id.iv_final);

        // The keys must match what Irelnd puts; a missing key gives null, which the TextView shows
        // as empty text.
        Intent details = getIntent();
        String irelndname = details.getStringExtra("Irelndname");
        String irelndcity = details.getStringExtra("Irelndcity");
        // The relation goes into the interest view under the key spelled Irelndralation.
        String irelndinterest = details.getStringExtra("Irelndralation");
        String irelndage = details.getStringExtra("Irelndage");
        String irelndphno = details.getStringExtra("Irelndphno");

        nameText.setText(irelndname);
        cityText.setText(irelndcity);
        interestText.setText(irelndinterest);
        ageText.setText(irelndage);
        phoneText.setText(irelndphno);
        // The drawable id comes from the img extra, and is 0 when the extra is absent.
        picture.setImageResource(getIntent().getIntExtra("img", 0));

    }

    private Interstitial createInterstitial() {
        Interstitial iad = new Interstitial(this);
        iad.setAdUnitId(getString(R.string.AdMob_Insti));
        // Each close starts a new load request on the same object.
        iad.setAdListener(new AdEventListener() {
            @Override
            public void onAdClosed() {
                loadInterstitial();
            }
        });

        return iad;
    }

    private void loadInterstitial() {
        AdLoadRequest adRequest = new AdLoadRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    private void loadBannerAd() {
        AdView adView = (AdView) findViewById(R.id.adView);
        // When offline, GONE frees the banner's space in the layout, and the banner is not retried
        // while this screen is open.
        if (isNetworkAvailable()) {
            adView.setVisibility(View.VISIBLE);
            AdLoadRequest adRequest = new AdLoadRequest.Builder().build();
            adView.a(adRequest);
        } else {
            adView.setVisibility(View.GONE);
        }
    }

    /**
     * getActiveNetworkInfo returns null when there is no default network; a network that is still
     * connecting counts as available.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) this
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }
}
