/*
 * Builds every screen in AD_SCREENS under Robolectric, with the active network set through the
 * ConnectivityManager shadow, and checks the adView banner. The banner must be visible with the
 * text "Ad" while connected or connecting, and gone without that text when there is no active
 * network. A third test expects creating each screen to log exactly one "Interstitial loaded"
 * under the "Ads" tag.
 */
package zennotec.glmno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

/** The banner and interstitial of every screen that has an ad view. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * Every activity with an R.id.adView is listed here; a screen left out goes unchecked.
     */
    private static final List<Class<? extends Activity>> AD_SCREENS = List.of(CountryList.class,
            Usa.class, Uk.class, Ind.class, Canada.class, Aus.class, Irelnd.class, Belgm.class,
            UsaView.class, UkView.class, IndView.class, CndView.class, AusView.class, IrelndView.class, BelgmView.class);

    /**
     * A null info means there is no active network, which the offline test relies on.
     */
    private static void network(NetworkInfo info) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(info);
    }

    /**
     * Builds an available Wi-Fi NetworkInfo in the given state; only the state and the detail vary
     * between tests.
     */
    private static NetworkInfo network(NetworkInfo.State state, NetworkInfo.DetailedState detail) {
        return ShadowNetworkInfo.newInstance(detail, ConnectivityManager.TYPE_WIFI, 0, true, state);
    }

    private static TextView banner(Class<? extends Activity> screen) {
        // setup() takes the activity through create, start and resume, so the banner's state is
        // the one left after a full start.
        return Robolectric.buildActivity(screen).setup().get().findViewById(R.id.adView);
    }

    @Test
    public void bannerRequestedWhileConnectedOrConnecting() {
        for (NetworkInfo info : List.of(network(NetworkInfo.State.CONNECTED, NetworkInfo.DetailedState.CONNECTED),
                network(NetworkInfo.State.CONNECTING, NetworkInfo.DetailedState.CONNECTING))) {
            network(info);
            for (Class<? extends Activity> screen : AD_SCREENS) {
                TextView banner = banner(screen);
                assertEquals(screen + " " + info, View.VISIBLE, banner.getVisibility());
                assertEquals(screen + " " + info, "Ad", banner.getText().toString());
            }
        }
    }

    @Test
    public void bannerGoneAndNotRequestedOffline() {
        network(null);
        for (Class<? extends Activity> screen : AD_SCREENS) {
            TextView banner = banner(screen);
            assertEquals(screen.getName(), View.GONE, banner.getVisibility());
            assertNotEquals(screen.getName(), "Ad", banner.getText().toString());
        }
    }

    @Test
    public void everyAdScreenLoadsItsInterstitialOnCreate() {
        for (Class<? extends Activity> screen : AD_SCREENS) {
            // The log is cleared for each screen, so entries from earlier builds in the loop do
            // not count.
            ShadowLog.clear();
            Robolectric.buildActivity(screen).setup();
            assertEquals(screen.getName(), List.of("Interstitial loaded"), App.adLogs());
        }
    }
}
