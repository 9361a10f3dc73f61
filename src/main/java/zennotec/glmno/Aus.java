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
import unnamed.ProfileAdapter;
import unnamed.BaseActivity;
import unnamed.Interstitial;
import unnamed.AdEventListener;
import unnamed.ProfileItem;
import unnamed.TypefaceProvider;

/**
 * Grid of profiles for one country. The static arrays below are parallel: entry i of userimages,
 * names, relation, zone, age and phno all describe the same profile. Adding, removing or
 * reordering a profile means editing all six at the same index.
 */
public class Aus extends BaseActivity {

    private TextView toolbar;
    private GridView list;
    List<ProfileItem> items;
    private ImageView backImg;
    private Typeface bold;


    // An Integer array to hold the image ids of the profiles...
    public static final Integer[] userimages = {
            R.drawable.img1,
            R.drawable.img2,
            R.drawable.img3,
            R.drawable.img4,
            R.drawable.img5,
            R.drawable.img10,
            R.drawable.img9,
            R.drawable.img8,
            R.drawable.img7,
            R.drawable.img6,
    };

    //An String array to hold the profile names...
    public static final String[] names = {
            "Shay",
            "Koharu",
            "Lea",
            "Louise",
            "Lina",
            "Sakura ",
            "Mio",
            "Nozomi ",
            "Rie",
            "Charlotte "

    };
    //The relationship names passed to the grid items
    public static final String[] relation = {
            "Friendship",
            "Online Dating",
            "Friendship",
            "Relationship",
            "Relationship",
            "Online Dating",
            "Relationship",
            "Online Dating",
            "Relationship",
            "Friendship",
    };
    //The Zone names passed to the grid items
    public static final String[] zone = {
            "Sydney",
            "Albury",
            "Armidale",
            "Bathurst",
            "Lithgow",
            "Newcastle",
            "Liverpool",
            "Penrith",
            "Queanbeyan",
            "Wollongong"
    };
    //The ages passed to the detail screen
    public static final String[] age = {
            "24",
            "19",
            "20",
            "20",
            "19",
            "22",
            "21",
            "20",
            "18",
            "21"
    };
    //The phone numbers passed to the detail screen
    public static final String[] phno = {
            "+61 491 570 156",
            "+61 491 570 157",
            "+61 491 570 158",
            "+61 491 570 159",
            "+61 491 570 110",
            "+61 491 570 006",
            "+61 491 570 313",
            "+61 491 570 737",
            "+61 491 571 266",
            "+61 491 571 491",
    };

    /**
     * Assigned in onCreate before the first load. loadInterstitialAd uses it without a null check,
     * so it must never be called earlier.
     */
    private Interstitial interstitialAd;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aus);
        // Locks this screen to portrait, so a rotation never recreates it and rebuilds the grid.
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
        // Opens the country list explicitly and finishes this screen, so back always lands on
        // CountryList rather than on whatever the back stack holds.
        backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent(Aus.this, CountryList.class);
                in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(in);
                finish();
            }
        });
        // To get the reference of the grid view
        //And creating an array list...
        list = (GridView) findViewById(R.id.list_aus);
        // Items are added in array order, so grid position i equals array index i. The click
        // handler depends on this.
        items = new ArrayList<ProfileItem>();

        //In the for loop the items from the different arrays are added to the list array
        for (int i = 0; i < names.length; i++) {
            // The loop bound is names.length, so the other arrays must be at least that long. Only
            // four fields go into the grid item; age and phno are read only when a profile is
            // clicked.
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
                Intent intent = new Intent(Aus.this, AusView.class);
                // The grid position is used straight as the index into every array. This is valid
                // only while the grid holds exactly names.length items in array order.
                intent.putExtra("img", userimages[position]);

                //Putting the data on the new Activity upon intent
                intent.putExtra("Ausname", names[position]);
                // These keys, including the "Ausralation" spelling, must match what AusView reads.
                // A mismatched key reaches the detail screen as null.
                intent.putExtra("Ausralation", relation[position]);
                intent.putExtra("Auscity", zone[position]);
                intent.putExtra("Ausage", age[position]);
                intent.putExtra("Ausphno", phno[position]);

                // The detail screen is started first. The interstitial appears only if one has
                // already finished loading, so a click never waits on an ad.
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
        // The ad unit id comes from a string resource, so it can change without touching code.
        interstitialAd.setAdUnitId(getString(R.string.AdMob_Insti));
        interstitialAd.setAdListener(new AdEventListener() {
            @Override
            public void onAdClosed() {
                // Requests a fresh ad once the shown one is closed, so a later grid click can show
                // another.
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
        // If no ad has loaded yet, nothing is shown and navigation proceeds without an ad.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    /**
     * Loads a banner ad.
     */
    private void loadBannerAd() {
        AdView adView = (AdView)findViewById(R.id.adView);

        // The banner is requested only when a network is active or connecting.
        if(isNetworkAvailable()) {
            adView.setVisibility(View.VISIBLE);
            AdLoadRequest adRequest = new AdLoadRequest.Builder().build();
            // Start loading the ad.
            adView.a(adRequest);
        }
        else{
            // GONE rather than INVISIBLE, so the empty banner takes no layout space offline.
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
        // getActiveNetworkInfo returns null when there is no active network. A connection still
        // being set up counts as available.
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }
}
