package com.talneno.qingli.activity;

import androidx.fragment.app.Fragment;

import com.talneno.qingli.fragement.TarFragment;
import com.talneno.qingli.fragement.OggFragment;

/**
 * The other files screen: WordClearActivity with the TAR and OGG tabs.
 */
public class OtherClearActivity extends WordClearActivity {
    @Override
    protected String[] getTabTitles() {
        return new String[]{"TAR", "OGG"};
    }

    @Override
    protected Fragment[] createFragments() {
        return new Fragment[]{new TarFragment(), new OggFragment()};
    }
}
