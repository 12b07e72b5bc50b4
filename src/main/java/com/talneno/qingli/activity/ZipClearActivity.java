package com.talneno.qingli.activity;

import androidx.fragment.app.Fragment;

import com.talneno.qingli.fragement.ZipFragment;
import com.talneno.qingli.fragement.RarFragment;

/**
 * The archives screen: WordClearActivity with the ZIP and RAR tabs.
 */
public class ZipClearActivity extends WordClearActivity {
    @Override
    protected String[] getTabTitles() {
        return new String[]{"ZIP", "RAR"};
    }

    @Override
    protected Fragment[] createFragments() {
        return new Fragment[]{new ZipFragment(), new RarFragment()};
    }
}
