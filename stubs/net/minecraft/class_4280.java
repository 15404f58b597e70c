package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the game's AlwaysSelectedEntryListWidget. */
public abstract class class_4280<E extends class_4280.class_4281<E>> extends class_339 {
	private final List<E> entries = new ArrayList<>();
	private final int itemHeight;
	private E selected;
	private double scrollAmount;

	public class_4280(class_310 client, int width, int height, int y, int itemHeight) {
		super(0, y, width, height, class_2561.method_43470(""));
		this.itemHeight = itemHeight;
	}

	public void method_25339() {
		entries.clear();
		selected = null;
	}

	public int method_25321(E entry) {
		entry.height = itemHeight;
		entries.add(entry);
		return entries.size() - 1;
	}

	public List<E> method_25396() { return entries; }

	public int method_25322() { return 220; }

	public class_364 method_25399() { return selected; }

	public E method_25336() { return selected; }

	public double method_44387() { return scrollAmount; }

	/**
	 * Stored unclamped here; the game keeps scrolling within the content.
	 */
	public void method_44382(double amount) { scrollAmount = amount; }

	@Override
	public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
		for (int i = 0; i < entries.size(); i++) {
			E entry = entries.get(i);
			entry.width = method_25322();
			entry.x = x + field_22758 / 2 - entry.width / 2;
			entry.y = y + i * itemHeight - (int) scrollAmount;
			if (entry.y >= y && entry.y + itemHeight <= y + height)
				entry.method_25343(context, mouseX, mouseY, mouseY >= entry.y && mouseY < entry.y + itemHeight, delta);
		}
	}

	@Override
	public boolean method_25402(class_11909 click, boolean doubled) {
		if (!super.method_25402(click, doubled))
			return false;
		// Picks the row from y alone; the game's list also requires the click to fall within the
		// row's x span.
		int row = (int) (click.y() - y + scrollAmount) / itemHeight;
		if (row < entries.size())
			(selected = entries.get(row)).method_25402(click, doubled);
		return true;
	}

	/** Stand-in for the list's Entry: the list gives it its place when it draws it. */
	public abstract static class class_4281<E extends class_4281<E>> implements class_364 {
		int x, y, width, height;

		public abstract void method_25343(class_332 context, int mouseX, int mouseY, boolean hovered, float delta);

		public abstract class_2561 method_37006();

		public int method_73380() { return x; }

		public int method_73382() { return y; }

		public int method_73389() { return x + width; }

		public int method_25364() { return height; }
	}
}
