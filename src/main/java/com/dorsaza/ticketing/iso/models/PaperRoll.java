/*
 * Holds a paper roll type and its quantity, with no checks, so QTY takes any int given.
 */
package com.dorsaza.ticketing.iso.models;

public class PaperRoll {

    private String Type;
    private int QTY;

    public String getType() {
        return Type;
    }

    public int getQTY() {
        return QTY;
    }

    public void setType(String type) {
        Type = type;
    }

    public void setQTY(int QTY) {
        this.QTY = QTY;
    }

}
