/*
 * Builds a tab row and a content area for a set of file-type fragments. Subclasses supply matching
 * arrays of titles and fragments, and setRootView adds one equal-width TextView per title to
 * ll_tab, then shows the first fragment. Tapping a tab recolours the row and replaces fl_content
 * with the fragment at the same index. The fragments are created once per activity, so returning
 * to a tab reuses the same instance.
 */
package com.talneno.qingli.activity;

import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talneno.qingli.BaseActivity;
import com.talneno.qingli.R;
import com.talneno.qingli.fragement.DocFragment;
import com.talneno.qingli.fragement.PdfFragment;
import com.talneno.qingli.fragement.PptFragment;
import com.talneno.qingli.fragement.TxtFragment;
import com.talneno.qingli.fragement.XlsFragment;

/**
 * Documents, one tab per file type. ZipClearActivity and OtherClearActivity are this screen with
 * other tabs.
 */
public class WordClearActivity extends BaseActivity {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.ll_tab)
    LinearLayout llTab;
    /**
     * Indexed like the tab titles, so the two arrays must be the same length; a tab past the last
     * fragment would throw.
     */
    private Fragment[] fragments;

    protected String[] getTabTitles() {
        return new String[]{"TXT", "DOC", "PDF", "PPT", "XLS"};
    }

    protected Fragment[] createFragments() {
        return new Fragment[]{new TxtFragment(), new DocFragment(), new PdfFragment(), new PptFragment(), new XlsFragment()};
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_word_clear);
        ButterKnife.bind(this);
        requestStoragePermission();
        // Created before the tabs are built, so changeTab(0) below has a fragment to show.
        fragments = createFragments();
        String[] titles = getTabTitles();
        for (int i = 0; i < titles.length; i++) {
            final int index = i;
            TextView tab = new TextView(this);
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, 30, 0, 30);
            tab.setOnClickListener(v -> changeTab(index));
            // Width 0 with weight 1 splits the row evenly, so five tabs each get a fifth of it.
            llTab.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        changeTab(0);
    }

    /**
     * Every child of llTab is cast to TextView, so the row must hold only the tabs added in
     * setRootView.
     */
    private void changeTab(int index) {
        for (int i = 0; i < llTab.getChildCount(); i++) {
            ((TextView) llTab.getChildAt(i)).setTextColor(getResources().getColor(i == index ? R.color.colorPrimary : R.color.text_black));
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, fragments[index]).commit();
    }

    @OnClick(R.id.img_back)
    public void onViewClicked() {
        finish();
    }
}
