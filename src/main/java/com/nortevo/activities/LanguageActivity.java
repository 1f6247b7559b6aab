/*
 * Language picker screen that, on creation, stores a first-open flag, language "en" and the
 * current time in "MyPrefs". It lists sixteen languages through LanguageAdapter. The select button
 * and the back button both move on to MainActivity. It also requests two native ads at once. Each
 * load callback stores its ad or counts a failure, then calls displayPendingAd, which places at
 * most one ad in the container, preferring the high-eCPM one when both are already loaded. The
 * fields defaultAd, highEcpmAd, adDisplayed and failedAdLoads carry this shared state, and
 * onDestroy releases whichever ads arrived.
 */
package com.nortevo.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.nortevo.MyApplication;
import com.nortevo.checker.thermometer.app.R;
import com.nortevo.models.LanguageModel;

import java.util.ArrayList;

import adapters.LanguageAdapter;

public class LanguageActivity extends AppCompatActivity {

    RecyclerView languageList;
    SharedPreferences prefs;
    FrameLayout adContainer;
    /**
     * Loaded ads stay referenced even when not shown, so onDestroy can destroy both.
     */
    NativeAd defaultAd = null, highEcpmAd = null;
    /**
     * Once set, later arrivals are stored but not shown. For example, if the default ad loads
     * first it is displayed, and a high-eCPM ad arriving afterwards is ignored.
     */
    boolean adDisplayed = false;

    /**
     * Counts failures from both loaders; a value above 1 means both failed. For example, the
     * high-eCPM load fails (1), then the default load fails (2), and the container is hidden.
     */
    private int failedAdLoads = 0;

    // Shows the high-eCPM ad if loaded, otherwise the default one; hides the container once both loads failed
    private void displayPendingAd() {
        if (!adDisplayed) {
            NativeAdView adView;
            FrameLayout adContainer = this.adContainer;

            if (highEcpmAd != null) {
                adDisplayed = true;
                // Inflated without a parent; populateAdView attaches it to the container.
                adView = (NativeAdView) getLayoutInflater().inflate(R.layout.native_ad, null);
                populateAdView(adContainer, highEcpmAd, adView);
            } else if (defaultAd != null) {
                adDisplayed = true;
                adView = (NativeAdView) getLayoutInflater().inflate(R.layout.native_ad, null);
                populateAdView(adContainer, defaultAd, adView);
            } else if (failedAdLoads > 1) {
                adContainer.setVisibility(View.GONE);
            }
        }
    }

    private void onDefaultAdLoaded(NativeAd ad) {
        defaultAd = ad;
        displayPendingAd();
    }

    private void onHighEcpmAdLoaded(NativeAd ad) {
        highEcpmAd = ad;
        displayPendingAd();
    }

    private void openMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        // Finishing removes this screen, so going back from MainActivity does not return here.
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back does the same as the select button rather than leaving the app.
        openMainActivity();
    }

    private void loadLanguages() {
        ArrayList<LanguageModel> languageModelList = new ArrayList<>();
        // English is the only entry created with true as its last argument.
        languageModelList.add(new LanguageModel("English", "Default", "en", ResourcesCompat.getDrawable(getResources(), R.drawable.flag_english, null), true));
        languageModelList.add(new LanguageModel("Arabic", "العربية", "ar", ResourcesCompat.getDrawable(getResources(), R.drawable.arabc, null), false));
        languageModelList.add(new LanguageModel("French", "Français", "fr", ResourcesCompat.getDrawable(getResources(), R.drawable.french, null), false));
        languageModelList.add(new LanguageModel("German", "Deutsch", "de", ResourcesCompat.getDrawable(getResources(), R.drawable.german, null), false));
        languageModelList.add(new LanguageModel("Greek", "Ελληνικά", "el", ResourcesCompat.getDrawable(getResources(), R.drawable.greek, null), false));
        languageModelList.add(new LanguageModel("Hindi", "हिन्दी", "hi", ResourcesCompat.getDrawable(getResources(), R.drawable.flag_india, null), false));
        languageModelList.add(new LanguageModel("Indonesian", "Bahasa Indonesia", "in", ResourcesCompat.getDrawable(getResources(), R.drawable.flag_indonesian, null), false));
        languageModelList.add(new LanguageModel("Japanese", "日本", "ja", ResourcesCompat.getDrawable(getResources(), R.drawable.japan, null), false));
        languageModelList.add(new LanguageModel("Korean", "한국인", "ko", ResourcesCompat.getDrawable(getResources(), R.drawable.flag_korean, null), false));
        languageModelList.add(new LanguageModel("Portuguese", "Português", "pt", ResourcesCompat.getDrawable(getResources(), R.drawable.flag_portugal, null), false));
        languageModelList.add(new LanguageModel("Polish", "Polski", "pl", ResourcesCompat.getDrawable(getResources(), R.drawable.flag_poland, null), false));
        languageModelList.add(new LanguageModel("Russian", "Русский", "ru", ResourcesCompat.getDrawable(getResources(), R.drawable.russia, null), false));
        languageModelList.add(new LanguageModel("Romanian", "Română", "ro", ResourcesCompat.getDrawable(getResources(), R.drawable.flag_romania, null), false));
        languageModelList.add(new LanguageModel("Spanish", "Española", "es", ResourcesCompat.getDrawable(getResources(), R.drawable.flag_spanish, null), false));
        languageModelList.add(new LanguageModel("Turkish", "Türk", "tr", ResourcesCompat.getDrawable(getResources(), R.drawable.trucky, null), false));
        languageModelList.add(new LanguageModel("Urdu", "اردو", "ur", ResourcesCompat.getDrawable(getResources(), R.drawable.flag_pakistan, null), false));

        // The list is rebuilt with a new adapter each time this runs.
        LanguageAdapter adapter = new LanguageAdapter(this, languageModelList);
        languageList.setAdapter(adapter);
    }

    private void postLoadLanguages() {
        // Posted to the RecyclerView's queue, so the list is built on the main thread after
        // onCreate returns.
        languageList.post(this::loadLanguages);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language);

        // Runs on every creation of this screen, so "languages" is reset to "en" whatever was
        // stored before.
        prefs = getSharedPreferences("MyPrefs", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("isFirstOpen", false);
        editor.putString("languages", "en");
        editor.putLong("is24HrPass", System.currentTimeMillis());
        editor.apply();

        languageList = findViewById(R.id.recyclerView);
        languageList.setLayoutManager(new LinearLayoutManager(this));
        // Fixed size lets RecyclerView skip re-measuring itself when adapter contents change.
        languageList.setHasFixedSize(true);
        postLoadLanguages();

        ImageView selectBtn = findViewById(R.id.selectBtn);
        selectBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openMainActivity();
            }
        });

        adContainer = findViewById(R.id.adView);
        // Both requests run at once. Priority applies only when both ads are loaded before either
        // is shown; otherwise whichever arrives first is displayed.
        loadHighEcpmAd();
        loadDefaultAd();
    }

    @Override
    protected void onDestroy() {
        // Both native ads, the shown one and the one that lost, are released with the screen.
        if (defaultAd != null) defaultAd.destroy();
        if (highEcpmAd != null) highEcpmAd.destroy();
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();

        View decorView = getWindow().getDecorView();
        // Hides the navigation bar in sticky immersive mode, reapplied on every start.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    /**
     * Each text or icon asset is registered with the ad view only when present. Absent ones are
     * made INVISIBLE, which keeps their space in the layout.
     */
    public void populateAdView(FrameLayout adContainer, NativeAd nativeAd, NativeAdView adView) {
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        adView.setMediaView(mediaView);
        TextView headline = adView.findViewById(R.id.ad_headline);
        headline.setText(nativeAd.getHeadline());
        adView.setHeadlineView(headline);
        TextView body = adView.findViewById(R.id.ad_body);
        Button callToAction = adView.findViewById(R.id.ad_call_to_action);
        ImageView icon = adView.findViewById(R.id.ad_app_icon);
        if (nativeAd.getBody() == null) {
            body.setVisibility(View.INVISIBLE);
        } else {
            body.setVisibility(View.VISIBLE);
            body.setText(nativeAd.getBody());
            adView.setBodyView(body);
        }
        if (nativeAd.getCallToAction() == null) {
            callToAction.setVisibility(View.INVISIBLE);
        } else {
            callToAction.setVisibility(View.VISIBLE);
            callToAction.setText(nativeAd.getCallToAction());
            adView.setCallToActionView(callToAction);
        }
        if (nativeAd.getIcon() == null) {
            icon.setVisibility(View.INVISIBLE);
        } else {
            icon.setVisibility(View.VISIBLE);
            icon.setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.setIconView(icon);
        }

        // Binding comes after the asset views are registered, so the ad view knows its clickable
        // parts.
        adView.setNativeAd(nativeAd);
        // Clearing first keeps exactly one ad view in the container.
        adContainer.removeAllViews();
        adContainer.addView(adView);
    }

    public void loadDefaultAd() {
        // The ad unit id comes from a string resource. On success the ad goes to
        // onDefaultAdLoaded.
        new AdLoader.Builder(this, getResources().getString(R.string.nativeLanId)).withAdListener(new AdListener() {
            // These two handlers only toggle MyApplication.adShown: onAdClosed sets it false and
            // onAdClicked sets it true.
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                MyApplication.adShown = false;
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
                MyApplication.adShown = true;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                failedAdLoads++;
                // Called even on failure so the container can be hidden once the second load has
                // also failed.
                displayPendingAd();
            }
        }).forNativeAd(this::onDefaultAdLoaded).build().loadAd(new AdRequest.Builder().build());
    }

    public void loadHighEcpmAd() {
        // Same flow as loadDefaultAd except for the ad unit resource and the success handler,
        // onHighEcpmAdLoaded.
        new AdLoader.Builder(this, getResources().getString(R.string.nativeLanHighId)).withAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                MyApplication.adShown = false;
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
                MyApplication.adShown = true;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                failedAdLoads++;
                // The failure feeds the same shared counter as the default loader.
                displayPendingAd();
            }
        }).forNativeAd(this::onHighEcpmAdLoaded).build().loadAd(new AdRequest.Builder().build());
    }

}
