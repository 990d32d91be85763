/*
 * Holds the two static tables of FilterItem: FILTERS backs the tabs and ITEMS the preset list.
 * Constructor arguments run title, icon, config, minimum, maximum, default, adjustable,
 * hasPresets. Only the Presets tab has hasPresets true and an empty config. Each adjustment
 * formats its value with %.2f, so Contrast at its default of 1 gives "@adjust contrast 1.00", and
 * ranges differ per tab (Sharpen 0 to 5, Contrast 0.5 to 1.5). Presets all run 0 to 1 with default
 * 1 and contain no %, so their strings pass through getConfig unchanged. The entries are shared
 * mutable objects, so a value set through one reference is seen everywhere these arrays are read.
 */
package com.rallabex.peachphotoeditor.c;

import com.rallabex.peachphotoeditor.R;

/** The filter tabs and the presets of the first tab, as gpuimage-plus configs. */
public final class FilterCatalog {

    /**
     * The first tab holds the chosen preset (its value is the preset's intensity); the others are
     * adjustments whose config carries their value, so the chain never empties on a reset.
     */
    public static final FilterItem[] FILTERS = {
        new FilterItem("Presets", R.drawable.ic_tab_presets, "", 0f, 1f, 1f, false, true),
        new FilterItem("Brightness", R.drawable.ic_tab_brightness, "@adjust brightness %.2f", -1f, 1f, 0f, true, false),
        new FilterItem("Contrast", R.drawable.ic_tab_contrast, "@adjust contrast %.2f", 0.5f, 1.5f, 1f, true, false),
        new FilterItem("Saturation", R.drawable.ic_tab_saturation, "@adjust saturation %.2f", 0f, 2f, 1f, true, false),
        new FilterItem("Exposure", R.drawable.ic_tab_exposure, "@adjust exposure %.2f", -1f, 1f, 0f, true, false),
        new FilterItem("Sharpen", R.drawable.ic_tab_sharpen, "@adjust sharpen %.2f", 0f, 5f, 0f, true, false),
    };

    /** The presets; "None" clears the preset, the adjustable ones take an intensity. */
    public static final FilterItem[] ITEMS = {
        new FilterItem("None", R.drawable.ic_preset_none, "", 0f, 1f, 1f, false, false),
        new FilterItem("Mono", R.drawable.ic_preset_mono, "@adjust saturation 0", 0f, 1f, 1f, true, false),
        new FilterItem("Warm", R.drawable.ic_preset_warm, "@adjust whitebalance 0.3 1", 0f, 1f, 1f, true, false),
        new FilterItem("Cool", R.drawable.ic_preset_cool, "@adjust whitebalance -0.3 1", 0f, 1f, 1f, true, false),
        new FilterItem("Vivid", R.drawable.ic_preset_vivid, "@adjust saturation 1.5 @adjust contrast 1.2", 0f, 1f, 1f, false, false),
        new FilterItem("Fade", R.drawable.ic_preset_fade, "@adjust contrast 0.7 @adjust brightness 0.1", 0f, 1f, 1f, false, false),
    };

    /**
     * The class only holds the two arrays and is never instantiated.
     */
    private FilterCatalog() {}
}
