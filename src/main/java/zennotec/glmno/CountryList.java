/*
 * Shows a picker of seven country rows, each opening that country's screen through one shared
 * click handler, while ads load in the background. onCreate sets the layout first, then creates
 * the interstitial into the interstitialAd field before loading it, and asks for a banner only
 * when a network is active. The font from TypefaceProvider is applied to the title and to each
 * country label. Both the on-screen back arrow and the hardware back key start MainActivity in a
 * cleared task and finish this screen.
 */
package zennotec.glmno;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import de.hdodenhof.circleimageview.CircleImageView;

import unnamed.AdEventListener;
import unnamed.AdLoadRequest;
import unnamed.BaseActivity;
import unnamed.Interstitial;
import unnamed.TypefaceProvider;

public class CountryList extends BaseActivity implements View.OnClickListener {
  private LinearLayout usaLayout, indLayout, cndLayout, ausLayout, irelandLayout, belgiumLayout;
  private ImageView ivBack;
  private Typeface typeface;
  private TextView titleText, usaLabel,ukLabel, indLabel, cndLabel, ausLabel, irelandLabel, belgiumLabel;
  private CircleImageView usaFlag, ukFlag, indFlag, cndFlag, ausFlag, irelandFlag, belgiumFlag;
  private Interstitial interstitialAd;
  private LinearLayout ukLayout;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Must come before loadBannerAd and every findViewById below, since they look up views in this
    // layout and would get null before it is set.
    setContentView(R.layout.activity_country_list);
    // Creation has to come first: loadInterstitial calls loadAd on the interstitialAd field, so
    // loading before this assignment would throw a NullPointerException.
    interstitialAd = createInterstitial();                          //calling method for creation of interstitial ad
    loadInterstitial();                                             //calling method for loading interstitial ad
    loadBannerAd();                                                 //calling method for loading banner ad
    typeface = TypefaceProvider.getTypeface(this);                  //fetching typeface object from custom typeface class
    ivBack = (ImageView) findViewById(R.id.iv_back);                //Back button
    ivBack.setOnClickListener(new View.OnClickListener() {          //Back button  onclick listener
      @Override
      public void onClick(View v) {
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);  //creating object of Intent class for redirecting to next screen
        // setFlags replaces any flags already on the intent; NEW_TASK with CLEAR_TASK removes
        // every activity in the task, so MainActivity ends up alone and back from it does not
        // return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK); //adding some flags to intent object
        startActivity(intent);                                                              //redirecting to next screen
        finish();                                                                  //finishing current screen for back button action
      }
    });

    belgiumFlag=(CircleImageView)findViewById(R.id.iv_blgm);
    irelandFlag=(CircleImageView)findViewById(R.id.iv_irland);
    ausFlag=(CircleImageView)findViewById(R.id.iv_aus);
    cndFlag=(CircleImageView)findViewById(R.id.iv_cnd);
    indFlag=(CircleImageView)findViewById(R.id.iv_ind);
    ukFlag=(CircleImageView)findViewById(R.id.iv_uk);
    usaFlag=(CircleImageView)findViewById(R.id.iv_usa);

    //label textview
    belgiumLabel = (TextView) findViewById(R.id.tv_blgm);
    belgiumLabel.setTypeface(typeface);
    irelandLabel = (TextView) findViewById(R.id.tv_irland);
    irelandLabel.setTypeface(typeface);
    ausLabel = (TextView) findViewById(R.id.tv_aus);
    ausLabel.setTypeface(typeface);
    cndLabel = (TextView) findViewById(R.id.tv_cnd);
    cndLabel.setTypeface(typeface);
    indLabel = (TextView) findViewById(R.id.tv_ind);
    indLabel.setTypeface(typeface);
    ukLabel = (TextView) findViewById(R.id.tv_uk);
    ukLabel.setTypeface(typeface);
    usaLabel = (TextView) findViewById(R.id.tv_usa);
    usaLabel.setTypeface(typeface);

    titleText = (TextView) findViewById(R.id.tv_title);
    titleText.setTypeface(typeface);
    //(L)Belgium
    belgiumLayout = (LinearLayout) findViewById(R.id.ll_blgm);

    //(L)Ireland
    irelandLayout = (LinearLayout) findViewById(R.id.ll_irland);

    //(L)Australia
    ausLayout = (LinearLayout) findViewById(R.id.ll_aus);

    //(L)Canada
    cndLayout = (LinearLayout) findViewById(R.id.ll_cnd);

    //(L)India
    indLayout = (LinearLayout) findViewById(R.id.ll_ind);

    //(L)UK
    ukLayout = (LinearLayout) findViewById(R.id.ll_uk);

    //(L)USA
    usaLayout = (LinearLayout) findViewById(R.id.ll_usa);


    // Only these seven rows get this activity as click listener, so onClick only ever sees their
    // ids.
    usaLayout.setOnClickListener(this);
    ukLayout.setOnClickListener(this);
    indLayout.setOnClickListener(this);
    cndLayout.setOnClickListener(this);
    ausLayout.setOnClickListener(this);
    irelandLayout.setOnClickListener(this);
    belgiumLayout.setOnClickListener(this);
  }

  @Override
  public void onClick(View v) {
    // Ids not matched by a case do nothing. Each case starts the country screen without finishing
    // this one, so it stays below; Ind and Irelnd come back with CLEAR_TOP and SINGLE_TOP, which
    // bring this same instance to the front instead of creating a new one.
    switch (v.getId()) {
      case R.id.ll_usa:
        startActivity(new Intent(this, Usa.class));
        break;

      case R.id.ll_uk:
        startActivity(new Intent(this, Uk.class));
        break;

      case R.id.ll_ind:
        startActivity(new Intent(this, Ind.class));
        break;

      case R.id.ll_cnd:
        startActivity(new Intent(this, Canada.class));
        break;

      case R.id.ll_aus:
        startActivity(new Intent(this, Aus.class));
        break;

      case R.id.ll_irland:
        startActivity(new Intent(this, Irelnd.class));
        break;
      case R.id.ll_blgm:
        startActivity(new Intent(this, Belgm.class));
        break;

    }
  }

  @Override
  public void onBackPressed() {
    // The inherited back handling runs first; MainActivity is then started in a cleared task,
    // matching what the back arrow set up in onCreate does.
    super.onBackPressed();
    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    startActivity(intent);
    finish();
  }

  // Creats admob interstitial
  private Interstitial createInterstitial() {
    Interstitial iad = new Interstitial(this);
    // The unit id is read from the AdMob_Insti string resource, so it can change without touching
    // this code.
    iad.setAdUnitId(getString(R.string.AdMob_Insti));
    iad.setAdListener(new AdEventListener() {
      @Override
      public void onAdClosed() {
        // Requests a new ad as soon as one is dismissed, so the field holds a freshly loaded ad
        // again after each close.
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
    // A new request is built on every call rather than kept in a field, so each load, including
    // those from onAdClosed, starts from a fresh request.
    AdLoadRequest adRequest = new AdLoadRequest.Builder().build();
    interstitialAd.loadAd(adRequest);
  }

  //Admob Banner
  private void loadBannerAd() {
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
    NetworkInfo networkInfo = cm.getActiveNetworkInfo();
    // getActiveNetworkInfo yields null when there is no default network, which the null check
    // turns into false; a network that is still connecting already counts as available.
    return networkInfo != null && networkInfo.isConnectedOrConnecting();
  }


}
