/*
 * Robolectric tests of the launcher. Each test starts MainActivity from the package's launch
 * intent, then checks the three lists, the fragment container and the WebView through laid-out
 * rows and the activity's shadow. Helpers fetch a row by adapter position, read a child's
 * visibility or text, and assert either the next started activity or a slot holding exactly one
 * ad. Clicks are judged by their effects: the intent queued for TextViewListActivity, or the url
 * last loaded into the WebView.
 */
package com.fendarel.outfits.gallery_10;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fendarel.outfits.gallery_10.adapter.Menu2Adapter;
import com.fendarel.outfits.gallery_10.adapter.MenuAdapter;
import com.fendarel.outfits.gallery_10.model.MenuModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;

    @Before
    public void start() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.fendarel.outfits.gallery_10");
        // Fails at once if the manifest's launcher is another activity, before any screen checks
        // run.
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        // setup() takes the activity through create, start and resume and makes it visible, so the
        // lists already have bound rows.
        activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
    }

    private static View row(RecyclerView list, int position) {
        // Only rows the layout has bound have holders; for a position off screen this gets null,
        // and the itemView access throws.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private View row(int list, int position) {
        return row(activity.<RecyclerView>findViewById(list), position);
    }

    private static int shown(View row, int id) {
        return row.findViewById(id).getVisibility();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private void assertOpens(String page) {
        // Takes the intent off the shadow's queue, so each call consumes one start and the next
        // call sees the one after it.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(TextViewListActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(page, intent.getStringExtra("id"));
    }

    private static void assertOneAd(View row, int template) {
        LinearLayout ads = row.findViewById(R.id.llAds);
        assertEquals(View.VISIBLE, ads.getVisibility());
        // Template 1 slots sit in gallery cards, so their cardView is expected gone; template 2
        // slots sit in menu rows, so their rlMain is expected gone.
        assertEquals(View.GONE, shown(row, template == 1 ? R.id.cardView : R.id.rlMain));
        // Exactly one child catches an ad added twice to the same slot.
        assertEquals(1, ads.getChildCount());
        // The ad view's text ends with its template number, so a slot filled with the wrong
        // template fails here.
        assertTrue(((TextView) ads.getChildAt(0)).getText().toString().endsWith("template " + template));
    }

    /** Lays out an adapter that the test fills in a list of the launcher's own. */
    private RecyclerView show(RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        // A list made outside the activity has no parent to lay it out, so it is measured and laid
        // out by hand at 720 by 1280 pixels, which binds its first rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        return list;
    }

    @Test
    public void launcherShowsAllItsParts() {
        // getChildCount counts laid-out rows, so these equal the model sizes only while every row
        // fits on screen: four gallery rows, and six menu rows made of five pages plus the ad.
        assertEquals(4, activity.<RecyclerView>findViewById(R.id.rvHome).getChildCount());
        assertEquals(6, activity.<RecyclerView>findViewById(R.id.rvMenu).getChildCount());
        assertEquals(6, activity.<RecyclerView>findViewById(R.id.rvMenu2).getChildCount());
        // The container holds the one fragment view added on the fresh start.
        assertEquals(1, activity.<ViewGroup>findViewById(R.id.container).getChildCount());
        assertTrue(shadowOf(activity.<WebView>findViewById(R.id.webView)).getWebViewClient() instanceof WebViewController);
    }

    @Test
    public void galleryCardsShowPicturesNamesAndLocks() {
        View fromDrawable = row(R.id.rvHome, 0);
        assertEquals("Outfit 1", text(fromDrawable, R.id.tvName));
        assertEquals(View.VISIBLE, shown(fromDrawable, R.id.tvName));
        assertEquals(View.GONE, shown(fromDrawable, R.id.overlayView));
        // Outfit 1 has an empty url, so its picture can only come from the drawable.
        assertNotNull(fromDrawable.<ImageView>findViewById(R.id.ivImage).getDrawable());

        View fromAsset = row(R.id.rvHome, 1);
        assertNotNull(fromAsset.<ImageView>findViewById(R.id.ivImage).getDrawable());
        fromAsset.performClick();
        // An unlocked card with a url opens no page; its asset goes to the WebView instead.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("file:///android_asset/gallery/outfit_2.png",
                shadowOf(activity.<WebView>findViewById(R.id.webView)).getLastLoadedUrl());

        View locked = row(R.id.rvHome, 2);
        // The locked card has no name, so its name view is expected hidden and the lock overlay
        // shown.
        assertEquals(View.GONE, shown(locked, R.id.tvName));
        assertEquals(View.VISIBLE, shown(locked, R.id.overlayView));
        assertNotNull(locked.<ImageView>findViewById(R.id.ivImage).getDrawable());
        locked.performClick();
        assertOpens("unlock_tips");

        assertOneAd(row(R.id.rvHome, 3), 1);
    }

    @Test
    public void menuRowsShowTheirTextsInBothStylesAndOpenTheirPages() {
        // Row 1 is the second page, and PAGES[1] is about_us.
        View about = row(R.id.rvMenu, 1);
        assertEquals("About Developer", text(about, R.id.tvMain));
        assertEquals("Read the About Developer page", text(about, R.id.tvSub));
        assertEquals(View.GONE, shown(about, R.id.overlayView));
        // Style 1 rows are expected to have no rlMain background; the style 2 list below is
        // expected to paint it in colorPrimary.
        assertNull(about.findViewById(R.id.rlMain).getBackground());
        about.performClick();
        assertOpens("about_us");
        // Position 5 is the ad row that follows the five pages.
        assertOneAd(row(R.id.rvMenu, 5), 2);

        // The launcher builds only style 1 and unlocked rows, so style 2 with a locked model is
        // tried in a list the test makes, with a listener that does nothing.
        MenuAdapter style2 = new MenuAdapter(activity, (view, position, model) -> { }, 2);
        style2.setItems(Arrays.asList(new MenuModel("Locked", "Watch an ad", 0, false, false)));
        View locked = row(show(style2), 0);
        assertEquals("Watch an ad", text(locked, R.id.tvSub));
        assertEquals(View.VISIBLE, shown(locked, R.id.overlayView));
        assertEquals(ContextCompat.getColor(activity, R.color.colorPrimary),
                ((ColorDrawable) locked.findViewById(R.id.rlMain).getBackground()).getColor());
    }

    @Test
    public void menuTilesShowTheirPicturesAndOpenTheirPages() {
        // Tile 3 maps to PAGES[3], contact_us.
        View contact = row(R.id.rvMenu2, 3);
        assertEquals("Contact Us", text(contact, R.id.tvMain));
        assertNotNull(contact.<ImageView>findViewById(R.id.ivImage).getDrawable());
        assertEquals(View.GONE, shown(contact, R.id.overlayView));
        contact.performClick();
        assertOpens("contact_us");
        assertOneAd(row(R.id.rvMenu2, 5), 2);

        Menu2Adapter tiles = new Menu2Adapter(activity, (view, position, model) -> { });
        tiles.setItems(Arrays.asList(new MenuModel("Locked", "", R.drawable.page, false, false)));
        // No launcher tile is locked, so the lock overlay is checked on a one-tile list of the
        // test's own.
        assertEquals(View.VISIBLE, shown(row(show(tiles), 0), R.id.overlayView));
    }

    @Test
    public void adSlotBoundAgainShowsOneAd() {
        RecyclerView gallery = activity.findViewById(R.id.rvHome);
        RecyclerView.ViewHolder slot = gallery.findViewHolderForAdapterPosition(3);
        // Binds the already filled slot once more, as recycling would; the slot must still hold a
        // single ad.
        gallery.getAdapter().onBindViewHolder(slot, 3);
        assertOneAd(slot.itemView, 1);
    }

    @Test
    public void thirdTabIsHostedInItsContainer() {
        ViewGroup container = activity.findViewById(R.id.container);
        ThirdFragment fragment = (ThirdFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        assertEquals(fragment.getView(), container.getChildAt(0));
        // The fragment's view itself is expected to be a TextView that shows the third_tab string.
        assertEquals(activity.getString(R.string.third_tab), ((TextView) fragment.getView()).getText().toString());
    }

    @Test
    public void linkFollowedInTheWebViewLoadsThere() {
        WebView webView = activity.findViewById(R.id.webView);
        String link = "file:///android_asset/gallery/outfit_3.png";
        // True means the client handled the link itself; the test then expects the link to have
        // loaded in the same WebView.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, link));
        assertEquals(link, shadowOf(webView).getLastLoadedUrl());
    }
}
