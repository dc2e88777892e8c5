package com.dorsaza.ticketing.iso.models;

import java.io.Serializable;

/**
 * One row of GetCategoryCode. A positive issueCode fixes the issue type and department for the
 * category.
 */
public class Category implements Serializable {
    private int categoryCode;
    private String name;
    private int issueCode;
    private int deptCode;

    public Category(int categoryCode, String name, int issueCode, int deptCode) {
        this.categoryCode = categoryCode;
        this.name = name;
        this.issueCode = issueCode;
        this.deptCode = deptCode;
    }

    public String getName() { return name; }

    public int getIssueCode() { return issueCode; }

    public int getDeptCode() { return deptCode; }
}
