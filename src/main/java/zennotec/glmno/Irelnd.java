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
import unnamed.Interstitial;
import unnamed.ProfileAdapter;
import unnamed.ProfileItem;
import unnamed.TypefaceProvider;

/**
 * Profile list for Ireland. The public arrays below are parallel: entry i of each belongs to the
 * same profile, so they must stay the same length and in the same order.
 */
public class Irelnd extends BaseActivity {

    /**
     * Drawable resource ids. One is passed on to the detail screen as the "img" extra.
     */
    public static final Integer[] images = new Integer[]{R.drawable.img15, R.drawable.img16, R.drawable.img17,
            R.drawable.img18, R.drawable.img19, R.drawable.img20, R.drawable.img11, R.drawable.img12,
            R.drawable.img13, R.drawable.img14};
    public static final String[] name = {"Caroline", "Abigail", "Sahra", "Anna", "Cali", "Gaathaa", "Gangika", "Gilda ", "Gracia", "Shatha "};
    public static final String[] interest = {"Online Dating", "Relationship", "Friendship", "Friendship", "Online Dating", "Friendship", "Relationship", "Relationship", "Online Dating", "Relationship"};
    public static final String[] city_name = {"Abbeydorney", "Annacotty", "Balgriffin", "Ballintra", "Ballycullane",
            "Celbridge", "Clonoulty", "Dunshaughlin", "Dublin", "Irishtown"};
    /**
     * age and phno are not put into ProfileItem. They are read only when a grid item is clicked.
     */
    public static final String[] age = {"21", "24", "19", "20", "20", "19", "22", "21", "20", "18"};
    public static final String[] phno = {"+353 20 000 0001", "+353 20 000 0002", "+353 20 000 0003", "+353 20 000 0004",
            "+353 20 000 0005", "+353 20 000 0006", "+353 20 000 0007", "+353 20 000 0008", "+353 20 000 0009", "+353 20 000 0010"};

    private ImageView back;
    private Typeface typeface;
    private TextView titleText;
    private GridView gridView;
    List<ProfileItem> items;
    private Interstitial interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_irelnd);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Must run before loadInterstitial, which loads through the interstitialAd field.
        interstitialAd = createInterstitial();                                      //calling method for creation of interstitial ad
        loadInterstitial();                                                         //calling method for loading interstitial ad
        loadBannerAd();                                                             //calling method for loading banner ad
        typeface = TypefaceProvider.getTypeface(this);          //fetching typeface object from custom typeface class

        //Title TextView
        titleText = (TextView) findViewById(R.id.tv_title);
        titleText.setTypeface(typeface);

        //Back ImageView
        back = (ImageView) findViewById(R.id.iv_back);
        back.setOnClickListener(new View.OnClickListener() {    //Back button  onclick listener
            @Override
            public void onClick(View v) {
                // Returns to the CountryList below and finishes this screen, so it is not kept on
                // the back stack.
                Intent intent  = new Intent(Irelnd.this,CountryList.class);  //creating object of Intent class for redirect to next screen
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);                                          //redirecting to next screen
                finish();                                                        //finishing current screen for back button action

            }
        });

        gridView = (GridView) findViewById(R.id.list_Irelnd);   //fetching Gridview id from layout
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
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // The clicked position i indexes the arrays directly, which holds only while the
                // grid shows items in the order they were added. Example: position 0 sends
                // drawable img15 with age "21".
                Intent intent = new Intent(Irelnd.this, IrelndView.class);    //creating object of Intent class for transferring data to next screen

                //sending image to next activity
                intent.putExtra("img", images[i]);

                //sending data to next activity with their references
                String irelname = name[i];
                String irelinterest = interest[i];
                String irelLocation = city_name[i];
                String irelAge = age[i];
                String irelPhno = phno[i];

                // These keys must match the ones the receiving screen reads. The interest value
                // goes under "Irelndralation". images[i] is unboxed to int.
                intent.putExtra("Irelndname", irelname);
                intent.putExtra("Irelndralation", irelinterest);
                intent.putExtra("Irelndcity", irelLocation);
                intent.putExtra("Irelndage", irelAge);
                intent.putExtra("Irelndphno", irelPhno);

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
        startActivity(new Intent(Irelnd.this, CountryList.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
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
