/*
 * Builds the launcher from three lists and a fragment: the gallery grid, the menu rows and the
 * menu tiles each get an adapter with a click callback and a fixed list of models, then
 * ThirdFragment is added to its container. Gallery clicks either open the unlock-tips page or load
 * an asset into the shared WebView field. Both menu styles turn a row position into a PAGES key
 * and pass it as the "id" extra of TextViewListActivity, so PAGES, PAGE_NAMES and getMenuData must
 * keep one index order.
 */
package com.fendarel.outfits.gallery_10;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fendarel.outfits.gallery_10.adapter.HomeAdapter;
import com.fendarel.outfits.gallery_10.adapter.Menu2Adapter;
import com.fendarel.outfits.gallery_10.adapter.MenuAdapter;
import com.fendarel.outfits.gallery_10.components.BaseActivity;
import com.fendarel.outfits.gallery_10.model.HomeModel;
import com.fendarel.outfits.gallery_10.model.MenuModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The launcher: one scrolling column with the gallery cards, the info pages as menu rows and as
 * tiles, the third tab and the app's WebView.
 */
public class MainActivity extends BaseActivity {

    // The keys that TextViewListActivity takes as its "id" extra, in the order of the menus.
    private static final String[] PAGES = {"privacy_policy", "about_us", "disclaimer", "contact_us", "unlock_tips"};
    /**
     * Parallel to PAGES: getMenuData turns entry i into menu row i, and a click on row i opens
     * PAGES[i], so both arrays need the same length and order.
     */
    private static final String[] PAGE_NAMES = {"Privacy Policy", "About Developer", "App's Disclaimer", "Contact Us", "Unlock Tips!"};

    /**
     * Kept as a field because the gallery callback loads assets into it long after onCreate
     * returns.
     */
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        webView = findViewById(R.id.webView);
        webView.setWebViewClient(new WebViewController());

        // A locked card leads to the unlock tips; an unlocked one with a url shows its asset.
        HomeAdapter homeAdapter = new HomeAdapter(this, (view, position, model) -> {
            if (!model.isUnlock()) {
                openPage("unlock_tips");
            } else if (!model.getUrl().equals("")) {
                webView.loadUrl("file:///android_asset/" + model.getUrl());
            }
        });
        // Two cards per grid row; setItems notifies the adapter, so setting the items after
        // attaching it is enough.
        setupRecyclerView(R.id.rvHome, new GridLayoutManager(this, 2), homeAdapter);
        homeAdapter.setItems(getHomeData());

        // The ad row comes last, so a row's position is its page's index.
        List<MenuModel> menus = getMenuData();
        // The last argument 1 picks the row style; MainActivityTest also builds one with 2.
        MenuAdapter menuAdapter = new MenuAdapter(this, (view, position, model) -> openPage(PAGES[position]), 1);
        setupRecyclerView(R.id.rvMenu, new LinearLayoutManager(this), menuAdapter);
        menuAdapter.setItems(menus);
        // Takes the same list object as the rows above, three tiles per grid row, with positions
        // mapped to PAGES the same way.
        Menu2Adapter menu2Adapter = new Menu2Adapter(this, (view, position, model) -> openPage(PAGES[position]));
        setupRecyclerView(R.id.rvMenu2, new GridLayoutManager(this, 3), menu2Adapter);
        menu2Adapter.setItems(menus);

        // Only on a fresh start, because after recreation the fragment manager restores the
        // fragment itself and a second add would stack another one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container, new ThirdFragment()).commit();
        }
    }

    /**
     * The id must name a RecyclerView in activity_main, or findViewById returns null and the next
     * line throws.
     */
    private void setupRecyclerView(int id, RecyclerView.LayoutManager layoutManager, RecyclerView.Adapter<?> adapter) {
        RecyclerView recyclerView = findViewById(id);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    /**
     * A drawable picture with an empty url, an asset picture, a locked unnamed asset picture, and
     * the ad slot last at position 3.
     */
    private List<HomeModel> getHomeData() {
        List<HomeModel> data = new ArrayList<>();
        data.add(new HomeModel("Outfit 1", "", R.drawable.outfit_1, true, false));
        data.add(new HomeModel("Outfit 2", "gallery/outfit_2.png", 0, true, false));
        data.add(new HomeModel("", "gallery/outfit_3.png", 0, false, false));
        data.add(new HomeModel("", "", 0, true, true));
        return data;
    }

    /**
     * For example, "Contact Us" at index 3 gets the sub text "Read the Contact Us page"; with the
     * ad row this makes six rows.
     */
    private List<MenuModel> getMenuData() {
        List<MenuModel> data = new ArrayList<>();
        for (String name : PAGE_NAMES) {
            data.add(new MenuModel(name, "Read the " + name + " page", R.drawable.page, true, false));
        }
        data.add(new MenuModel("", "", 0, true, true));
        return data;
    }

    /**
     * Every page opens through this one extra, which TextViewListActivity reads to choose its
     * content.
     */
    private void openPage(String id) {
        startActivity(new Intent(this, TextViewListActivity.class).putExtra("id", id));
    }
}
