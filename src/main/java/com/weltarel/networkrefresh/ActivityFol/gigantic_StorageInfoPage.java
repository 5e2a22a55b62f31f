/*
 * Storage and memory screen. onCreate inflates the layout, starts loading an interstitial ad,
 * binds and sizes the views and fills in RAM and storage totals at once, then runs StorageScanTask
 * in the background. That task walks the primary external storage and then /storage/, adding file
 * sizes by extension into the byte counters. When it finishes it writes each counter through
 * formatSize and hides the loading panel. The ad shows itself whenever its load completes.
 */
package com.weltarel.networkrefresh.ActivityFol;

import android.app.ActivityManager;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.weltarel.networkrefresh.NetworkHelper;
import com.weltarel.networkrefresh.R;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;

public class gigantic_StorageInfoPage extends AppCompatActivity
    implements InterstitialAdListener {
    /**
     * Holds the listing of whichever directory scanDirectory entered most recently; it is
     * overwritten at every level of the recursion.
     */
    private File[] storageFiles;
    ImageView backButton;
    Context context = this;
    LinearLayout contentLayout;
    LinearLayout firstCardLayout;
    LinearLayout headerLayout;
    ImageView icon1;
    ImageView icon2;
    ImageView icon3;
    ImageView icon4;
    ImageView icon5;
    ImageView icon6;
    ImageView icon7;
    ImageView icon8;
    TextView totalInternalText;
    TextView availableInternalText;
    TextView totalExternalText;
    TextView availableExternalText;
    private InterstitialAd interstitialAd;
    LinearLayout loadingLayout;
    LinearLayout secondCardLayout;
    TextView totalSizeText;
    TextView audioSizeText;
    TextView usedMemText;
    TextView documentSizeText;
    TextView imageSizeText;
    TextView otherSizeText;
    TextView totalMemText;
    TextView videoSizeText;

    /**
     * Filled by scanDirectory on the background thread and read by onPostExecute on the UI thread,
     * which AsyncTask runs after doInBackground returns. Each file adds to exactly one category
     * and to totalBytes, so the total equals the sum of the five categories.
     */
    private long imageBytes;
    private long videoBytes;
    private long audioBytes;
    private long documentBytes;
    private long otherBytes;
    private long totalBytes;

    /**
     * Size of the latest file matched in each category, used only as a step between file.length()
     * and the two counters it feeds.
     */
    private long lastImageSize;
    private long lastVideoSize;
    private long lastAudioSize;
    private long lastDocumentSize;


    /**
     * Takes the integer part of the log base 1024 to pick the unit, then prints the scaled value
     * with grouping and at most one decimal. Example: 1536 gives about 1.06, so KB and 1536/1024 =
     * 1.5, printed "1.5 KB"; 1023 gives about 0.9999, so it stays "1,023 B" in an English locale.
     * Zero or negative input returns "0" with no unit.
     */
    public static String formatSize(long length) {
        if (length <= 0) {
            return "0";
        }
        String[] sizeUnits = {"B", "KB", "MB", "GB", "TB"};
        int digitGroups = (int) (Math.log10(length) / Math.log10(1024.0d));
        DecimalFormat formatter = new DecimalFormat("#,##0.#");
        return formatter.format(length / Math.pow(1024.0d, digitGroups)) + " " + sizeUnits[digitGroups];
    }

    class StorageScanTask extends AsyncTask<Void, Void, Void> {
        @Override
        public Void doInBackground(Void... voids) {
            gigantic_StorageInfoPage.this.scanDirectory(Environment.getExternalStorageDirectory());
            // Totals from both roots add into the same counters; nothing resets them between the
            // two scans. The walk of /storage/ skips the primary storage, which the first scan
            // counted.
            gigantic_StorageInfoPage.this.scanDirectory(new File("/storage/"));
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            // Runs on the UI thread, so this is where the text views may be changed; hiding
            // loadingLayout last undoes the VISIBLE set in onCreate.
            super.onPostExecute(aVoid);
            gigantic_StorageInfoPage.this.imageSizeText.setText(gigantic_StorageInfoPage.formatSize(gigantic_StorageInfoPage.this.imageBytes));
            gigantic_StorageInfoPage.this.videoSizeText.setText(gigantic_StorageInfoPage.formatSize(gigantic_StorageInfoPage.this.videoBytes));
            gigantic_StorageInfoPage.this.audioSizeText.setText(gigantic_StorageInfoPage.formatSize(gigantic_StorageInfoPage.this.audioBytes));
            gigantic_StorageInfoPage.this.documentSizeText.setText(gigantic_StorageInfoPage.formatSize(gigantic_StorageInfoPage.this.documentBytes));
            gigantic_StorageInfoPage.this.otherSizeText.setText(gigantic_StorageInfoPage.formatSize(gigantic_StorageInfoPage.this.otherBytes));
            gigantic_StorageInfoPage.this.totalSizeText.setText(gigantic_StorageInfoPage.formatSize(gigantic_StorageInfoPage.this.totalBytes));
            gigantic_StorageInfoPage.this.loadingLayout.setVisibility(View.GONE);
        }
    }


    // Walks the tree and adds each file's size to its category and to the total.
    private void scanDirectory(File directory) {
        storageFiles = directory.listFiles();
        // files keeps this level's listing; nested calls replace storageFiles, so only the local
        // reliably refers to this directory during the loop.
        File [] files =storageFiles;
        // listFiles gives null for a path that is not a directory or cannot be read, and such a
        // directory then adds nothing.
        if (files != null) {
            for (File file : files) {
                if (file != null) {
                    if (file.isDirectory()) {
                        // The check runs at every depth, not only at the top of /storage/, so the
                        // primary storage is skipped wherever it turns up under another name.
                        if (!isPrimaryStorage(file)) {
                            scanDirectory(file);
                        }
                    } else {
                        // Extensions are tested in a fixed order: images, then videos, audio and
                        // documents, and anything else counts as other. endsWith is
                        // case-sensitive, so "IMG.JPG" lands in other, as does a file with no
                        // extension. .zip and .apk are counted as documents.
                        if (!file.getAbsolutePath().endsWith(".jpg") && !file.getAbsolutePath().endsWith(".png") && !file.getAbsolutePath().endsWith(".jpeg")) {
                            if (!file.getAbsolutePath().endsWith(".mp4") && !file.getAbsolutePath().endsWith(".3gp") && !file.getAbsolutePath().endsWith(".mkv") && !file.getAbsolutePath().endsWith(".avi") && !file.getAbsolutePath().endsWith(".webm")) {
                                if (!file.getAbsolutePath().endsWith(".mp3") && !file.getAbsolutePath().endsWith(".ogg") && !file.getAbsolutePath().endsWith(".wav") && !file.getAbsolutePath().endsWith(".m4a") && !file.getAbsolutePath().endsWith(".mid") && !file.getAbsolutePath().endsWith(".aac") && !file.getAbsolutePath().endsWith(".flac")) {
                                    if (!file.getAbsolutePath().endsWith(".doc") && !file.getAbsolutePath().endsWith(".odt") && !file.getAbsolutePath().endsWith(".pdf") && !file.getAbsolutePath().endsWith(".rtf") && !file.getAbsolutePath().endsWith(".tex") && !file.getAbsolutePath().endsWith(".txt") && !file.getAbsolutePath().endsWith(".wks") && !file.getAbsolutePath().endsWith(".wpd") && !file.getAbsolutePath().endsWith(".zip") && !file.getAbsolutePath().endsWith(".apk")) {
                                        otherBytes += file.length();
                                        totalBytes += file.length();
                                    } else {
                                        lastDocumentSize = file.length();
                                        documentBytes += lastDocumentSize;
                                        totalBytes += lastDocumentSize;
                                    }
                                } else {
                                    lastAudioSize = file.length();
                                    audioBytes += lastAudioSize;
                                    totalBytes += lastAudioSize;
                                }
                            } else {
                                lastVideoSize = file.length();
                                videoBytes += lastVideoSize;
                                totalBytes += lastVideoSize;
                            }
                        } else {
                            lastImageSize = file.length();
                            imageBytes += lastImageSize;
                            totalBytes += lastImageSize;
                        }
                    }
                }
            }
        }
    }

    // True for the primary storage under any of its paths, such as /storage/emulated/0 or the
    // link /storage/self/primary.
    private boolean isPrimaryStorage(File directory) {
        try {
            return directory.getCanonicalFile().equals(Environment.getExternalStorageDirectory().getCanonicalFile());
        } catch (IOException e) {
            // A directory whose path cannot be resolved is treated as not primary and is scanned.
            return false;
        }
    }

    /**
     * Registers this activity as the ad's listener before loading, so onAdLoaded or onError
     * receives the result; the placement id comes from a string resource.
     */
    private void loadInterstitialAd() {
        this.interstitialAd = new InterstitialAd(this, getString(R.string.facebook_interstitial));
        this.interstitialAd.setAdListener(this);
        this.interstitialAd.loadAd();
    }

    /**
     * Must run after setContentView, because findViewById searches the inflated layout. It ends by
     * calling setupLayouts, which needs every view here already bound.
     */
    public void bindViews() {
        this.totalMemText = findViewById(R.id.totalMemText);
        this.usedMemText = findViewById(R.id.usedMemText);
        this.totalInternalText = findViewById(R.id.totalInternalText);
        this.availableInternalText = findViewById(R.id.availableInternalText);
        this.imageSizeText = findViewById(R.id.imageSizeText);
        this.videoSizeText = findViewById(R.id.videoSizeText);
        this.audioSizeText = findViewById(R.id.audioSizeText);
        this.documentSizeText = findViewById(R.id.documentSizeText);
        this.otherSizeText = findViewById(R.id.otherSizeText);
        this.totalSizeText = findViewById(R.id.totalSizeText);
        this.backButton = findViewById(R.id.backButton);
        this.headerLayout = findViewById(R.id.headerLayout);
        this.contentLayout = findViewById(R.id.contentLayout);
        this.firstCardLayout = findViewById(R.id.firstCardLayout);
        this.secondCardLayout = findViewById(R.id.secondCardLayout);
        this.loadingLayout = findViewById(R.id.loadingLayout);
        this.icon4 = findViewById(R.id.icon4);
        this.icon7 = findViewById(R.id.icon7);
        this.icon6 = findViewById(R.id.icon6);
        this.icon8 = findViewById(R.id.icon8);
        this.icon3 = findViewById(R.id.icon3);
        this.icon5 = findViewById(R.id.icon5);
        this.icon2 = findViewById(R.id.icon2);
        this.icon1 = findViewById(R.id.icon1);
        this.totalExternalText = findViewById(R.id.totalExternalText);
        this.availableExternalText = findViewById(R.id.availableExternalText);
        setupLayouts();
    }

    /**
     * Gives each container and icon fixed size values through NetworkHelper; the six larger icons
     * share one params object. The back button's click handler is attached here, so it works only
     * once bindViews has run.
     */
    public void setupLayouts() {
        this.headerLayout.setLayoutParams(NetworkHelper.getLayoutParams(this.context, 314, 280));
        this.contentLayout.setLayoutParams(NetworkHelper.getLayoutParams(this.context, 1070, 1749));
        this.firstCardLayout.setLayoutParams(NetworkHelper.getLayoutParams(this.context, 830, 288));
        this.secondCardLayout.setLayoutParams(NetworkHelper.getLayoutParams(this.context, 830, 656));
        this.icon4.setLayoutParams(NetworkHelper.getLayoutParams(this.context, 30, 48));
        this.icon7.setLayoutParams(NetworkHelper.getLayoutParams(this.context, 40, 48));
        this.backButton.setLayoutParams(NetworkHelper.getLayoutParams(this.context, 60, 60));
        LinearLayout.LayoutParams iconParams = NetworkHelper.getSquareLayoutParams(this.context, 130);
        this.icon6.setLayoutParams(iconParams);
        this.icon8.setLayoutParams(iconParams);
        this.icon3.setLayoutParams(iconParams);
        this.icon5.setLayoutParams(iconParams);
        this.icon2.setLayoutParams(iconParams);
        this.icon1.setLayoutParams(iconParams);
        this.backButton.setOnClickListener(new StorageInfoPageBackClickListener(this));
    }

    /**
     * Each byte count is first cut to whole MB by integer division, then divided by 1024 for GB
     * with two decimals. Example: totalMem 4,294,967,296 and availMem 1,610,612,736 give 4096 and
     * 1536 MB, so total "4.00" and used (4096 − 1536)/1024 = "2.50". The format follows the
     * default locale, so the decimal mark may be a comma.
     */
    public void showMemoryInfo() {
        ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
        ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(memInfo);
        // Total minus available, which is the memory in use, in GB.
        String usedGB = String.format("%.2f", Float.valueOf((float) ((memInfo.totalMem / 1048576) - (memInfo.availMem / 1048576)) / 1024));
        String totalGB = String.format("%.2f", Float.valueOf((float) (memInfo.totalMem / 1048576) / 1024.0f));
        this.usedMemText.setText(usedGB);
        this.totalMemText.setText(totalGB);
        Log.e("AAA", "");
    }

    /**
     * Shows the internal and the external storage, each as total and available.
     */
    public void showDeviceInfo() {
        String totalInternal = NetworkHelper.getTotalInternalStorage();
        String availableInternal = NetworkHelper.getAvailableInternalStorage();
        this.totalInternalText.setText(totalInternal);
        this.availableInternalText.setText(availableInternal);
        String totalExternal = NetworkHelper.getTotalExternalStorage();
        String availableExternal = NetworkHelper.getAvailableExternalStorage();
        this.totalExternalText.setText(totalExternal);
        this.availableExternalText.setText(availableExternal);
    }

    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
        finish();
    }

    @Override
    public void onError(Ad ad, AdError adError) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
        if (this.interstitialAd != null && this.interstitialAd.isAdLoaded()) {
            this.interstitialAd.show();
        }
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    protected void onDestroy() {
        // Releases the ad, which holds this activity as its listener.
        this.interstitialAd.destroy();
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.gigantic_activity_storage_info);
        loadInterstitialAd();
        bindViews();
        showMemoryInfo();
        showDeviceInfo();
        this.loadingLayout.setVisibility(View.VISIBLE);
        new StorageScanTask().execute();
    }
}
