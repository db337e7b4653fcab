/*
 * Holds a rajdeep value and a long in two public fields.
 */
package com.Britera.nature.fruit.red.wallpapers;

public class spawn 
{

	public rajdeep planting;
	public long sentencing;
	
}
