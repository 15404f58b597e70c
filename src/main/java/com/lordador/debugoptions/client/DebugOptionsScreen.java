/*
 * A settings screen listing each debugMap key as a checkbox with a Reset button, under a search
 * box, an Only changed toggle and a dedicated DEBUG_ENABLED checkbox. Ticking a checkbox writes
 * the class_155 field by reflection, records it in CHANGED_FLAGS and saves the config at once;
 * Reset restores the startup default and removes the override. refreshList rebuilds the whole list
 * whenever the search text or the toggle changes, so entries re-read field values each time they
 * are created. The Done button hands control back to the screen that opened this one.
 */
package com.lordador.debugoptions.client;

import java.lang.reflect.Field;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_11905;
import net.minecraft.class_11908;
import net.minecraft.class_11909;
import net.minecraft.class_124;
import net.minecraft.class_155;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_342;
import net.minecraft.class_364;
import net.minecraft.class_4185;
import net.minecraft.class_4280;
import net.minecraft.class_4286;
import net.minecraft.class_437;
import net.minecraft.class_5250;
import net.minecraft.class_7919;

import org.jetbrains.annotations.Nullable;

@Environment(EnvType.CLIENT)
public class DebugOptionsScreen extends class_437 {

	public class_342 searchBox;
	public DebugList debugListWidget;
	public class_4286 onlyChanged;
	public class_4286 debugEnabled;
	/**
	 * Passed to field_22787.method_1507 in method_25419, which the Done button calls.
	 */
	public class_437 lastScreen;

	public DebugOptionsScreen(class_437 screen) {
		super(class_2561.method_43470("Debug Options"));
		this.lastScreen = screen;
	}

	@Override
	protected void method_25426() {
		// Toggling only re-filters the list; it starts unticked, so every option is shown at
		// first.
		onlyChanged = class_4286.method_54787(class_2561.method_43470("Only changed"), class_310.method_1551().field_1772)
				.method_54794(false)
				.method_54791((box, newValue) -> refreshList())
				.method_54789(field_22789/2+10, 21).method_54788();
		method_37063(onlyChanged);
		// Starts from class_155.field_62776 and writes through DebugEntry.setValue with the
		// DEBUG_ENABLED key, so it is saved like any other option; refreshList leaves
		// DEBUG_ENABLED out so it appears only here.
		debugEnabled = class_4286.method_54787(class_2561.method_43470("DEBUG_ENABLED"), class_310.method_1551().field_1772)
				.method_54794(class_155.field_62776)
				.method_54791((box, newValue) -> DebugEntry.setValue("DEBUG_ENABLED", newValue))
				.method_54789(field_22789/2+110, 21)
				.method_54793(class_7919.method_47407(class_2561.method_43470("Most options will not work without it!"))).method_54788();
		method_37063(debugEnabled);
		// Each text change rebuilds the list.
		searchBox = new class_342(field_22793, field_22789/2-200, 20, 200, 20, class_2561.method_43470("Search"));
		searchBox.method_1863(s -> refreshList());
		method_37063(searchBox);
		// Per the DebugList constructor: height field_22790 - 90, y 50, rows 20 high.
		debugListWidget = new DebugList(field_22787, field_22789, field_22790 - 90, 50, 20);
		method_37063(debugListWidget);
		method_37063(class_4185.method_46430(class_2561.method_43470("Done"), btn -> method_25419())
				.method_46434(field_22789 / 2 - 50, field_22790 - 25, 100, 20).method_46431());

		// Runs last because it reads searchBox and onlyChanged and fills debugListWidget, all of
		// which must already exist.
		refreshList();
	}

	@Override
	public void method_25419() {
		assert field_22787 != null;
		field_22787.method_1507(lastScreen);
	}

	private void refreshList() {
		// Case-insensitive substring search on the display key, e.g. "bee" keeps DEBUG_BEES. With
		// Only changed ticked, a key stays only if its mapped field name is in CHANGED_FLAGS, even
		// when the stored value equals the default.
		String filter = searchBox.method_1882().toLowerCase();
		List<String> filtered = DebugOptionsClient.debugMap.keySet().stream()
				.filter(name -> name.toLowerCase().contains(filter))
				.filter(name -> !onlyChanged.field_19230 || DebugOptionsClient.CHANGED_FLAGS.containsKey(DebugOptionsClient.debugMap.get(name)))
				.filter(name -> !name.equals("DEBUG_ENABLED"))
				.toList();
		// Old entries are discarded and new ones built, each reading the live field value in its
		// constructor.
		debugListWidget.method_25339();
		for (String name : filtered)
			debugListWidget.method_25321(new DebugEntry(debugListWidget, name));
		// Skipped for an empty list, where getFirst would throw. Height is row count times the
		// first row's method_25364, e.g. 3 rows of 20 give 60; if method_44387 exceeds 60,
		// method_44382 receives 60.
		if (!debugListWidget.method_25396().isEmpty()) {
			int totalHeight = debugListWidget.method_25396().size() * debugListWidget.method_25396().getFirst().method_25364();
			if (debugListWidget.method_44387() > totalHeight)
				debugListWidget.method_44382(totalHeight);
		}
	}

	@Override
	public void method_25394(class_332 guiGraphics,int mouseX,int mouseY, float delta) {
		super.method_25394(guiGraphics,mouseX,mouseY,delta);
		// Drawn after super.method_25394, at x field_22789 / 2 and y 6.
		guiGraphics.method_27534(field_22793, ((class_5250) field_22785).method_27692(class_124.field_1068), field_22789 / 2, 6, 0xFF404040);
	}

	//Main list
	@Environment(EnvType.CLIENT)
	private static class DebugList extends class_4280<DebugEntry> {

		public DebugList(class_310 mc, int width, int height, int y, int itemHeight) {
			super(mc, width, height, y, itemHeight);
		}

		@Override
		public int method_25322() {
			// Truncates 80% of field_22758, e.g. 401 gives 320.
			return (int) (field_22758 * 0.8);
		}

		@Nullable
		@Override
		public class_364 method_25399() {
			return super.method_25336();
		}
	}

	/**
	 * One row per debugMap key. fieldName holds the display key, not the class_155 field name;
	 * getValue, setValue and the reset handler translate it through debugMap each time.
	 */
	@Environment(EnvType.CLIENT)
	private static class DebugEntry extends class_4280.class_4281<DebugEntry> {
		private final String fieldName;
		private final class_4286 checkbox;
		private final class_4185 resetButton;

		public DebugEntry(DebugList parent, String fieldName) {
			this.fieldName = fieldName;

			boolean currentValue = getValue(fieldName);
			this.checkbox = class_4286.method_54787(class_2561.method_43470(fieldName), class_310.method_1551().field_1772)
					.method_54794(currentValue)
					.method_54791((box, newValue) -> setValue(fieldName, newValue))
					.method_54788();

			this.resetButton = class_4185.method_46430(class_2561.method_43470("Reset"), btn -> {
						// Default comes from DEFAULT_FLAGS, falling back to the current value when
						// none was captured. setValue records the default in CHANGED_FLAGS and
						// saves, so the removal and second save after it are what leave the option
						// absent from the file; swapping the order would keep the override.
						boolean defaultValue = DebugOptionsClient.DEFAULT_FLAGS.getOrDefault(DebugOptionsClient.debugMap.get(this.fieldName), getValue(this.fieldName));
						setValue(fieldName, defaultValue);
						DebugOptionsClient.CHANGED_FLAGS.remove(DebugOptionsClient.debugMap.get(this.fieldName));
						DebugOptionsClient.saveConfig();
						this.checkbox.field_19230 = defaultValue;
						class_437 currentScreen = class_310.method_1551().field_1755;
						// Only when the open screen is a DebugOptionsScreen and
						// onlyChanged.method_20372() is true is the list rebuilt, so the reset row
						// can drop out of the changed-only view.
						if (currentScreen instanceof DebugOptionsScreen debugOptionsScreen && debugOptionsScreen.onlyChanged.method_20372())
							debugOptionsScreen.refreshList();
					})
					.method_46436(class_7919.method_47407(class_2561.method_43470("Resets value to Minecraft default instead of loading from config")))
					.method_46434(0, 0, 50, 20).method_46431();
		}

		@Override
		public void method_25343(class_332 guiGraphics,int mouseX,int mouseY,boolean hovered, float delta) {
			// Controls are repositioned on every draw: the checkbox 4 in from method_73380(), the
			// Reset button at method_73389() - 50, matching the 50 given to method_46434 when it
			// was built, and one above the checkbox's top.
			int left = method_73380();
			int top = method_73382();
			checkbox.method_46421(left + 4);
			checkbox.method_46419(top);
			checkbox.method_25394(guiGraphics, mouseX, mouseY, delta);
			resetButton.method_46421(method_73389()-50);
			resetButton.method_46419(top-1);
			resetButton.method_25394(guiGraphics, mouseX, mouseY, delta);
		}

		public List<? extends class_339> children() {
			return List.of(checkbox,resetButton);
		}

		@Override
		public boolean method_25402(class_11909 mouseButtonEvent, boolean doubled) {
			// Reset gets a press first and the checkbox only if Reset declines; release and drag
			// go to the checkbox first. Each stops at the first control that returns true.
			if (resetButton.method_25402(mouseButtonEvent, doubled)) return true;
			if (checkbox.method_25402(mouseButtonEvent, doubled)) return true;
			return false;
		}

		@Override
		public boolean method_25406(class_11909 mouseButtonEvent) {
			if (checkbox.method_25406(mouseButtonEvent)) return true;
			if (resetButton.method_25406(mouseButtonEvent)) return true;
			return false;
		}

		@Override
		public boolean method_25403(class_11909 mouseButtonEvent, double deltaX, double deltaY) {
			if (checkbox.method_25403(mouseButtonEvent, deltaX, deltaY)) return true;
			if (resetButton.method_25403(mouseButtonEvent, deltaX, deltaY)) return true;
			return false;
		}

		@Override
		public boolean method_25404(class_11908 keyEvent) {
			// Key and character events reach only the checkbox, never the Reset button.
			if (checkbox.method_25404(keyEvent)) return true;
			return false;
		}

		@Override
		public boolean method_25400(class_11905 charEvent) {
			if (checkbox.method_25400(charEvent)) return true;
			return false;
		}

		@Override
		public class_2561 method_37006(){
			return class_2561.method_43470(fieldName);
		}

		/**
		 * Reads the mapped class_155 field; any failure, including a key missing from debugMap, is
		 * printed and reported as false.
		 */
		private static boolean getValue(String fieldName){
			try {
				Field f = class_155.class.getDeclaredField(DebugOptionsClient.debugMap.get(fieldName));
				f.setAccessible(true);
				return f.getBoolean(null);
			} catch (Exception e) {
				e.printStackTrace();
				return false;
			}
		}

		/**
		 * Writes the field first; only if that succeeds is the value recorded under the mapped
		 * name and the whole file rewritten, once per click. Failures are printed and leave
		 * CHANGED_FLAGS untouched.
		 */
		private static void setValue(String fieldName, boolean newValue){
			try {
				Field f = class_155.class.getDeclaredField(DebugOptionsClient.debugMap.get(fieldName));
				f.setAccessible(true);
				f.setBoolean(null, newValue);
				DebugOptionsClient.CHANGED_FLAGS.put(DebugOptionsClient.debugMap.get(fieldName), newValue);
				DebugOptionsClient.saveConfig();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
