package net.minecraft;

/** Stand-in for the game's ClientPlayerEntity: chat goes to standard output. */
public class class_746 {
	/**
	 * Prints overlay messages too, which the game shows above the hotbar.
	 */
	public void method_7353(class_2561 message, boolean overlay) { System.out.println(message); }
}
