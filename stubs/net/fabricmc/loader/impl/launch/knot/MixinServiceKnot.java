/*
 * This stub serves class lookup, bytecode and Mixin's global properties from one object and reads
 * class bytes straight from the system class path, while Fabric Loader gets class bytes through
 * its launcher.
 */
package net.fabricmc.loader.impl.launch.knot;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.platform.container.ContainerHandleVirtual;
import org.spongepowered.asm.launch.platform.container.IContainerHandle;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.mixin.transformer.IMixinTransformerFactory;
import org.spongepowered.asm.service.*;

/** Stand-in for Fabric Loader's Mixin service; it also keeps Mixin's global properties. */
public class MixinServiceKnot extends MixinServiceAbstract implements IClassProvider, IClassBytecodeProvider, IGlobalPropertyService {
	private record Key(String name) implements IPropertyKey {}

	private final Map<IPropertyKey, Object> properties = new HashMap<>();

	/** The bytes of a class on the class path, or null. */
	static byte[] bytes(String name) {
		try (InputStream in = ClassLoader.getSystemResourceAsStream(name.replace('.', '/') + ".class")) {
			return in == null ? null : in.readAllBytes();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	IMixinTransformer createTransformer() { return getInternal(IMixinTransformerFactory.class).createTransformer(); }

	@Override
	public String getName() { return "Knot"; }

	@Override
	public boolean isValid() { return true; }

	@Override
	public IClassProvider getClassProvider() { return this; }

	@Override
	public IClassBytecodeProvider getBytecodeProvider() { return this; }

	@Override
	public ITransformerProvider getTransformerProvider() { return null; }

	@Override
	public IClassTracker getClassTracker() { return null; }

	@Override
	public IMixinAuditTrail getAuditTrail() { return null; }

	@Override
	public Collection<String> getPlatformAgents() { return List.of(); }

	@Override
	public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }

	@Override
	public InputStream getResourceAsStream(String name) { return ClassLoader.getSystemResourceAsStream(name); }

	@Override
	public URL[] getClassPath() { return new URL[0]; }

	@Override
	public Class<?> findClass(String name) throws ClassNotFoundException { return findClass(name, true); }

	@Override
	public Class<?> findClass(String name, boolean initialize) throws ClassNotFoundException { return Class.forName(name, initialize, KnotClient.LOADER); }

	@Override
	public Class<?> findAgentClass(String name, boolean initialize) throws ClassNotFoundException { return Class.forName(name, initialize, ClassLoader.getSystemClassLoader()); }

	@Override
	public ClassNode getClassNode(String name) throws ClassNotFoundException { return getClassNode(name, true, 0); }

	@Override
	public ClassNode getClassNode(String name, boolean runTransformers) throws ClassNotFoundException { return getClassNode(name, runTransformers, 0); }

	/**
	 * runTransformers is ignored: the node holds the class-path bytes, while Fabric Loader runs
	 * the transformers when asked.
	 */
	@Override
	public ClassNode getClassNode(String name, boolean runTransformers, int readerFlags) throws ClassNotFoundException {
		byte[] bytes = bytes(name);
		if (bytes == null)
			throw new ClassNotFoundException(name);
		ClassNode node = new ClassNode();
		new ClassReader(bytes).accept(node, readerFlags);
		return node;
	}

	@Override
	public IPropertyKey resolveKey(String name) { return new Key(name); }

	@Override
	public <T> T getProperty(IPropertyKey key) { return (T) properties.get(key); }

	@Override
	public void setProperty(IPropertyKey key, Object value) { properties.put(key, value); }

	@Override
	public <T> T getProperty(IPropertyKey key, T defaultValue) { return (T) properties.getOrDefault(key, defaultValue); }

	@Override
	public String getPropertyString(IPropertyKey key, String defaultValue) {
		Object value = properties.get(key);
		return value != null ? value.toString() : defaultValue;
	}
}
