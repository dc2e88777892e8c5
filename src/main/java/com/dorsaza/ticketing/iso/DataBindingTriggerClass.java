/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.dorsaza.ticketing.iso;

public class DataBindingTriggerClass {
}
