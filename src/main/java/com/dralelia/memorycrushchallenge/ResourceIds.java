package com.dralelia.memorycrushchallenge;

/**
 * Holds the resource identifiers that the application's custom views read,
 * taken from the generated <code>R</code> class.
 */
public final class ResourceIds {

    /**
     * Holds the attribute sets that the custom views read from their XML tags.
     */
    public static final class Styleable {

        /**
         * The custom font attributes: index 0 is the font's file name in the
         * assets.
         */
        public static final int[] customFont = R.styleable.customFont;
    }
}
