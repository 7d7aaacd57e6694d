/*
 * Holds only an empty public class with no fields or methods.
 */
package com.garlenia.chncpa;

public class DataBindingTriggerClass {
}
