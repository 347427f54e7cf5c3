/*
 * Shows the poems string array as a tappable list and, on a tap, starts ChildActivity with that
 * poem's text in the "data" extra. onCreate also rebuilds the static list from the same array, one
 * single-element array per poem, and SamplePagerAdapter reads that list for its page count and
 * texts.
 */
package com.zaltelix.funnyshyari;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;

public class ListViewActivity extends AppCompatActivity {

    /**
     * Shared by every instance and by SamplePagerAdapter; each entry holds one poem at index 0, in
     * resource order.
     */
    static ArrayList<String[]> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String[] poems = getResources().getStringArray(R.array.poems);
        // The list is static and outlives the activity, so without this clear each re-creation
        // would append the poems again and double the pager's count.
        list.clear();
        for (String poem : poems)
            list.add(new String[]{poem});

        ListView listView = new ListView(this);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, poems));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(ListViewActivity.this, ChildActivity.class);
                // position indexes list and the adapter alike because both follow the poems array
                // order; tapping row 2 sends poems[2].
                intent.putExtra("data", list.get(position)[0]);
                startActivity(intent);
            }
        });
        setContentView(listView);
    }
}
