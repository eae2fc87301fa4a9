package com.dralelia.memorycrushchallenge.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

import com.dralelia.memorycrushchallenge.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Represents a custom button for the application's views, enabling font
 * customization on text.
 */
public class CustomButton extends AppCompatButton {

    /**
     * Holds the already created fonts cached in memory, keyed by their asset
     * file name, so they are not loaded again for every
     * <code>CustomButton</code> object.
     */
    private static Map<String, Typeface> fontCache = null;

    /**
     * Initiates the button with the minimum attributes.
     *
     * @param context
     *            The context the button is running in, through which it can
     *            access the current theme, resources, etc.
     */
    public CustomButton(final Context context) {
        // Without attributes there is no font to read, so buttons built in code keep the default
        // typeface unless setTypeface is called.
        super(context);
    }

    /**
     * Initiates the button using a custom set of attributes.
     *
     * @param context
     *            The context the button is running in, through which it can
     *            access the current theme, resources, etc.
     * @param attrs
     *            The attributes of the XML tag that is inflating the button.
     */
    public CustomButton(final Context context, final AttributeSet attrs) {
        // The custom font is applied after the superclass constructor so that setTypeface works on
        // a fully initialised view and replaces any typeface the superclass set from attrs.
        super(context, attrs);
        // Apply any custom parameters to the button.
        applyCustomFont(context, attrs);
    }

    /**
     * Initiates the button using a custom set of attributes.
     *
     * @param context
     *            The context the button is running in, through which it can
     *            access the current theme, resources, etc.
     * @param attrs
     *            The attributes of the XML tag that is inflating the button.
     * @param defStyleAttr
     *            An attribute in the current theme that contains a reference to
     *            a style resource that supplies default values for the view.
     *            Can be 0 to not look for defaults.
     */
    public CustomButton(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        // defStyleAttr goes only to the superclass. The font lookup below passes no default style,
        // so the font is read only from the XML tag or its style attribute, not from a theme
        // default.
        super(context, attrs, defStyleAttr);
        // Apply any custom parameters to the button.
        applyCustomFont(context, attrs);
    }

    /**
     * Reads the custom font attribute from the XML tag and, if set, applies
     * the font loaded from the assets to the button.
     *
     * @param context
     *            The context the current view is running in, through which it
     *            can access the current theme, resources, etc.
     * @param attrs
     *            The attributes of the XML tag that are inflating the view.
     */
    private void applyCustomFont(final Context context, final AttributeSet attrs) {
        // Create the cache if it's the first time.
        if (fontCache == null) {
            // The cache is static and created lazily, so every button in the process shares it.
            // Entries are never removed, so each loaded font stays in memory for the life of the
            // process. If an asset fails to load, the exception from createFromAsset leaves no
            // entry behind.
            fontCache = new HashMap<>();
        }
        // Get the font from the attributes (if set)
        final TypedArray textAttributes = context
                .obtainStyledAttributes(attrs, R.styleable.customFont);
        // Check the attributes were set.
        if (textAttributes != null) {
            // Font file name.
            final String fontFileName = textAttributes
                    .getString(R.styleable.customFont_fontFile);
            // Only apply a font if one was set.
            if (fontFileName != null) {
                // Holds the custom typeface.
                final Typeface typeFace;
                // Check if the custom font is in the cache already.
                if (fontCache.containsKey(fontFileName)) {
                    // Load the custom font from the cache.
                    typeFace = fontCache.get(fontFileName);
                } else {
                    // Load the font from the assets.
                    typeFace = Typeface
                            .createFromAsset(context.getAssets(), fontFileName);
                    // Cache the new font.
                    fontCache.put(fontFileName, typeFace);
                }
                // Set the custom typeface.
                this.setTypeface(typeFace);
            }
            // Free the typed array to be used again.
            textAttributes.recycle();
        }
    }
}
