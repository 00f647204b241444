/*
 * Shows a fixed text page chosen by the launching intent. onCreate inflates the layout, stores the
 * toolbar, fills a vertical RecyclerView, and then installs the toolbar as the action bar with an
 * up arrow. getData maps the intent's "id" extra to a page number and builds that page as
 * TextViewModel heading/body pairs. It also sets the toolbar title as a side effect. The toolbar
 * field is shared state that getData writes to, so it must be assigned before the list is built.
 * The back key and the up arrow both leave the screen.
 */
package com.fendarel.outfits.gallery_10;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fendarel.outfits.gallery_10.adapter.TextViewListAdapter;
import com.fendarel.outfits.gallery_10.components.BaseActivity;
import com.fendarel.outfits.gallery_10.model.TextViewModel;

import java.util.ArrayList;
import java.util.List;

public class TextViewListActivity extends BaseActivity {

    /**
     * Created and filled once in setupRecyclerView. Nothing here refills it, so the page content
     * stays fixed for the life of the activity.
     */
    private TextViewListAdapter adapter;
    /**
     * Assigned in onCreate before getData runs, because getData sets its title. setupNavigation
     * looks it up again by the same id before installing it as the action bar.
     */
    public Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain both R.id.toolbar and R.id.recyclerView, because each lookup
        // result is used without a null check.
        setContentView(R.layout.activity_textview_list);
        toolbar = findViewById(R.id.toolbar);
        // Runs before setupNavigation, so the title is written to the toolbar while it is still a
        // plain view, not yet the support action bar.
        setupRecyclerView();
        setupNavigation();
    }

    private void setupRecyclerView() {
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        // Vertical and not reversed, so rows appear top to bottom in the order getData adds them.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The callback passed here has an empty body, so a row tap triggers nothing from this
        // activity.
        adapter = new TextViewListAdapter(this, (view, position, model) -> {
        });
        recyclerView.setAdapter(adapter);
        // Items are supplied after the adapter is attached. This call also runs getData's
        // toolbar-title write.
        adapter.setItems(getData());
    }

    /**
     * Builds the rows for one page. An empty heading is used for paragraphs that have no title of
     * their own. Bodies carry HTML tags such as br, u, i and anchor links.
     */
    private List<TextViewModel> getData() {
        List<TextViewModel> data = new ArrayList<>();
        // Page numbers: 0 privacy policy, 1 about, 2 disclaimer, 3 contact, 4 unlock tips, -1
        // anything else. The first switch overwrites the initial 0 in every case, including
        // default.
        int menuId = 0;
        // Stays empty on the -1 page, so an unrecognised id leaves the toolbar with a blank title.
        String title = "";
        // A switch on a String calls hashCode on it, so the intent must carry an "id" string
        // extra. A missing extra yields null and throws NullPointerException. Matching is exact
        // and case-sensitive: for example, "About_Us" falls through to default and becomes -1.
        switch (getIntent().getStringExtra("id")) {
            case "about_us":
                menuId = 1;
                break;
            // The numbers do not follow the order of the cases: "privacy_policy" is 0 while
            // "about_us" is 1.
            case "privacy_policy":
                menuId = 0;
                break;
            case "disclaimer":
                menuId = 2;
                break;
            case "contact_us":
                menuId = 3;
                break;
            case "unlock_tips":
                menuId = 4;
                break;
            default:
                menuId = -1;
                break;
        }
        // Chooses the title and rows from the page number. Trace: id "disclaimer" gives menuId 2,
        // so the title becomes "App's Disclaimer" and the list gets one untitled row holding three
        // bullet points separated by br tags.
        switch (menuId) {
            case 0:
                title = "Privacy Policy";
                // The privacy page opens with two rows that have empty headings and serve as an
                // introduction. Titled sections follow in display order.
                data.add(new TextViewModel("", "Effective date: August 07, 2020."));
                data.add(new TextViewModel("", "This privacy policy has been written for the sole purpose of explaining how we collect and use the information as well as what information that might be when you visit or use any of the Northwind Labs products and services. By accessing and/or using this or any affiliated websites, you are agreeing to the policies and practices described in this Privacy Policy."));
                data.add(new TextViewModel("What information do we obtain and how is it used?", "<u>Automatically Collected Information</u><br><br>We do not collect any user provided information, but we may collect certain information automatically, including, but not limited to, the type of mobile device you use, your mobile devices unique device ID, the IP address of your mobile device, your mobile operating system, the type of mobile Internet browsers you use, and information about the way you use the apps and games."));
                data.add(new TextViewModel("Do we collect precise real time location information of the device?", "We do not collect precise information about the location of your mobile device."));
                data.add(new TextViewModel("Do third parties see and/or have access to information obtained by Northwind Labs?", "Yes. We will share your information with third parties only in the ways that are described in this privacy statement."));
                data.add(new TextViewModel("We may disclose Automatically Collected Information:", "\u2013 as required by law, such as to comply with a subpoena, or similar legal process; <br><br>\u2013 when we believe in good faith that disclosure is necessary to protect our rights, protect your safety or the safety of others, investigate fraud, or respond to a government request; <br><br>\u2013 with our trusted services providers who work on our behalf, do not have an independent use of the information we disclose to them, and have agreed to adhere to the rules set forth in this privacy statement. <br><br>\u2013 if Northwind Labs is involved in a merger, acquisition, or sale of all or a portion of its assets, the new owner and/or partner will have access to all the information collected provided that the mentioned policies and principles of the privacy policy are followed and respected as stated above. <br><br>\u2013 to advertisers and third party advertising networks and analytics companies as described in the section below"));
                data.add(new TextViewModel("Automatic Data Collection and Advertising", " We may work with analytics companies to help us understand how our apps and games are being used, such as the frequency and duration of usage. We work with advertisers and third party advertising networks, who need to know how you interact with advertising provided in our services which help us keep the applications free. Advertisers and advertising networks use some of the information collected by the our services, including, but not limited to, the unique identification ID of your mobile device and your mobile telephone number. To protect the anonymity of this information, we use an encryption technology to help ensure that these third parties can\u2019t identify you personally. These third parties may also obtain anonymous information about other applications you\u2019ve downloaded to your mobile device, the mobile websites you visit, your non-precise location information (e.g., your zip code), and other non- precise location information in order to help analyze and serve anonymous targeted advertising in our apps and elsewhere. We may also share encrypted versions of information you have provided in order to enable our partners to append other available information about you for analysis or advertising related use."));
                // From here on, each row covers one third-party service, and each body ends in an
                // anchor tag pointing to that service's privacy policy page.
                data.add(new TextViewModel("Google Play Services", "Google Play, formerly Android Market, is a digital distribution service operated and developed by Google. Read about their privacy policy <a href='https://policies.google.com/privacy'>here.</a>"));
                data.add(new TextViewModel("AdMob", "AdMob is one of the outfits\u2019s largest mobile advertising platforms and claims to serve more than 40 billion mobile banner and text ads per month across mobile Web sites and handset applications. Read about their privacy policy <a href='https://support.google.com/admob/answer/6128543'>here.</a>"));
                data.add(new TextViewModel("StartApp", "STARTAPP IS AN AWARD-WINNING MOBILE MEDIA AND DATA COMPANY that uses first-party data and insights to enhance the mobile experience for mobile publishers, advertisers, and consumers. With our data-driven solutions, our partners are able to make informed business decisions in real-time, reach premium outstanding mobile audiences, and optimize ongoing media and data strategies. Read about their privacy policy <a href='https://www.startapp.com/policy/services-website-privacy/'>here.</a>"));
                data.add(new TextViewModel("AppLovin", "AppLovin is a mobile games company that fuels many of the outfits's most popular mobile games through its game studios and marketing technology. Read about their privacy policy <a href='https://www.applovin.com/privacy/'>here.</a>"));
                data.add(new TextViewModel("Unity Ads", "Unity Ads is a comprehensive monetization platform for Unity, iOS, and Android developers. Use it to easily monetize your existing player base, or fuel your player acquisition strategy by advertising your game across the outfits's largest gaming community. Read about their privacy policy <a href='https://unity3d.com/legal/privacy-policy'>here.</a>"));
                data.add(new TextViewModel("Inmobi", "InMobi is the world's leading Marketing Cloud. Their mobile data and technology platforms help global brands understand and engage connected consumers. Read about their privacy policy <a href='https://www.inmobi.com/privacy-policy'>here.</a>"));
                data.add(new TextViewModel("Facebook Audience Network", "Facebook Audience Network is a way for advertisers to place their ads off Facebook and onto a vast library of third party apps. Read about their privacy policy <a href='https://developers.facebook.com/docs/audience-network/policy/'>here.</a>"));
                data.add(new TextViewModel("Links To Other Sites", "Our Service may contain links to other sites that are not operated by us. If you click on a third party link, you will be directed to that third party's site. We strongly advise you to review the Privacy Policy of every site you visit.<br><br>We have no control over and assume no responsibility for the contents, privacy policies or practices of any third party sites or services."));
                data.add(new TextViewModel("Children's Privacy", "Our Service does not address anyone under the age of 18 (Children).<br><br>We do not knowingly collect personally identifiable information from anyone under the age of 18. If you are a parent or guardian and you are aware that your Children has provided us with Personal Data, please contact us. If we become aware that we have collected Personal Data from children without verification of parental consent, we take steps to remove that information from our servers."));
                data.add(new TextViewModel("Contact us", "If you have any questions regarding privacy while using our products and services, or have questions about our practices, please contact us via email at support@northwind-labs.example."));
                data.add(new TextViewModel("Changes to this Privacy Policy", "This Privacy Policy may be updated from time to time for any reason. You are advised to consult this Privacy Policy regularly for any changes, as continued use is deemed approval of all changes."));
                break;
            case 1:
                title = "About Developer";
                // The about page is one untitled row whose paragraphs are separated by double br
                // tags.
                data.add(new TextViewModel("", "This App is developed by Northwind Labs. Northwind Labs or we called NW Labs is a team of android smartphone application developers with simple design and easy to use.<br><br>We provide best and super easy to operate apps those can be use by all people in all ages. We prioritize quality content so that you will never regret after download our apps.<br><br>Our apps are simple and light (small size) so will not make your smartphone running out of storage capacity. Our app is designed for offline mode, so you still can use them with no internet connection after all.<br><br>If you like our app, you can give us rating and you can give us bug report or advice for better update by mailing us.<br><br>Thanks so much, hope our apps are useful."));
                break;
            case 2:
                title = "App's Disclaimer";
                data.add(new TextViewModel("", "\u2022 This app is mainly for inspiration and learning purpose and created from fans for fans.<br><br> \u2022 This application complies with the guiding principles of the US Copyright law fair use. <br><br> \u2022 The content in this app is not affiliated with, endorsed, sponsored, or specifically approved by any company."));
                break;
            case 3:
                title = "Contact Us";
                data.add(new TextViewModel("", "You can contact us to report app's bug or suggestions for better quality in the next update.<br><br> Mail us at:<br> support@northwind-labs.example<br><br> See you online."));
                break;
            case 4:
                title = "Unlock Tips!";
                // The unlock page is one titled row. Its italic intro is followed by six numbered
                // steps, and each step from 2 onward adds a further action before returning to
                // step 1.
                data.add(new TextViewModel("How to Unlock Locked Menu?", "<i>If you wish to see the contents inside locked menu you have to watch rewarded ads. To see rewarded ads you have to follow this instruction as well: </i><br><br>1. Turn on the internet connection and make sure it is strong and stable then tap the locked menu - Ok. After that, you have to watch the rewarded ad until it is finished.<br><br>2. If step 1 has failed, try again in few minutes later (about 1 minutes or more) then back to step 1.<br><br>3. If step 2 has failed, try to close the App - re-open App - back to step 1.<br><br>4. If step 3 has failed, try to restart your device and back to step 1.<br><br>5. If step 4 has failed, try to clean the App's cache and data then back to step 1.<br><br>6. If step 5 has failed, try to uninstall the App then re-install and back to step 1."));
                break;
            default:
                // Fallback for any unrecognised id: one fixed row, shown with an empty toolbar
                // title.
                data.add(new TextViewModel("Testing", "Asd"));
                break;
        }
        // Depends on onCreate having assigned toolbar before setupRecyclerView. With a null
        // toolbar this line throws NullPointerException.
        toolbar.setTitle(title);
        return data;
    }

    private void setupNavigation() {
        // Looks the toolbar up again by id, which returns the same view onCreate stored.
        toolbar = findViewById(R.id.toolbar);
        // getSupportActionBar is called only after this, so the two calls below act on this
        // toolbar's action bar.
        setSupportActionBar(toolbar);
        // Shows the up arrow. Its taps arrive in onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    /**
     * BACK finishes the activity and is consumed. Every other key falls through to default
     * handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the up arrow is handled here. Every other item goes to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                // Up goes through onBackPressed, not finish or onKeyDown, so it takes the
                // activity's normal back path.
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
