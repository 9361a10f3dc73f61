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
 * Profile grid for another country. The six static arrays below are parallel: index i in each one
 * belongs to the same profile. Any change must keep all six aligned at the same index.
 */
public class Belgm extends BaseActivity {

    private TextView toolbar;
    private GridView list;
    List<ProfileItem> items;
    private ImageView backImg;
    private Typeface bold;


    // An Integer array to hold the image ids of the profiles...
    public static final Integer[] userimages = {
            R.drawable.img25,
            R.drawable.img26,
            R.drawable.img27,
            R.drawable.img28,
            R.drawable.img29,
            R.drawable.img30,
            R.drawable.img21,
            R.drawable.img22,
            R.drawable.img23,
            R.drawable.img24,
    };

    //An String array to hold the profile names...
    public static final String[] names = {
            "Shayah",
            "Camilla",
            "Bambi",
            "Barrett",
            "Shawnee",
            "Bayou",
            "Catalina",
            "Galya ",
            "Shingai",
            "Garcelle"

    };
    //The relationship names passed to the grid items
    public static final String[] relation = {
            "Friendship",
            "Friendship",
            "Online Dating",
            "Friendship",
            "Relationship",
            "Relationship",
            "Online Dating",
            "Relationship",
            "Online Dating",
            "Relationship",
    };
    //The Zone names passed to the grid items
    public static final String[] zone = {
            "Bilzen",
            "Blankenberge",
            " Limburg",
            " Hainaut",
            "Namur",
            "East Flanders",
            "Namur",
            "Hainaut",
            "Genk",
            "Antwerp"
    };
    //The ages passed to the detail screen
    public static final String[] age = {
            "20",
            "19",
            "22",
            "21",
            "20",
            "18",
            "21",
            "24",
            "19",
            "20"
    };
    //The phone numbers passed to the detail screen
    public static final String[] phno = {
            "+32-474-12-34-56",
            "+32-474-12-34-57",
            "+32-474-12-34-72",
            "+32-474-12-34-25",
            "+32-474-12-34-33",
            "+32-474-12-34-22",
            "+32-474-12-34-06",
            "+32-474-12-34-08",
            "+32-474-12-34-21",
            "+32-474-12-34-41",
    };

    /**
     * Set in onCreate before the first load. loadInterstitialAd dereferences it without a null
     * check.
     */
    private Interstitial interstitialAd;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_belgm);
        // Portrait only, so rotation never recreates the screen and rebuilds the grid.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Start pre-loading the interstitial ad.
        interstitialAd = createInterstitialAd();
        // Must follow createInterstitialAd, or the load would act on a null field.
        loadInterstitialAd();
        // Load a banner ad.
        loadBannerAd();

        // To make an instance of the typeface
        bold = TypefaceProvider.getTypeface(this);

        toolbar = (TextView) findViewById(R.id.tv_title);
        toolbar.setTypeface(bold);
        // Initializing the back button and giving intent to back button
        backImg = (ImageView) findViewById(R.id.iv_back);
        // Returns to CountryList explicitly and finishes, independent of the back stack.
        backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent(Belgm.this, CountryList.class);
                in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(in);
                finish();
            }
        });
        // To get the reference of the grid view
        //And creating an array list...
        list = (GridView) findViewById(R.id.list_blgm);
        // Filled in array order, so grid position i is array index i. The click handler relies on
        // that.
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
                Intent intent = new Intent(Belgm.this, BelgmView.class);
                // The position indexes all six arrays directly. This stays correct only while the
                // grid holds exactly names.length items in array order.
                intent.putExtra("img", userimages[position]);

                //Putting the data on the new Activity upon intent
                intent.putExtra("belgmname", names[position]);
                // These lowercase "belgm" keys, including "belgmralation", must match what
                // BelgmView reads. A mismatch arrives there as null.
                intent.putExtra("belgmralation", relation[position]);
                intent.putExtra("belgmcity", zone[position]);
                intent.putExtra("belgmage", age[position]);
                intent.putExtra("belgmphno", phno[position]);

                // The detail screen starts first. The interstitial appears only if one is already
                // loaded, so the click never waits on an ad.
                startActivity(intent);
                showInterstitialAd();
            }
        });

    }

    //If android back button is clicked
    @Override
    public void onBackPressed() {
        // After the default handling, this reopens CountryList and finishes, matching the toolbar
        // back arrow.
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
        // The ad unit id is read from a string resource shared with the other screens.
        interstitialAd.setAdUnitId(getString(R.string.AdMob_Insti));
        interstitialAd.setAdListener(new AdEventListener() {
            @Override
            public void onAdClosed() {
                // Requests a new ad after the shown one closes, so a later click can show another.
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
        // When no ad has loaded, nothing is shown and the detail screen simply opens.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    /**
     * Loads a banner ad.
     */
    private void loadBannerAd() {
        AdView adView = (AdView)findViewById(R.id.adView);

        // The banner is requested only with an active or connecting network.
        if(isNetworkAvailable()) {
            adView.setVisibility(View.VISIBLE);
            AdLoadRequest adRequest = new AdLoadRequest.Builder().build();
            // Start loading the ad.
            adView.a(adRequest);
        }
        else{
            // GONE, so the banner takes no space while offline.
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
        // getActiveNetworkInfo is null without an active network. A connection still being set up
        // counts as available.
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }
}
