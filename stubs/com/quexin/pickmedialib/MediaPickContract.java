// Stand-in for the media picker library (not served by any registry): asks the system for images,
// videos or audio and returns the chosen items' paths.
package com.quexin.pickmedialib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.activity.result.contract.ActivityResultContract;

import java.util.ArrayList;
import java.util.List;

public class MediaPickContract extends ActivityResultContract<MediaPickRequest, MediaPickResult> {
    private Context context;
    private MediaPickRequest request = new MediaPickRequest();

    @Override
    public Intent createIntent(Context context, MediaPickRequest input) {
        this.context = context.getApplicationContext();
        request = input;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType(input.mimeType)
                .addCategory(Intent.CATEGORY_OPENABLE);
        if (input.maxCount > 1) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        return intent;
    }

    @Override
    public MediaPickResult parseResult(int resultCode, Intent intent) {
        List<Uri> uris = new ArrayList<>();
        if (resultCode == Activity.RESULT_OK && intent != null) {
            ClipData clip = intent.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            } else if (intent.getData() != null) {
                uris.add(intent.getData());
            }
        }
        List<MediaItem> items = new ArrayList<>();
        for (Uri uri : uris.subList(0, Math.min(uris.size(), Math.max(request.maxCount, 1)))) {
            items.add(new MediaItem(path(uri)));
        }
        return new MediaPickResult(request.requestCode, items);
    }

    private String path(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        try (Cursor c = context.getContentResolver().query(uri,
                new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            int i = c != null && c.moveToFirst() ? c.getColumnIndex(MediaStore.MediaColumns.DATA) : -1;
            if (i >= 0 && c.getString(i) != null) {
                return c.getString(i);
            }
        } catch (RuntimeException e) {
            // No readable file path: the Uri string is used.
        }
        return uri.toString();
    }
}
