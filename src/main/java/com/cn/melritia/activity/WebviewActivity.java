/*
 * Creates a WebView in code as the whole content and loads the url extra into it. The activity
 * keeps no reference to the view, so nothing further is done with the page.
 */
package com.cn.melritia.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

/**
 * A web page of the app: the "url" extra in a WebView.
 */
public class WebviewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
