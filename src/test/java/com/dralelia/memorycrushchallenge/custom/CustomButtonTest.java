/*
 * Checks, under Robolectric, that CustomButton loads the typeface named by the fontFile attribute
 * from the test assets. It also checks that the button keeps the stock typeface when no font is
 * named, shares one Typeface per file name, and throws for an absent asset.
 */
package com.dralelia.memorycrushchallenge.custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

import com.dralelia.memorycrushchallenge.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Tests <code>CustomButton</code> as a layout builds it, with the fonts in the
 * test assets. The font cache is static and shared by every test in the run.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomButtonTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private static AttributeSet font(final String fontFileName) {
        return Robolectric.buildAttributeSet().addAttribute(R.attr.fontFile, fontFileName).build();
    }

    /**
     * The shadow keeps the name the typeface was created from, so this returns the asset file
     * name, such as "DejaVuSans.ttf".
     */
    private static String assetOf(final CustomButton button) {
        return shadowOf(button.getTypeface()).getFontDescription().getFamilyName();
    }

    @Test
    public void appliesTheFontNamedInTheAttributesThroughBothConstructors() {
        assertEquals("DejaVuSans.ttf", assetOf(new CustomButton(context, font("DejaVuSans.ttf"))));
        assertEquals("DejaVuSerif.ttf",
                assetOf(new CustomButton(context, font("DejaVuSerif.ttf"), android.R.attr.buttonStyle)));
    }

    @Test
    public void keepsTheDefaultTypefaceWithoutAFont() {
        // The baseline comes from a plain AppCompatButton, so the check holds for whatever default
        // the theme gives.
        final Typeface standard = new AppCompatButton(context).getTypeface();
        assertEquals(standard, new CustomButton(context).getTypeface());
        // Other attributes without fontFile must still leave the default untouched.
        assertEquals(standard, new CustomButton(context,
                Robolectric.buildAttributeSet().addAttribute(android.R.attr.text, "Play").build()).getTypeface());
    }

    @Test
    public void reusesTheCachedFontOfTheSameFileOnly() {
        final Typeface sans = new CustomButton(context, font("DejaVuSans.ttf")).getTypeface();
        // assertSame compares identity, so this passes only if the second button gets the cached
        // Typeface rather than a fresh load.
        assertSame(sans, new CustomButton(context, font("DejaVuSans.ttf")).getTypeface());
        assertNotSame(sans, new CustomButton(context, font("DejaVuSerif.ttf")).getTypeface());
    }

    @Test
    public void failsAgainForAFontFileMissingFromTheAssets() {
        // A second attempt must throw the same message, showing that a failed load is not kept as
        // a cache hit.
        for (int attempt = 0; attempt < 2; attempt++) {
            final RuntimeException error = assertThrows(RuntimeException.class,
                    () -> new CustomButton(context, font("Missing.ttf")));
            assertEquals("Font asset not found Missing.ttf", error.getMessage());
        }
    }
}
