/*
 * Holds a latitude and longitude pair as doubles.
 */
package com.minovik.module_mine.bean;

public class LocationVo {

    public double latitude;
    public double longitude;
}
