/*
 * Robolectric tests for the storage page and its static formatSize. The page test fakes memory
 * through the ActivityManager shadow, disk sizes through ShadowStatFs, and files on a mounted
 * external directory. It then makes the page's AsyncTask run inline, so the scanned sizes are in
 * place after one idle of the main looper.
 */
package com.weltarel.networkrefresh.ActivityFol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class StorageInfoPageTest {
    private static void writeFile(File dir, String name, int bytes) throws Exception {
        dir.mkdirs();
        // try-with-resources closes the stream, so each file's length is exactly the bytes
        // written.
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            out.write(new byte[bytes]);
        }
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    @Test
    public void pageShowsMemoryStorageAndScannedCategories() throws Exception {
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // 4 << 30 is 4 GiB and 1 << 30 is 1 GiB; the long literal keeps the shift from overflowing
        // an int.
        memory.totalMem = 4L << 30;
        memory.availMem = 1L << 30;
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File external = Environment.getExternalStorageDirectory();
        // The arguments are block counts: total, free and available. The expected texts below
        // imply 4096-byte blocks, so 1024 blocks give 4 MB, 256 give 1 MB, and the external 2048
        // and 512 give 8 MB and 2 MB.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1024, 512, 256);
        ShadowStatFs.registerStats(external, 2048, 1024, 512);
        writeFile(external, "photo.jpg", 10);
        // Placing the video in a subdirectory checks that the scan descends into folders.
        writeFile(new File(external, "Movies"), "clip.mp4", 20);
        writeFile(external, "song.mp3", 30);
        writeFile(external, "letter.pdf", 40);
        writeFile(external, "app.apk", 50);
        writeFile(external, "data.bin", 60);
        // Runs each AsyncTask's background work at once on the calling thread instead of on a
        // pool.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);

        gigantic_StorageInfoPage page = Robolectric.buildActivity(gigantic_StorageInfoPage.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Used memory is total minus available, in GiB with two decimals: 4.00 - 1.00 gives 3.00.
        assertEquals("3.00", text(page.usedMemText));
        assertEquals("4.00", text(page.totalMemText));
        assertEquals("4 MB", text(page.totalInternalText));
        assertEquals("1 MB", text(page.availableInternalText));
        assertEquals("8 MB", text(page.totalExternalText));
        assertEquals("2 MB", text(page.availableExternalText));
        assertEquals("10 B", text(page.imageSizeText));
        assertEquals("20 B", text(page.videoSizeText));
        assertEquals("30 B", text(page.audioSizeText));
        // Documents hold both the PDF and the APK, so 40 + 50 gives 90 B; the total of 210 B adds
        // all six files.
        assertEquals("90 B", text(page.documentSizeText));
        assertEquals("60 B", text(page.otherSizeText));
        assertEquals("210 B", text(page.totalSizeText));
        assertEquals(View.GONE, page.loadingLayout.getVisibility());

        page.backButton.performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void formatSizePicksTheUnit() {
        assertEquals("0", gigantic_StorageInfoPage.formatSize(0));
        // Zero and negative sizes both give the bare string 0.
        assertEquals("0", gigantic_StorageInfoPage.formatSize(-5));
        // Below 1024 bytes the count stays in bytes with digit grouping; 1536 is 1.5 × 1024, so it
        // moves to KB, and 3 << 30 gives a whole 3 GB.
        assertEquals("1,023 B", gigantic_StorageInfoPage.formatSize(1023));
        assertEquals("1.5 KB", gigantic_StorageInfoPage.formatSize(1536));
        assertEquals("3 GB", gigantic_StorageInfoPage.formatSize(3L << 30));
    }
}
