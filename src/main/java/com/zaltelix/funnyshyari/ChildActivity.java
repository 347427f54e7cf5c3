/*
 * Shows entries from ListViewActivity.list one per page in a swipeable pager, with an ad banner,
 * and opens on the entry whose first element equals the "data" intent extra. The share and copy
 * buttons both read the entry at the pager's current index, so pager pages and list indices must
 * line up. The options menu opens store, share and email intents built from Constant values. Back
 * navigation relaunches the list screen instead of popping the stack.
 */
package com.zaltelix.funnyshyari;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class ChildActivity extends AppCompatActivity {

    PagerAdapter adapter;
    /**
     * Static, so it outlives this activity and keeps the last found index between launches.
     */
    static int pos = 0;
    LinearLayout copybtn;
    ViewPager mViewPager;
    LinearLayout sharebtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_child);

        AdView mAdView = findViewById(R.id.adView);

        // Marks the emulator as a test device, so emulator runs receive test ads.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
        mAdView.loadAd(adRequest);

        String data = getIntent().getStringExtra("data");
        Log.e("ChildActivity",data);

        // Scans every entry with no early exit, so with duplicate texts the last match wins. If
        // nothing matches, including a null extra since equals(null) is false, pos keeps its
        // earlier value, 0 on first use.
        for (int i = 0; i < ListViewActivity.list.size(); i++){
            if(ListViewActivity.list.get(i)[0].equals(data))
                pos = i;
        }

           sharebtn = findViewById(R.id.shareitem);
           copybtn = findViewById(R.id.copyitem);

        mViewPager = findViewById(R.id.pager);
        adapter = new SamplePagerAdapter(this);
        mViewPager.setAdapter(adapter);
        // Runs after setAdapter so the pager has pages to jump to.
        mViewPager.setCurrentItem(pos,true);

        sharebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Indexes the list by the visible page: page 3 shares list.get(3)[0] followed by a
                // blank line and the store link.
                String shareBody = ListViewActivity.list.get(mViewPager.getCurrentItem())[0];
                shareBody = shareBody + "\n\nShared via: http://play.google.com/store/apps/details?id="+Constant.package_name;

                Intent sendtext = new Intent(Intent.ACTION_SEND);
                sendtext.setType("text/plain");
                sendtext.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                sendtext.putExtra(Intent.EXTRA_SUBJECT, Constant.application_name);
                sendtext.putExtra(Intent.EXTRA_TEXT, shareBody);

                startActivity(Intent.createChooser(sendtext, "Share!"));

            }
        });

        copybtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String copyBody = ListViewActivity.list.get(mViewPager.getCurrentItem())[0];

                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText(Constant.application_name, copyBody);
                // Replaces whatever the clipboard held, labelled with the app name.
                clipboard.setPrimaryClip(clip);

                Toast.makeText(getApplicationContext(),"Text copied",Toast.LENGTH_SHORT).show();
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.client, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        // Each handled item returns true to consume the click; ids not matched here fall through
        // to the superclass.
        if (id == R.id.rate) {
            // The market scheme needs a store app to handle it.
            Uri uri = Uri.parse("market://details?id=" + Constant.package_name);
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            try {
                // Without the catch, a device lacking a handler for the market scheme would crash
                // here.
                startActivity(goToMarket);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(getApplicationContext(),"No app store found",Toast.LENGTH_SHORT).show();
            }
            return true;
        }

        if (id == R.id.share) {
            Intent sendtext = new Intent(Intent.ACTION_SEND);
            sendtext.setType("text/plain");
            sendtext.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
            sendtext.putExtra(Intent.EXTRA_SUBJECT, Constant.application_name);
            sendtext.putExtra(Intent.EXTRA_TEXT, "Check this android app: http://play.google.com/store/apps/details?id="+Constant.package_name);
            startActivity(Intent.createChooser(sendtext, "Share App!"));
            return true;
        }

        if (id == R.id.more) {
            // Same store pattern as rate, but searching by publisher name.
            Uri uri = Uri.parse("market://search?q=pub:" + Constant.developer_name);
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            try {
                startActivity(goToMarket);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(getApplicationContext(),"No app store found",Toast.LENGTH_SHORT).show();
            }
            return true;
        }

        if (id == R.id.feedback) {
            // Uri.fromParts keeps the address as the scheme-specific part of a mailto URI, and the
            // chooser lists the mail apps that can handle it.
            Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                    "mailto",Constant.email, null));
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, Constant.application_name);
            startActivity(Intent.createChooser(emailIntent, "Send email..."));
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {

        // Replaces the default back behaviour by opening a fresh ListViewActivity and finishing
        // this one, so this screen is not left on the back stack.
        Intent intent = new Intent(ChildActivity.this, ListViewActivity.class);
        startActivity(intent);
        finish();
    }
}
