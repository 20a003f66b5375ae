/*
 * Captures screenshots and shares images through the system chooser. captureGameScreen reads the
 * GL frame and posts CaptureViewRunnable, which overlays the UI and calls shareBitmap.
 * captureActivityView copies an activity's content view and calls shareBitmap directly.
 * shareReferInvite shares the app icon with a referral text. Each share path first writes a JPEG
 * into the public Pictures directory with saveToGallery and attaches it as a file URI.
 */
package com.brarotra.fantasyland.game;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.graphics.GraphicsContext;
import com.brarotra.framework.resources.ResourceManager;
import com.brarotra.framework.ui.UiUtils;
import com.brarotra.framework.util.FileStorage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ScreenshotHelper
{
    /**
     * Creates the directory and file if needed, writes the bitmap as JPEG at quality 70, asks the
     * media scanner to index it through the active activity, and returns the file's path string.
     * IOException reaches the callers, whose catch blocks log it.
     */
    private static String saveToGallery(Bitmap bitmap, String fileName) throws IOException
    {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File f = new File(dir, fileName);

        dir.mkdirs();
        f.createNewFile();

        FileOutputStream fOut = new FileOutputStream(f);
        bitmap.compress(Bitmap.CompressFormat.JPEG, 70, fOut);
        fOut.close();
        String path = f.toString();
        MediaScannerConnection.scanFile(HandlerActivity.getActiveActivity(), new String[] { path }, null, null);
        return path;
    }

    public static void captureGameScreen()
    {
        // Without mounted storage the image could not be saved, so only the warning is posted.
        if (!FileStorage.isExternalStorageMounted())
        {
            HandlerActivity.postTask(new NoSdWarningRunnable());
            return;
        }

        try
        {
            Bitmap bitmap = UiUtils.readScreenBitmap(GraphicsContext.INSTANCE.getGL10());
            if (bitmap != null)
                HandlerActivity.postTask(new CaptureViewRunnable(bitmap));
        }
        catch (OutOfMemoryError e)
        {
            // Allocation failed during the screen read: nothing is posted, and a collection is
            // requested.
            System.gc();
            e.printStackTrace();
        }
    }

    public static void captureActivityView(HandlerActivity activity)
    {
        final View view = activity.findViewById(android.R.id.content);
        if (view != null)
        {
            view.buildDrawingCache(false);
            // Copies the cache before destroyDrawingCache frees it, since shareBitmap later
            // recycles the bitmap it is given.
            final Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
            view.destroyDrawingCache();
            shareBitmap(bitmap);
        }
    }

    /**
     * Saves the app icon under a fixed file name, so each invite overwrites the previous file, and
     * shares it with the player's refer code and the game link. Request code 7 tells this chooser
     * apart from the screenshot one, which uses 6.
     */
    public static void shareReferInvite()
    {
        try
        {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            Bitmap bitmap = ResourceManager.instance.getBitmap(R.drawable.icon);
            String path = saveToGallery(bitmap, "littleempire.jpg");
            Uri uri = Uri.parse("file://" + path);
            shareIntent.setType("image/jpeg");
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, UiUtils.getString(R.string.share_screenshot_subject));
            shareIntent.putExtra(Intent.EXTRA_TEXT, UiUtils.formatResource(R.string.refer_code_invite, DataManager.instance.getReferCode(), UiUtils.getString(R.string.web_game_link)));
            HandlerActivity.getActiveActivity().startActivityForResult(Intent.createChooser(shareIntent, UiUtils.getString(R.string.share_screenshot)), 7);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    static void shareBitmap(final Bitmap bitmap)
    {
        try
        {
            // The millisecond timestamp keeps each screenshot's file name distinct.
            String path = saveToGallery(bitmap, "screenshot" + System.currentTimeMillis() + ".jpg");
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            Uri uri = Uri.parse("file://" + path);
            shareIntent.setType("image/jpeg");
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, UiUtils.getString(R.string.share_screenshot_subject));
            shareIntent.putExtra(Intent.EXTRA_TEXT, UiUtils.formatResource(R.string.share_screenshot_text, UiUtils.getString(R.string.web_game_link)));
            HandlerActivity.getActiveActivity().startActivityForResult(Intent.createChooser(shareIntent, UiUtils.getString(R.string.share_screenshot)), 6);
            // Recycled once the chooser starts, so callers must not use the bitmap afterwards.
            bitmap.recycle();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

    }

}
