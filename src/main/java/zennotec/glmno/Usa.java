/*
 * Shows a portrait grid of profile cards built from parallel static arrays and opens UsaView for
 * the tapped card, passing that card's fields as intent extras. It loads a banner ad only when a
 * network is available. It also keeps an interstitial loaded, showing it after a card opens and
 * reloading it whenever it is closed. Back, from the on-screen button or the system key, returns
 * to CountryList and finishes this screen.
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
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdEventListener;
import unnamed.AdLoadRequest;
import unnamed.TypefaceProvider;
import unnamed.BaseActivity;
import unnamed.Interstitial;
import unnamed.ProfileAdapter;
import unnamed.ProfileItem;

public class Usa extends BaseActivity {
    private GridView gridView;
    private ImageView back;
    private TextView tv1;
    private Typeface face;
    List<ProfileItem> eitems;
    private Interstitial interstitialAd;

    /**
     * The six arrays are parallel: index i in each describes the same profile, so all must keep
     * the same length and order. For example, tapping position 0 passes images[0] and the 0th
     * entry of every other array.
     */
    public static final Integer[] images = {
            R.drawable.usa_21,
            R.drawable.usa_22,
            R.drawable.usa_23,
            R.drawable.usa_24,
            R.drawable.usa_25,
            R.drawable.usa_26,
            R.drawable.usa_27,
            R.drawable.usa_28,
            R.drawable.usa_29,
            R.drawable.usa_30,

    };
    public static final String[] name = {
            "Susen",
            "Alexia",
            "Rosa",
            "Carly",
            "Lola",
            "Erin",
            "Lila",
            "Jenna",
            "Kiera",
            "Kate"
    };

    public static final String[] relation = {
            "Online Dating",
            "Relationship",
            "Friendship",
            "Relationship",
            "Online Dating",
            "Relationship",
            "Friendship",
            "Online Dating",
            "Friendship",
            "Relationship"


    };
    public static final String[] city = {
            "Washington",
            "Springfield",
            "Franklin",
            "Lebanon",
            "Clinton",
            "Greenville",
            "Bristol",
            "Fairview",
            "Salem",
            "Madison"
    };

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

    public static final String[] phno = {
            "+1-202-555-0171",
            "+1-202-555-0170",
            "+1-202-555-0181 ",
            "+1-202-555-0196",
            "+1-202-555-0177",
            "+1-202-555-0126",
            "+1-202-555-1126",
            "+1-202-555-2569",
            "+1-202-555-8985",
            "1-202-555-8864"
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_usa);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // The field must be set before loadInterstitial runs, because that method loads through
        // this field.
        interstitialAd = createInterstitial();
        loadInterstitial();
        loadBannerAd();

        // The typeface is fetched once and reused; here only the title uses it, and the adapter
        // styles the cards.
        face = TypefaceProvider.getTypeface(this);

        tv1 = (TextView) findViewById(R.id.tv_title);
        tv1.setTypeface(face);

        gridView = (GridView) findViewById(R.id.list_usa);
        back = (ImageView) findViewById(R.id.iv_back);

        // Returns to the CountryList below, or starts one if none is there, and finishes this one.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Usa.this, CountryList.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                finish();
            }
        });

        eitems = new ArrayList<>();

        // The loop runs name.length times and indexes images, relation and city with the same i,
        // so each of those must be at least as long as name.
        for (int i = 0; i < name.length; ++i) {
            // Age and phone are not stored in the item; they are read from their arrays only when
            // a card is tapped.
            ProfileItem item = new ProfileItem(images[i], name[i], relation[i], city[i]);
            eitems.add(item);
        }

        ProfileAdapter adapter = new ProfileAdapter(this, R.layout.item_detail, eitems);
        gridView.setAdapter(adapter);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> parent, View view, final int position, long id) {
                // These extra keys must match the keys UsaView reads. For example, position 2
                // sends images[2], name[2], relation[2], city[2], age[2] and phno[2].
                Intent intent = new Intent(Usa.this, UsaView.class);

                intent.putExtra("img", images[position]);

                intent.putExtra("usaname", name[position]);
                intent.putExtra("usaralation", relation[position]);
                intent.putExtra("usacity", city[position]);
                intent.putExtra("usaage", age[position]);
                intent.putExtra("usaphno", phno[position]);

                startActivity(intent);

                // Called after startActivity and shown only if an ad has already finished loading,
                // so a tap with no loaded ad shows none.
                showInterstitial();

            }
        });

    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this activity by default. CountryList is then started with
        // CLEAR_TOP and SINGLE_TOP, so an instance already on the stack is brought forward instead
        // of a new one being stacked.
        super.onBackPressed();
        Intent intent = new Intent(this, CountryList.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * Builds the interstitial with the ad unit id from resources. Its listener reloads after each
     * close, so a new ad starts loading as soon as the previous one is dismissed; the loaded and
     * opened events are ignored.
     */
    private Interstitial createInterstitial() {
        Interstitial interstitialAd = new Interstitial(this);
        interstitialAd.setAdUnitId(getString(R.string.AdMob_Insti));
        interstitialAd.setAdListener(new AdEventListener() {
            @Override
            public void onAdClosed() {
                loadInterstitial();
            }

            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdOpened() {

            }
        });
        return interstitialAd;
    }

    private void loadInterstitial() {
        // Each load uses a new default request with nothing added to it.
        AdLoadRequest adRequest = new AdLoadRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    private void showInterstitial() {
        // isLoaded stops show from being called before an ad has finished loading.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    /**
     * Offline, the ad view is set to GONE, which also frees its layout space, and no request is
     * made. Online, it is made visible before the request is built.
     */
    private void loadBannerAd() {
        AdView mAdView = (AdView) findViewById(R.id.adView);
        if(isNetworkAvailable()) {
            mAdView.setVisibility(View.VISIBLE);
            AdLoadRequest adRequest = new AdLoadRequest.Builder().build();
            mAdView.a(adRequest);
        } else {
            mAdView.setVisibility(View.GONE);
        }
    }

    /**
     * A network that is still connecting counts as available. getActiveNetworkInfo returns null
     * when no network is active, which yields false.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager conmgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = conmgr.getActiveNetworkInfo();
        return info != null && info.isConnectedOrConnecting();
    }
}
