package com.github.gzuliyujiang.wheelpicker.entity;

/** Stand-in for AndroidPicker's CityEntity (not served here). */
public class CityEntity {
    private final String name;

    public CityEntity(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
