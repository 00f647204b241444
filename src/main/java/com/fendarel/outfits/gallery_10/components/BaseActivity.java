package com.fendarel.outfits.gallery_10.components;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The base of the app's screens: an AppCompat activity, so each can make its own toolbar the
 * action bar.
 */
public abstract class BaseActivity extends AppCompatActivity {
}
