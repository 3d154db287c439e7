package com.ixromex.multiserviceoperator.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

/**
 * Backgrounds drawn in code: badges, labels and buttons in a colour given as hex without '#'
 * (e.g. "761827").
 */
public class StatusUtil {

    private static final float CORNER_RADIUS = 24f;

    private static int color(String hex) {
        return Color.parseColor("#" + hex);
    }

    private static Context appContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A filled circle, e.g. behind a count badge. */
    public static Drawable getCircleBackground(String hex) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(color(hex));
        return drawable;
    }

    /** A filled rectangle with round corners. */
    public static Drawable getRoundCornerBackground(String hex) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(CORNER_RADIUS);
        drawable.setColor(color(hex));
        return drawable;
    }

    /** The same, from one of the app's colour resources (HolderLanguageItem, TaxiTrackingActivity). */
    public static Drawable getRoundCornerBackground(int colorRes) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(CORNER_RADIUS);
        drawable.setColor(androidx.core.content.ContextCompat.getColor(appContext(), colorRes));
        return drawable;
    }

    /** A rectangle with round corners and only an outline in the colour. */
    public static Drawable getRoundCornerOutline(String hex) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(CORNER_RADIUS);
        drawable.setColor(Color.TRANSPARENT);
        drawable.setStroke(2, color(hex));
        return drawable;
    }

    /** A filled rectangle with slightly rounded corners. */
    public static Drawable getRectangularRounded(String hex) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(CORNER_RADIUS / 3);
        drawable.setColor(color(hex));
        return drawable;
    }

    /**
     * The label of a handyman lead by its status: 2 pending (amber), 3 accepted (green),
     * 4 cancelled or expired (red), others grey.
     */
    public static Drawable getHandymanModeStatusBackround(int status) {
        switch (status) {
            case 2:
                return getRoundCornerBackground("F7B500");
            case 3:
                return getRoundCornerBackground("2E7D32");
            case 4:
                return getRoundCornerBackground("C62828");
            default:
                return getRoundCornerBackground("9E9E9E");
        }
    }
}
