package com.dorsaza.ticketing.iso.models;

import java.io.Serializable;

/**
 * One row of GetClassCode. A positive categoryCode fixes category, issue type and department for
 * the whole class; otherwise the codes are only carried along.
 */
public class IssueClass implements Serializable {
    private int issueClass;
    private String name;
    private int categoryCode;
    private int issueCode;
    private int deptCode;

    public IssueClass(int issueClass, String name, int categoryCode, int issueCode, int deptCode) {
        this.issueClass = issueClass;
        this.name = name;
        this.categoryCode = categoryCode;
        this.issueCode = issueCode;
        this.deptCode = deptCode;
    }

    public String getName() { return name; }

    public int getCategoryCode() { return categoryCode; }

    public int getIssueCode() { return issueCode; }

    public int getDeptCode() { return deptCode; }
}
