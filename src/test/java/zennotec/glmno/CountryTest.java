/*
 * Runs two tests for each of seven countries, with the parameters giving the row id, the grid
 * activity, its GridView id and the detail activity. The first test walks launcher, country list
 * and grid, then checks the tapped cell against its ProfileItem and the detail screen against the
 * cell plus the grid's static age and phno entries. It also checks that the back arrow and the
 * back key on detail and grid return with CLEAR_TOP and SINGLE_TOP. The second test checks the
 * interstitial through the "Ads" log.
 */
package zennotec.glmno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.Robolectric;

import unnamed.Interstitial;
import unnamed.ProfileAdapter;
import unnamed.ProfileItem;

/** Each country: its row, its grid of ten profiles, the detail screen of a tapped one, the way back, the interstitial. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class CountryTest {
    /** No neighbouring entry of any of the seven countries' arrays equals the one at this position. */
    private static final int TAPPED = 5;
    /** Going back brings forward the screen already below, instead of stacking a new one. */
    private static final int TO_EXISTING = Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP;

    /**
     * name = "{1}" labels each run by its grid class.
     */
    @Parameters(name = "{1}")
    public static List<Object[]> countries() {
        return Arrays.asList(new Object[][] {
                {R.id.ll_usa, Usa.class, R.id.list_usa, UsaView.class},
                {R.id.ll_uk, Uk.class, R.id.list_uk, UkView.class},
                {R.id.ll_ind, Ind.class, R.id.list_ind, IndView.class},
                {R.id.ll_cnd, Canada.class, R.id.list_cnd, CndView.class},
                {R.id.ll_aus, Aus.class, R.id.list_aus, AusView.class},
                {R.id.ll_irland, Irelnd.class, R.id.list_Irelnd, IrelndView.class},
                {R.id.ll_blgm, Belgm.class, R.id.list_blgm, BelgmView.class},
        });
    }

    private final int row;
    private final Class<?> grid;
    private final int gridViewId;
    private final Class<?> detail;

    public CountryTest(int row, Class<?> grid, int gridViewId, Class<?> detail) {
        this.row = row;
        this.grid = grid;
        this.gridViewId = gridViewId;
        this.detail = detail;
    }

    @Test
    public void rowOpensGridWhoseTappedProfileShowsInDetailAndBackLeadsToCountryList() throws Exception {
        Activity list = App.start(App.click(App.launch(), R.id.btn_countries));
        Intent toGrid = App.click(list, row);
        assertEquals(grid.getName(), App.target(toGrid));
        Activity gridScreen = App.start(toGrid);

        GridView gridView = gridScreen.findViewById(gridViewId);
        ProfileAdapter adapter = (ProfileAdapter) gridView.getAdapter();
        assertEquals(10, adapter.getCount());
        ProfileItem item = adapter.getItem(TAPPED);
        // age and phno are static arrays on the grid class, read with a null owner; the detail
        // screen must show the entries at the tapped position.
        String age = ((String[]) App.field(grid, null, "age"))[TAPPED];
        String phone = ((String[]) App.field(grid, null, "phno"))[TAPPED];
        // The item's private fields are read by reflection, in shown()'s order: three texts, then
        // the image resource.
        List<Object> cell = List.of(field(item, "name"), field(item, "relation"), field(item, "city"), field(item, "image"));
        // A null convertView makes the adapter build a new cell for this position.
        assertEquals(cell, shown(adapter.getView(TAPPED, null, gridView)));

        shadowOf(gridView).performItemClick(TAPPED);
        Intent toDetail = App.started(gridScreen);
        assertEquals(detail.getName(), App.target(toDetail));
        Activity detailScreen = App.start(toDetail);
        // Besides the cell's three texts and its image, the detail screen adds the age and the
        // phone, in shown()'s fixed order.
        assertEquals(List.of(cell.get(0), cell.get(1), cell.get(2), age, phone, cell.get(3)),
                shown(detailScreen.getWindow().getDecorView()));

        Intent backToGrid = App.click(detailScreen, R.id.iv_back);
        assertEquals(grid.getName(), App.target(backToGrid));
        // Masking keeps only the two flags, so any other flags on the intent do not matter.
        assertEquals(TO_EXISTING, backToGrid.getFlags() & TO_EXISTING);
        assertTrue(detailScreen.isFinishing());
        // A fresh detail screen is built from the same intent because the first one is already
        // finishing.
        Activity backKey = App.start(toDetail);
        backKey.onBackPressed();
        assertTrue(backKey.isFinishing());
        Intent keyToGrid = shadowOf(backKey).getNextStartedActivity();
        // The back key may finish without starting anything, since the grid is below it; if it
        // does start an activity, that intent must carry both flags.
        assertTrue(keyToGrid == null || (keyToGrid.getFlags() & TO_EXISTING) == TO_EXISTING);

        Intent toList = App.click(gridScreen, R.id.iv_back);
        assertEquals(CountryList.class.getName(), App.target(toList));
        assertEquals(TO_EXISTING, toList.getFlags() & TO_EXISTING);
        assertTrue(gridScreen.isFinishing());
        // This grid is built from the intent that the detail's back arrow sent.
        Activity again = App.start(backToGrid);
        again.onBackPressed();
        toList = App.started(again);
        assertEquals(CountryList.class.getName(), App.target(toList));
        assertEquals(TO_EXISTING, toList.getFlags() & TO_EXISTING);
        assertTrue(again.isFinishing());
    }

    @Test
    public void tapShowsInterstitialOnlyWhenLoadedAndReloadsItOnClose() throws Exception {
        Activity gridScreen = Robolectric.buildActivity(grid.asSubclass(Activity.class)).setup().get();
        GridView gridView = gridScreen.findViewById(gridViewId);
        assertEquals(List.of("Interstitial loaded"), App.adLogs());

        shadowOf(gridView).performItemClick(TAPPED);
        // A loaded interstitial is shown on the tap and then loaded again, which gives three
        // entries, and the detail screen still starts.
        assertEquals(List.of("Interstitial loaded", "Interstitial shown", "Interstitial loaded"), App.adLogs());
        assertEquals(detail.getName(), App.target(App.started(gridScreen)));

        // Swaps in a new Interstitial on which no load has run, so the next tap opens the detail
        // screen directly and logs nothing more.
        App.set(gridScreen, "interstitialAd", new Interstitial(gridScreen));
        shadowOf(gridView).performItemClick(TAPPED);
        assertEquals(detail.getName(), App.target(App.started(gridScreen)));
        assertEquals(3, App.adLogs().size());
    }

    private static Object field(ProfileItem item, String name) throws ReflectiveOperationException {
        return App.field(ProfileItem.class, item, name);
    }

    /** The name, relation, city, age and phone texts the cell or screen has, then its image's resource. */
    private static List<Object> shown(View root) {
        List<Object> shown = new ArrayList<>();
        // Ids missing from the root are skipped, so a grid cell gives four entries and the detail
        // screen gives six.
        for (int id : new int[] {R.id.tv_name, R.id.tv_interest, R.id.tv_city, R.id.tv_age, R.id.tv_phno}) {
            TextView view = root.findViewById(id);
            if (view != null) {
                shown.add(view.getText().toString());
            }
        }
        Drawable image = ((ImageView) root.findViewById(R.id.iv_final)).getDrawable();
        // 0 means there is no drawable; otherwise this is the resource id the drawable was created
        // from, which is compared with the item's image field.
        shown.add(image == null ? 0 : shadowOf(image).getCreatedFromResId());
        return shown;
    }
}
