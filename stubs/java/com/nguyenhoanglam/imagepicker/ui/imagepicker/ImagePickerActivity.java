/*
 * Stand-in for ImagePicker's ImagePickerActivity (com.nguyenhoanglam:ImagePicker is not served). The images a
 * person would pick from the gallery are the files handed to pick() (by a test or the start driver); the picker
 * returns the existing ones, at most the config's max size (one unless multiple mode), as "ImagePickerImages".
 * With nothing to pick the picker is closed unanswered (RESULT_CANCELED).
 */
package com.nguyenhoanglam.imagepicker.ui.imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import j.t.a.f.a;
import j.t.a.f.c;

public class ImagePickerActivity extends Activity {
    private static final List<String> NEXT = new ArrayList<>();

    /** The image files the next opened picker returns. */
    public static synchronized void pick(List<String> paths) {
        NEXT.clear();
        NEXT.addAll(paths);
    }

    /** Takes the files handed to pick(). */
    public static synchronized List<String> takePick() {
        List<String> paths = new ArrayList<>(NEXT);
        NEXT.clear();
        return paths;
    }

    /** The picked files that exist, as images, at most max of them. */
    public static ArrayList<c> images(List<String> paths, int max) {
        ArrayList<c> images = new ArrayList<>();
        for (String path : paths) {
            File file = new File(path);
            if (images.size() < max && file.isFile()) {
                images.add(new c(images.size() + 1, file.getName(), file.getAbsolutePath()));
            }
        }
        return images;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        a config = (a) getIntent().getSerializableExtra("ImagePickerConfig");
        int max = config == null ? 1 : (config.m ? Math.max(1, config.p) : 1);
        ArrayList<c> images = images(takePick(), max);
        if (images.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putParcelableArrayListExtra("ImagePickerImages", images));
        }
        finish();
    }
}
