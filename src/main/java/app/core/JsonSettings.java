/*
 * Holds the five JSON options as plain fields and turns them into a kotlinx.serialization Json
 * each time build is called; every call returns a new Json, and the fields never change after
 * construction.
 */
package app.core;

import kotlin.Unit;
import kotlinx.serialization.json.ClassDiscriminatorMode;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

/**
 * The options of the app's JSON format. discriminatorMode counts from 1: 1 none, 2 all JSON
 * objects, 3 polymorphic (the default, and the only mode array polymorphism allows).
 */
public final class JsonSettings {
    public final boolean encodeDefaults;
    public final boolean ignoreUnknownKeys;
    public final boolean isLenient;
    public final boolean useArrayPolymorphism;
    public final int discriminatorMode;

    /** The library defaults: every option off and polymorphic discriminators. */
    public JsonSettings() {
        // Delegates with mode 3, which build reads as index 2 of the enum's values.
        this(false, false, false, false, 3);
    }

    public JsonSettings(boolean encodeDefaults, boolean ignoreUnknownKeys, boolean isLenient,
                        boolean useArrayPolymorphism, int discriminatorMode) {
        this.encodeDefaults = encodeDefaults;
        this.ignoreUnknownKeys = ignoreUnknownKeys;
        this.isLenient = isLenient;
        this.useArrayPolymorphism = useArrayPolymorphism;
        this.discriminatorMode = discriminatorMode;
    }

    /** Builds the kotlinx Json that reads and writes with these options. */
    public final Json build() {
        // Json.Default is the base, so any option not set below keeps the library default; the
        // Kotlin builder lambda must return Unit, hence Unit.INSTANCE at the end.
        return JsonKt.Json(Json.Default, builder -> {
            builder.setEncodeDefaults(encodeDefaults);
            builder.setIgnoreUnknownKeys(ignoreUnknownKeys);
            builder.setLenient(isLenient);
            // Shifts the 1-based mode to the enum's 0-based array: mode 1 reads index 0, mode 3
            // index 2; a mode outside 1 to 3 throws ArrayIndexOutOfBoundsException when build
            // runs, not when the settings are created.
            builder.setClassDiscriminatorMode(ClassDiscriminatorMode.values()[discriminatorMode - 1]);
            builder.setUseArrayPolymorphism(useArrayPolymorphism);
            return Unit.INSTANCE;
        });
    }
}
