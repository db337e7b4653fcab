/*
 * Fields that Gson fills from stored JSON; hectares reads rodney41.
 */
package com.Britera.nature.fruit.red.wallpapers;

public class rajdeep {
	public String rodney11, rodney12, rodney21, rodney22, rodney31, rodney32, rodney41, rodney42, rumor, scottish, sequential, studs;
	public long doing, expanded, june, swap, usually;
}
