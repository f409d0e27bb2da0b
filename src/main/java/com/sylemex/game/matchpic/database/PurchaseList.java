package com.sylemex.game.matchpic.database;

/**
 * One row of purchaseinfo: the jewels left after the purchase, its date, its category and item.
 */
public class PurchaseList {
	private int id;
	private int gold;
	private String date;
	private String purchaseitem;
	private String item;

	public int getId() { return id; }
	public void setId(int id) { this.id = id; }
	public int getGold() { return gold; }
	public void setGold(int gold) { this.gold = gold; }
	public String getDate() { return date; }
	public void setDate(String date) { this.date = date; }
	public String getPurchaseitem() { return purchaseitem; }
	public void setPurchaseitem(String purchaseitem) { this.purchaseitem = purchaseitem; }
	public String getItem() { return item; }
	public void setItem(String item) { this.item = item; }
}
