/*
 * Five string constants whose values are the lower-case English words one through five, used as
 * type keys.
 */
package com.obvotix.aquatic.main;

public class HomeType {
    public final static String ONE = "one";
    public final static String TWO = "two";
    public final static String THREE = "three";
    public final static String FOUR = "four";
    public final static String FIVE = "five";
}
