/*
 * Declares an empty public class with no fields or methods.
 */
package com.welletix.ausflug;

public class DataBindingTriggerClass {
}
