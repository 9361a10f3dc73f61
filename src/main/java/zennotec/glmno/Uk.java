/*
 * Builds a grid of ten UK profiles from parallel static arrays, and on a tap opens UkView with
 * that profile's fields, showing an interstitial if one is ready. onCreate starts the interstitial
 * and the banner, sets the title's typeface, wires back navigation to CountryList, builds the
 * ProfileItem list and attaches the adapter and the click listener. The interstitial reloads after
 * each close, so later taps can show another.
 */
package zennotec.glmno;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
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
 * Shows ten UK profiles in a grid. The six arrays are parallel: index i in each describes the same
 * profile. Tapping one opens UkView with that profile's fields as intent extras.
 */
public class Uk extends BaseActivity {
    /**
     * Created before loadInterstitial runs, which reads it.
     */
    private Interstitial interstitialAd;

    /**
     * Drawable ids for the grid cells, also passed to the detail screen through the img extra.
     */
    public static final Integer[] images = {R.drawable.uk_01, R.drawable.uk_02, R.drawable.uk_03, R.drawable.uk_04,
            R.drawable.uk_05, R.drawable.uk_06, R.drawable.uk_07, R.drawable.uk_08, R.drawable.uk_09, R.drawable.uk_10};
    public static final String[] name = {"Amelia", "Isla", "Freya", "Poppy", "Imogen", "Harriet", "Elsie", "Maisie",
            "Rosie", "Tilly"};
    public static final String[] relation = {"Friendship", "Online Dating", "Relationship", "Friendship",
            "Relationship", "Online Dating", "Friendship", "Relationship", "Online Dating", "Friendship"};
    public static final String[] city = {"London", "Manchester", "Leeds", "Bristol", "York", "Brighton", "Oxford",
            "Cambridge", "Bath", "Norwich"};
    /**
     * Ages are text because they travel as string extras and are shown as they are.
     */
    public static final String[] age = {"21", "19", "23", "20", "22", "18", "24", "20", "21", "19"};
    public static final String[] phno = {"+44 7700 900001", "+44 7700 900002", "+44 7700 900003", "+44 7700 900004",
            "+44 7700 900005", "+44 7700 900006", "+44 7700 900007", "+44 7700 900008", "+44 7700 900009",
            "+44 7700 900010"};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_uk);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // createInterstitial must come before loadInterstitial, which uses the field.
        interstitialAd = createInterstitial();
        loadInterstitial();
        loadBannerAd();

        TextView title = (TextView) findViewById(R.id.tv_title);
        title.setTypeface(TypefaceProvider.getTypeface(this));

        ImageView back = (ImageView) findViewById(R.id.iv_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // CLEAR_TOP with SINGLE_TOP returns to an existing CountryList instead of stacking
                // a new one; finish closes this grid either way.
                startActivity(new Intent(Uk.this, CountryList.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
                finish();
            }
        });

        List<ProfileItem> items = new ArrayList<>();
        // name.length sets the count, and every other array must be at least as long, or images[i]
        // and the rest throw ArrayIndexOutOfBoundsException. With ten entries each, i runs from 0
        // to 9.
        for (int i = 0; i < name.length; i++) {
            items.add(new ProfileItem(images[i], name[i], relation[i], city[i]));
        }
        GridView gridView = (GridView) findViewById(R.id.list_uk);
        // Items are added in array order, so a grid position is also the array index that the
        // click listener reads.
        gridView.setAdapter(new ProfileAdapter(this, R.layout.item_detail, items));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The keys must match the ones UkView reads.
                Intent intent = new Intent(Uk.this, UkView.class);
                intent.putExtra("img", images[position]);
                intent.putExtra("ukname", name[position]);
                intent.putExtra("ukralation", relation[position]);
                intent.putExtra("ukcity", city[position]);
                intent.putExtra("ukage", age[position]);
                intent.putExtra("ukphno", phno[position]);
                startActivity(intent);
                showInterstitial();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // By default, super.onBackPressed finishes this activity; the explicit start then brings
        // CountryList to the top, reusing an existing one, as the back arrow does.
        super.onBackPressed();
        startActivity(new Intent(this, CountryList.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
        finish();
    }

    private Interstitial createInterstitial() {
        Interstitial interstitial = new Interstitial(this);
        interstitial.setAdUnitId(getString(R.string.AdMob_Insti));
        interstitial.setAdListener(new AdEventListener() {
            @Override
            public void onAdClosed() {
                loadInterstitial();
            }
        });
        return interstitial;
    }

    private void loadInterstitial() {
        // Builds a new request on each call; it is called at start and after every close.
        interstitialAd.loadAd(new AdLoadRequest.Builder().build());
    }

    private void showInterstitial() {
        // The null check covers a call made before onCreate sets the field; an ad that is not
        // loaded is skipped, not waited for.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    private void loadBannerAd() {
        AdView adView = (AdView) findViewById(R.id.adView);
        // When offline, the banner is hidden with GONE so it takes no space, and it is not retried
        // while this screen is open.
        if (isNetworkAvailable()) {
            adView.setVisibility(View.VISIBLE);
            adView.a(new AdLoadRequest.Builder().build());
        } else {
            adView.setVisibility(View.GONE);
        }
    }

    /**
     * A null active network means offline; isConnectedOrConnecting also accepts a network that is
     * still connecting.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnectedOrConnecting();
    }
}
