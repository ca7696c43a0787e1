/*
 * Shows the store in a WebView that fills the activity, opening the store_url string or, when the
 * launch intent has a redirect_route extra, that route plus an optional raw query parameter.
 */
package com.elnevel.androidstore;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

public class OCAndroidStoreActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String url = getString(R.string.store_url);
		String redirect_route = getIntent().getStringExtra("redirect_route");
		String redirect_param = getIntent().getStringExtra("redirect_param");
		if (redirect_route != null) {
			// Example: route product/product and param product_id=42 give store_url +
			// index.php?route=product/product&product_id=42, appended unencoded.
			url += "index.php?route=" + redirect_route + (redirect_param != null ? "&" + redirect_param : "");
		}
		WebView webView = new WebView(this);
		webView.loadUrl(url);
		setContentView(webView);
	}
}
