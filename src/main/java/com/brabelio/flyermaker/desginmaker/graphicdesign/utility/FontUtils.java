/*
 * Styling helpers. applyTypeface walks a view tree and sets the shared static typeface on every
 * TextView. setStyledTitle sets an action bar title in light sans-serif through a span.
 */
package com.brabelio.flyermaker.desginmaker.graphicdesign.utility;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TypefaceSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

public class FontUtils {
    /**
     * Read on each applyTypeface call, so set it before calling.
     */
    public static Typeface typeface;

    public static void applyTypeface(ViewGroup viewGroup) {
        int childCount = viewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = viewGroup.getChildAt(i);
            // TextView subclasses such as Button match here too; nested groups are visited depth
            // first by recursion.
            if (childAt instanceof TextView) {
                ((TextView) childAt).setTypeface(typeface);
            } else if (childAt instanceof ViewGroup) {
                applyTypeface((ViewGroup) childAt);
            }
        }
    }

    public static void setStyledTitle(ActionBar titleTarget, String str) {
        SpannableString spannableString = new SpannableString(str);
        // The span covers the whole title, from 0 to its length.
        spannableString.setSpan(new TypefaceSpan("sans-serif-light"), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        titleTarget.setTitle(spannableString);
    }
}
