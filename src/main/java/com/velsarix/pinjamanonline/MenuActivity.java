/*
 * Shows a grid of sixteen tappable images, each mapped to a fixed web address, along with a banner
 * ad and rate and share menu actions. A tap stores the address in a new WebActivity intent, then
 * creates and loads a fresh interstitial ad. The ad listener starts WebActivity only after that ad
 * is closed or fails to load, so opening the page waits on the ad. The banner stays hidden until
 * an ad loads into it. The fields webIntent and interstitialAd are replaced on every tap, and the
 * ad callbacks read whatever they hold when they run.
 */
package com.velsarix.pinjamanonline;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class MenuActivity extends AppCompatActivity implements View.OnClickListener {
/**
 * One field per tappable image. Initial fills them from the layout and registers this activity as
 * the click listener of each.
 */
ImageView cekaja,cermati,duitpintar,aturduit,uangteman,monily,kreditgogo,danapintar,disitu,indodana,permatakta,kredina,
        kreditcepat,danabijak,investree,tunaiku;

    /**
     * Rebuilt on every image tap and started later from the interstitial listener, so it must be
     * set before panggilIklan runs.
     */
    Intent webIntent;
    /**
     * Address chosen by the latest tap. It starts empty and keeps its previous value when a tapped
     * id matches no case in onClick.
     */
    String _link="";
    /**
     * Replaced on every tap by launchInter; loadInterstitial and showAdInter act on whichever
     * instance is current.
     */
    private InterstitialAd interstitialAd;
    private AdView adView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);

        ActionBar ab = getSupportActionBar();

        ab.setDisplayShowHomeEnabled(true);
        ab.setDisplayHomeAsUpEnabled(true);

        ab.setDisplayShowCustomEnabled(true);
        ab.setHomeAsUpIndicator(R.mipmap.ic_launcher); // mengganti icon pada back button
        ab.setCustomView(R.layout.actionbar_custom);
        ab.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorTaskbar)));


        // Must run after setContentView, because it looks up views in the inflated layout.
        Initial();
        adView = (AdView) findViewById(R.id.adView);
        // Hidden until add_mob's listener receives onAdLoaded, so no empty banner space shows
        // while loading or after a failed load.
        adView.setVisibility(View.GONE);
        add_mob();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    /**
     * Runs rate or share for those two items, then always passes the item to the superclass and
     * returns its result, so other items such as up navigation get the default handling.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
if(id== R.id.rate){
    showRateDialogForRate(MenuActivity.this);
}
else if (id== R.id.share)
{
  shareIt();
}
        return super.onOptionsItemSelected(item);
    }

    /**
     * Static and driven by the given context, so any screen can show it. RATE opens the app's
     * store page, and CANCEL only dismisses the dialog.
     */
    public static void showRateDialogForRate(final Context context) {
        new AlertDialog.Builder(context)
                .setTitle("Give rate")
                .setMessage("Please rate and comment for this app")
                .setIcon(R.mipmap.ic_launcher)
                .setPositiveButton("RATE", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        if (context != null) {
                            // Built from the running package name, so the page follows whatever
                            // application id the app is built with.
                            Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
                            Intent goMarket = new Intent(Intent.ACTION_VIEW, uri);
                            // NO_HISTORY keeps the store screen off the back stack, and
                            // NEW_DOCUMENT with MULTIPLE_TASK opens it in its own task, separate
                            // from this app.
                            goMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                            try {
                                context.startActivity(goMarket);
                            } catch (ActivityNotFoundException e) {
                                context.startActivity(new Intent(Intent.ACTION_VIEW,
                                        Uri.parse("http://play.google.com/store/apps/details?id=" +  context.getPackageName())));
                            }
                        }
                    }
                })
                .setNegativeButton("CANCEL", null)
                .show();


    }
    /**
     * Sends the app's store web address as plain text through the system chooser, which lets the
     * user pick the receiving app.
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
     * Requests one banner with a test device marked. Every listener callback logs, and only
     * onAdLoaded also reveals the banner.
     */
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
                // The banner appears only once an ad has actually arrived.
                adView.setVisibility(View.VISIBLE);
            }
        });
    }

    private void Initial(){
        cekaja = (ImageView) findViewById(R.id.imageView2);
        cermati = (ImageView) findViewById(R.id.imageView9);
        duitpintar = (ImageView) findViewById(R.id.imageView10);
        aturduit = (ImageView) findViewById(R.id.imageView11);
        uangteman = (ImageView) findViewById(R.id.imageView12);
        monily = (ImageView) findViewById(R.id.imageView13);
        kreditgogo = (ImageView) findViewById(R.id.imageView14);
        danapintar = (ImageView) findViewById(R.id.imageView15);
        disitu = (ImageView) findViewById(R.id.imageView16);
        indodana = (ImageView) findViewById(R.id.imageView3);
        permatakta = (ImageView) findViewById(R.id.imageView4);
        kredina = (ImageView) findViewById(R.id.imageView5);
        kreditcepat = (ImageView) findViewById(R.id.imageView6);
        danabijak = (ImageView) findViewById(R.id.imageView7);
        investree = (ImageView) findViewById(R.id.imageView8);
        tunaiku = (ImageView) findViewById(R.id.imageView17);

        cekaja.setOnClickListener(this);
        cermati.setOnClickListener(this);
        duitpintar.setOnClickListener(this);
        aturduit.setOnClickListener(this);
        uangteman.setOnClickListener(this);
        monily.setOnClickListener(this);
        kreditgogo.setOnClickListener(this);
        danapintar.setOnClickListener(this);
        disitu.setOnClickListener(this);
        indodana.setOnClickListener(this);
        permatakta.setOnClickListener(this);
        kredina.setOnClickListener(this);
        kreditcepat.setOnClickListener(this);
        danabijak.setOnClickListener(this);
        investree.setOnClickListener(this);
        tunaiku.setOnClickListener(this);
    }


    /**
     * Maps the tapped view id to its address, stores it in a new WebActivity intent, and leaves
     * the launch to the interstitial flow. For example, a tap on imageView12 sets the intent's
     * link to that case's address and then requests an ad.
     */
    @Override
    public void onClick(View view) {
        webIntent=new Intent(this, WebActivity.class);


        switch (view.getId()){

            case R.id.imageView2:
                 _link="https://www.cekaja.com";
                break;
            case R.id.imageView9:
                 _link="https://www.cermati.com";
                break;
            case R.id.imageView10:
                 _link="https://www.duitpintar.com";
                break;
            case R.id.imageView11:
                 _link="https://www.aturduit.com/kredit-tanpa-agunan?loantype=kredit+tanpa+agunan";
                break;
            case R.id.imageView12:
                 _link="https://uangteman.com";
                break;
            case R.id.imageView13:
                 _link="http://www.monily.id";
                break;
            case R.id.imageView14:
                 _link="https://kreditgogo.com";
                break;
            case R.id.imageView15:
                 _link="https://www.danapintar.com";
                break;
            case R.id.imageView16:
                 _link="https://www.disitu.com/Kredit-Tanpa-Agunan";
                break;
            case R.id.imageView3:
                 _link="https://www.indodana.com";
                break;
            case R.id.imageView4:
                 _link="https://www.permatabank.com/Retail/Kredit-Tanpa-Agunan/";
                break;
            case R.id.imageView5:
                 _link="https://kredina.com/#";
                break;
            case R.id.imageView6:
                 _link="https://kreditcepat.id/";
                break;
            case R.id.imageView7:
                 _link="https://danabijak.com/#";
                break;
            case R.id.imageView8:
                 _link="https://www.investree.id/employee-loan";
                break;
            case R.id.imageView17:
                 _link="https://tunaiku.com/";
                break;

        }
        // The key "link" must match the one WebActivity reads with getStringExtra.
        webIntent.putExtra("link",_link);

        // The activity is not started here; the launch waits for the ad listener.
        panggilIklan();
    }

    /**
     * Order matters: launchInter creates the ad object that loadInterstitial then loads. Reversed,
     * the first tap would call loadAd on a null field, and later taps would load the previous
     * instance.
     */
    private void panggilIklan(){
        launchInter();
        loadInterstitial();
    }

    /**
     * Creates a fresh interstitial with the unit id from resources. onAdClosed and
     * onAdFailedToLoad both start webIntent, so the page opens whether the ad is seen or never
     * arrives, and onAdLoaded shows the ad at once.
     */
    public void launchInter() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.ads_Intersitial));
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
startActivity(webIntent);
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                startActivity(webIntent);
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                showAdInter();
            }
        });
    }



    /**
     * Shows the ad only if it reports as loaded. Otherwise it only logs, and nothing in this
     * method starts webIntent.
     */
    private void showAdInter() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            Log.e("", "error");
        }
    }


    /**
     * Marks the emulator and one named device as test devices. The result arrives through the
     * listener that launchInter set beforehand.
     */
    public void loadInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).addTestDevice("AFB3A0FE358D6A5BA4F5E6136DAAC26C").build(); //set test
        interstitialAd.loadAd(adRequest);
    }

}
