/*
 * Displays the address passed in the "link" intent extra inside a WebView with JavaScript enabled,
 * after clearing all stored cookies. A custom WebViewClient keeps network links inside the view
 * and hands other schemes to outside apps. A WebChromeClient drives the window progress bar and
 * the title. The menu offers share, a reload of the current page, and up navigation that closes
 * the screen.
 */
package com.velsarix.pinjamanonline;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.webkit.CookieManager;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class WebActivity extends AppCompatActivity {
    WebView webView;
    Intent intent;
    private AdView adView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        setContentView(R.layout.activity_web);

        ActionBar ab = getSupportActionBar();

        ab.setDisplayShowHomeEnabled(true);
        ab.setDisplayHomeAsUpEnabled(true);

        ab.setDisplayShowCustomEnabled(true);


// MenuActivity puts "link" into this intent. The WebView must be found before setLINK uses it.
intent=getIntent();
String _link=intent.getStringExtra("link");
webView=(WebView)findViewById(R.id.webview);

        setLINK(_link);


    }
    private void add_mob() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("AFB3A0FE358D6A5BA4F5E6136DAAC26C").build(); //set test
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            public void onAdClosed() {
                super.onAdClosed();
                Log.i("Ads", "onAdClosed");
            }

            public void onAdFailedToLoad(int error) {
                super.onAdFailedToLoad(error);
                Log.i("Ads", "onAdFailedToLoad");
            }

            public void onAdLeftApplication() {
                super.onAdLeftApplication();
                Log.i("Ads", "onAdLeftApplication");
            }

            public void onAdOpened() {
                super.onAdOpened();
                Log.i("Ads", "onAdOpened");
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                Log.i("Ads", "onAdLoaded");
                adView.setVisibility(View.VISIBLE);
            }
        });
    }


    /**
     * Clears every cookie and then accepts new ones, so each opened page starts without cookies
     * from earlier visits. JavaScript is enabled before the first load.
     */
    private void setLINK(final String link){
        CookieManager.getInstance().setAcceptCookie(true);
        final CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookie();
        cookieManager.setAcceptCookie(true);



        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(link);

        webView.setWebViewClient(new MainWebViewClient());

        // Progress passed to setProgress uses a scale of 0 to 10000.
        getWindow().setFeatureInt(Window.FEATURE_PROGRESS, Window.PROGRESS_VISIBILITY_ON);
        webView.setWebChromeClient(new WebChromeClient() {
           public void onProgressChanged(WebView view, int progress) {
               WebActivity.this.setTitle("Loading...");
               // The WebView reports 0 to 100, so the value is scaled by 100. For example, 45
               // becomes 4500, and 100 becomes 10000, a full bar.
               WebActivity.this.setProgress(progress * 100);
               // The title reads Loading... on each update and is replaced by the page's own title
               // only at 100.
               if(progress == 100) {
                   WebActivity.this.setTitle(view.getTitle());
                }
           }
       });


    }

    /**
     * Decides where links followed from inside the loaded page open.
     */
    private class MainWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.i("Log", "loading: " + url);
            // Web links load inside this WebView; other schemes (tel:, market:, ...) go to the app
            // that takes them, or load here where none does.
            if (URLUtil.isNetworkUrl(url)) {
                view.loadUrl(url);
            } else {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                    view.loadUrl(url);
                }
            }
            // Returning true tells the WebView the URL was handled here, so it does not load the
            // URL a second time itself.
            return true;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_web, menu);
        return true;
    }

    /**
     * Offers the same plain-text share of the app's store address as the menu screen.
     */
    private void shareIt() {
        String data = "http://play.google.com/store/apps/details?id=" + getPackageName();
        String sub = "Subject Here";
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, sub);
        sharingIntent.putExtra(Intent.EXTRA_TEXT, data);
        startActivity(Intent.createChooser(sharingIntent, "Share via"));
    }
    /**
     * Share, reload and up each act, then fall through to the superclass, whose result is
     * returned.
     */
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        if (id== R.id.share)
        {
            shareIt();
        }
        else  if(id == R.id.refresh){
            // Reloads whatever page the view currently shows, which may differ from the original
            // link after navigation.
            webView.reload();
        }
        else if (id == android.R.id.home) {
            // Up navigation closes this activity and returns to the screen beneath it in the
            // stack.
            finish();
        }

        return super.onOptionsItemSelected(item);
    }
}
