/*
 * Launches the country list or the in-app privacy page from two buttons; each tap starts a new
 * screen on top of this one.
 */
package zennotec.glmno;

import android.content.Intent;
import android.os.Bundle;

import unnamed.BaseActivity;

/**
 * Start screen: opens the country list or the privacy policy.
 */
public class MainActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.btn_countries).setOnClickListener(v -> startActivity(new Intent(this, CountryList.class)));
        findViewById(R.id.btn_privacy).setOnClickListener(v -> startActivity(new Intent(this, WebviewActivity.class)));
    }
}
