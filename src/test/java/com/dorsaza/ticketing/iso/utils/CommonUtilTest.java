/*
 * Checks calcDistMile: about 69.09 miles per latitude degree, zero for equal points.
 */
package com.dorsaza.ticketing.iso.utils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class CommonUtilTest {

    @Test
    public void calcDistMileGivesStatuteMilesAndMaxWhenACoordinateIsMissing() {
        // one degree of latitude is about 69.09 statute miles
        assertEquals(69.09, CommonUtil.calcDistMile(40.0, -74.0, 41.0, -74.0), 0.01);
        assertEquals(0.0, CommonUtil.calcDistMile(40.7, -74.0, 40.7, -74.0), 0.001);
        // A latitude of 0 counts as missing and yields Double.MAX_VALUE exactly.
        assertEquals(Double.MAX_VALUE, CommonUtil.calcDistMile(0, -74.0, 41.0, -74.0), 0);
    }
}
