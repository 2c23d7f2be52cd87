/*
 * Acts as the launch menu. On creation it initialises the StartApp ad SDK with its splash ad
 * turned off, inflates the start layout, loads the banner and wires four image buttons. The more,
 * rate and share buttons hand off to other apps through implicit intents: a store search, the
 * store listing and the system share sheet. The start button hands an intent for the folder list
 * to the router and closes this screen.
 */
package com.Renmeza.VideoPlayer.Player_Activity;

import a.b.k.l;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.Renmeza.VideoPlayer.R;
import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;

import app.media.video.util.IntentRouter;

public class First_Activity extends l
{
    public ImageView moreButton;
    public ImageView shareButton;
    public ImageView rateButton;
    public ImageView startButton;
    public Banner adBanner;
    public IntentRouter intentRouter;

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Initialised here, before the banner is looked up and asked to load further down.
        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", false);
        StartAppAd.disableSplash();
        setContentView(R.layout.start_activity);
        // Built once per creation and reused by the start button's listener below.
        intentRouter  = new IntentRouter(this,2);
        adBanner   =   findViewById(R.id.startAppBanner);
        adBanner.loadAd();

        startButton  =   findViewById(R.id.start);
        shareButton  =   findViewById(R.id.share);
        moreButton =    findViewById(R.id.more);
        rateButton   =    findViewById(R.id.rate);


        moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(First_Activity.this, "Please wait", Toast.LENGTH_SHORT).show();
                // The market: scheme only resolves when a store app is installed. Without one,
                // startActivity throws ActivityNotFoundException and the web page is opened
                // instead.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri
                            .parse("market://search?q=pub:SampleStudio")));
                } catch (ActivityNotFoundException notFoundException) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri
                            .parse("http://play.google.com/store/apps/developer?id=SampleStudio")));
                }
            }
        });

        rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                // These flags open the store in a task of its own and keep it out of this screen's
                // history, so returning from the store lands back here.
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                }
            }
        });

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(First_Activity.this, "Please wait", Toast.LENGTH_SHORT).show();
                ApplicationInfo applicationInfo = getApplicationInfo();
                // labelRes is the string resource id of the manifest's application label, so
                // getString below turns it into the app name used as the share subject.
                int stringId = applicationInfo.labelRes;
                String packageName = getPackageName();

                Intent i = new Intent(Intent.ACTION_SEND);
                i.setType("text/plain");
                i.putExtra(Intent.EXTRA_SUBJECT, getString(stringId));
                String storeLink = "https://play.google.com/store/apps/details?id=" + packageName;
                i.putExtra(Intent.EXTRA_TEXT, "To Get HD VIDEO PLAYER \nDownload The App.  " + storeLink);
                // The chooser makes the system show its picker every time instead of reusing a
                // default share target.
                startActivity(Intent.createChooser(i, "Share link:"));
            }
        });

        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(First_Activity.this,FolderList_Activity.class);
                // This screen finishes right after the hand-off, so back from the folder list does
                // not return here. The folder list restarts this screen itself on back.
                intentRouter.launch(intent);
                finish();
            }
        });
    }

}
