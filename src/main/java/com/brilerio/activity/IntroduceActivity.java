/*
 * Shows a back-navigable screen whose title and body text come from the "title" and "brief" intent
 * extras.
 */
package com.brilerio.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.brilerio.R;
import com.brilerio.base.BaseActivity;

public class IntroduceActivity extends BaseActivity {
    private View centerView;
    private TextView biref_xml;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNavBackButton(true);

        Intent starIntent = getIntent();
        // A missing extra yields null. TextView.setText shows null as empty text.
        String biref = starIntent.getStringExtra("brief");
        String title = starIntent.getStringExtra("title");
        setContentTitle(title);
        biref_xml = (TextView) findViewById(R.id.about_words_detail);
        biref_xml.setText(biref);
    }

    @Override
    protected View setContentView() {
        // The inflated layout is kept in centerView and returned for the base class to display.
        centerView = inflater.inflate(R.layout.live_introduce, null);
        return centerView;
    }

    @Override
    protected void onserviceBinded() {

    }

    @Override
    protected void initializeAdapter() {
    }
}
