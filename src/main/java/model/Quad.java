/*
 * Groups four public, mutable int fields into one plain holder object.
 */
package model;

public class Quad {
	/**
	 * Each field starts at zero until it is assigned directly.
	 */
	public int first,second,third,fourth;
}
