/*
 * Shows the privacy policy page in a WebView with JavaScript enabled. It keeps http and https
 * links inside the view and hands other schemes to an external app. Load errors appear as a short
 * toast with the error description, and back closes the screen instead of stepping back through
 * page history.
 */
package zennotec.glmno;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import unnamed.AppConfig;
import unnamed.BaseActivity;

public class WebviewActivity extends BaseActivity {

    private WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        webView = (WebView)findViewById(R.id.wvPrivacyPolicy);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView load web links itself, so they stay inside this
                // screen.
                if(url.startsWith("http:") || url.startsWith("https:")) {
                    return false;
                }
                // other schemes are handed to an external app; with none to take one, the link does
                // nothing
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                }
                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Shows the error description supplied by the WebView as it is.
                Toast.makeText(WebviewActivity.this, description, Toast.LENGTH_SHORT).show();
            }
        });
        webView.loadUrl(AppConfig.privacyPolicyUrl);
    }

    @Override
    public void onBackPressed() {
        // Calls finish instead of super, so back never walks the WebView's page history.
        finish();
    }
}
