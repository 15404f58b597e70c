/*
 * Unlike Fabric Loader, which discovers every mod and loads game classes through a separate class
 * loader, this stub is the class loader itself. It reads the first fabric.mod.json on the class
 * path, registers its mixin configs, runs its main and then its client entrypoints, and then calls
 * the game's Main.
 */
package net.fabricmc.loader.impl.launch.knot;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.service.MixinService;

/** Stand-in for Fabric Loader's client launcher; as its class loader, it passes each game and mod class through Mixin. */
public class KnotClient extends ClassLoader {
	/** The JDK, the loader and Mixin: shared with the launcher, not loaded again. */
	private static final String SHARED = "(java|jdk|sun|org\\.spongepowered|org\\.objectweb|net\\.fabricmc\\.(api|loader))\\..*";
	static final KnotClient LOADER = new KnotClient();
	private static IMixinTransformer transformer;

	private KnotClient() { super(KnotClient.class.getClassLoader()); }

	public static void main(String[] args) throws Exception {
		JsonObject mod = JsonParser.parseReader(new InputStreamReader(getSystemResourceAsStream("fabric.mod.json"))).getAsJsonObject();
		System.setProperty("mixin.service", MixinServiceKnot.class.getName());
		MixinBootstrap.init();
		for (JsonElement config : mod.getAsJsonArray("mixins"))
			Mixins.addConfiguration(config.getAsString());
		MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
		Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
		gotoPhase.setAccessible(true);
		gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
		gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
		transformer = ((MixinServiceKnot) MixinService.getService()).createTransformer();

		JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
		for (JsonElement main : entrypoints.getAsJsonArray("main"))
			((ModInitializer) load(main.getAsString()).getConstructor().newInstance()).onInitialize();
		for (JsonElement client : entrypoints.getAsJsonArray("client"))
			((ClientModInitializer) load(client.getAsString()).getConstructor().newInstance()).onInitializeClient();
		load("net.minecraft.client.main.Main").getMethod("main", String[].class).invoke(null, (Object) args);
	}

	private static Class<?> load(String name) throws ClassNotFoundException { return Class.forName(name, true, LOADER); }

	@Override
	protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
		synchronized (getClassLoadingLock(name)) {
			Class<?> loaded = findLoadedClass(name);
			if (loaded != null)
				return loaded;
			byte[] bytes = name.matches(SHARED) ? null : MixinServiceKnot.bytes(name);
			if (bytes == null)
				return super.loadClass(name, resolve);
			bytes = transformer.transformClassBytes(name, name, bytes);
			return defineClass(name, bytes, 0, bytes.length);
		}
	}
}
