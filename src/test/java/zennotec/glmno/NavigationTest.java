/*
 * Checks that the start screen's two buttons open CountryList and WebviewActivity. It also checks
 * that leaving the country list, by its back arrow or the back key, restarts MainActivity with
 * NEW_TASK and CLEAR_TASK and finishes the list. A click on an unrelated view must start nothing
 * and leave the list open.
 */
package zennotec.glmno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest {
    /**
     * Both flags must be set; the mask ignores any other flags on the intent.
     */
    private static final int CLEARED_TASK = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;

    @Test
    public void startScreenOpensCountryListAndPrivacyPolicy() {
        Activity main = App.launch();
        assertEquals(MainActivity.class, main.getClass());
        assertEquals(CountryList.class.getName(), App.target(App.click(main, R.id.btn_countries)));
        assertEquals(WebviewActivity.class.getName(), App.target(App.click(main, R.id.btn_privacy)));
    }

    @Test
    public void countryListBackArrowAndBackKeyRestartStartScreenAsClearedTask() {
        Intent toList = App.click(App.launch(), R.id.btn_countries);

        Activity list = App.start(toList);
        assertReturnsToStart(list, App.click(list, R.id.iv_back));

        // A second list is built from the same intent, because the first one is already finishing
        // after its back arrow.
        list = App.start(toList);
        list.onBackPressed();
        assertReturnsToStart(list, App.started(list));
    }

    private static void assertReturnsToStart(Activity list, Intent intent) {
        assertEquals(MainActivity.class.getName(), App.target(intent));
        assertEquals(CLEARED_TASK, intent.getFlags() & CLEARED_TASK);
        assertTrue(list.isFinishing());
    }

    @Test
    public void countryListIgnoresClicksOnOtherViews() {
        CountryList list = (CountryList) App.start(App.click(App.launch(), R.id.btn_countries));
        // A bare View with tv_title's id is passed straight to onClick, as an example of an id the
        // list does not handle.
        View other = new View(list);
        other.setId(R.id.tv_title);
        list.onClick(other);
        assertNull(shadowOf(list).getNextStartedActivity());
        assertFalse(list.isFinishing());
    }
}
