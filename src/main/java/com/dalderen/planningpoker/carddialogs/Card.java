/*
 * Plain value holder for one card: a title, a background color stored as an int, and a flag for
 * whether that color was picked by hand. Two cards are equal when all three fields match, and
 * hashCode combines the same three fields, so equal cards always hash alike and work as keys in
 * hash-based collections.
 */
package com.dalderen.planningpoker.carddialogs;

import java.util.Objects;

public final class Card {
	private String title;
	private int backgroundColor;
	private boolean isCustomColor;

	public Card(String title, int backgroundColor, boolean isCustomColor) {
		this.title = title;
		this.backgroundColor = backgroundColor;
		this.isCustomColor = isCustomColor;
	}

	public Card(String title, int backgroundColor) {
		this(title, backgroundColor, false);
	}

	public final int getBackgroundColor() {
		return this.backgroundColor;
	}

	public final String getTitle() {
		return this.title;
	}

	public final boolean isCustomColor() {
		return this.isCustomColor;
	}

	public final void setBackgroundColor(int backgroundColor) {
		this.backgroundColor = backgroundColor;
	}

	public final void setCustomColor(boolean isCustomColor) {
		this.isCustomColor = isCustomColor;
	}

	public final void setTitle(String title) {
		this.title = title;
	}

	@Override
	public boolean equals(Object other) {
		if (this != other) {
			if (other instanceof Card) {
				Card card = (Card) other;
				if (Objects.equals(this.title, card.title) && this.backgroundColor == card.backgroundColor
						&& this.isCustomColor == card.isCustomColor) {
					return true;
				}
			}
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		// Combines the fields as (titleHash * 31 + color) * 31 + flag. For a null title, color 5
		// and a custom color this gives (0 * 31 + 5) * 31 + 1 = 156.
		int result = ((this.title != null ? this.title.hashCode() : 0) * 31 + this.backgroundColor) * 31;
		return result + (this.isCustomColor ? 1 : 0);
	}

	@Override
	public String toString() {
		return "Card(title=" + this.title + ", backgroundColor=" + this.backgroundColor + ", isCustomColor="
				+ this.isCustomColor + ")";
	}
}
