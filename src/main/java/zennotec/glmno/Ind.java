package zennotec.glmno;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdEventListener;
import unnamed.AdLoadRequest;
import unnamed.BaseActivity;
import unnamed.ProfileAdapter;
import unnamed.Interstitial;
import unnamed.ProfileItem;
import unnamed.TypefaceProvider;

/**
 * Profile list for India. The public arrays below are parallel: entry i of each belongs to the
 * same profile, so they must stay the same length and in the same order.
 */
public class Ind extends BaseActivity {

    /**
     * Drawable resource ids. One is passed on as the "img" extra and shown by IndView.
     */
    public static final Integer[] images = new Integer[]{R.drawable.ind_05, R.drawable.ind_04, R.drawable.ind_03,
            R.drawable.ind_02, R.drawable.ind_01, R.drawable.ind_06, R.drawable.ind_07, R.drawable.ind_08,
            R.drawable.ind_09, R.drawable.ind_10};
    public static final String[] name = {"Kajal", "Anjali", "Anamik", "Vinita", "Jeshri", "Palak", "Mishri", "Radha", "Sujata", "binita"};
    public static final String[] interest = {"Friendship", "Online Dating", "Friendship", "Relationship", "Online Dating",
            "Relationship", "Friendship", "Relationship", "Online Dating", "Relationship"};
    public static final String[] city_name = {"Mumbai", "Surat", "Chennai", "Ahemadabad", "Delhi", "Kanpur", "Pune", "Mumbai",
            "Haidrabad", "Mumbai"};
    /**
     * age and phno are not put into ProfileItem. They are read only when a grid item is clicked.
     */
    public static final String[] age = {"20","20","19","22","21","24","19","21","20","18",      };
    public static final String[] phno=   {"+910000000001","+910000000002","+910000000003","+910000000004","+910000000005","+910000000006",
    "+910000000007","+910000000008","+910000000009","+910000000010"};
    private ImageView back;
    private Typeface typeface;
    private GridView gridView;
    List<ProfileItem> items;
    private TextView titleText;
    private Interstitial interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ind);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Must run before loadInterstitial, which loads through the interstitialAd field.
        interstitialAd = createInterstitial();                                      //calling method for creation of interstitial ad
        loadInterstitial();                                                         //calling method for loading interstitial ad
        loadBannerAd();                                                             //calling method for loading banner ad
        typeface = TypefaceProvider.getTypeface(this);          //fetching typeface object from custom typeface class

        //Title TextView
        titleText = (TextView) findViewById(R.id.tv_title);
        titleText.setTypeface(typeface);

        //Back button
        back = (ImageView) findViewById(R.id.iv_back);
        back.setOnClickListener(new View.OnClickListener() {   //Back button  onclick listener
            @Override
            public void onClick(View v) {
                // Returns to the CountryList below and finishes this screen, so it is not kept on
                // the back stack.
                Intent intent  = new Intent(Ind.this,CountryList.class);  //creating object of Intent class for redirect to next screen
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);                                          //redirecting to next screen
                finish();                                                        //finishing current screen for back button action
            }
        });

        gridView = (GridView) findViewById(R.id.list_ind);  //fetching Gridview id from layout
        items = new ArrayList<>();                              //creating array list of items

        //inserting data from array to list.
        for (int i = 0; i < name.length; i++) {
            // The loop is bounded by name.length, so images, interest and city_name need at least
            // as many entries or this throws ArrayIndexOutOfBoundsException.
            ProfileItem item;
            item = new ProfileItem(images[i], name[i], interest[i], city_name[i]);
            items.add(item);
        }

        // The adapter gets the list in array order, and the click handler depends on that order.
        ProfileAdapter adapter = new ProfileAdapter(this, R.layout.item_detail, items);
        gridView.setAdapter(adapter);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long id) {

                // The clicked position i indexes the arrays directly, which holds only while the
                // grid shows items in the order they were added. Example: position 0 sends
                // drawable ind_05 with age "20" and phone "+910000000001".
                Intent intent = new Intent(Ind.this, IndView.class);    //creating object of Intent class for transferring data to next screen


                //sending image to next activity
                intent.putExtra("img", images[i]);

                //sending data to next activity with their references
                String indName = name[i];
                String indInterest = interest[i];
                String indLocation = city_name[i];
                String indAge = age[i];
                String indPhno = phno[i];

                // Keys must match those IndView reads. The interest value goes under
                // "Indralation". images[i] is unboxed to int so getIntExtra finds it.
                intent.putExtra("Indname", indName);
                intent.putExtra("Indralation", indInterest);
                intent.putExtra("Indcity", indLocation);
                intent.putExtra("Indage", indAge);
                intent.putExtra("Indphno", indPhno);
                // Navigation happens whether or not an ad is ready. If no interstitial has
                // finished loading, nothing extra is shown.
                startActivity(intent);  //starting next activity
                showInterstitial();     //showing interstitial whenever any item from grid view will clicked

            }
        });

    }

    @Override
    public void onBackPressed() {
        // The inherited back handling runs first, then CountryList is brought back and this screen
        // finished, as the on-screen arrow does.
        super.onBackPressed();
        Intent intent  = new Intent(Ind.this,CountryList.class);  //creating object of Intent class for redirect to next screen
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);                                          //redirecting to next screen
        finish();
    }

    // Creats admob interstitial
    private Interstitial createInterstitial() {
        Interstitial iad = new Interstitial(this);
        iad.setAdUnitId(getString(R.string.AdMob_Insti));
        // Each time an interstitial is closed a new one is requested, so the next grid click can
        // show one.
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

    //show interstitial
    private void showInterstitial() {
        // show is called only on a loaded ad. Otherwise the call does nothing.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    //Admob Banner
    private void loadBannerAd() {
        // Called only from onCreate, so a banner hidden for lack of connectivity is not retried on
        // this screen.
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
