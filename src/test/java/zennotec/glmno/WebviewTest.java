/*
 * Robolectric tests for the privacy-policy screen, which App's helpers return after clicking
 * btn_privacy on the launched activity. Each test reads the WebView's last loaded URL or its
 * WebViewClient from the view's shadow. The tests check that the page is an APK asset with content
 * and that back finishes the screen. They also check which URL schemes the client hands off to
 * other apps, and that a load error shows as a toast.
 */
package zennotec.glmno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.InputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class WebviewTest {
    private static final String ASSETS = "file:///android_asset/";

    private static Activity open() {
        return App.start(App.click(App.launch(), R.id.btn_privacy));
    }

    private static WebView webView(Activity activity) {
        return activity.findViewById(R.id.wvPrivacyPolicy);
    }

    @Test
    public void showsPrivacyPageFromAssetsAndBackCloses() throws Exception {
        Activity screen = open();
        String url = shadowOf(webView(screen)).getLastLoadedUrl();
        assertEquals(AppConfig.privacyPolicyUrl, url);
        assertTrue(url.startsWith(ASSETS));
        // AssetManager.open throws when the path is missing, so getting here proves the asset
        // exists; read() returning -1 would mean an empty file.
        try (InputStream page = screen.getAssets().open(url.substring(ASSETS.length()))) {
            assertTrue(page.read() >= 0);
        }
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void webLinksStayInPageOtherSchemesOpenOutside() {
        Activity screen = open();
        WebView view = webView(screen);
        WebViewClient client = shadowOf(view).getWebViewClient();
        assertFalse(client.shouldOverrideUrlLoading(view, "http://example.com/"));
        assertFalse(client.shouldOverrideUrlLoading(view, "https://example.com/"));
        // Returning false lets the WebView load http and https links itself, so no intent has been
        // started yet.
        assertNull(shadowOf(screen).getNextStartedActivity());

        assertTrue(client.shouldOverrideUrlLoading(view, "mailto:privacy@example.com"));
        Intent out = App.started(screen);
        assertEquals(Intent.ACTION_VIEW, out.getAction());
        assertEquals(Uri.parse("mailto:privacy@example.com"), out.getData());

        // With this check on, Robolectric throws when an intent resolves to no activity, so the
        // client must catch that failure, still return true and leave the screen open.
        shadowOf(screen.getApplication()).checkActivities(true);
        assertTrue(client.shouldOverrideUrlLoading(view, "unhandled:page"));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void loadErrorShowsItsDescription() {
        WebView view = webView(open());
        shadowOf(view).getWebViewClient().onReceivedError(view, WebViewClient.ERROR_HOST_LOOKUP,
                "net::ERR_NAME_NOT_RESOLVED", "https://example.com/");
        assertEquals("net::ERR_NAME_NOT_RESOLVED", ShadowToast.getTextOfLatestToast());
    }
}
