/*
 * Robolectric tests of the text pages. Each test opens TextViewListActivity with an "id" extra, as
 * the launcher does, then checks the action bar title, the number of entries and the text bound
 * into chosen rows. A helper scrolls a row into view and lays the list out at a fixed size so that
 * its holder exists. The HTML checks look at spans in the bound text (underline, style and links),
 * and one link is followed to see the view intent it starts.
 */
package com.fendarel.outfits.gallery_10;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.StyleSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TextViewListActivityTest {

    private static TextViewListActivity open(String id) {
        // Uses the same extra key that MainActivity.openPage sets.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TextViewListActivity.class).putExtra("id", id);
        return Robolectric.buildActivity(TextViewListActivity.class, intent).setup().get();
    }

    private static View row(TextViewListActivity activity, int position) {
        RecyclerView recyclerView = activity.findViewById(R.id.recyclerView);
        // Scrolling first lets rows beyond the first screen be bound; without it, a far row such
        // as 17 has no holder and gives null.
        recyclerView.scrollToPosition(position);
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        // The manual measure and layout apply the scroll at once, instead of on a later frame.
        recyclerView.layout(0, 0, 720, 1280);
        return recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    private static TextView title(View row) {
        return row.findViewById(R.id.tvTitle);
    }

    private static TextView body(View row) {
        return row.findViewById(R.id.tvBody);
    }

    @Test
    public void privacyPolicyShowsItsTitleAndEntriesInOrderWithFollowableLinks() {
        TextViewListActivity activity = open("privacy_policy");
        assertEquals("Privacy Policy", activity.getSupportActionBar().getTitle().toString());
        // 18 entries, so the last one is at position 17.
        assertEquals(18, activity.<RecyclerView>findViewById(R.id.recyclerView).getAdapter().getItemCount());

        View first = row(activity, 0);
        // The first entry has an empty title, so its title view is expected gone.
        assertEquals(View.GONE, title(first).getVisibility());
        assertEquals("Effective date: August 07, 2020.", body(first).getText().toString());

        View third = row(activity, 2);
        assertEquals(View.VISIBLE, title(third).getVisibility());
        assertEquals("What information do we obtain and how is it used?", title(third).getText().toString());
        Spanned text = (Spanned) body(third).getText();
        assertTrue(text.toString().startsWith("Automatically Collected Information\n\nWe do not collect"));
        // Exactly one underlined run is expected in this entry.
        assertEquals(1, text.getSpans(0, text.length(), UnderlineSpan.class).length);

        TextView links = body(row(activity, 7));
        assertEquals("Google Play Services", title(row(activity, 7)).getText().toString());
        // No raw anchor tag may remain, which shows that the body was parsed as HTML and not set
        // as plain text.
        assertFalse(links.getText().toString().contains("<a"));
        assertTrue(links.getMovementMethod() instanceof LinkMovementMethod);
        URLSpan[] spans = ((Spanned) links.getText()).getSpans(0, links.length(), URLSpan.class);
        assertEquals(1, spans.length);
        // Clicking the span starts a view intent for its url, which Robolectric records instead of
        // opening it.
        spans[0].onClick(links);
        Intent followed = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, followed.getAction());
        assertEquals("https://policies.google.com/privacy", followed.getDataString());

        assertEquals("Changes to this Privacy Policy", title(row(activity, 17)).getText().toString());
    }

    @Test
    public void eachKeyOpensItsOwnPage() {
        // Each row holds the key, the expected action bar title and the start of the first entry's
        // body.
        String[][] pages = {{"about_us", "About Developer", "This App is developed by"},
                {"disclaimer", "App's Disclaimer", "\u2022 This app is mainly"},
                {"contact_us", "Contact Us", "You can contact us"},
                {"unlock_tips", "Unlock Tips!", "If you wish to see"}};
        for (String[] page : pages) {
            TextViewListActivity activity = open(page[0]);
            assertEquals(page[1], activity.getSupportActionBar().getTitle().toString());
            // The key is the failure message, so a failing page names itself.
            assertTrue(page[0], body(row(activity, 0)).getText().toString().startsWith(page[2]));
        }
        Spanned tips = (Spanned) body(row(open("unlock_tips"), 0)).getText();
        // The unlock tips are expected to carry exactly one StyleSpan from their HTML.
        assertEquals(1, tips.getSpans(0, tips.length(), StyleSpan.class).length);
    }

    @Test
    public void unknownKeyShowsThePlaceholderUnderABlankTitle() {
        TextViewListActivity activity = open("nothing");
        assertEquals("", activity.getSupportActionBar().getTitle().toString());
        assertEquals(1, activity.<RecyclerView>findViewById(R.id.recyclerView).getAdapter().getItemCount());
        assertEquals("Testing", title(row(activity, 0)).getText().toString());
        assertEquals("Asd", body(row(activity, 0)).getText().toString());
    }

    @Test
    public void upArrowAndBackKeyCloseThePageWhileOtherKeysPassThrough() {
        TextViewListActivity activity = open("about_us");
        // An unhandled key returns false and leaves the page open.
        assertFalse(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        assertFalse(activity.isFinishing());
        // android.R.id.home is the id of the action bar's up arrow.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());

        activity = open("about_us");
        // Back is sent to a fresh instance, since the first one is already finishing.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }
}
