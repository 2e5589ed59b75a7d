/*
 * An immutable value whose field names match the JSON keys, so reflective reading needs no name
 * mapping. Being Serializable lets it travel in an Intent or Bundle.
 */
package com.tools.animation.batterycharging.chargingeffect.models;

import java.io.Serializable;

/**
 * One category from the API, as {"category_code": ..., "name": ...}. A Java class, so Moshi can
 * read it reflectively.
 */
public final class CategoryModel implements Serializable {
    public final String category_code;
    public final String name;

    public CategoryModel(String category_code, String name) {
        this.category_code = category_code;
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
