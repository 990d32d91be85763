/*
 * Holds one filter's fixed range and default plus its mutable current value and config, and turns
 * them into a filter string on request; value and config are changed from outside, through the
 * public field and setConfig.
 */
package com.rallabex.peachphotoeditor.c;

import java.util.Locale;

/**
 * A filter or preset in the gpuimage-plus filter language. A config may hold one %f, which
 * getConfig fills with the current value; a config without it is used as it is.
 */
public class FilterItem {
    public final String title;
    public final int iconRes;
    public final float minValue;
    public final float maxValue;
    public final float defaultValue;
    public final boolean hasPresets;
    /**
     * Not clamped to minValue..maxValue here; whatever is stored is exactly what getConfig prints.
     */
    public float value;
    /**
     * Public and mutable, unlike the range fields, so callers can change it after construction.
     */
    public boolean adjustable;
    private String config;

    public FilterItem(String title, int iconRes, String config, float minValue, float maxValue,
            float defaultValue, boolean adjustable, boolean hasPresets) {
        this.title = title;
        this.iconRes = iconRes;
        this.config = config;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.defaultValue = defaultValue;
        this.adjustable = adjustable;
        this.hasPresets = hasPresets;
        value = defaultValue;
    }

    public String getConfig() {
        // Locale.US keeps a dot as the decimal separator, so 1.25 prints "1.25" even under a
        // German default locale, as EditTest checks. Any "%" sends the string through
        // String.format, so it must form a valid format for one float argument.
        return config.contains("%") ? String.format(Locale.US, config, value) : config;
    }

    public void setConfig(String config) {
        this.config = config;
    }

    /** The value goes back to its default; the config stays. */
    public void reset() {
        value = defaultValue;
    }
}
