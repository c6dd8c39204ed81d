/*
 * Answer body of the country lookup, read only through its countryCode field.
 */
package ru.lanlezo.deeplove.model;

public class MyModel {

    private String countryCode;

    public String getCountryCode() {
        return countryCode;
    }
}
