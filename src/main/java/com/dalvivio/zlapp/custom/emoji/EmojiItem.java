/*
 * Holds one emoji: its drawable id, the code typed into text, and its drawable name; text stays
 * null for padding and delete cells.
 */
package com.dalvivio.zlapp.custom.emoji;

public class EmojiItem {
	private int resourceId;
	private String text;
    private String name;

    public int getResourceId() {
		return resourceId;
	}
	public void setResourceId(int resourceId) {
		this.resourceId = resourceId;
	}
	public String getText() {
		return text;
	}
	public void setText(String text) {
		this.text = text;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
