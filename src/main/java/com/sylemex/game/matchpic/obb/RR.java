/*
 * Defines named index constants in eighteen nested groups, and each group numbers twelve items
 * from 0 to 11 with MAX_IMAGE as the count. The values are zero-based positions. Every group
 * repeats the same numbering, so a constant's value alone does not say which group it came from;
 * only the class name it is read through does. MAX_IMAGE is one past the highest index, so it
 * works as an exclusive bound for loops over a group or as the size a group's list must reach.
 */
package com.sylemex.game.matchpic.obb;

public final class RR {
	/**
	 * The suffix number is one more than the value, so su1_01 is 0 and su1_12 is 11, and MAX_IMAGE
	 * 12 bounds the group.
	 */
	public static final class su1 {
		public static final int MAX_IMAGE = 12;
		public static final int su1_01 = 0;
		public static final int su1_02 = 1;
		public static final int su1_03 = 2;
		public static final int su1_04 = 3;
		public static final int su1_05 = 4;
		public static final int su1_06 = 5;
		public static final int su1_07 = 6;
		public static final int su1_08 = 7;
		public static final int su1_09 = 8;
		public static final int su1_10 = 9;
		public static final int su1_11 = 10;
		public static final int su1_12 = 11;
	}	
	/**
	 * Same zero-based layout as su1, so su2_05 is 4, and a valid index n satisfies 0 <= n <
	 * MAX_IMAGE.
	 */
	public static final class su2 {
		public static final int MAX_IMAGE = 12;
		public static final int su2_01 = 0;
		public static final int su2_02 = 1;
		public static final int su2_03 = 2;
		public static final int su2_04 = 3;
		public static final int su2_05 = 4;
		public static final int su2_06 = 5;
		public static final int su2_07 = 6;
		public static final int su2_08 = 7;
		public static final int su2_09 = 8;
		public static final int su2_10 = 9;
		public static final int su2_11 = 10;
		public static final int su2_12 = 11;
	}
	/**
	 * sejin1_NN equals NN minus 1, so sejin1_10 is 9, and the twelve values run without gaps from
	 * 0 to 11.
	 */
	public static final class sejin1 {
		public static final int MAX_IMAGE = 12;
		public static final int sejin1_01 = 0;
		public static final int sejin1_02 = 1;
		public static final int sejin1_03 = 2;
		public static final int sejin1_04 = 3;
		public static final int sejin1_05 = 4;
		public static final int sejin1_06 = 5;
		public static final int sejin1_07 = 6;
		public static final int sejin1_08 = 7;
		public static final int sejin1_09 = 8;
		public static final int sejin1_10 = 9;
		public static final int sejin1_11 = 10;
		public static final int sejin1_12 = 11;
	}	
	/**
	 * Values match sejin1 one for one, for example sejin2_07 is 6, so only the group name tells
	 * the two sets apart.
	 */
	public static final class sejin2 {
		public static final int MAX_IMAGE = 12;
		public static final int sejin2_01 = 0;
		public static final int sejin2_02 = 1;
		public static final int sejin2_03 = 2;
		public static final int sejin2_04 = 3;
		public static final int sejin2_05 = 4;
		public static final int sejin2_06 = 5;
		public static final int sejin2_07 = 6;
		public static final int sejin2_08 = 7;
		public static final int sejin2_09 = 8;
		public static final int sejin2_10 = 9;
		public static final int sejin2_11 = 10;
		public static final int sejin2_12 = 11;
	}	
	
	/**
	 * song1_01 through song1_12 map to 0 through 11, and MAX_IMAGE counts exactly these twelve
	 * constants.
	 */
	public static final class song1 {
		public static final int MAX_IMAGE = 12;
		public static final int song1_01 = 0;
		public static final int song1_02 = 1;
		public static final int song1_03 = 2;
		public static final int song1_04 = 3;
		public static final int song1_05 = 4;
		public static final int song1_06 = 5;
		public static final int song1_07 = 6;
		public static final int song1_08 = 7;
		public static final int song1_09 = 8;
		public static final int song1_10 = 9;
		public static final int song1_11 = 10;
		public static final int song1_12 = 11;
	}	
	/**
	 * Same numbers as song1; song2_12 is 11, the last index below MAX_IMAGE.
	 */
	public static final class song2 {
		public static final int MAX_IMAGE = 12;
		public static final int song2_01 = 0;
		public static final int song2_02 = 1;
		public static final int song2_03 = 2;
		public static final int song2_04 = 3;
		public static final int song2_05 = 4;
		public static final int song2_06 = 5;
		public static final int song2_07 = 6;
		public static final int song2_08 = 7;
		public static final int song2_09 = 8;
		public static final int song2_10 = 9;
		public static final int song2_11 = 10;
		public static final int song2_12 = 11;
	}
	/**
	 * seo1_NN is NN minus 1; a thirteenth constant would need MAX_IMAGE raised to 13 for it to
	 * stay the count.
	 */
	public static final class seo1 {
		public static final int MAX_IMAGE = 12;
		public static final int seo1_01 = 0;
		public static final int seo1_02 = 1;
		public static final int seo1_03 = 2;
		public static final int seo1_04 = 3;
		public static final int seo1_05 = 4;
		public static final int seo1_06 = 5;
		public static final int seo1_07 = 6;
		public static final int seo1_08 = 7;
		public static final int seo1_09 = 8;
		public static final int seo1_10 = 9;
		public static final int seo1_11 = 10;
		public static final int seo1_12 = 11;
	}	
	/**
	 * Mirrors seo1, so seo2_03 is 2 and seo2_11 is 10.
	 */
	public static final class seo2 {
		public static final int MAX_IMAGE = 12;
		public static final int seo2_01 = 0;
		public static final int seo2_02 = 1;
		public static final int seo2_03 = 2;
		public static final int seo2_04 = 3;
		public static final int seo2_05 = 4;
		public static final int seo2_06 = 5;
		public static final int seo2_07 = 6;
		public static final int seo2_08 = 7;
		public static final int seo2_09 = 8;
		public static final int seo2_10 = 9;
		public static final int seo2_11 = 10;
		public static final int seo2_12 = 11;
	}
	/**
	 * The third seo group follows the same numbering, so seo3_06 is 5, and every value stays below
	 * MAX_IMAGE.
	 */
	public static final class seo3 {
		public static final int MAX_IMAGE = 12;
		public static final int seo3_01 = 0;
		public static final int seo3_02 = 1;
		public static final int seo3_03 = 2;
		public static final int seo3_04 = 3;
		public static final int seo3_05 = 4;
		public static final int seo3_06 = 5;
		public static final int seo3_07 = 6;
		public static final int seo3_08 = 7;
		public static final int seo3_09 = 8;
		public static final int seo3_10 = 9;
		public static final int seo3_11 = 10;
		public static final int seo3_12 = 11;
	}	
	/**
	 * ar1_01 to ar1_12 hold 0 to 11, so using a suffix directly as an index would land one
	 * position too far.
	 */
	public static final class ar1 {
		public static final int MAX_IMAGE = 12;
		public static final int ar1_01 = 0;
		public static final int ar1_02 = 1;
		public static final int ar1_03 = 2;
		public static final int ar1_04 = 3;
		public static final int ar1_05 = 4;
		public static final int ar1_06 = 5;
		public static final int ar1_07 = 6;
		public static final int ar1_08 = 7;
		public static final int ar1_09 = 8;
		public static final int ar1_10 = 9;
		public static final int ar1_11 = 10;
		public static final int ar1_12 = 11;
	}	
	/**
	 * Identical values to ar1; for example, ar2_09 is 8.
	 */
	public static final class ar2 {
		public static final int MAX_IMAGE = 12;
		public static final int ar2_01 = 0;
		public static final int ar2_02 = 1;
		public static final int ar2_03 = 2;
		public static final int ar2_04 = 3;
		public static final int ar2_05 = 4;
		public static final int ar2_06 = 5;
		public static final int ar2_07 = 6;
		public static final int ar2_08 = 7;
		public static final int ar2_09 = 8;
		public static final int ar2_10 = 9;
		public static final int ar2_11 = 10;
		public static final int ar2_12 = 11;
	}	
	/**
	 * ha1_NN is NN minus 1, so ha1_04 is 3, and MAX_IMAGE 12 is not itself a valid index.
	 */
	public static final class ha1 {
		public static final int MAX_IMAGE = 12;
		public static final int ha1_01 = 0;
		public static final int ha1_02 = 1;
		public static final int ha1_03 = 2;
		public static final int ha1_04 = 3;
		public static final int ha1_05 = 4;
		public static final int ha1_06 = 5;
		public static final int ha1_07 = 6;
		public static final int ha1_08 = 7;
		public static final int ha1_09 = 8;
		public static final int ha1_10 = 9;
		public static final int ha1_11 = 10;
		public static final int ha1_12 = 11;
	}	
	/**
	 * Same layout as ha1, so ha2_12 is 11, and iterating 0 to MAX_IMAGE - 1 visits each constant
	 * once.
	 */
	public static final class ha2 {
		public static final int MAX_IMAGE = 12;
		public static final int ha2_01 = 0;
		public static final int ha2_02 = 1;
		public static final int ha2_03 = 2;
		public static final int ha2_04 = 3;
		public static final int ha2_05 = 4;
		public static final int ha2_06 = 5;
		public static final int ha2_07 = 6;
		public static final int ha2_08 = 7;
		public static final int ha2_09 = 8;
		public static final int ha2_10 = 9;
		public static final int ha2_11 = 10;
		public static final int ha2_12 = 11;
	}	
	/**
	 * na1_01 to na1_12 map to 0 to 11 with no repeats, so each value picks a distinct position.
	 */
	public static final class na1 {
		public static final int MAX_IMAGE = 12;
		public static final int na1_01 = 0;
		public static final int na1_02 = 1;
		public static final int na1_03 = 2;
		public static final int na1_04 = 3;
		public static final int na1_05 = 4;
		public static final int na1_06 = 5;
		public static final int na1_07 = 6;
		public static final int na1_08 = 7;
		public static final int na1_09 = 8;
		public static final int na1_10 = 9;
		public static final int na1_11 = 10;
		public static final int na1_12 = 11;
	}	
	/**
	 * Matches na1, so na2_08 is 7, with MAX_IMAGE 12.
	 */
	public static final class na2 {
		public static final int MAX_IMAGE = 12;
		public static final int na2_01 = 0;
		public static final int na2_02 = 1;
		public static final int na2_03 = 2;
		public static final int na2_04 = 3;
		public static final int na2_05 = 4;
		public static final int na2_06 = 5;
		public static final int na2_07 = 6;
		public static final int na2_08 = 7;
		public static final int na2_09 = 8;
		public static final int na2_10 = 9;
		public static final int na2_11 = 10;
		public static final int na2_12 = 11;
	}
	/**
	 * leaf1_NN is NN minus 1, so leaf1_10 is 9, and twelve consecutive values start at zero.
	 */
	public static final class leaf1 {
		public static final int MAX_IMAGE = 12;
		public static final int leaf1_01 = 0;
		public static final int leaf1_02 = 1;
		public static final int leaf1_03 = 2;
		public static final int leaf1_04 = 3;
		public static final int leaf1_05 = 4;
		public static final int leaf1_06 = 5;
		public static final int leaf1_07 = 6;
		public static final int leaf1_08 = 7;
		public static final int leaf1_09 = 8;
		public static final int leaf1_10 = 9;
		public static final int leaf1_11 = 10;
		public static final int leaf1_12 = 11;
	}	
	/**
	 * Same numbers as leaf1; for example, leaf2_02 is 1 and leaf2_12 is 11.
	 */
	public static final class leaf2 {
		public static final int MAX_IMAGE = 12;
		public static final int leaf2_01 = 0;
		public static final int leaf2_02 = 1;
		public static final int leaf2_03 = 2;
		public static final int leaf2_04 = 3;
		public static final int leaf2_05 = 4;
		public static final int leaf2_06 = 5;
		public static final int leaf2_07 = 6;
		public static final int leaf2_08 = 7;
		public static final int leaf2_09 = 8;
		public static final int leaf2_10 = 9;
		public static final int leaf2_11 = 10;
		public static final int leaf2_12 = 11;
	}	
	/**
	 * The last group keeps the same rule, so joy1_01 is 0, joy1_12 is 11, and MAX_IMAGE is 12.
	 */
	public static final class joy1 {
		public static final int MAX_IMAGE = 12;
		public static final int joy1_01 = 0;
		public static final int joy1_02 = 1;
		public static final int joy1_03 = 2;
		public static final int joy1_04 = 3;
		public static final int joy1_05 = 4;
		public static final int joy1_06 = 5;
		public static final int joy1_07 = 6;
		public static final int joy1_08 = 7;
		public static final int joy1_09 = 8;
		public static final int joy1_10 = 9;
		public static final int joy1_11 = 10;
		public static final int joy1_12 = 11;
	}	
}
