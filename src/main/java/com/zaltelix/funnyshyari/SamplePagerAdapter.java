/*
 * Supplies ViewPager pages, one TextView per entry of ListViewActivity.list, so page count and
 * texts follow whatever that static list last held. Pages are built when the pager asks for them
 * and removed when it discards them, and each TextView also serves as its page's key object.
 */
package com.zaltelix.funnyshyari;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class SamplePagerAdapter extends PagerAdapter {

    Context context;

    public SamplePagerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return ListViewActivity.list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the TextView itself as the key, so identity comparison matches a
        // page to its view.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        TextView textView = new TextView(context);
        textView.setText(ListViewActivity.list.get(position)[0]);
        container.addView(textView);
        return textView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast holds because instantiateItem only returns the TextView it added.
        container.removeView((View) object);
    }
}
