// Stand-in for the billing helper's Inventory (see IabHelper: Google Play billing is not there on the
// JVM). The purchases owned; the stand-in helper always answers an empty one, and no caller reads it.
package com.sylemex.game.matchpic.billing.util;

public class Inventory {
}
