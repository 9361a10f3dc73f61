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

import unnamed.AdLoadRequest;
import unnamed.BaseActivity;
import unnamed.ProfileAdapter;
import unnamed.Interstitial;
import unnamed.AdEventListener;
import unnamed.ProfileItem;
import unnamed.TypefaceProvider;

/**
 * Profile grid for a third country. The six static arrays below are parallel: index i in each one
 * describes the same profile. Edits must keep them aligned at the same index.
 */
public class Canada extends BaseActivity {

    private TextView toolbar;
    private GridView list;
    List<ProfileItem> items;
    private ImageView backImg;
    private Typeface bold;


    // An Integer array to hold the image ids of the profiles...
    public static final Integer[] userimages = {
            R.drawable.usa_35,
            R.drawable.usa_36,
            R.drawable.usa_37,
            R.drawable.usa_38,
            R.drawable.usa_39,
            R.drawable.usa_40,
            R.drawable.usa_31,
            R.drawable.usa_32,
            R.drawable.usa_33,
            R.drawable.usa_34,
    };

    //An String array to hold the profile names...
    public static final String[] names = {
            "Ami",
            "Louise",
            "Lisle",
            "Vitoria",
            "Sophia ",
            "Emma",
            "Selena ",
            "Jenifer ",
            "Cristin ",
            "Kate "

    };
    //The relationship names passed to the grid items
    public static final String[] relation = {
            "Relationship",
            "Relationship",
            "Online Dating",
            "Relationship",
            "Online Dating",
            "Relationship",
            "Friendship",
            "Friendship",
            "Online Dating",
            "Friendship",
    };
    //The Zone names passed to the grid items
    public static final String[] zone = {
            "Alberta",
            "British Columbia",
            "Manitoba ",
            "New Brunswick",
            "Nova Scotia",
            "Ontario",
            "Prince Edward Island",
            "Quebec",
            "Saskatchewan",
            "Nunavut"
    };
    //The ages passed to the detail screen
    public static final String[] age = {
            "19",
            "22",
            "21",
            "20",
            "18",
            "21",
            "24",
            "19",
            "20",
            "20"
    };
    //The phone numbers passed to the detail screen
    public static final String[] phno = {
            "+1-613-555-0155",
            "+1-613-555-0137",
            "+1-613-555-0122",
            "+1-613-555-0169",
            "+1-613-555-0154",
            "+1-613-555-0145",
            "+1-613-555-0178",
            "+1-613-555-0181",
            "+1-613-555-0192",
            "+1-613-555-0163",
    };
    /**
     * Assigned in onCreate before any load. loadInterstitialAd uses it without a null check.
     */
    private Interstitial interstitialAd;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_canada);
        // Portrait only, so rotation does not recreate the screen and rebuild the grid.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Start pre-loading the interstitial ad.
        interstitialAd = createInterstitialAd();
        // Must follow createInterstitialAd, which sets the field this call dereferences.
        loadInterstitialAd();
        // Load a banner ad.
        loadBannerAd();

        // To make an instance of the typeface
        bold = TypefaceProvider.getTypeface(this);

        toolbar = (TextView) findViewById(R.id.tv_title);
        toolbar.setTypeface(bold);
        // Initializing the back button and giving intent to back button
        backImg = (ImageView) findViewById(R.id.iv_back);
        // Goes to CountryList explicitly and finishes, whatever the back stack holds.
        backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent(Canada.this, CountryList.class);
                in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(in);
                finish();
            }
        });
        // To get the reference of the grid view
        //And creating an array list...
        list = (GridView) findViewById(R.id.list_cnd);
        // Items are added in array order, so grid position i equals array index i. The click
        // handler depends on it.
        items = new ArrayList<ProfileItem>();

        //In the for loop the items from the different arrays are added to the list array
        for (int i = 0; i < names.length; i++) {
            // The bound is names.length, so every other array must be at least as long. age and
            // phno are not in the grid item; they are read only on click.
            ProfileItem item = new ProfileItem(userimages[i], names[i], relation[i], zone[i]);
            items.add(item);
        }

        // Binding the list of items to the grid
        ProfileAdapter adapter = new ProfileAdapter(this, R.layout.item_detail, items);
        list.setAdapter(adapter);


        //Clicking on the different images of the profiles
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //Starting the detail activity upon click on the image of the profile
                Intent intent = new Intent(Canada.this, CndView.class);
                // The position indexes every array directly. This is valid only while the grid
                // holds exactly names.length items in array order.
                intent.putExtra("img", userimages[position]);

                //Putting the data on the new Activity upon intent
                intent.putExtra("Canadaname", names[position]);
                // These keys, including the "Canadaralation" spelling, must match what CndView
                // reads. A mismatched key arrives as null.
                intent.putExtra("Canadaralation", relation[position]);
                intent.putExtra("Canadacity", zone[position]);
                intent.putExtra("Canadaage", age[position]);
                intent.putExtra("Canadaphno", phno[position]);

                // The detail screen starts first. The interstitial shows only if one is already
                // loaded, so a click never waits on an ad.
                startActivity(intent);
                showInterstitialAd();
            }
        });

    }

    //If android back button is clicked
    @Override
    public void onBackPressed() {
        // After the default handling, this reopens CountryList and finishes, the same as the
        // toolbar back arrow.
        super.onBackPressed();
        Intent intent = new Intent(this, CountryList.class);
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
        // The ad unit id comes from a string resource, so it can change without code edits.
        interstitialAd.setAdUnitId(getString(R.string.AdMob_Insti));
        interstitialAd.setAdListener(new AdEventListener() {
            @Override
            public void onAdClosed() {
                // Requests a fresh ad once the shown one is closed, ready for the next grid click.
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
     * Shows the interstitial ad if it is loaded.
     */
    private void showInterstitialAd() {
        // With no loaded ad, nothing is shown and the detail screen simply opens.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    /**
     * Loads a banner ad.
     */
    private void loadBannerAd() {
        AdView adView = (AdView)findViewById(R.id.adView);

        // The banner is requested only while a network is active or connecting.
        if(isNetworkAvailable()) {
            adView.setVisibility(View.VISIBLE);
            AdLoadRequest adRequest = new AdLoadRequest.Builder().build();
            // Start loading the ad.
            adView.a(adRequest);
        }
        else{
            // GONE rather than INVISIBLE, so the banner takes no layout space offline.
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
        // getActiveNetworkInfo is null when there is no active network. A connection still being
        // set up counts as available.
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }
}
