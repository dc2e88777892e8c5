package com.dorsaza.ticketing.iso.models;

import java.io.Serializable;

/**
 * A display name with a code kept as text, such as an issue type's name and its department code.
 */
public class ValuePair implements Serializable {
    private String name;
    private String code;

    public ValuePair(String name, String code) {
        this.name = name;
        this.code = code;
    }

    public String getName() { return name; }

    public String getCode() { return code; }
}
